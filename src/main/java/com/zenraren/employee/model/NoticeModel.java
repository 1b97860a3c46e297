package com.zenraren.employee.model;

/**
 * 类描述: 通知列表条目（item_notice_list_layout 的绑定变量，其字段尚未被读取）
 */
public class NoticeModel {
}
