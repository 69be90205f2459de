// Stand-in for the com.ms.banner banner (not served by any registry here): a ViewPager over the given pages that can turn them by itself.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * setPages and start show the pages. While auto play is on and the banner is attached, it moves to
 * the next page every DELAY milliseconds (after the last page comes the first), through a
 * postDelayed that stopAutoPlay removes.
 */
public class Banner extends FrameLayout {

    public static final int DELAY = 3000;

    private final ViewPager pager;
    private final List<Object> pages = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private boolean autoPlay;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** The holder must bind the type of the data's items. */
    @SuppressWarnings("unchecked")
    public Banner setPages(List<?> data, BannerViewHolder<?> holder) {
        pages.clear();
        pages.addAll(data);
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /** Shows the pages from the first one, and starts auto play if it is set. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (autoPlay) startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        playing = true;
        if (isAttachedToWindow()) postDelayed(next, DELAY);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) postDelayed(next, DELAY);
    }
}
