/*
 * Event with no payload whose class alone serves as the signal.
 */
package com.zenraren.employee.event;

public class HomeFragmentEvent {



    public HomeFragmentEvent() {
    }
}
