package com.zenraren.employee.model;

/**
 * 类描述: 组织架构列表条目的公共父类（子部门 FrameDepartModel.DepartList 或成员 MemberModel）
 */
public class BaseFrameDepartModel {
}
