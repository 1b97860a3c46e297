/*
 * Subclass of the data-binding ObservableArrayList. Its two overrides only call the parent
 * implementation, and removeAll returns the parent's result unchanged.
 */
package com.zenraren.employee.ext;

import android.databinding.ObservableArrayList;

import java.util.Collection;

public class ObservableArrayListExt<T> extends ObservableArrayList<T> {

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean isRemoved = super.removeAll(collection);
        return isRemoved;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
