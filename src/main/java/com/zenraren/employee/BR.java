/*
 * Fixed integer ids, one per bindable variable name, numbered 0 to 13 in declaration order.
 */
package com.zenraren.employee;

public class BR {
  /**
   * _all takes 0, the id that stands for every variable at once rather than any single one.
   */
  public static final int _all = 0;

  public static final int qq = 1;

  public static final int wx = 2;

  public static final int searchAllViewModel = 3;

  public static final int viewmodel = 4;

  public static final int photoUrl = 5;

  public static final int userViewModel = 6;

  public static final int vm = 7;

  public static final int salaryDetailModel = 8;

  public static final int viewModel = 9;

  public static final int salaryListModel = 10;

  public static final int tag = 11;

  public static final int noticeModel = 12;

  public static final int bean = 13;
}
