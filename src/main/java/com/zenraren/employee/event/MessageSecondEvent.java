/*
 * Event with no payload; only its type carries meaning.
 */
package com.zenraren.employee.event;

public class MessageSecondEvent {
    public MessageSecondEvent() {
    }
}
