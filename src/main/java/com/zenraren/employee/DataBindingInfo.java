/*
 * Empty public class with no members, state or behaviour.
 */
package com.zenraren.employee;

public class DataBindingInfo {
}
