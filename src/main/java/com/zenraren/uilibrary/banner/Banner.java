/*
 * Wraps one ViewPager and a main-thread Handler that advances it. The setters only store values;
 * start() hands a copy of the image list to a new ImagesAdapter and schedules the first turn, and
 * the turn runnable reschedules itself. Attach and detach start and stop that loop, and the
 * attached flag lets start() leave scheduling to onAttachedToWindow when the view is not yet on
 * screen.
 */
package com.zenraren.uilibrary.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenraren.uilibrary.banner.listener.OnBannerListener;
import com.zenraren.uilibrary.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pictures that turns on by itself: setImages(list).setImageLoader(loader).setOnBannerListener(listener)
 * .start(). Each start() shows the list given last; with more than one picture the next one comes every
 * DELAY_TIME ms while the view is attached. The view's own background shows while there is no picture.
 */
public class Banner extends FrameLayout {
    private static final long DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean attached;

    /**
     * Wraps from the last page to the first: with 3 images, page 2 advances to (2 + 1) % 3 = 0.
     * With one or no image it neither moves nor reposts, so the loop ends.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // Clearing any pending turn first keeps repeated start() calls from running two loops at
        // once.
        handler.removeCallbacks(turn);
        // A copy, so a later setImages changes the pages only at the next start().
        viewPager.setAdapter(new ImagesAdapter(new ArrayList<>(images)));
        if (attached && images.size() > 1) {
            handler.postDelayed(turn, DELAY_TIME);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (images.size() > 1) {
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stopping the loop on detach keeps the handler from turning a page that is no longer
        // shown.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class ImagesAdapter extends PagerAdapter {
        private final List<Object> items;

        ImagesAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The loader is read when a page is created, so one set after start() applies only to
            // pages built later.
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), items.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after start() still receives
                    // clicks; position is the index in the copied list.
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
