/*
 * Wraps an inflated layout of one EditText and three ImageViews in a RelativeLayout and configures
 * it from styled attributes: input type, length limit, hint, colours, and which right-hand icons
 * appear. The constructor copies the attributes into fields, then init() builds and styles the
 * views, then initListener() wires the clear button, the password show/hide toggle and a
 * TextWatcher. For a phone input type, the watcher rewrites each edit into "xxx xxxx xxxx"
 * grouping and moves the cursor. After every change the watcher passes the whitespace-stripped
 * text to an optional InputListener and shows the clear icon only while there is text.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenraren.employee.R;
import com.jalmetor.common.event.OnClickEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Name : InputChangeView
 * @Description : 输入框改变密文明文
 */
public class InputChangeView extends RelativeLayout {
    /**
     * Values of rightType: 1 shows only the password toggle, 2 (the default when the attribute is
     * absent) only the clear button, and 3 both.
     */
    private final int PWD_TYPE = 1;
    private final int CLEAR_TYPE = 2;
    private final int BOTH = 3;
    /**
     * An inputType of InputType.TYPE_CLASS_PHONE turns on the 13-character limit and the
     * "xxx xxxx xxxx" grouping. 3 and 8 are where the two spaces sit; 4 and 9 are the lengths at
     * which a space is inserted.
     */
    private static final int PHONE_INDEX_3 = 3, PHONE_INDEX_4 = 4, PHONE_INDEX_8 = 8, PHONE_INDEX_9 = 9;
    private Context mContext;
    private EditText editText;
    private ImageView imageLeft, imageClear, imagePwd;
    private Drawable leftDrawable, clearDrawable, pwdOnDrawable, pwdOffDrawable;
    /**
     * False means the text is masked, which matches the pwdOff icon set in init(); only the
     * toggle's click handler flips it.
     */
    private boolean psdVisiable = false;
    private String editHint;
    private int rightType, inputType, editHintColor, editTextColor, maxLength;
    private InputListener inputListener;
    private float editTextSize;
    /**
     * 去掉空格(包括首尾的空格)、回车以及换行符
     */
    private Pattern NUMBER_PATTERN = Pattern.compile("\\s*|\t|\r|\n");

    public InputChangeView(Context context) {
        this(context, null);
    }

    public InputChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public InputChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by position in the styleable array, and the array is recycled right
        // after, so every value has to be copied into a field before init() uses it.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.InputChangeView, defStyleAttr, 0);
        leftDrawable = a.getDrawable(8);// 左边图标
        clearDrawable = a.getDrawable(2);// 清除按钮
        pwdOnDrawable = a.getDrawable(10);// 密码明文
        pwdOffDrawable = a.getDrawable(9);// 密码密文
        editHint = a.getString(3);// 提示信息
        editHintColor = a.getColor(4, getColor(R.color.common_gray_cc));// 提示信息颜色
        editTextColor = a.getColor(5, getColor(R.color.common_gray_33));// 输入字体颜色
        // The default 17 is raw pixels, not sp, because init() applies this size with
        // COMPLEX_UNIT_PX.
        editTextSize = a.getDimensionPixelSize(6, 17);// 字体大小
        rightType = a.getInt(11, CLEAR_TYPE);// 控件类型
        inputType = a.getInt(7, InputType.TYPE_CLASS_TEXT);// 输入类型
        // Integer.MAX_VALUE leaves the length effectively unlimited; for the phone input type
        // init() replaces it with 13 anyway.
        maxLength = a.getInt(0, Integer.MAX_VALUE);// 长度限制
        a.recycle();
        // init() must run first, because initListener() attaches handlers to the views that init()
        // looks up.
        init();
        initListener();
    }

    private void init() {
        // Inflating with a null root discards the layout root's XML layout params, so MATCH_PARENT
        // params are set by hand before adding the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_password, null);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);

        editText = (EditText) view.findViewById(R.id.input_password);
        imageClear = (ImageView) view.findViewById(R.id.iv_clear);
        imageLeft = (ImageView) view.findViewById(R.id.iv_left);
        imagePwd = (ImageView) view.findViewById(R.id.iv_pwd);

        editText.setTextColor(editTextColor);
        editText.setHintTextColor(editHintColor);
        // 手机号格式 "xxx xxxx xxxx" 共 13 个字符
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputType == InputType.TYPE_CLASS_PHONE ? 13 : maxLength)});
        editText.setHint(editHint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);

        // Only these four inputType values change the EditText; any other value leaves the type
        // that the inflated layout declares.
        switch (inputType) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
                editText.setInputType(inputType);
                break;
            case InputType.TYPE_CLASS_TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                break;
        }

        // 图标显示
        if (leftDrawable != null) imageLeft.setBackground(leftDrawable);

        // The clear icon starts hidden and is shown by afterTextChanged once text exists; with
        // PWD_TYPE it is never shown again.
        imageClear.setVisibility(GONE);
        // For PWD_TYPE and BOTH the field is forced to a masked text password whatever inputType
        // the switch applied. The inputType field keeps its attribute value, so phone formatting
        // in onTextChanged still runs.
        if (rightType == PWD_TYPE) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imagePwd.setImageDrawable(pwdOffDrawable);
            imagePwd.setVisibility(VISIBLE);
        } else if (rightType == CLEAR_TYPE) {
            imagePwd.setVisibility(GONE);
            if (clearDrawable != null) imageClear.setImageDrawable(clearDrawable);
        } else if (rightType == BOTH) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imagePwd.setVisibility(VISIBLE);
            if (clearDrawable != null) imageClear.setImageDrawable(clearDrawable);
            if (pwdOffDrawable != null) imagePwd.setImageDrawable(pwdOffDrawable);
        }
    }

    private void initListener() {
        // 清空
        imageClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });

        // 密码
        imagePwd.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // Each click flips between masked and visible, swapping the icon and input type in
                // step with the flag.
                psdVisiable = !psdVisiable;
                if (psdVisiable) {
                    imagePwd.setImageDrawable(pwdOnDrawable);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    imagePwd.setImageDrawable(pwdOffDrawable);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the cursor is put back at the end of the current
                // text.
                setSelection(editText.getText().length());
            }
        });

        // 设置文字监听
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the attribute value kept in the field, not the EditText's current
                // input type, which rightType may have overridden.
                if (InputChangeView.this.inputType == InputType.TYPE_CLASS_PHONE) {
                    doPhoneFormat(s, start, before);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != inputListener) {
                    // The listener gets the text with all whitespace removed, so the phone
                    // grouping spaces never reach it; empty input gives "".
                    inputListener.input(getText(editable));
                }
                if (rightType == CLEAR_TYPE || rightType == BOTH) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        imageClear.setVisibility(GONE);
                    } else {
                        imageClear.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the whole text as digits grouped 3-4-4 and, if that differs from what was typed,
     * replaces the text and repositions the cursor. Example: typing '1' after "138" gives
     * s="1381", start=3, before=0. The loop builds "138 1", index starts at 4, sb[3] is a space
     * and nothing was deleted, so the cursor lands at 5, after the new digit.
     */
    private void doPhoneFormat(CharSequence s, int start, int before) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            //不允许有连续的空格
            if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s.charAt(i) == ' ') {
                continue;
            }
            sb.append(s.charAt(i));
            // When the builder reaches length 4 or 9 without a space in front of the last
            // character, a space is inserted before that character, pushing it to index 4 or 9.
            if (sb.length() == PHONE_INDEX_4 || sb.length() == PHONE_INDEX_9) {
                if (sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // setText below calls back into this method with the formatted string. That string
        // rebuilds to itself, so the equality check ends the recursion.
        if (!sb.toString().equals(s.toString())) {
            // When the edit touched a position that now holds a space, the cursor skips past it on
            // insert or steps back on delete. Example: deleting the space in "138 1" gives
            // s="1381", start=3, before=1, and the cursor goes to 3. Otherwise a one-character
            // deletion moves the cursor back by one.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            setText(sb.toString());
            // Clamped so that the adjustments above can never place the cursor beyond the new text
            // length.
            setSelection(Math.min(index, sb.length()));
        }
    }

    /**
     * 设置游标位置
     *
     * @param index
     */
    public void setSelection(int index) {
        editText.setSelection(index);
    }

    /**
     * 设置提示
     *
     * @param hint
     */
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * 设置输入类型
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * 设置内容
     *
     * @param text
     */
    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * 设置文字颜色
     *
     * @param color
     */
    public void setHintColor(int color) {
        editText.setTextColor(color);
    }

    /**
     * 设置左边图标
     *
     * @param id
     */
    public void setLeftIcon(int id) {
        imageLeft.setImageResource(id);
    }

    /**
     * 设置删除图标
     *
     * @param id
     */
    public void setClearIcon(int id) {
        imageClear.setImageResource(id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 输入框中的字符串
     */
    public String getText() {
        // Strips every whitespace character, so a formatted "138 1234 5678" is returned as
        // "13812345678".
        return replaceBlank(editText.getText().toString());
    }

    private String getText(Editable editable) {
        String text = "";
        if (!TextUtils.isEmpty(editable)) {
            text = replaceBlank(editable.toString());
        }

        return text;
    }

    /**
     * Null input gives "". For other input, find() always succeeds because \s* can match an empty
     * string, so the result is the input with all whitespace removed.
     */
    private String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Matcher m = NUMBER_PATTERN.matcher(str);
            if (m.find()) {
                dest = m.replaceAll("");
            }
        }
        return dest;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener {
        void input(String s);
    }
}
