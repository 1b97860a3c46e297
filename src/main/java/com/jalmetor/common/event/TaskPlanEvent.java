/*
 * Holds a position and a flag, both set in the constructor and changeable through setters; it has
 * no behavior of its own.
 */
package com.jalmetor.common.event;

public class TaskPlanEvent {

    private int position;
    private boolean hasUploadVoucherReview;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHasUploadVoucherReview() {
        return hasUploadVoucherReview;
    }

    public void setHasUploadVoucherReview(boolean hasUploadVoucherReview) {
        this.hasUploadVoucherReview = hasUploadVoucherReview;
    }

    /**
     * Both fields must be given; there is no empty constructor.
     */
    public TaskPlanEvent(int position, boolean hasUploadVoucherReview) {
        this.position = position;
        this.hasUploadVoucherReview = hasUploadVoucherReview;
    }
}
