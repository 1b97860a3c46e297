/*
 * Draws a five-slot bottom navigation bar from an inflated data-binding layout and switches each
 * slot between an unselected and a selected icon and label colour. Icons come from remote pictures
 * passed through bindBanner, which fills normalIcon and selectIcon by tab position, or from
 * bundled resources when there is no model or no picture. setCurrentIndex restores the previously
 * selected slot and highlights the new one, and currentIndex is the state it shares with the click
 * handlers. A click only reports the change to the listener and records the index; the icons
 * change only when setCurrentIndex is called. Slot 2, the centre icon, is never selectable.
 */
package com.zenraren.employee.view.tab;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenraren.employee.R;
import com.zenraren.employee.databinding.ViewBottomTabLayoutBinding;
import com.zenraren.employee.interf.OnBottomTabSelectListener;
import com.zenraren.employee.model.BannerModel;
import com.zenraren.employee.model.BottomIconModel;
import com.zenraren.employee.utils.UserUtils;
import com.jalmetor.common.event.OnClickEvent;
import com.jalmetor.common.utils.GlideUtils;
import com.jalmetor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des：自定义底部导航
 */
public class BottomTabView extends LinearLayout {
    private ViewBottomTabLayoutBinding mBinding;
    /**
     * Bundled unselected icons indexed by tab position 0 to 4, with the centre logo at position 2;
     * used whenever normalIcon is empty.
     */
    private int[] defaultIcon={R.mipmap.nav_home_normal,R.mipmap.nav_contacts_normal,
            R.mipmap.logo,R.mipmap.nav_message_normal,R.mipmap.nav_me_normal};
    /**
     * Unselected icons by tab position; bindBanner fills it with exactly five entries, and it is
     * empty before that or after a null model.
     */
    private List<BottomIconModel> normalIcon=new ArrayList<>();
    /**
     * Selected icons by tab position; setCurrentIndex uses it only when it holds more than four
     * entries, and otherwise falls back to bundled animations.
     */
    private List<BottomIconModel> selectIcon=new ArrayList<>();
    /**
     * Index of the highlighted tab, or -1 before any selection; it is never 2, because both
     * setCurrentIndex and the click handler ignore the centre slot.
     */
    private int currentIndex=-1;
    private OnBottomTabSelectListener listener;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflated with no parent, so the root's XML layout parameters are dropped; the explicit
        // LayoutParams below give it full width and content height before it is added.
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_bottom_tab_layout,null,false);
        View view=mBinding.getRoot();
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
        // Must run after inflation, because it walks the children of mBinding.bottomTab.
        initEvent();
    }

    public void setCurrentIndex(int index){
        try {
            // the middle tab (index 2) is not selectable
            if (index > getChildSize() - 1 ||index==2) return;
            // Puts the old tab back to its unselected icon and colour; skipped on the first call,
            // while currentIndex is still -1.
            if (currentIndex!=-1 && currentIndex!=2) {
                LinearLayout firstChild=(LinearLayout)mBinding.bottomTab.getChildAt(currentIndex);
                ImageView icon=(ImageView)firstChild.getChildAt(0);
                // After bindBanner has run, normalIcon holds five entries; after a null model it
                // is empty and the bundled defaultIcon entry is used.
                if(normalIcon!=null&&normalIcon.size()>0){
                    loadNormal(normalIcon.get(currentIndex),icon);
                }else{
                    loadDefault(defaultIcon[currentIndex],icon);
                }
                TextView label=(TextView)firstChild.getChildAt(1);
                label.setTextColor(ContextCompat.getColor(getContext(),R.color.nav_normal_color));
            }
            LinearLayout target=(LinearLayout)mBinding.bottomTab.getChildAt(index);
            ImageView icon=(ImageView) target.getChildAt(0);
            TextView label=(TextView)target.getChildAt(1);
            label.setTextColor(ContextCompat.getColor(getContext(),R.color.app_main_color));
            // More than four entries means bindBanner filled all five positions from a model.
            if(selectIcon!=null&&selectIcon.size()>4){
                loadNormal(selectIcon.get(index),icon);
            }else{
                // Fallback animations by position: 0 work, 1 contacts, 3 message, and anything
                // else, in practice 4, me; index 2 never reaches this point.
                int defaultIconRes=R.mipmap.nav_work;
                if(index==0){
                    defaultIconRes=R.mipmap.nav_work;
                }else if(index==1){
                    defaultIconRes=R.mipmap.nav_contacts;
                }else if(index==3){
                    defaultIconRes=R.mipmap.nav_message;
                }else{
                    defaultIconRes=R.mipmap.nav_me;
                }
                loadGifAnimation(defaultIconRes,icon);
            }
            // Recorded only after the views were updated without an exception; anything thrown
            // above is caught and leaves currentIndex unchanged.
            currentIndex=index;
        }catch (Exception e){}
    }

    /**
     * A String source loads static or animated according to its GIF check; any other source loads
     * static when type is 1 and animated otherwise. With bindBanner's entries, remote URLs are
     * type-1 strings, the bundled selected fallbacks are type 2 and animate, and the centre logo
     * is type 1 and stays static.
     */
    private synchronized void loadNormal(BottomIconModel model,ImageView iv){
        Object obj=model.getIcon();
        int type=model.getType();
        if(obj instanceof String){
            if(!StringUtils.isGif((String) obj)){
                GlideUtils.load(getContext(),obj,R.mipmap.img_default_small,iv);
            }else{
                loadGifAnimation(obj,iv);
            }
        }else{
            if(type==1){
                GlideUtils.load(getContext(),obj,R.mipmap.img_default_small,iv);
            }else{
                loadGifAnimation(obj,iv);
            }
        }
    }

    /**
     * Works like loadNormal without a type: non-String sources, such as the boxed resource ids
     * from defaultIcon, are always loaded as static images with the small placeholder.
     */
    private void loadDefault(Object obj,ImageView iv){
        if(obj instanceof String){
            if(!StringUtils.isGif((String) obj)){
                GlideUtils.load(getContext(),obj,R.mipmap.img_default_small,iv);
            }else{
                loadGifAnimation(obj,iv);
            }
        }else{
            GlideUtils.load(getContext(),obj,R.mipmap.img_default_small,iv);
        }
    }

    private synchronized void loadGifAnimation(Object obj,ImageView iv){
        // Decodes at 100 by 100 pixels and keeps both source and decoded data in Glide's disk
        // cache.
        RequestOptions options = new RequestOptions().override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .asGif()
                .load(obj)
                .apply(options)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Starts the drawable, sets its loop count to one, then stops it;
                        // returning false lets Glide still place the drawable into the ImageView.
                        resource.start();
                        resource.setLoopCount(1);
                        resource.stop();
                        return false;
                    }
                }).into(iv);
    }

    private void initEvent(){
        int count=getChildSize();
        for (int i = 0; i <count ; i++) {
            View child=mBinding.bottomTab.getChildAt(i);
            // Each child's tag is its position, read back in the click handler.
            child.setTag(i);
            child.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    int position = (int)child.getTag();
                    // Clicking the centre slot does nothing and leaves currentIndex unchanged.
                    if(position==2) return;
                    if(position!=currentIndex){
                        if(listener!=null) {
                            // The listener runs before currentIndex is overwritten, so it receives
                            // the previous index, and a setCurrentIndex call made inside it still
                            // finds the old tab to restore.
                            listener.onSelect(position, currentIndex,v);
                        }
                    }
                    // Set even when no listener is registered.
                    currentIndex=position;
                }
            });
        }
    }

    public void setOnTabSelectListener(OnBottomTabSelectListener listener){
        this.listener=listener;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only LinearLayout's own state is saved; currentIndex and the icon lists are not part of
        // it.
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * A null model shows the bundled icons. Otherwise, for each tab, the first entry's picture is
     * used, or a bundled resource when that list is null or empty. Either way, the current tab, or tab 0,
     * is then selected.
     */
    public void bindBanner(BannerModel bannerModel){
        // Cleared first, so each bind leaves exactly five fresh entries, or none for a null model.
        normalIcon.clear();
        selectIcon.clear();
        if(bannerModel==null){
            // With both lists empty, later selections restore from defaultIcon and highlight with
            // the bundled animations.
            loadDefaultIcon();
            setCurrentIndex(currentIndex>=0?currentIndex:0);
            return;
        }
        List<BannerModel.BannerBean> selectA=bannerModel.getCheckBottomA();
        List<BannerModel.BannerBean> selectB=bannerModel.getCheckBottomB();
        List<BannerModel.BannerBean> selectC=bannerModel.getCheckBottomC();
        List<BannerModel.BannerBean> selectD=bannerModel.getCheckBottomD();
        List<BannerModel.BannerBean> normalA=bannerModel.getUncheckBottomA();
        List<BannerModel.BannerBean> normalB=bannerModel.getUncheckBottomB();
        List<BannerModel.BannerBean> normalC=bannerModel.getUncheckBottomC();
        List<BannerModel.BannerBean> normalD=bannerModel.getUncheckBottomD();
        List<BannerModel.BannerBean> centerIcon=bannerModel.getMiddleBottom();

        // Entries are added in the order A, B, centre, C, D, so a list index equals a tab
        // position; only the first picture of each model list is used.
        if(normalA!=null&&!normalA.isEmpty()){
            normalIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(normalA.get(0).getPicUrl())));
        }else{
            normalIcon.add(new BottomIconModel(1,R.mipmap.nav_home_normal));
        }
        if(normalB!=null&&!normalB.isEmpty()){
            normalIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(normalB.get(0).getPicUrl())));
        }else{
            normalIcon.add(new BottomIconModel(1,R.mipmap.nav_contacts_normal));
        }
        if(centerIcon!=null&&!centerIcon.isEmpty()){
            normalIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(centerIcon.get(0).getPicUrl())));
        }else{
            normalIcon.add(new BottomIconModel(1,R.mipmap.logo));
        }
        if(normalC!=null&&!normalC.isEmpty()){
            normalIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(normalC.get(0).getPicUrl())));
        }else{
            normalIcon.add(new BottomIconModel(1,R.mipmap.nav_message_normal));
        }
        if(normalD!=null&&!normalD.isEmpty()){
            normalIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(normalD.get(0).getPicUrl())));
        }else{
            normalIcon.add(new BottomIconModel(1,R.mipmap.nav_me_normal));
        }

        // Selected fallbacks are type 2, so loadNormal plays them as GIF animations, while the
        // unselected fallbacks above are type 1 and load static.
        if(selectA!=null&&!selectA.isEmpty()){
            selectIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(selectA.get(0).getPicUrl())));
        }else{
            selectIcon.add(new BottomIconModel(2,R.mipmap.nav_work));
        }
        if(selectB!=null&&!selectB.isEmpty()){
            selectIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(selectB.get(0).getPicUrl())));
        }else{
            selectIcon.add(new BottomIconModel(2,R.mipmap.nav_contacts));
        }
        if(centerIcon!=null&&!centerIcon.isEmpty()){
            selectIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(centerIcon.get(0).getPicUrl())));
        }else {
            selectIcon.add(new BottomIconModel(1,R.mipmap.logo));
        }
        if(selectC!=null&&!selectC.isEmpty()){
            selectIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(selectC.get(0).getPicUrl())));
        }else{
            selectIcon.add(new BottomIconModel(2,R.mipmap.nav_message));
        }
        if(selectD!=null&&!selectD.isEmpty()){
            selectIcon.add(new BottomIconModel(1, UserUtils.getImgUrl(selectD.get(0).getPicUrl())));
        }else{
            selectIcon.add(new BottomIconModel(2,R.mipmap.nav_me));
        }

        int childSize = getChildSize();
        // Paints every slot, centre included, with its unselected icon before the selection is
        // applied again.
        for (int i = 0; i < childSize; i++) {
            LinearLayout linearLayout = (LinearLayout) mBinding.bottomTab.getChildAt(i);
            ImageView iconView = (ImageView) linearLayout.getChildAt(0);
            loadNormal(normalIcon.get(i),iconView);
        }
        // Highlights the current tab again with the new icons; on the first bind currentIndex is
        // -1, so tab 0 is selected and no restore step runs.
        setCurrentIndex(currentIndex>=0?currentIndex:0);
    }

    private int getChildSize() {
        // Number of tab slots in the inflated layout; defaultIcon and the bind lists are indexed
        // up to this count.
        return mBinding.bottomTab.getChildCount();
    }

    private void loadDefaultIcon(){
        int childSize = getChildSize();
        for (int i = 0; i < childSize; i++) {
            LinearLayout linearLayout = (LinearLayout) mBinding.bottomTab.getChildAt(i);
            ImageView iconView = (ImageView) linearLayout.getChildAt(0);
            loadDefault(defaultIcon[i],iconView);
        }
    }
}
