/*
 * EventBus message carrying a position and a flag for voucher review upload; BaseActivity and
 * BaseFragment subscribe to it with empty handlers that subclasses override.
 */
package app.share.com.event;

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

    public TaskPlanEvent(int position, boolean hasUploadVoucherReview) {
        this.position = position;
        this.hasUploadVoucherReview = hasUploadVoucherReview;
    }
}
