/*
 * Binds HomeCourseModel entries to item_home_course_layout cards and switches between two full
 * sets of drawables, images and name colour by the course's natureFlag. The constructor computes
 * two candidate card widths once from the screen width. Each convert call picks one of them from
 * the current list size, applies the style set, loads the lecturer image as a circle and fills the
 * text fields.
 */
package com.zenraren.employee.adapter.home;

import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenraren.employee.EmployeeApplication;
import com.zenraren.employee.R;
import com.zenraren.employee.model.HomeCourseModel;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.ScreenUtils;

import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeCourseModel, BaseViewHolder> {
    /**
     * Card width when the list holds anything other than one item: 84% of the screen width,
     * truncated toward zero, so 1080 gives 907.
     */
    private int moreDp;
    /**
     * Card width for a single-item list: 89% of the screen width, so 1080 gives 961.
     */
    private int maxDp;

    public HomeCourseAdapter(List<HomeCourseModel> data) {
        super(R.layout.item_home_course_layout, data);
        //根据屏幕 宽度 给item 宽度
        moreDp = (int) (ScreenUtils.getScreenWidth(EmployeeApplication.getContext()) * 0.84);
        maxDp = (int) (ScreenUtils.getScreenWidth(EmployeeApplication.getContext()) * 0.89);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseModel item) {

        View coordinatorLayout = helper.getView(R.id.coordinator_layout);
        // The size is checked at bind time, so cards already bound keep their width until rebound
        // when the list crosses one item. A new ConstraintLayout.LayoutParams also replaces
        // whatever params the layout file gave this view.
        coordinatorLayout.setLayoutParams(new ConstraintLayout.LayoutParams(getData().size() == 1 ? maxDp : moreDp, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // TextUtils.equals accepts null, so a null flag or any value other than "1" falls to the
        // second style set.
        if (TextUtils.equals("1", item.getNatureFlag())) {
            //必修
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_compulsory_r6dp);
            helper.setBackgroundRes(R.id.coordinator_layout, R.drawable.home_course_compulsory_bg_shape);
            helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_r8_26ff8691);
            helper.setBackgroundRes(R.id.rl_head, R.drawable.shape_circle_small_ring_red);
            helper.setBackgroundRes(R.id.iv_arrow, R.mipmap.btn_red);
            helper.setImageResource(R.id.iv_state, R.mipmap.course_bg_red);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.app_main_color));

            helper.setText(R.id.tv_tips, R.string.compulsory_text);
        } else {
            //选修
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_elective_r6dp);
            helper.setBackgroundRes(R.id.coordinator_layout, R.drawable.home_course_elective_bg_shape);
            helper.setBackgroundRes(R.id.ll_name, R.drawable.shape_r8_d5eafe);
            helper.setBackgroundRes(R.id.rl_head, R.drawable.shape_circle_small_ring_blue);
            helper.setBackgroundRes(R.id.iv_arrow, R.mipmap.btn_blue);
            helper.setImageResource(R.id.iv_state, R.mipmap.course_bg_blue);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue_108ee9_color));
            helper.setText(R.id.tv_tips, R.string.elective_text);
        }
        GlideUtils.loadCircle(mContext,item.getLecturerUrl(),R.mipmap.img_default_small,(ImageView)helper.getView(R.id.iv_head));
        // A null begin or end time is concatenated into tv_time as the text "null".
        helper.setText(R.id.tv_title, item.getSubjectName())
                .setText(R.id.tv_score, item.getCredit())
                .setText(R.id.tv_name, item.getLecturer())
                .setText(R.id.tv_time, item.getCourseBegintime() + "~" + item.getCourseEndtime())
                .setText(R.id.tv_place, item.getTrainPlace());
    }
}
