/*
 * Makes the status bar immersive and fills its area with a placeholder view. Heights come from
 * StatusBarUtil and the NotchUtil safe inset, and window flags depend on the API level. The View
 * overload of setImmersible sizes the placeholder to the needed height and then turns on the
 * transparent, full-screen layout. setStatusAlpha and setStatusBackground paint that placeholder.
 */
package com.sytalix.finance.tools;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.aries.ui.util.NotchUtil;
import com.aries.ui.util.StatusBarUtil;

public class ScreenTool {

	/**
	 * 设置沉浸 按照动态填充（垫的方式）
	 *
	 * @param activity
	 * @param mStatusBar
	 * @param isDarkFont
	 *            未使用，始终按 true 处理
	 */
	public static void setImmersible(Activity activity, View mStatusBar,
			boolean isDarkFont) {

		// The height is read from the View overload before the activity null check.
		int mStatusBarHeight = getNeedStatusBarHeight(mStatusBar);

		if (activity == null)
			return;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Below KitKat the placeholder keeps its old size, since the window cannot draw under
			// the status bar there.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, mStatusBarHeight);
			mStatusBar.setLayoutParams(lp);
		}
		// isDarkFont is ignored and true is passed, so content lays out under a transparent bar
		// that the sized placeholder covers.
		setImmersible(activity, true);
	}

	/**
	 * 使状态栏沉浸
	 *
	 * @param activity
	 * @param isDarkFont
	 *            true:全屏布局且状态栏透明，false:状态栏为黑色
	 */
	public static void setImmersible(Activity activity, boolean isDarkFont) {
		if (activity == null) {
			return;
		}
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// On KitKat the translucent flag alone makes the bar see-through. On Lollipop and
			// later it is cleared again, because setStatusBarColor needs the flag off and
			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				int vis = window.getDecorView().getSystemUiVisibility();
				if (isDarkFont) {
					vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
				} else {
					// XOR toggles the bit, so the check makes sure it only clears a flag that is
					// already set.
					if ((vis & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
						vis ^= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
					}
				}
				window.getDecorView().setSystemUiVisibility(vis);
				if (isDarkFont) {
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				}
				window.setStatusBarColor(isDarkFont ? Color.TRANSPARENT
						: Color.BLACK);
			}
		}

		// This runs on every API level, outside the version checks.
		StatusBarUtil.fitsNotchScreen(window, isDarkFont);
	}

	/**
	 * 设置透明度
	 *
	 * @param statusBar
	 *            状态栏
	 * @param alpha
	 *            0-255 (255 为完全不透明)
	 */
	public static void setStatusAlpha(View statusBar, int alpha) {
		// Clamps into 0..255, e.g. 300 becomes 255 and -5 becomes 0. The result is black at that
		// opacity.
		if (alpha < 0) {
			alpha = 0;
		} else if (alpha > 255) {
			alpha = 255;
		}
		setStatusBackground(statusBar,
				new ColorDrawable(Color.argb(alpha, 0, 0, 0)));
	}

	/**
	 * 设置颜色
	 *
	 * @param statusBar
	 * @param drawable
	 */
	public static void setStatusBackground(View statusBar, Drawable drawable) {
		if (statusBar == null) {
			return;
		}
		// setBackground exists from API 16. Older versions fall back to setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			statusBar.setBackground(drawable); // 设置颜色
		} else {
			statusBar.setBackgroundDrawable(drawable); // 设置背景图
		}
	}

	/**
	 * 刘海屏 的获取状态栏高度
	 *
	 * @param activity
	 * @return
	 */
	public static int getNeedStatusBarHeight(Activity activity) {
		int mStatusBarHeight = StatusBarUtil.getStatusBarHeight();

		int notchHeight = NotchUtil.getSafeInsetTop(activity);

		// The result is the larger of the status bar height and the notch top inset, e.g. 60 and
		// 80 give 80. Below KitKat it is 0, so no placeholder space is reserved.
		if (isNeedStatusBar()) {
			mStatusBarHeight = Math.max(mStatusBarHeight, notchHeight);
		} else {
			mStatusBarHeight = 0;
		}

		return mStatusBarHeight;
	}

	/**
	 * 刘海屏 的获取状态栏高度
	 *
	 * @param view
	 * @return
	 */
	public static int getNeedStatusBarHeight(View view) {
		int mStatusBarHeight = StatusBarUtil.getStatusBarHeight();

		// Same calculation as the Activity overload, but the notch inset is read through the view.
		int notchHeight = NotchUtil.getSafeInsetTop(view);

		if (isNeedStatusBar()) {
			mStatusBarHeight = Math.max(mStatusBarHeight, notchHeight);
		} else {
			mStatusBarHeight = 0;
		}

		return mStatusBarHeight;
	}

	/**
	 * 是否支持状态栏设置
	 *
	 * @return
	 */
	private static boolean isNeedStatusBar() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

}
