/*
 * Event carrying an ids string, which is null when the empty constructor is used.
 */
package com.zenraren.employee.event;

public class ModuleEvent {
    private String ids;

    public ModuleEvent(String ids) {
        this.ids = ids;
    }

    public ModuleEvent() {

    }

    public String getIds() {
        return ids;
    }
}
