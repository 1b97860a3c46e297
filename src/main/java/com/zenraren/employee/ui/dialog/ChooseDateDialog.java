/*
 * A popup for picking a year-month range. Tapping the start or end field chooses which value the
 * two wheels edit, and wheel changes write "year-month" strings into startDate or endDate and
 * their text views. The constructor builds the popup, then the wheels, and showPopupWindow seeds
 * the stored dates and drops the popup below an anchor. isChooseStartDate stays null until a field
 * is tapped, and while it is null wheel scrolls change nothing. Delete clears both values in
 * place, reset clears them and closes, and OK ends field selection and closes.
 */
package com.zenraren.employee.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zenraren.employee.R;
import com.zenraren.employee.adapter.mine.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChooseDateDialog implements View.OnClickListener {
    private TextView startEditText, endEditText;
    private WheelView yearWheelView, monthWheelView;
    private View startUndertLine, endUndertLine;
    private PopupWindow popupWindow;
    /**
     * Holds the years 1970 through 2070 as strings, 101 entries, so year y sits at index y - 1970.
     */
    private List<String> yearsList = new ArrayList<>();
    /**
     * Holds the months "01" to "12", zero-padded, so month m sits at index m - 1.
     */
    private List<String> monthsList = new ArrayList<>();
    private String startDate = "";
    private String endDate = "";
    public Context context;
    private int curYearIndex = 0;
    private int curMonthIndex = 0;
    /**
     * Three states: true edits the start date, false edits the end date, and null means no field
     * is active.
     */
    private Boolean isChooseStartDate = null;

    public ChooseDateDialog(Context context) {
        this.context = context;
        initView();
        // initTimePicker looks the wheels up in the popup's content view, so it must run after
        // initView.
        initTimePicker();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_date, null, false);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击弹窗外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        startEditText = view.findViewById(R.id.choose_date_start);
        endEditText = view.findViewById(R.id.choose_date_end);
        startUndertLine = view.findViewById(R.id.choose_start_underline);
        endUndertLine = view.findViewById(R.id.choose_end_underline);
        LinearLayout startDateLayout = view.findViewById(R.id.choose_date_start_layout);
        LinearLayout endDateLayout = view.findViewById(R.id.choose_date_end_layout);
        View temp = view.findViewById(R.id.choose_date_empty);
        ImageView delete = view.findViewById(R.id.choose_date_delete);
        TextView reset = view.findViewById(R.id.choose_date_reset);
        TextView ok = view.findViewById(R.id.choose_date_ok);
        temp.setOnClickListener(this);
        delete.setOnClickListener(this);
        reset.setOnClickListener(this);
        ok.setOnClickListener(this);
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
    }

    public void showPopupWindow(View anchor, String startDate, String endDate) {
        if (popupWindow == null) {
            initView();
            initTimePicker();
        }
        // A value replaces the stored date only if it is non-empty and contains "-"; otherwise the
        // previous value is kept.
        if (!TextUtils.isEmpty(startDate) && startDate.contains("-"))
            this.startDate = startDate;
        if (!TextUtils.isEmpty(endDate) && endDate.contains("-"))
            this.endDate = endDate;
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty area outside the panel closes the popup and keeps both dates.
            case R.id.choose_date_empty:
                popupWindow.dismiss();
                break;
            case R.id.choose_date_delete:
                // Clears both values and their fields but leaves the popup open.
                startDate = "";
                endDate = "";
                startEditText.setText(startDate);
                endEditText.setText(endDate);
                break;
            case R.id.choose_date_reset:
                // Clears the values and closes the popup without blanking the text views.
                startDate = "";
                endDate = "";
                popupWindow.dismiss();
                break;
            case R.id.choose_date_ok:
                // Returning to null stops wheel scrolls from writing a date until a field is
                // tapped again.
                isChooseStartDate = null;
                popupWindow.dismiss();
                break;
            case R.id.choose_date_start_layout:
                // Highlights the start underline, greys the end one, and turns the wheels to the
                // stored start date.
                setUnderLineAcitve(startUndertLine, true);
                setUnderLineAcitve(endUndertLine, false);
                isChooseStartDate = true;
                setWheelViewChooseItem(startDate);
                break;
            case R.id.choose_date_end_layout:
                setUnderLineAcitve(endUndertLine, true);
                setUnderLineAcitve(startUndertLine, false);
                isChooseStartDate = false;
                setWheelViewChooseItem(endDate);
                break;
        }
    }

    public int getIndex(List<String> list, String itemData) {
        // An unknown value falls back to index 0, the first year or "01".
        int index = list.indexOf(itemData);
        if (index != -1)
            return index;
        else return 0;
    }

    public void setWheelViewChooseItem(String dateString) {
        // An empty string splits into a single element, so the length check returns and the wheels
        // stay put. A month of "5" is not in monthsList (which holds "05"), so it falls back to
        // index 0.
        String[] dates = dateString.split("-");
        if (dates == null || dates.length < 2) return;
        curYearIndex = getIndex(yearsList, dates[0]);
        curMonthIndex = getIndex(monthsList, dates[1]);
        if (yearWheelView != null)
            yearWheelView.setCurrentItem(curYearIndex);
        if (monthWheelView != null)
            monthWheelView.setCurrentItem(curMonthIndex);
    }

    /**
     * 设置下划线的状态
     *
     * @param view    view
     * @param isActve true 选中 false 默认
     */
    private void setUnderLineAcitve(View view, boolean isActve) {
        // Red marks the active field, and grey marks the inactive one.
        if (isActve) {
            view.setBackgroundColor(this.context.getResources().getColor(R.color.red_f94a4d));
        } else {
            view.setBackgroundColor(this.context.getResources().getColor(R.color.gray_eee));
        }
    }

    /**
     * 初始化时间选择控件
     */
    private void initTimePicker() {

        Calendar calendar = Calendar.getInstance();
        String currentYear = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from zero, so 1 is added to get the calendar month.
        String currentMonth = (calendar.get(Calendar.MONTH) + 1) + "";
        //初始化数据
        for (int i = 1970; i <= 2070; i++) {
            String itemData = String.valueOf(i);
            yearsList.add(itemData);
            if (TextUtils.equals(currentYear, itemData)) {
                // The current year's index is its offset from 1970, e.g. the 31st year in the list
                // gets index 30.
                curYearIndex = i - 1970;
            }
        }
        for (int j = 1; j <= 12; j++) {
            String itemData = String.valueOf(j);
            if (j <= 9) {
                itemData = "0" + j;
            }
            monthsList.add(itemData);
            // The comparison uses the unpadded number, e.g. month 3 matches "3" and gives index 2,
            // while the list entry itself reads "03".
            if (TextUtils.equals(currentMonth, String.valueOf(j))) {
                curMonthIndex = j - 1;
            }
        }

        //获取控件
        yearWheelView = popupWindow.getContentView().findViewById(R.id.choose_date_year);
        monthWheelView = popupWindow.getContentView().findViewById(R.id.choose_date_month);
        //是否循环滚动
        yearWheelView.setCyclic(false);
        monthWheelView.setCyclic(false);
        //设置选项的分割线
        yearWheelView.setDividerType(WheelView.DividerType.WRAP);
        monthWheelView.setDividerType(WheelView.DividerType.WRAP);
        //行间距
        yearWheelView.setLineSpacingMultiplier(2.2f);
        monthWheelView.setLineSpacingMultiplier(2.2f);
        //设置选中下标
        yearWheelView.setCurrentItem(curYearIndex);
        monthWheelView.setCurrentItem(curMonthIndex);

        // 设置适配器
        yearWheelView.setAdapter(new ArrayWheelAdapter<>(yearsList));
        monthWheelView.setAdapter(new ArrayWheelAdapter<>(monthsList));
        //选择监听
        yearWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curYearIndex = index;
                setDateWithSelectedListener();
            }
        });
        monthWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                curMonthIndex = index;
                setDateWithSelectedListener();
            }
        });
    }

    public void setDateWithSelectedListener() {
        // Nothing is written while no field is active.
        if (isChooseStartDate == null) return;
        if (isChooseStartDate) {
            // Joins the selected year and month with "-", the same form setWheelViewChooseItem
            // splits.
            startDate = yearsList.get(curYearIndex) + "-" + monthsList.get(curMonthIndex);
            startEditText.setText(startDate);
        } else {
            endDate = yearsList.get(curYearIndex) + "-" + monthsList.get(curMonthIndex);
            endEditText.setText(endDate);
        }
    }

    public boolean isChooseStartDate() {
        return isChooseStartDate;
    }

    public void setChooseStartDate(boolean chooseStartDate) {
        isChooseStartDate = chooseStartDate;
    }

    public void setPickLayoutGone() {
        // Hides the wheel area and shows the title view in its place; popupWindow already exists
        // because the constructor built it.
        LinearLayout pickLayout = popupWindow.getContentView().findViewById(R.id.choose_date_pick_layout);
        pickLayout.setVisibility(View.GONE);
        TextView title = popupWindow.getContentView().findViewById(R.id.choose_date_title);
        title.setVisibility(View.VISIBLE);
    }
}
