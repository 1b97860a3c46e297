/*
 * Checks and corrects money typed into an EditText, using the field's current Editable and a
 * maximum given as a string. Each branch either rewrites the field and returns false, or leaves
 * the text as it is and returns true. It also returns true when an over-limit amount has been
 * clamped to the maximum and a toast shown. checkInputMoney allows up to two decimal places, while
 * checkLoanMoney allows whole amounts only and clamps only when the maximum is above 0.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;
import android.text.Editable;
import android.widget.EditText;

import app.share.com.utils.StringUtils;

import com.dralevo.finance_loan_lib.utils.ToastUtil;

/**
 *金额输入相关业务
 */
public class InputMoneyBusinessManager {


    /**
     * MaxMoney must parse as a float; Float.parseFloat throws NumberFormatException otherwise, and
     * that exception is not caught here.
     */
    public static boolean checkInputMoney(Editable s, EditText editText, String MaxMoney, Activity activity) {

        String inputMoney = s.toString();
        // 以0.00或00开头、或含多个小数点时，直接设置空字符串
        if (inputMoney.equals("")) {
            // Empty text is accepted and left alone.
            return true;
        } else if (inputMoney.startsWith("0.00") || inputMoney.startsWith("00") || inputMoney.indexOf(".") != inputMoney.lastIndexOf(".")) {
            editText.setText("");
            return false;
        } else if (inputMoney.startsWith(".")) {
            // 第一个不能为点，可以为0
            editText.setText("0.");
            // 不要忘了重新选择尾部
            editText.setSelection(2);
            return false;
        } else if (inputMoney.contains(".") && (inputMoney.length() > (inputMoney.indexOf(".") + 3))) {
            // 小数点后只能两位
            editText.setText(inputMoney.substring(0, inputMoney.length() - 1));
            // The last character is dropped and the cursor moved to the end; for example "12.345"
            // (dot at index 2, length 6 > 5) becomes "12.34" with the cursor at 5.
            editText.setSelection(inputMoney.length() - 1);
            return false;
        } else if (StringUtils.isNotEmptyString(inputMoney)) {
            // A float comparison: "1000.5" against a maximum of "1000" clamps the field to "1000"
            // and shows a toast.
            float maxValue = Float.parseFloat(MaxMoney);
            if (Float.valueOf(s.toString()) > maxValue) {
                // The maximum string is written back exactly as passed, not reformatted.
                editText.setText(MaxMoney);
                editText.setSelection(editText.getText().toString().length());
                // maxValue is a float, so the toast shows for example "5000.0", and a zero maximum
                // shows "0.00".
                ToastUtil.show(activity, "输入金额不能超过" + getFormatNumberStr(maxValue));
            }
        }
        return true;
    }

    public static boolean checkLoanMoney(Editable s, EditText editText, String MaxMoney, Activity activity) {

        String inputMoney = s.toString();
        // 以0.00或00开头、或含多个小数点时，直接设置空字符串
        if (inputMoney.equals("")) {
            return true;
        } else if (inputMoney.startsWith("0.00") || inputMoney.startsWith("00") || inputMoney.indexOf(".") != inputMoney.lastIndexOf(".")) {
            editText.setText("");
            return false;

        } else if (inputMoney.contains(".") ) {
            // 不允许输入小数点
            editText.setText(inputMoney.substring(0, inputMoney.length() - 1));
            // Drops the last character and moves the cursor to the end; for example "12." becomes
            // "12" with the cursor at 2.
            editText.setSelection(inputMoney.length() - 1);
            return false;
        } else if (StringUtils.isNotEmptyString(inputMoney)) {
            // Same parsing rule as checkInputMoney: a non-numeric maximum throws.
            float maxValue = Float.parseFloat(MaxMoney);
            // A maximum of 0 means no term is chosen yet, so the amount is left as typed
            if (maxValue > 0 && Float.valueOf(s.toString()) > maxValue) {
                editText.setText(MaxMoney);
                editText.setSelection(editText.getText().toString().length());
                ToastUtil.show(activity, "输入金额不能超过" + getFormatNumberStr(maxValue));
            }
        }
        return true;
    }

    /**
     * A float zero converts to the string "0.0", so both zero forms map to "0.00"; other values
     * such as 1500.0 pass through unchanged.
     */
    private static String getFormatNumberStr(Object object) {
        String result = object + "";
        if ("0".equals(result) || "0.0".equals(result)) {
            result = "0.00";
        }
        return result;
    }
}
