/*
 * Supplies banner images for a Gallery that seems to scroll without end. getCount reports
 * Integer.MAX_VALUE, and getView maps each position back onto the static ImageUrlBean.kt_banner
 * URL list by modulo, loading each image through ImageLoader.
 */
package com.sytalix.finance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.sytalix.finance.R;
import com.sytalix.finance.base.G;
import com.sytalix.finance.bean.ImageUrlBean;
import com.sytalix.finance.tools.ImageLoaderTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class GalleryAdapter extends BaseAdapter {
    Context context;
    List<Map<String,String>>list;

    public GalleryAdapter(Context context, List<Map<String, String>> list) {
        this.context=context;
        this.list=list;
    }

    public GalleryAdapter(Context context) {
        this.context=context;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is created on every call, and convertView is never reused.
            ImageView img=new ImageView(context);

            // Modulo wraps any position onto the banner list, e.g. with 3 URLs, position 7 gives 7
            // % 3 = 1, the second URL. banner_1 is used to build the display options.
            ImageLoader.getInstance().displayImage(ImageUrlBean.kt_banner.get(position % ImageUrlBean.kt_banner.size()), img, ImageLoaderTool.setImageOptions(R.mipmap.banner_1));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image is sized to four fifths of G.PHONE_W wide and 200 high.
            img.setLayoutParams(new Gallery.LayoutParams(G.PHONE_W*4/5, 200));
        return img;
    }
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }
   static class ViewHolder{
        ImageView im;
    }
}
