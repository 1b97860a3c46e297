/*
 * Binds FinaceBean items to list rows that show a name, rate, term and applicability line, an
 * optional badge, and two container areas whose contents depend on the item's sale state. getView
 * reuses rows through a ViewHolder. On each bind it empties both containers and cancels any
 * countdown left over from the row's previous item. It then picks child layouts from getIsSell,
 * getLoanStatus and the value that BaseTool.getNumHuors derives from getLastTime. Countdown rows
 * are driven by a CountDownTimer kept in the holder. The timer keeps ticking until that row is
 * bound again, which is the only place it gets cancelled.
 */
package com.sytalix.finance.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytalix.finance.R;
import com.sytalix.finance.bean.FinaceBean;
import com.sytalix.finance.tools.BaseTool;
import com.sytalix.finance.tools.TimeTools;

import java.util.List;

/**
 * The only state is the inflation context and the caller's list. getCount, getItem and getView
 * read that list on every call, so after changing it the caller must call notifyDataSetChanged
 * before the ListView next asks for rows.
 */
public class FinaceAdapter extends BaseAdapter {
   Context context;
   List<FinaceBean> list;
    public FinaceAdapter(Context context,List<FinaceBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is reordered.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A fresh row is inflated and its child views are looked up once into a holder kept as the
        // view's tag. A recycled row gets that same holder back from the tag, so findViewById runs
        // only once per row view.
        if (convertView==null){
             holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.finance_item_fiance,null);
            holder.ly_bn=(LinearLayout)convertView.findViewById(R.id.ly_bn);
            holder.ly_bom=(LinearLayout)convertView.findViewById(R.id.ly_bom);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.rato = (TextView) convertView.findViewById(R.id.rato);
            holder.day = (TextView) convertView.findViewById(R.id.day);
            holder.arange = (TextView) convertView.findViewById(R.id.arange);
            holder.im_title =(ImageView)convertView.findViewById(R.id.im_title);
            convertView.setTag(holder);
        }else{
              holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(list.get(position).getShowName());
        holder.rato.setText(list.get(position).getInvestRate()+"%");
        // Deadline and unit are joined with no separator, so "12" and the unit string become "12"
        // followed directly by the unit.
        holder.day.setText(list.get(position).getDeadLine()+list.get(position).getLoanUnit());
        holder.arange.setText("适用："+list.get(position).getInvestType());
        // getLoanType must be non-null because equals is called on it. The badge is set to GONE in
        // the else branch so that a recycled row which showed it for an earlier item hides it
        // again.
        if(list.get(position).getLoanType().equals("新手标")){
            holder.im_title.setVisibility(View.VISIBLE);
        }else{
            holder.im_title.setVisibility(View.GONE);
        }
        // Both containers must be emptied before the branches below add their children. Otherwise
        // a recycled row would keep the previous item's children and stack new ones under them.
        holder.ly_bn.removeAllViews();
        holder.ly_bom.removeAllViews();
        // A reused row may still own a running countdown from its previous item. Without
        // cancelling it, that timer would keep ticking on views that were just removed, and every
        // rebind would add one more live timer.
        if(holder.timer!=null){
            holder.timer.cancel();
            holder.timer=null;
        }
        // The literal is compared first, so a null getIsSell takes the else branch. When the value
        // is "1", this stopped-sale layout is used no matter what the loan status is.
        if("1".equals(list.get(position).getIsSell())){
            View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_four, null);
            ((TextView)view.findViewById(R.id.p_rato)).setText("停售");
            holder.ly_bn.addView(view);
            View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_one, null);
            ((TextView)bomView.findViewById(R.id.people)).setText(list.get(position).getTotalInvestMan()+"人");
            holder.ly_bom.addView(bomView);
        }else{
            // The status checks that follow are separate ifs, but one status string can match at
            // most one of them. A status that matches none leaves both containers empty.
            // getLoanStatus must be non-null because equals is called on it.
            if(list.get(position).getLoanStatus().equals("等待开售")){
                View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_two, null);
                holder.ly_bn.addView(view);
                // When the single-argument getNumHuors result for getLastTime is above 1440, a
                // static start date from getStartLine is shown. Otherwise a live countdown is
                // built.
                if(BaseTool.getNumHuors(list.get(position).getLastTime())>1440){
                    View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_three, null);
                    ((TextView)bomView.findViewById(R.id.date)).setText(list.get(position).getStartLine());
                    holder.ly_bom.addView(bomView);
                }else{
                    final View bom=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_four, null);
                    // The two-argument getNumHuors(lastTime, sysTime) result becomes the timer's
                    // total in milliseconds, and onTick fires every 1000 ms.
                    CountDownTimer timer = new CountDownTimer(BaseTool.getNumHuors(list.get(position).getLastTime(),list.get(position).getSysTime()), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Milliseconds are truncated to whole seconds before formatting, e.g.
                            // 3725400 becomes 3725. The formatted text is split on the full-width
                            // colon "：", not the ASCII ":".
                            String[] data=TimeTools.formatLongToTimeStr(millisUntilFinished / 1000).split("：");
                            // Each index is tested separately, so a split with fewer than three
                            // parts only fills the fields it has. Parts after index 2 are ignored.
                            // Each part is passed through isNumtoInt and addToZero before display.
                            for (int i = 0; i < data.length; i++) {
                                if(i==0){
                                    ((TextView)bom.findViewById(R.id.txt_hour)).setText(BaseTool.addToZero(BaseTool.isNumtoInt(data[0])));
                                }
                                if(i==1){
                                    ((TextView)bom.findViewById(R.id.txt_min)).setText(BaseTool.addToZero(BaseTool.isNumtoInt(data[1])));
                                }
                                if(i==2){
                                    ((TextView)bom.findViewById(R.id.txt_sec)).setText(BaseTool.addToZero(BaseTool.isNumtoInt(data[2])));
                                }
                            }
                        }
                        // onFinish does nothing, so the fields keep whatever the last onTick
                        // wrote.
                        @Override
                        public void onFinish() {
                        }
                    };
                    timer.start();
                    // Storing the timer in the holder is what lets the next bind of this row
                    // cancel it.
                    holder.timer=timer;
                    holder.ly_bom.addView(bom);
                }
            }
            if(list.get(position).getLoanStatus().equals("投标中")){
                // TextUtils.isEmpty treats both null and "" as empty. In that case there is no
                // countdown, only the progress bar and investor count.
                if(TextUtils.isEmpty(list.get(position).getLastTime())){
                    View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_one, null);
                    // ObjectAnimator resolves the property name "l" to a setter named setL on the
                    // progressView, then animates it from 0 to the parsed bidding progress over
                    // 1000 ms. The animation restarts every time the row is bound.
                    ObjectAnimator.ofFloat(view.findViewById(R.id.progressView), "l",0,BaseTool.isNumtoFloat(list.get(position).getBiddingProgress())).setDuration(1000).start();
                    ((TextView)view.findViewById(R.id.p_rato)).setText(list.get(position).getBiddingProgress()+"%");
                    holder.ly_bn.addView(view);
                    View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_one, null);
                    ((TextView)bomView.findViewById(R.id.people)).setText(list.get(position).getTotalInvestMan()+"人");
                    holder.ly_bom.addView(bomView);
                }else{
                    // The range is inclusive at both ends, so a value of 1440 or 0 gets the
                    // countdown, while 1441 or -1 falls to the static investor-count layout below.
                    if(BaseTool.getNumHuors(list.get(position).getLastTime())<=1440&&BaseTool.getNumHuors(list.get(position).getLastTime())>=0){
                        View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_one, null);
                        ObjectAnimator.ofFloat(view.findViewById(R.id.progressView), "l",0,BaseTool.isNumtoFloat(list.get(position).getBiddingProgress())).setDuration(1000).start();
                        ((TextView)view.findViewById(R.id.p_rato)).setText(list.get(position).getBiddingProgress()+"%");
                        holder.ly_bn.addView(view);
                        // This bottom layout names its fields hour, min and sec, unlike the
                        // txt_hour, txt_min and txt_sec of bom_four above.
                        final View bom=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_five, null);
                        CountDownTimer timer = new CountDownTimer(BaseTool.getNumHuors(list.get(position).getLastTime(),list.get(position).getSysTime()), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String[] data=TimeTools.formatLongToTimeStr(millisUntilFinished / 1000).split("：");
                                for (int i = 0; i < data.length; i++) {
                                    if(i==0){
                                        ((TextView)bom.findViewById(R.id.hour)).setText(BaseTool.addToZero(BaseTool.isNumtoInt(data[0])));
                                    }
                                    if(i==1){
                                        ((TextView)bom.findViewById(R.id.min)).setText(BaseTool.addToZero(BaseTool.isNumtoInt(data[1])));
                                    }
                                    if(i==2){
                                        ((TextView)bom.findViewById(R.id.sec)).setText(BaseTool.addToZero(BaseTool.isNumtoInt(data[2])));
                                    }
                                }
                            }
                            @Override
                            public void onFinish() {
                            }
                        };
                        timer.start();
                        holder.timer=timer;
                        holder.ly_bom.addView(bom);
                    }else{
                        View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_one, null);
                        ObjectAnimator.ofFloat(view.findViewById(R.id.progressView), "l",0,BaseTool.isNumtoFloat(list.get(position).getBiddingProgress())).setDuration(1000).start();
                        ((TextView)view.findViewById(R.id.p_rato)).setText(list.get(position).getBiddingProgress()+"%");
                        holder.ly_bn.addView(view);
                        View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_one, null);
                        ((TextView)bomView.findViewById(R.id.people)).setText(list.get(position).getTotalInvestMan()+"人");
                        holder.ly_bom.addView(bomView);
                    }
                }
            }
            if(list.get(position).getLoanStatus().equals("审核中")){
                View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_one, null);
                // The bar is always animated to 100 here and labelled "满标", whatever
                // getBiddingProgress holds.
                ObjectAnimator.ofFloat(view.findViewById(R.id.progressView), "l",0,100).setDuration(1000).start();
                ((TextView)view.findViewById(R.id.p_rato)).setText("满标");
                holder.ly_bn.addView(view);
                View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_one, null);
                ((TextView)bomView.findViewById(R.id.people)).setText(list.get(position).getTotalInvestMan()+"人");
                holder.ly_bom.addView(bomView);
            }
            if(list.get(position).getLoanStatus().equals("还款中")){
                // Unlike the stopped-sale branch, this one adds the same buy_four layout without
                // setting its p_rato text.
                View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_four, null);
                holder.ly_bn.addView(view);
                View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_one, null);
                ((TextView)bomView.findViewById(R.id.people)).setText(list.get(position).getTotalInvestMan()+"人");
                holder.ly_bom.addView(bomView);
            }
            if(list.get(position).getLoanStatus().equals("已结清")){
                // This is the only branch that uses buy_five together with bom_two for the
                // investor count.
                View view=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_buy_five, null);
                holder.ly_bn.addView(view);
                View bomView=LayoutInflater.from(context).inflate(R.layout.finance_fix_fiance_item_bom_two, null);
                ((TextView)bomView.findViewById(R.id.people)).setText(list.get(position).getTotalInvestMan()+"人");
                holder.ly_bom.addView(bomView);
            }
        }
        return convertView;
    }
    /**
     * Cached child views of one row, plus the countdown currently writing into that row, if any.
     */
    static  class ViewHolder {
        TextView title,rato,day;
        TextView arange;
        ImageView im_title;
        LinearLayout ly_bn,ly_bom;
        CountDownTimer timer;
    }
}
