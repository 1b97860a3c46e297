/*
 * Reports a bottom tab change with the new position, previous position and view.
 */
package com.zenraren.employee.interf;

import android.view.View;

public interface OnBottomTabSelectListener {
    void onSelect(int postion, int lastPostion, View view);
}
