/*
 * Pages through a product's cover images in a ViewPager. Each page is a square RoundImageView that
 * is built when the pager asks for it and removed when the pager drops it. A page loads its
 * CoverFile's keyTwo image at page size. Tapping any page builds a Picture list from the full keys
 * of all covers and opens MaterialPictureActivity at the tapped index with a fade transition.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MaterialPictureActivity;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.Picture;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailsPagerAdapter extends PagerAdapter {

    private Context context;
    private List<CoverFile> urlList;
    /**
     * Side of each square page: screen width minus 20 dp. For example, 1080 px minus a dip2px
     * result of 60 gives 1020.
     */
    private int size;

    public ProductDetailsPagerAdapter(Context context, List<CoverFile> urlList) {
        this.context = context;
        this.urlList = urlList;
        size = DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 20);
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RoundImageView imageView = new RoundImageView(container.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.product_item_iv);
        // Corners are rounded by 4 dp, converted to pixels for the current screen.
        imageView.setRectAdius(DensityUtil.dip2px(context, 4));
        try {
            // Pages show keyTwo at page size with the memory cache skipped; an OutOfMemoryError
            // while building the request is caught.
            Glide.with(context).load("http://oss.cdn.example/" + urlList.get(position).getKeyTwo())
                    .apply(new RequestOptions().skipMemoryCache(true).override(size, size)).into(imageView);
        } catch (OutOfMemoryError e) {
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt on every tap from the current urlList, using getKey together with each
                // file's name and dimensions.
                List<Picture> pictureList = new ArrayList<>();
                for (int i = 0; i < urlList.size(); i++) {
                    Picture picture = new Picture();
                    picture.setPath("http://oss.cdn.example/" + urlList.get(i).getKey());
                    picture.setName(urlList.get(i).getName());
                    picture.setWidth(urlList.get(i).getWidth());
                    picture.setHeight(urlList.get(i).getHeight());
                    pictureList.add(picture);
                }

                Intent intent = new Intent(context, MaterialPictureActivity.class);
                // Passed as Serializable, so Picture objects must be serializable for the extra to
                // be written.
                intent.putExtra("list", (Serializable) pictureList);
                intent.putExtra("position", position);
                // context must be an Activity: right after starting, it is cast to apply the alpha
                // fade transition.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        container.addView(imageView);
        return imageView;
    }
}
