package com.sytalix.finance.tools;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.DialogStyleBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The wallet's dialogs: the wait dialog, a confirm dialog and the bills' filter dialog.
 */
public class DialogTool {

    /**
     * 确认对话框的回调
     */
    public interface DPComplete {
        void sucess(String enterprise_);
    }

    /**
     * 筛选对话框的回调: the dates picked ("yyyy-MM-dd", "" when not picked) and the choice tapped
     * (its index in the list), or -1 for the confirm button.
     */
    public interface DialogCompleteWithDate {
        void sucess(String startDate, String endDate, int type);
    }

    public static String finance_style;

    /**
     * A wait dialog that the back key closes, shown at once.
     */
    public static Dialog WaitDialog(Activity activity, String msg) {
        Dialog dialog = waitDialog(activity, msg, true);
        dialog.show();
        return dialog;
    }

    /**
     * A wait dialog that only the code closes, shown at once.
     */
    public static Dialog WaitDialogWithNotCancel(Activity activity, String msg) {
        Dialog dialog = waitDialog(activity, msg, false);
        dialog.show();
        return dialog;
    }

    /**
     * A wait dialog that only the code closes, not shown yet (the caller shows it when needed).
     */
    public static Dialog WaitDialogWithNotCancelTwo(Activity activity, String msg) {
        return waitDialog(activity, msg, false);
    }

    private static Dialog waitDialog(Activity activity, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(activity, R.style.FinanceDialog);
        dialog.setContentView(R.layout.finance_dialog_wait);
        ((TextView) dialog.findViewById(R.id.finance_dialog_msg)).setText(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The message with cancel and confirm; confirm closes the dialog and calls back.
     */
    public static void ComDialog(Activity activity, String msg, final DPComplete complete) {
        final Dialog dialog = new Dialog(activity, R.style.FinanceDialog);
        dialog.setContentView(R.layout.finance_dialog_com);
        ((TextView) dialog.findViewById(R.id.finance_dialog_msg)).setText(msg);
        dialog.findViewById(R.id.finance_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.finance_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                complete.sucess("");
            }
        });
        dialog.show();
    }

    /**
     * The filter sheet at the bottom of the screen: the choices of the list (when showStyle; the
     * one marked select is highlighted), a start and an end date (when showDate) and a confirm
     * button. Tapping a choice marks it, closes the sheet and calls back with its index; confirm
     * calls back with -1.
     */
    public static void SelectDialog(Activity activity, boolean showStyle, boolean showDate,
                                    final List<DialogStyleBean> list, final DialogCompleteWithDate complete) {
        final Dialog dialog = new Dialog(activity, R.style.FinanceDialog);
        dialog.setContentView(R.layout.finance_dialog_select);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final TextView start = (TextView) dialog.findViewById(R.id.finance_dialog_start);
        final TextView end = (TextView) dialog.findViewById(R.id.finance_dialog_end);
        dialog.findViewById(R.id.finance_dialog_dates).setVisibility(showDate ? View.VISIBLE : View.GONE);
        start.setOnClickListener(pickDate(activity, start));
        end.setOnClickListener(pickDate(activity, end));

        LinearLayout styles = (LinearLayout) dialog.findViewById(R.id.finance_dialog_styles);
        dialog.findViewById(R.id.finance_dialog_styles_title).setVisibility(showStyle ? View.VISIBLE : View.GONE);
        styles.setVisibility(showStyle ? View.VISIBLE : View.GONE);
        LinearLayout row = null;
        for (int i = 0; showStyle && i < list.size(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                styles.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.finance_item_dialog_style, row, false);
            item.setText(list.get(i).getTitle());
            item.setSelected(list.get(i).isSelect());
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setSelect(j == index);
                    }
                    dialog.dismiss();
                    complete.sucess(start.getText().toString(), end.getText().toString(), index);
                }
            });
            row.addView(item);
        }
        // The last row keeps the width of a full one.
        for (int i = list.size(); showStyle && i % 3 != 0; i++) {
            row.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1));
        }

        dialog.findViewById(R.id.finance_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                complete.sucess(start.getText().toString(), end.getText().toString(), -1);
            }
        });
        dialog.show();
    }

    private static View.OnClickListener pickDate(final Activity activity, final TextView target) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
            }
        };
    }
}
