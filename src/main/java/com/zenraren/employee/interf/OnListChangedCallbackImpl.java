/*
 * No-op base for ObservableList.OnListChangedCallback. Every method ignores its arguments, so a
 * listener can extend it and override only the change notifications it cares about.
 */
package com.zenraren.employee.interf;

import android.databinding.ObservableList;

public class OnListChangedCallbackImpl<T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {
    @Override
    public void onChanged(T sender) {

    }

    @Override
    public void onItemRangeChanged(T sender, int positionStart, int itemCount) {

    }

    @Override
    public void onItemRangeInserted(T sender, int positionStart, int itemCount) {

    }

    @Override
    public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {

    }

    @Override
    public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {

    }
}
