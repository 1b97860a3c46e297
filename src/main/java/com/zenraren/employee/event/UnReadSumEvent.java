/*
 * Event carrying an unread total as an int fixed at construction.
 */
package com.zenraren.employee.event;

public class UnReadSumEvent {
    private int sum;

    public int getSum() {
        return sum;
    }

    public UnReadSumEvent(int sum) {
        this.sum = sum;
    }
}
