/*
 * Lets the user pick the app language from two entries: simplified Chinese with id 0 and English
 * with id 1. initView marks the entry matching MultiLanguageUtil's current type as selected. An
 * item tap moves the selection through refreshList and stores the chosen id in languageType. OK
 * dismisses and reports the choice to the listener only when it differs from the current language,
 * while cancel just dismisses.
 */
package com.zenraren.employee.ui.dialog;

import android.view.View;

import com.finddreams.languagelib.MultiLanguageUtil;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.LanguageDialogAdapter;
import com.zenraren.employee.databinding.DialogLanguageLayoutBinding;
import com.zenraren.employee.interf.OnLanguagleDialogClickListener;
import com.zenraren.employee.model.LanguageModel;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.event.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends BaseDialogFragment<DialogLanguageLayoutBinding> {

    private Builder builder;

    private LanguageDialogAdapter mAdapter;

    private List<LanguageModel> mList = new ArrayList<>();

    /**
     * Starts as the current language type, then holds the id of the most recently tapped entry.
     */
    private int languageType;

    public static LanguageDialog newInstance(Builder builder) {
        LanguageDialog dialog = new LanguageDialog();
        dialog.setBuilder(builder);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        builder = (Builder) getBuilder();

        languageType = MultiLanguageUtil.getInstance().getLanguageType();
        // The third argument marks an entry selected when its id equals the current type, so the
        // active language starts checked.
        mList.add(new LanguageModel(0, getString(R.string.simple_chinese), languageType == 0));
        mList.add(new LanguageModel(1, getString(R.string.english), languageType == 1));
        mAdapter = new LanguageDialogAdapter(mList);
        binding.recyclerView.setAdapter(mAdapter);

        binding.tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.tvOk.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dismissAllowingStateLoss();
                // For example, the current type is 0 and the user taps English at position 1, so
                // languageType becomes 1. OK then sees 1 != 0 and calls onSelect with 1. Tapping
                // the current language, or tapping nothing, reports nothing.
                if (languageType != MultiLanguageUtil.getInstance().getLanguageType() && builder.listener != null) {
                    builder.listener.onSelect(v, languageType, LanguageDialog.this);
                }
            }
        });

        mAdapter.setClickListener(new LanguageDialogAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(int position) {
                refreshList(position);
            }
        });
    }

    /**
     * Single-choice update: the entry at position is selected and its id is copied to
     * languageType, every other entry is cleared, and the whole list is redrawn. A position
     * outside the list clears all entries and leaves languageType unchanged.
     */
    private void refreshList(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelect(true);
                languageType = mList.get(i).getId();
            } else {
                mList.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_language_layout;
    }

    public static class Builder extends BaseBuilder<Builder> {

        private OnLanguagleDialogClickListener listener;

        public Builder setOnDialogClick(OnLanguagleDialogClickListener listener) {
            this.listener = listener;
            return backBuilder();
        }



        @Override
        public BaseDialogFragment build() {
            return LanguageDialog.newInstance(this);
        }
    }


}
