/*
 * Draws a 3x3 pattern-lock grid below a header area of height panelHeight, tracks the cells a
 * finger crosses, and either checks the pattern against one kept in the MMKVUtils store or records
 * a new one in two matching passes. Touch events fill listDatas with the pattern in progress and
 * listDatasCopy with the first registration pass, and onDraw renders both. The mode, STATE_LOGIN
 * or STATE_REGISTER, is persisted under "GES_STATE", and the stored pattern lives under keys
 * prefixed by UserUtils.getEmpNo(). Wrong logins spend a try budget, and a lockout begun less than
 * waitTime seconds after the stored "gesture_time" is counted down by a Timer that ticks a Handler
 * once a second. Layout must run before touches and drawing, because onMeasure sets the cell size
 * that onSizeChanged, the hit tests and onDraw all use.
 */
package com.zenraren.employee.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenraren.employee.R;
import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.dialog.ConfirmDialog;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.dialog.BaseDialogFragment;
import com.jalmetor.common.interf.DialogClickListener;
import com.jalmetor.common.manager.AppManager;
import com.jalmetor.common.utils.MMKVUtils;
import com.jalmetor.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Cells are indexed with the column as GestureBean x and the row as y, each from 0 to 2, and the
 * grid starts panelHeight pixels below the top of the view.
 */
public class ChaosGestureView extends View {

    // 手势面板长度
    private int mPanelWidth;
    // 是否处于错误状态
    private boolean mError;
    // 每格的宽高
    private float mLineHeight;
    // 手势密码圆点定义
    private float pieceWidth;
    // redraw灰色圆点大小
    private float pieceWidthSmall;
    // 是否时间超限
    private boolean mTimeOut;
    // 默认时间差
    private int waitTime;
    // 剩余时间
    private int leftTime;
    // 临时存储连续错误次数
    private int tempCount;
    // 配置的连续错误次数
    private int maxTempCount;
    // 定时器
    private Timer mTimer;
    // 定时器task
    private TimerTask mTimerTask;
    // 手势坐标点
    private float currX, currY;
    // 当前绘制的手势点
    private List<GestureBean> listDatas;
    // 二次保存
    private List<GestureBean> listDatasCopy;
    // 四周偏移量
    double xOffset = 0.5;
    // 居中计算用的除数
    int xF = 2;
    // 绘制路径最小值
    private int minPointNums;
    // 当前状态：登录或设置
    private int stateFlag = STATE_LOGIN;
    /**
     * Shared by every draw step. The tips helpers switch it to FILL style, change its color and
     * leave the stroke width at 5, so the path lines in onDraw use width 5, and onDraw sets their
     * color itself.
     */
    private Paint mPaint;
    // 上下文
    private Context mContext;

    // 空手势面板灰色圆点，固定大小
    private Bitmap unSelectedBitmap;
    // 选中圆点及连接线
    private Bitmap selectedBitmap;
    // 上方提示密码选中状态
    private Bitmap unSelectedBitmapSmall;
    /**
     * Small preview dot for a cell in the first pass or in the pattern in progress, scaled to
     * pieceWidthSmall in onSizeChanged.
     */
    private Bitmap selectedBitmapSmall;
    // 错误状态
    private Bitmap errorSelectedBitmap;
    /**
     * Small red preview dot drawn over the first registration pass while mError is set.
     */
    private Bitmap errorSelectedBitmapSmall;
    // 选中状态
    private Bitmap selectedRightBitmap;
    // 最后手势点记录
    private GestureBean lastGestrue = null;

    /**
     * Taken from the Context in initView; setGestureCallBack can replace it later.
     */
    private GestureCallBack gestureCallBack;
    // 手势面板高度
    private int panelHeight = 330;
    // 是否二次绘制标示
    int setFirstly = 0;

    /**
     * 状态 登录
     */
    public static final int STATE_LOGIN = 100;

    /**
     * 状态 设置
     */
    public static final int STATE_REGISTER = 101;
    /**
     * Lower and upper clamps applied by setMinPointNums.
     */
    int aMinPoint = 3;

    int aMaxPoint = 9;

    public ChaosGestureView(Context context) {
        this(context, null);
    }

    public ChaosGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styled attributes are read by index. Any of the four drawables left unset falls back to a
     * bundled mipmap, and a supplied one must be a BitmapDrawable or the cast throws. The error
     * and right bitmaps are always bundled. The defaults are a 30-second wait, 5 tries and a
     * 4-point minimum. That minimum is taken as is here, without the clamp in setMinPointNums.
     */
    public ChaosGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChaosGestureView, defStyleAttr, 0);
        Drawable selectedDrawalbe = typedArray.getDrawable(4);
        Drawable unSelectedPieceDrawableTied = typedArray.getDrawable(6);
        Drawable selectedDrawalbeSmall = typedArray.getDrawable(5);
        Drawable unSelectedPieceDrawableTiedSmall = typedArray.getDrawable(7);

        if (selectedDrawalbe != null) {
            selectedBitmap = ((BitmapDrawable) selectedDrawalbe).getBitmap();
        } else {
            selectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_big_right_2x);
        }
        if (unSelectedPieceDrawableTied != null) {
            unSelectedBitmap = ((BitmapDrawable) unSelectedPieceDrawableTied).getBitmap();
        } else {
            unSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gestures_default_2x);
        }
        if (selectedDrawalbeSmall != null) {
            selectedBitmapSmall = ((BitmapDrawable) selectedDrawalbeSmall).getBitmap();
        } else {
            selectedBitmapSmall = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_grey_2x);
        }
        if (unSelectedPieceDrawableTiedSmall != null) {
            unSelectedBitmapSmall = ((BitmapDrawable) unSelectedPieceDrawableTiedSmall).getBitmap();
        } else {
            unSelectedBitmapSmall = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_line_2x);
        }
        errorSelectedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_big_wrong_2x);
        errorSelectedBitmapSmall = BitmapFactory.decodeResource(getResources(), R.mipmap.circle_red_2x);
        selectedRightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.gestures_right_2x);
        waitTime = typedArray.getInteger(8, 30);
        maxTempCount = typedArray.getInteger(0, 5);
        // The try budget starts full, and each failed login takes one from it.
        tempCount = maxTempCount;
        minPointNums = typedArray.getInteger(1, 4);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(10f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(typedArray.getColor(2, ContextCompat.getColor(context, R.color.black)));
        mPaint.setTextSize(typedArray.getDimension(3, 40));

        // Recycled before initView, so every attribute must be read above this line.
        typedArray.recycle();
        initView(context);
    }

    /**
     * Restores the full wait and the full try budget; called when a lockout countdown reaches
     * zero.
     */
    private void reSet() {
        leftTime = waitTime;
        tempCount = maxTempCount;
    }

    private void initView(Context mContext) {
        this.mContext = mContext;
        try {
            // The hosting Context must implement GestureCallBack, otherwise construction fails
            // with this ClassCastException.
            gestureCallBack = (GestureCallBack) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement GestureCallBack");
        }

        try {
            // Treated as a millisecond timestamp, since it is compared with Date.getTime(); 0
            // means no lockout is recorded.
            long gesTime = MMKVUtils.getInstance(mContext).getLong("gesture_time", 0);
            Date date = new Date();
            // Example: with waitTime 30 and a stored time 12 seconds ago, elapsed is 12 < 30, so
            // the panel stays locked with leftTime 18. Thirty seconds or more ago unlocks it with
            // a full leftTime.
            if (gesTime == 0 || (date.getTime() - gesTime) / 1000 >= waitTime) {
                mTimeOut = false;
                leftTime = waitTime;
            } else {
                mTimeOut = true;
                leftTime = (int) (waitTime - (date.getTime() - gesTime) / 1000);
                mTimer = new Timer();
                mTimerTask = new InnerTimerTask(handler);
                // The first tick runs at once, so leftTime drops by one immediately, then again
                // every 1000 ms.
                mTimer.schedule(mTimerTask, 0, 1000);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        listDatas = new ArrayList<>();
        listDatasCopy = new ArrayList<>();
        // The mode is restored from the store, so a view created after a confirmed registration
        // starts in login mode.
        stateFlag = getState();
    }

    /**
     * Runs on the Timer's background thread and only posts an empty message, so every state change
     * happens in handler on the thread that created it. Being static, it reaches the view only
     * through handler.
     */
    static class InnerTimerTask extends TimerTask {
        Handler handler;

        private InnerTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Handles one countdown tick per message. While time remains, it keeps mError set, so touches
     * are ignored and the error overlay stays. When leftTime reaches exactly 0, it stops the
     * timer, unlocks the panel, shows the draw hint and restores both budgets through reSet.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            leftTime--;
            if (leftTime == 0) {
                // Null-checked because onDetachedFromWindow may already have cancelled and cleared
                // the timer.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mTimerTask = null;
                mTimeOut = false;
                ToastUtils.show(mContext, R.string.gesture_draw);
                mError = false;
                invalidate();
                reSet();
            } else {
                mError = true;
                invalidate();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach cancels mTimer but leaves mTimerTask set, so this pair means a countdown was
        // interrupted; it resumes from the current leftTime. A cancelled TimerTask cannot be
        // scheduled again, hence the fresh task.
        if (mTimer == null && mTimerTask != null) {
            mTimer = new Timer();
            mTimerTask = new InnerTimerTask(handler);
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks and drops queued tick messages, so no handler callback runs on a
        // detached view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // The header is 300 pixels tall with the preview grid and 100 with the text hint; onDraw
        // chooses its own value again before drawing.
        if (MMKVUtils.getInstance(mContext).getBoolean("gesline", false)) {
            panelHeight = 300;
        } else {
            panelHeight = 100;
        }
        int min = Math.min(width, height);
        // The width becomes the height when the width is unspecified, or the smaller side when
        // both sides are constrained. The measured height is header plus width, so the grid stays
        // square. Example: 1080 by 1920 exact with gesline off gives mLineHeight 360 and a
        // measured 1080 by 1180.
        if (widthModel == MeasureSpec.UNSPECIFIED) {
            width = height;
        } else if (heightModel != MeasureSpec.UNSPECIFIED) {
            width = min;
        }
        // Integer division happens before widening, so a width of 1000 gives 333 rather than
        // 333.33.
        mLineHeight = width / 3;
        setMeasuredDimension(width, panelHeight + width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The measured height exceeds the width by panelHeight, so mPanelWidth normally equals w.
        mPanelWidth = Math.min(w, h);
        // Circles take 60% of a cell and preview dots 8%. With mLineHeight 360, that is 216 and 28
        // pixels.
        pieceWidth = (int) (mLineHeight * 0.6f);
        pieceWidthSmall = (int) (mLineHeight * 0.08f);

        // Each call rescales the bitmaps already scaled by the previous call, not the originals.
        selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap, (int) pieceWidth, (int) pieceWidth, true);
        unSelectedBitmap = Bitmap.createScaledBitmap(unSelectedBitmap, (int) pieceWidth, (int) pieceWidth, true);
        selectedBitmapSmall = Bitmap.createScaledBitmap(selectedBitmapSmall, (int) pieceWidthSmall, (int) pieceWidthSmall, true);
        unSelectedBitmapSmall = Bitmap.createScaledBitmap(unSelectedBitmapSmall, (int) pieceWidthSmall, (int) pieceWidthSmall, true);
        errorSelectedBitmap = Bitmap.createScaledBitmap(errorSelectedBitmap, (int) pieceWidth, (int) pieceWidth, true);
        selectedRightBitmap = Bitmap.createScaledBitmap(selectedRightBitmap, (int) pieceWidth, (int) pieceWidth, true);
        errorSelectedBitmapSmall = Bitmap.createScaledBitmap(errorSelectedBitmapSmall, (int) pieceWidthSmall, (int) pieceWidthSmall, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // 定时器触发手势面板无法操作
        if (mTimeOut && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The remaining-seconds toast appears only for a leftTime of 1 to 30. Outside that
            // range, the release is still swallowed silently.
            if (leftTime > 0 && leftTime <= 30) {
                ToastUtils.show(mContext, getContext().getString(R.string.maximum_attempts) + leftTime + getContext().getString(R.string.s_and_try_again));
            }
            return true;
        }
        // mError covers both a wrong pattern and the countdown ticks, which set it every second. A
        // new press clears the old pattern and the flag, but during a countdown the next tick sets
        // it again.
        if (mError) {
            // 定时器结束前手势面板操作不生效
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    listDatas.clear();
                    invalidate();
                    mError = false;
                    break;
                case MotionEvent.ACTION_UP:
                    if (leftTime > 0 && leftTime <= 30) {
                        ToastUtils.show(mContext, getContext().getString(R.string.maximum_attempts) + leftTime + getContext().getString(R.string.s_and_try_again));
                    }
                    return true;
                default:
                    break;
            }
        }
        // Presses and moves above the top edge of the first row of circles are swallowed. With
        // mLineHeight 300, pieceWidth 180 and panelHeight 100, the cut-off is 0.5*300 - 90 + 100 =
        // 160 pixels. A release there still goes on while a pattern is in progress, so the pattern
        // can be finished.
        if ((motionEvent.getAction() != MotionEvent.ACTION_UP || listDatas.isEmpty()) && motionEvent.getY() < (float) (mLineHeight * (0.0 + xOffset) - pieceWidth / xF + panelHeight)) {
            return true;
        }
        // Truncation maps the touch to a cell: with mLineHeight 300 and panelHeight 100, a touch
        // at (460, 560) gives col 1 and row 1. Values outside 0 to 2 can occur here; the bounds
        // checks below filter them.
        int row = (int) ((motionEvent.getY() - panelHeight) / mLineHeight);
        int col = (int) (motionEvent.getX() / mLineHeight);
        currX = motionEvent.getX();
        currY = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录第一个点
                lastGestrue = null;
                // A cell is added only if the touch lies inside the panel and within half a circle
                // width of the cell centre on both axes. In the example, the centre is (450, 550)
                // and the window is ±90, so GestureBean(1, 1) is added. Through
                // GestureBean.equals, contains keeps any cell from being added twice.
                if (currX >= 0 && currX <= mPanelWidth && currY >= panelHeight && currY <= mPanelWidth + panelHeight) {
                    if (currY <= (row + xOffset) * mLineHeight + pieceWidth / xF + panelHeight && currY >= (row + xOffset) * mLineHeight - pieceWidth / xF + panelHeight) {
                        if (currX <= (col + xOffset) * mLineHeight + pieceWidth / xF && currX >= (col + xOffset) * mLineHeight - pieceWidth / xF && !listDatas.contains(new GestureBean(col, row))) {
                            listDatas.add(new GestureBean(col, row));
                        }
                    }
                }
                invalidate();
                break;
            // Same hit test as a press, so dragging across circles appends them in the order they
            // are touched.
            case MotionEvent.ACTION_MOVE:
                if (currX >= 0 && currX <= mPanelWidth && currY >= panelHeight && currY <= mPanelWidth + panelHeight) {
                    if (currY <= (row + xOffset) * mLineHeight + pieceWidth / xF + panelHeight && currY >= (row + xOffset) * mLineHeight - pieceWidth / xF + panelHeight) {
                        if (currX <= (col + xOffset) * mLineHeight + pieceWidth / xF && currX >= (col + xOffset) * mLineHeight - pieceWidth / xF && !listDatas.contains(new GestureBean(col, row))) {
                            listDatas.add(new GestureBean(col, row));
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (lastGestrue != null) {
                    currX = (float) ((lastGestrue.getX() + xOffset) * mLineHeight);
                    currY = (float) ((lastGestrue.getY() + xOffset) * mLineHeight);
                }
                if (stateFlag == STATE_LOGIN) {
                    // 登录验证
                    if (!listDatas.isEmpty() && listDatas.equals(loadSharedPrefferenceData())) {
                        mError = false;
                        postListener(true);
                        invalidate();
                        listDatas.clear();
                        return true;
                    } else {
                        // Each wrong pattern spends one try, so with the default 5 tries the fifth
                        // failure reaches 0.
                        tempCount = tempCount - 1;
                        if (tempCount == 0) {
                            // At zero, the panel is locked and the host is told through
                            // gestureVerifyWorngMax; the pattern is cleared without a redraw here.
                            mError = true;
                            mTimeOut = true;
                            listDatas.clear();
                            gestureCallBack.gestureVerifyWorngMax();
                            return true;
                        } else {
                            mError = true;
                            ToastUtils.show(mContext, R.string.gesture_error);
                            invalidate();
                        }
                        return true;
                    }
                } else if (stateFlag == STATE_REGISTER) {
                    // 注册手势面板
                    if (listDatasCopy == null || listDatasCopy.isEmpty()) {
                        // A first pass that is too short is discarded with a hint. With
                        // minPointNums 4, a three-cell pattern is rejected.
                        if (listDatas.size() < minPointNums) {
                            listDatas.clear();
                            mError = true;
                            ToastUtils.show(mContext, mContext.getString(R.string.ges_min_point) + minPointNums + mContext.getString(R.string.individual));
                            invalidate();
                            return true;
                        } else {
                            if (listDatasCopy != null) {
                                // The first pass is kept in listDatasCopy for comparison and for
                                // the preview grid.
                                listDatasCopy.addAll(listDatas);
                            }
                            listDatas.clear();
                        }
                        mError = false;
                        // A setFirstly of 1 switches the hint text to the draw-again message.
                        setFirstly = 1;
                        postListener(false);
                        ToastUtils.show(mContext, R.string.gesture_again);
                    } else {
                        // The second pass must match the first cell for cell. On success, the
                        // pattern is stored and the mode flips to login and is persisted, so
                        // getState returns login next time.
                        if (listDatas.equals(listDatasCopy)) {
                            // 两次一致，保存手势
                            saveToSharedPrefference(listDatas);
                            mError = false;
                            stateFlag = STATE_LOGIN;
                            postListener(true);
                            saveState();
                            setFirstly = 0;
                            listDatas.clear();
                            invalidate();
                            return true;
                        } else {
                            // On a mismatch, listDatasCopy is kept, so only the second pass is
                            // retried. The wrong cells stay on screen until the next press clears
                            // them through the mError branch.
                            mError = true;
                            ToastUtils.show(mContext, R.string.gesture_setting_error);
                            postListener(false);
                            invalidate();
                            return true;
                        }
                    }
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Offers to forget the pattern. On submit, it sets the prefixed gesture_flg entry to false,
     * switches the mode back to register, opens LoginActivity and finishes all activities through
     * AppManager. The cast requires mContext to be a FragmentActivity.
     */
    private void showDialog() {
        new ConfirmDialog.Builder().setTitle(getContext().getString(R.string.forget_ges))
                .setSubTitle(getContext().getString(R.string.forget_ges_content))
                .setSubTitleSize(15).setTitleSize(20)
                .setSubmitText(mContext.getString(R.string.relogin))
                .setCancelVisible(false)
                .setSubmitCorlor(R.color.blue_1677FF)
                .setOnDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onSubmit(View v, BaseDialogFragment dialog) {
                        MMKVUtils.getInstance(mContext).putBoolean(UserUtils.getEmpNo() + "gesture_flg", false);
                        clearCache();
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        AppManager.getInstance().finishAll();
                    }

                    @Override
                    public void onCancel(View v, BaseDialogFragment dialog) {
                    }
                }).build()
                .show(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialog");
    }

    /**
     * Rebuilds the stored pattern from a size entry and one string per cell, with column and row
     * split on a space. All keys carry the UserUtils.getEmpNo() prefix, so each prefix has its own
     * pattern. With no size stored, the list is empty and no login can match.
     */
    public List<GestureBean> loadSharedPrefferenceData() {
        List<GestureBean> datas = new ArrayList<>();
        int size = MMKVUtils.getInstance(mContext).getInt(UserUtils.getEmpNo() + "data_size", 0);
        for (int i = 0; i < size; i++) {
            String string = MMKVUtils.getInstance(mContext).getString(UserUtils.getEmpNo() + "data_" + i, "0_0");
            datas.add(new GestureBean(Integer.parseInt(string.split(" ")[0]), Integer.parseInt(string.split(" ")[1])));
        }
        return datas;
    }

    /**
     * Writes the size first, then each cell in the format the loader expects; GestureBean(2, 0) is
     * stored as "2 0".
     */
    private void saveToSharedPrefference(List<GestureBean> gestureBeans) {
        MMKVUtils.getInstance(mContext).putInt(UserUtils.getEmpNo() + "data_size", gestureBeans.size());
        for (int i = 0; i < gestureBeans.size(); i++) {
            MMKVUtils.getInstance(mContext).remove(UserUtils.getEmpNo() + "data_" + i);
            MMKVUtils.getInstance(mContext).putString(UserUtils.getEmpNo() + "data_" + i, (gestureBeans.get(i).getX() + " " + gestureBeans.get(i).getY()));
        }
    }

    /**
     * Draws a one-line hint centred in the header when the preview grid is off. In error, it shows
     * the tries left from tempCount, or the expired text at zero; otherwise it shows the draw or
     * draw-again hint.
     */
    private void drawTipsText(Canvas canvas) {
        String mesage;
        float centerX = (float) mPanelWidth / xF;
        mPaint.setStyle(Paint.Style.FILL);
        if (mError) {
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.app_main_color));
            if (tempCount != 0) {
                mesage = getContext().getString(R.string.before_ges) + tempCount + getContext().getString(R.string.second);
            } else {
                mesage = getContext().getString(R.string.ges_expired);
            }
        } else {
            if (stateFlag == STATE_REGISTER && setFirstly == 1) {
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.black_333));
                mesage = mContext.getResources().getString(R.string.gesture_draw_again);
            } else {
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.black_333));
                mesage = mContext.getResources().getString(R.string.gesture_draw);
            }
        }
        int measuredFontWidth = (int) mPaint.measureText(mesage);
        float offsetx = centerX - (float) measuredFontWidth / xF;
        float offsety = panelHeight;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Half the font height minus the descent centres the text vertically on offsety, and the
        // text is then lifted 30 pixels above the top of the grid.
        float linfeedOffset = (fontMetrics.bottom - fontMetrics.top) / xF - fontMetrics.bottom;
        canvas.drawText(mesage, offsetx, offsety + linfeedOffset - 30, mPaint);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(5f);
    }

    /**
     * Draws a 3x3 preview in the header with dots spaced 1.7 small-dot widths apart, so cell (x,
     * y) lands at centerX + x*1.7*pieceWidthSmall. Once a first registration pass exists, it shows
     * that pass, otherwise the pattern in progress; in error, the first pass is overdrawn in red.
     */
    private void drawTipsPoint(Canvas canvas) {
        // These offsets from the header centre place the preview's top-left dot; the 10 and 40
        // pixel margins are fixed and do not scale with the view.
        float centerX = (float) mPanelWidth / xF - pieceWidthSmall / 4 - pieceWidthSmall / xF - pieceWidthSmall - 10;
        float centerY = (float) panelHeight / xF - pieceWidthSmall / xF - pieceWidthSmall - pieceWidthSmall / xF - 40;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.drawBitmap(
                        unSelectedBitmapSmall,
                        (float) (centerX + j * (pieceWidthSmall * 1.7)),
                        (float) (centerY + i * (pieceWidthSmall * 1.7)),
                        mPaint);
            }
        }
        if (listDatasCopy != null && !listDatasCopy.isEmpty()) {
            for (GestureBean point : listDatasCopy) {
                canvas.drawBitmap(
                        selectedBitmapSmall,
                        (float) (centerX + point.getX() * (pieceWidthSmall * 1.7)),
                        (float) (centerY + point.getY() * (pieceWidthSmall * 1.7)),
                        mPaint);
            }
        } else {
            if (listDatas != null && !listDatas.isEmpty()) {
                for (GestureBean point : listDatas) {
                    canvas.drawBitmap(
                            selectedBitmapSmall,
                            (float) (centerX + point.getX() * (pieceWidthSmall * 1.7)),
                            (float) (centerY + point.getY() * (pieceWidthSmall * 1.7)),
                            mPaint);
                }
            }
        }
        if (listDatasCopy != null && !listDatasCopy.isEmpty() && mError) {
            for (GestureBean point : listDatasCopy) {
                canvas.drawBitmap(
                        errorSelectedBitmapSmall,
                        (float) (centerX + point.getX() * (pieceWidthSmall * 1.7)),
                        (float) (centerY + point.getY() * (pieceWidthSmall * 1.7)),
                        mPaint);
            }
        }
        // The caption under the preview follows this order: a register-mode error first, then the
        // draw-again hint, then the plain draw hint.
        if (mError && stateFlag == STATE_REGISTER) {
            drawMessage(canvas, getResources().getString(R.string.gesture_setting_error));
        } else if (stateFlag == STATE_REGISTER && setFirstly == 1) {
            drawMessage(canvas, getResources().getString(R.string.gesture_draw_again));
        } else {
            drawMessage(canvas, getResources().getString(R.string.gesture_draw));
        }
    }

    /**
     * Centres the message horizontally and puts its baseline below the preview, in red while
     * mError is set. Like drawTipsText, it leaves the paint in FILL style with stroke width 5.
     */
    private void drawMessage(Canvas canvas, String message) {
        float centerX = (float) mPanelWidth / xF;
        float centerY = panelHeight / xF - pieceWidthSmall / xF;
        mPaint.setStrokeWidth(2f);
        mPaint.setStyle(Paint.Style.FILL);
        float measuredFontWidth = (float) (int) mPaint.measureText(message) / xF;
        float offsetX = centerX - measuredFontWidth;
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float linfeedOffset = (fontMetrics.bottom - fontMetrics.top) / xF - fontMetrics.bottom;
        // The +30 and -30 cancel, leaving centerY plus 1.5 small-dot widths plus 90 plus the
        // centring offset.
        float offsetY = (float) (centerY + pieceWidthSmall * 1.5 + 90) + 30 + (linfeedOffset - 30);
        if (mError) {
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.red_ff3));
        } else {
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.black_333));
        }
        canvas.drawText(message, offsetX, offsetY, mPaint);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The header height is chosen again before anything is placed, because every grid
        // coordinate below adds panelHeight.
        if (MMKVUtils.getInstance(mContext).getBoolean("gesline", false)) {
            panelHeight = 330;
            drawTipsPoint(canvas);
        } else {
            panelHeight = 100;
            drawTipsText(canvas);
        }
        // Empty circles are centred in each cell: cell (j, i) puts its bitmap's left edge at
        // mLineHeight*(j + 0.5) - pieceWidth/2, with panelHeight added vertically.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.drawBitmap(
                        unSelectedBitmap,
                        (float) (mLineHeight * (j + xOffset) - pieceWidth / xF),
                        (float) (mLineHeight * (i + xOffset) - pieceWidth / xF + panelHeight),
                        mPaint
                );
            }
        }
        // The connecting lines are drawn before the selected circles, so the circles cover the
        // line ends.
        if (!listDatas.isEmpty()) {
            mPaint.setColor(ContextCompat.getColor(mContext, R.color.app_main_color));
            GestureBean lastPoint = listDatas.get(0);
            for (int i = 1; i < listDatas.size(); i++) {
                GestureBean currPoint = listDatas.get(i);
                canvas.drawLine(
                        (float) (mLineHeight * (lastPoint.getX() + xOffset)),
                        (float) (mLineHeight * (lastPoint.getY() + xOffset) + panelHeight),
                        (float) (mLineHeight * (currPoint.getX() + xOffset)),
                        (float) (mLineHeight * (currPoint.getY() + xOffset) + panelHeight),
                        mPaint
                );
                lastPoint = currPoint;
            }
            // Every cell but the last uses selectedBitmap, turned -90 degrees and then by the
            // angle to the next cell, so it points along the path. The last cell uses
            // selectedRightBitmap without rotation. Rotation is about the bitmap centre, and the
            // translation then moves it onto the cell.
            for (int i = 0; i < listDatas.size(); i++) {
                GestureBean point = listDatas.get(i);
                Matrix matrix = new Matrix();
                if (i < listDatas.size() - 1) {
                    matrix.postRotate(
                            -90,
                            (float) selectedBitmap.getWidth() / xF,
                            (float) selectedBitmap.getHeight() / xF
                    );
                    float lastX = (float) (mLineHeight * (listDatas.get(i).getX() + xOffset) - pieceWidth / xF);
                    float lastY = (float) (mLineHeight * (listDatas.get(i).getY() + xOffset) + panelHeight - pieceWidth / xF);
                    float currX = (float) (mLineHeight * (listDatas.get(i + 1).getX() + xOffset) - pieceWidth / xF);
                    float currY = (float) (mLineHeight * (listDatas.get(i + 1).getY() + xOffset) + panelHeight - pieceWidth / xF);
                    // The angle is taken between the top-left corners of the two cells, and both
                    // carry the same offset, so it equals the angle between their centres. One
                    // cell right gives 0 degrees and one cell down gives 90.
                    int degrees = getRotationBetweenLines(lastX, lastY, currX, currY);
                    matrix.postRotate(
                            degrees,
                            (float) selectedBitmap.getWidth() / xF,
                            (float) selectedBitmap.getHeight() / xF
                    );
                    matrix.postTranslate(
                            (float) (mLineHeight * (point.getX() + xOffset) - pieceWidth / xF),
                            (float) (mLineHeight * (point.getY() + xOffset) + panelHeight - pieceWidth / xF)
                    );
                    canvas.drawBitmap(selectedBitmap, matrix, mPaint);
                } else {
                    matrix.postTranslate(
                            (float) (mLineHeight * (point.getX() + xOffset) - pieceWidth / xF),
                            (float) (mLineHeight * (point.getY() + xOffset) + panelHeight - pieceWidth / xF)
                    );
                    canvas.drawBitmap(selectedRightBitmap, matrix, mPaint);
                }
            }
            // In error, every cell is covered by errorSelectedBitmap, rotated the same way except
            // for the last one.
            if (mError) {
                for (int i = 0; i < listDatas.size(); i++) {
                    GestureBean point = listDatas.get(i);
                    Matrix matrix = new Matrix();
                    if (i < listDatas.size() - 1) {
                        matrix.postRotate(
                                -90,
                                (float) errorSelectedBitmap.getWidth() / xF,
                                (float) errorSelectedBitmap.getHeight() / xF
                        );
                        float lastX = (float) (mLineHeight * (listDatas.get(i).getX() + xOffset) - pieceWidth / xF);
                        float lastY = (float) (mLineHeight * (listDatas.get(i).getY() + xOffset) + panelHeight - pieceWidth / xF);
                        float currX = (float) (mLineHeight * (listDatas.get(i + 1).getX() + xOffset) - pieceWidth / xF);
                        float currY = (float) (mLineHeight * (listDatas.get(i + 1).getY() + xOffset) + panelHeight - pieceWidth / xF);
                        int degrees = getRotationBetweenLines(lastX, lastY, currX, currY);
                        matrix.postRotate(
                                degrees,
                                (float) errorSelectedBitmap.getWidth() / xF,
                                (float) errorSelectedBitmap.getHeight() / xF
                        );
                    }
                    matrix.postTranslate(
                            (float) (mLineHeight * (point.getX() + xOffset) - pieceWidth / xF),
                            (float) (mLineHeight * (point.getY() + xOffset) + panelHeight - pieceWidth / xF)
                    );
                    canvas.drawBitmap(errorSelectedBitmap, matrix, mPaint);
                }
            }
        }
    }

    /**
     * 获取状态
     */
    private int getState() {
        // With no stored value, the view starts in register mode; this key has no user prefix.
        return MMKVUtils.getInstance(mContext).getInt("GES_STATE", STATE_REGISTER);
    }

    private void saveState() {
        // Called only after a confirmed registration, so the stored mode becomes login.
        MMKVUtils.getInstance(mContext).putInt("GES_STATE", stateFlag);
    }

    /**
     * 重置状态
     */
    public void clearCache() {
        // Forces register mode in both the store and memory; the current pattern and the first
        // pass are left as they are.
        MMKVUtils.getInstance(mContext).putInt("GES_STATE", STATE_REGISTER);
        stateFlag = STATE_REGISTER;
        invalidate();
    }

    /**
     * 强制切换到登录状态
     */
    public void clearCacheLogin() {
        MMKVUtils.getInstance(mContext).putInt("GES_STATE", STATE_LOGIN);
        stateFlag = STATE_LOGIN;
        invalidate();
    }

    /**
     * 重置手势
     */
    public void resetGes() {
        // Clears both passes and the error state, so registration restarts from the first pass;
        // the try budget and any lockout are untouched.
        mError = false;
        setFirstly = 0;
        listDatas.clear();
        listDatasCopy.clear();
        invalidate();
    }

    private void postListener(boolean isDelayed) {
        if (null != gestureCallBack) {
            // Hands over the live listDatas list itself. After a successful login or registration,
            // onTouchEvent clears it right after this call, so a host that keeps the reference
            // sees it emptied.
            gestureCallBack.gestureVerifySuccessListener(stateFlag, listDatas, isDelayed);
        }
    }

    public void setGestureCallBack(GestureCallBack gestureCallBack) {
        this.gestureCallBack = gestureCallBack;
    }

    /**
     * Implemented by the hosting Context, which initView casts, or supplied through
     * setGestureCallBack. isDelayedFlag is true after a successful login or a confirmed
     * registration, and false after the first pass and after a mismatched second pass.
     */
    public interface GestureCallBack {

        /**
         * 输入到指定次数后
         */
        void gestureVerifyWorngMax();

        /**
         * 手势验证或设置回调
         *
         * @param type          状态
         * @param listDatas     手势面板记录
         * @param isDelayedFlag 是否验证或设置完成
         */
        void gestureVerifySuccessListener(int type, List<GestureBean> listDatas, boolean isDelayedFlag);
    }

    public int getMinPointNums() {
        return minPointNums;
    }

    public void setMinPointNums(int minPointNums) {
        // Clamps to the 3 to 9 range: 2 becomes 3, 5 stays 5 and 12 becomes 9.
        this.minPointNums = minPointNums;
        if (minPointNums <= aMinPoint) {
            this.minPointNums = 3;
        }
        if (minPointNums >= aMaxPoint) {
            this.minPointNums = 9;
        }
    }

    // 计算两点连线与水平方向的夹角（度）
    public int getRotationBetweenLines(float x1, float y1, float x2, float y2) {
        // Works out the angle from acos of its cosine. radius is PI divided by that angle, so
        // 180/radius gives the angle in degrees, from 0 to 180. From (0,0) to (0,10), acos 0 is
        // PI/2, radius is 2 and the result is 90. From (0,0) to (10,0), acos 1 is 0, radius is
        // infinite and the result is 0.
        float deltaX = x2 - x1;
        float deltaY = y2 - y1;
        double radius = Math.PI / Math.acos(deltaX / (Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2))));
        double degrees = 180 / radius;
        // Screen y grows downward, so an upward step gives a negative angle.
        if (deltaY < 0) {
            degrees = -degrees;
        } else if (deltaY == 0 && deltaX < 0) {
            degrees = 180;
        }
        // The cast truncates toward zero, so -89.7 becomes -89.
        return (int) degrees;
    }

    /**
     * One grid cell, with x as the column and y as the row as built in onTouchEvent and
     * loadSharedPrefferenceData; the private constructor keeps creation inside this view.
     */
    public static class GestureBean {
        @Override
        public String toString() {
            return "GestureBean{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }

        private GestureBean(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private int x;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        private int y;

        /**
         * Two cells are equal when column and row both match; contains and List.equals in
         * onTouchEvent depend on this.
         */
        @Override
        public boolean equals(Object other) {
            GestureBean point = (GestureBean) other;
            return point.getX() == x && point.getY() == y;
        }
    }

}
