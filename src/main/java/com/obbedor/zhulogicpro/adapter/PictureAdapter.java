/*
 * Pages through a list of pictures in a ViewPager, creating a zoomable PhotoView for each page and
 * removing it when the pager discards it. The isLocal flag decides whether each string is parsed
 * as an integer resource id or loaded by Glide as a path or URL, and a tap on any page goes to the
 * single OnPictureClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PictureAdapter extends PagerAdapter {

    private List<String> list;
    private boolean isLocal;

    public PictureAdapter(List<String> list, boolean isLocal) {
        this.list = list;
        this.isLocal = isLocal;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        if (isLocal) {
            // In local mode every string must be a decimal integer, or Integer.valueOf throws
            // NumberFormatException.
            Glide.with(container.getContext()).load(Integer.valueOf(list.get(position)))
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(photoView);
        } else {
            Glide.with(container.getContext()).load(list.get(position))
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(photoView);
        }
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPictureClickListener.pictureClick();
            }
        });
        // Both -1 values are MATCH_PARENT, so the page fills the pager.
        container.addView(photoView, -1, -1);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches a view
        // to its key.
        return view == object;
    }

    private OnPictureClickListener onPictureClickListener;

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    public interface OnPictureClickListener {
        void pictureClick();
    }
}
