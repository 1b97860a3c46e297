/*
 * Holds one custom permission name as a string constant.
 */
package com.zenraren.employee;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE="com.zenraren.employee.permission.MIPUSH_RECEIVE";
  }
}
