/*
 * Event carrying one search key string in a public field.
 */
package com.zenraren.employee.event;

public class SearchKeyEvent {
    public String searchKey;

    public SearchKeyEvent(String key) {
        this.searchKey = key;
    }
}
