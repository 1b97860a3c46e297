/*
 * Builds a title bar from the common_header_view layout, with preset setters for the left back
 * area, the centre title and the right menu area. The constructor inflates the layout, looks up
 * every child view once and adds it to this view. Each setter fills in icons, text and click
 * listeners and makes the sections it uses visible. None of them hides a section again, so
 * successive calls add up. Getters expose the child views for changes the presets do not cover.
 */
package app.share.com.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.share.com.adlibrary.R;

public class CommonHeaderView extends RelativeLayout {

	private Context mContext;

	private View mView;
	private LinearLayout lay_back_container,lay_back_one,lay_back_two,lay_back_three,
			lay_menu_container,lay_menu_one,lay_menu_two,lay_menu_three;
	private TextView tv_back,tv_title,tv_menu_two;
	private ImageView iv_back_one,iv_back_two,iv_menu_one,iv_menu_three;

	/**********************************
	 * 以下方法左侧区域只有返回
	 ***********************************/

	//返回图标点击事件
	public void setLeftWithTitle(int backID, OnClickListener listener, String titleName) {
		// A backID of 0 selects the default white back arrow; only lay_back_one, not the whole
		// left container, gets the listener.
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		lay_back_one.setOnClickListener(listener);
		tv_title.setText(titleName);
	}

	//仅返回时关闭页面
	public void setLeftWithTitle(int backID, final Activity activity, String titleName) {
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		// The caller supplies no listener here: a tap on the back icon finishes the given
		// activity.
		lay_back_one.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		tv_title.setText(titleName);
	}
	//两个返回图标
	public void setLeftWithTitle(int backID1, OnClickListener listener1,int backID2, OnClickListener listener2, String titleName) {
		iv_back_one.setImageResource(backID1 == 0 ? R.drawable.back_left_white : backID1);
		lay_back_one.setOnClickListener(listener1);
		// The second icon has no default for 0, unlike the first, and its listener is set on the
		// image view itself rather than on a layout.
		iv_back_two.setImageResource(backID2);
		iv_back_two.setOnClickListener(listener2);
		tv_title.setText(titleName);
		lay_back_two.setVisibility(VISIBLE);
	}
	//返回图标与文字
	public void setLeftWithTitle(int backID, String backText, OnClickListener listener, String titleName) {
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		tv_back.setText(backText);
		// The listener goes on the whole left container, so a tap on the icon or on the text
		// triggers it; this variant also makes lay_back_three visible.
		lay_back_container.setOnClickListener(listener);
		tv_title.setText(titleName);
		lay_back_three.setVisibility(VISIBLE);
	}

	/********************************
	 * 以下方法左侧区域仅返回，右侧区域仅一个
	 *******************************/
	//菜单文字
	public void setLeftAndRightWithTitle(int backID, OnClickListener listener, String titleName, String menuText, OnClickListener menuListener) {
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		// The back listener again covers the whole left container; on the right, only the text
		// menu section lay_menu_two is filled and shown, while the image variant below uses
		// iv_menu_one and lay_menu_one.
		lay_back_container.setOnClickListener(listener);
		tv_title.setText(titleName);
		tv_menu_two.setText(menuText);
		lay_menu_two.setOnClickListener(menuListener);
		lay_menu_two.setVisibility(VISIBLE);
	}
	//图片
	public void setLeftAndRightWithTitle(int backID, OnClickListener listener, String titleName, int menuIconId, OnClickListener menuListener) {
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		lay_back_container.setOnClickListener(listener);
		tv_title.setText(titleName);
		iv_menu_one.setImageResource(menuIconId);
		lay_menu_one.setOnClickListener(menuListener);
		lay_menu_one.setVisibility(VISIBLE);
	}

	/**************************************
	 * 以下方法左侧仅返回，右侧有两个
	 **************************************/
	//图标与文字
	public void setLeftAndRightWithTitle(int backID, OnClickListener listener, String titleName, int menuIconId, String menuText, OnClickListener menuListener) {
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		lay_back_container.setOnClickListener(listener);
		tv_title.setText(titleName);
		iv_menu_one.setImageResource(menuIconId);
		tv_menu_two.setText(menuText);
		lay_menu_container.setOnClickListener(menuListener);
		lay_menu_one.setVisibility(VISIBLE);
		lay_menu_two.setVisibility(VISIBLE);
	}

	public void setLeftAndRightWithTitle(int backID, OnClickListener listener, String titleName,  String menuText,int menuIconId, OnClickListener menuListener) {
		iv_back_one.setImageResource(backID == 0 ? R.drawable.back_left_white : backID);
		// This variant puts the back listener on lay_back_one only, unlike its icon-then-text
		// sibling, which uses the whole left container.
		lay_back_one.setOnClickListener(listener);
		tv_title.setText(titleName);
		tv_menu_two.setText(menuText);
		iv_menu_three.setImageResource(menuIconId);
		lay_menu_container.setOnClickListener(menuListener);
		lay_menu_two.setVisibility(VISIBLE);
		lay_menu_three.setVisibility(VISIBLE);
	}

	/*****************************
	 * 其他方法
	 *****************************/
	public void setTitle(String titleName) {
		tv_title.setText(titleName);
	}

	/**
	 * Replaces only the back icon's listener with one that finishes the activity; the icon and the
	 * title stay as they are.
	 */
	public void back(final Activity activity){
		lay_back_one.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * This is the attribute-set constructor used by layout inflation. init must run here, before
	 * any setter, because every setter uses the child views it looks up.
	 */
	public CommonHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	private void init() {
		// The layout is inflated with no parent and then attached by addView below, so the header
		// sits inside this RelativeLayout.
		mView = View.inflate(mContext, R.layout.common_header_view, null);
		tv_back = mView.findViewById(R.id.tv_back);
		tv_title = mView.findViewById(R.id.tv_title);
		tv_menu_two = mView.findViewById(R.id.tv_menu_two);
		iv_back_one = mView.findViewById(R.id.iv_back_one);
		iv_back_two = mView.findViewById(R.id.iv_back_two);
		iv_menu_one = mView.findViewById(R.id.iv_menu_one);
		iv_menu_three = mView.findViewById(R.id.iv_menu_three);
		iv_menu_three = mView.findViewById(R.id.iv_menu_three);

		lay_back_container = mView.findViewById(R.id.lay_back_container);
		lay_back_one = mView.findViewById(R.id.lay_back_one);
		lay_back_two = mView.findViewById(R.id.lay_back_two);
		lay_back_three = mView.findViewById(R.id.lay_back_three);
		lay_menu_container = mView.findViewById(R.id.lay_menu_container);
		lay_menu_one = mView.findViewById(R.id.lay_menu_one);
		lay_menu_two = mView.findViewById(R.id.lay_menu_two);
		lay_menu_three = mView.findViewById(R.id.lay_menu_three);
		addView(mView);
	}

	/**
	 * The getters return the child views themselves, so callers can change visibility, text or
	 * listeners directly, beyond what the preset setters offer.
	 */
	public LinearLayout getLay_back_container() {
		return lay_back_container;
	}

	public LinearLayout getLay_back_one() {
		return lay_back_one;
	}

	public LinearLayout getLay_back_two() {
		return lay_back_two;
	}

	public LinearLayout getLay_back_three() {
		return lay_back_three;
	}

	public ImageView getIv_back_one() {
		return iv_back_one;
	}

	public ImageView getIv_back_two() {
		return iv_back_two;
	}

	public TextView getTv_back() {
		return tv_back;
	}

	public TextView getTv_title() {
		return tv_title;
	}

	public LinearLayout getLay_menu_container() {
		return lay_menu_container;
	}

	public LinearLayout getLay_menu_one() {
		return lay_menu_one;
	}

	public LinearLayout getLay_menu_two() {
		return lay_menu_two;
	}

	public LinearLayout getLay_menu_three() {
		return lay_menu_three;
	}

	public ImageView getIv_menu_one() {
		return iv_menu_one;
	}

	public ImageView getIv_menu_three() {
		return iv_menu_three;
	}

	public TextView getTv_menu_two() {
		return tv_menu_two;
	}
}
