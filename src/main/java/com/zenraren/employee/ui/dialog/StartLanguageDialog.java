/*
 * Shows a language picker with two rows, simplified Chinese with id 0 and English with id 1, and
 * is built through its Builder. Tapping a row or the close icon first dismisses the dialog. It
 * then reports to the listener held by the Builder: onSelect gets the row's id, and the close icon
 * calls onCancel.
 */
package com.zenraren.employee.ui.dialog;

import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.adapter.LanguageDialogAdapter;
import com.zenraren.employee.databinding.DialogStartLanguageLayoutBinding;
import com.zenraren.employee.interf.OnLanguagleDialogClickListener;
import com.zenraren.employee.model.LanguageModel;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

public class StartLanguageDialog extends BaseDialogFragment<DialogStartLanguageLayoutBinding> {
    /**
     * Taken from the base class in initView and cast. The listener is read from here, so the
     * builder passed in must be a StartLanguageDialog.Builder.
     */
    private Builder builder;
    private List<LanguageModel> mList = new ArrayList<>();
    private LanguageDialogAdapter mAdapter;

    public static StartLanguageDialog newInstance(Builder builder) {
        StartLanguageDialog dialog = new StartLanguageDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        builder = (Builder) getBuilder();
        // These rows are appended to a field. If initView ran again on the same instance, the list
        // would hold both entries twice.
        mList.add(new LanguageModel(0, getString(R.string.simple_chinese), false));
        mList.add(new LanguageModel(1, getString(R.string.english), false));
        mAdapter = new LanguageDialogAdapter(mList);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(new LanguageDialogAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                // dismissAllowingStateLoss does not throw after the state has been saved. The id
                // comes from the adapter's data at the tapped position, and onSelect always gets
                // null as its first argument.
                dismissAllowingStateLoss();
                int language = mAdapter.getData().get(position).getId();
                if (builder.listener != null) builder.listener.onSelect(null, language, StartLanguageDialog.this);
            }
        });
        binding.ivClose.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();
                // With no listener set, the close icon only closes the dialog.
                if (builder.listener != null) builder.listener.onCancel(StartLanguageDialog.this);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_start_language_layout;
    }

    public static class Builder extends BaseBuilder<Builder> {
        private OnLanguagleDialogClickListener listener;

        /**
         * Stores the listener that receives the select and cancel callbacks, and returns
         * backBuilder() so calls can be chained.
         */
        public Builder setOnDialogClick(OnLanguagleDialogClickListener listener) {
            this.listener = listener;
            return backBuilder();
        }

        @Override
        public BaseDialogFragment build() {
            return StartLanguageDialog.newInstance(this);
        }
    }
}
