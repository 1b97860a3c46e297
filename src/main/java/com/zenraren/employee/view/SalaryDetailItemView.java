/*
 * Builds one salary-slip row from view_salary_detail_item and exposes its two text views, so
 * callers fill in the label and amount themselves.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenraren.employee.R;

/**
 * One "name  amount" row of a salary slip, with a bottom line (id item_salary_detail_bottom_line).
 */
public class SalaryDetailItemView extends LinearLayout {
    private final TextView keyView;
    private final TextView valueView;

    public SalaryDetailItemView(Context context) {
        super(context);
        // Vertical so the inflated children stack one below another; attachToRoot true adds them
        // to this view.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_salary_detail_item, this, true);
        keyView = findViewById(R.id.item_salary_detail_key);
        valueView = findViewById(R.id.item_salary_detail_value);
    }

    public TextView getKeyView() {
        return keyView;
    }

    public TextView getValueView() {
        return valueView;
    }
}
