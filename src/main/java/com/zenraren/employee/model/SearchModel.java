package com.zenraren.employee.model;

/**
 * 类描述: 员工搜索 / 常用联系人分页结果
 */
public class SearchModel extends BasePageModel<MemberModel> {
}
