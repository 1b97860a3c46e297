package com.jalmetor.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalmetor.common.R;
import com.jalmetor.common.interf.IBasisDialogView;
import com.jalmetor.common.utils.ScreenUtils;

/**
 * A centred dialog built from its builder: the subclass names its layout (intLayoutId), fills it
 * (convertView) and wires its clicks (onEvent); the builder gives the width and the cancel
 * settings. The views exist once show() has run.
 */
public abstract class BasisDialog extends Dialog implements IBasisDialogView {

    private BasisBuilder builder;

    public BasisDialog(Context context) {
        super(context, R.style.DefaultAnimation);
    }

    @Override
    public void bindBuilder(BasisBuilder builder) {
        this.builder = builder;
        // In this order: allowing touch-outside also makes a Dialog cancelable.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(intLayoutId(), null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // Without a builder (or with width 0) the dialog takes the builder's default share
            // of the screen width.
            int width = builder != null && builder.width > 0 ? builder.width
                    : (int) (ScreenUtils.getScreenWidth(getContext())
                    * (builder != null ? builder.widthScale : BasisBuilder.DEFAULT_WIDTH_SCALE));
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        convertView(viewHolder, this);
        onEvent(viewHolder, this);
    }

    /**
     * Self-typed builder: a subclass passes itself as T so the setters keep its type; create()
     * makes the dialog and binds this builder to it.
     */
    public abstract static class BasisBuilder<T> {
        static final float DEFAULT_WIDTH_SCALE = 0.75f;

        protected Context mContext;
        private int width;
        private float widthScale = DEFAULT_WIDTH_SCALE;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public BasisBuilder(Context context) {
            this.mContext = context;
        }

        /**
         * Width in pixels; 0 (the default) means widthScale of the screen width.
         */
        public T setWidth(int width) {
            this.width = width;
            return backBuilder();
        }

        public T setWidthScale(float widthScale) {
            this.widthScale = widthScale;
            return backBuilder();
        }

        public T setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return backBuilder();
        }

        public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return backBuilder();
        }

        @SuppressWarnings("unchecked")
        protected T backBuilder() {
            return (T) this;
        }

        public abstract BasisDialog create();
    }
}
