/*
 * Shows an error dialog that closes itself: convertView starts an RxJavaUtils timer of 3 whose
 * callback dismisses the dialog. The close icon dismisses the dialog at once and disposes the
 * timer. Detaching from the window also disposes a live timer, so the callback does not fire on a
 * dialog that is already gone.
 */
package com.zenraren.employee.ui.dialog;

import android.content.Context;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.utils.RxJavaUtils;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.view.dialog.BasisDialog;
import com.jalmetor.common.view.dialog.ViewHolder;

import io.reactivex.disposables.Disposable;

public class UniExceptionDialog extends BasisDialog {
    /**
     * Handle for the pending auto-dismiss. It is null until convertView runs.
     */
    private Disposable timer;

    public UniExceptionDialog(Context context) {
        super(context);
    }

    @Override
    public void convertView(ViewHolder holder, BasisDialog dialog) {
        // Each convertView call starts a new timer and overwrites the previous handle.
        timer=RxJavaUtils.timer(3, new RxJavaUtils.OnSubscribe() {
            @Override
            public void subscribe(Long aLong) {
                dismiss();
            }
        });
    }

    @Override
    public void onEvent(ViewHolder holder, BasisDialog dialog) {
        holder.setOnClickListener(R.id.iv_close, new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismiss();
                if (timer!=null&&!timer.isDisposed()) {
                    timer.dispose();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a dialog whose convertView never ran; the isDisposed check skips a
        // timer that is already finished or cancelled.
        if (timer!=null&&!timer.isDisposed()) {
            timer.dispose();
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_uni_exception_layout;
    }

    public static class Builder extends BasisBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public UniExceptionDialog create() {
            UniExceptionDialog dialog = new UniExceptionDialog(mContext);
            dialog.bindBuilder(this);
            return dialog;
        }

    }
}
