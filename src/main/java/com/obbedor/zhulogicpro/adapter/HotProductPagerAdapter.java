/*
 * Pages the home screen's hot products, one inner list per page. Each page is a grid inflated from
 * hot_item, backed by a new HotProductAdapter over that page's list. Pages are built on demand and
 * removed in destroyItem. isViewFromObject can compare by identity because instantiateItem returns
 * the page view itself as its key.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.view.MyGridView;

import java.util.List;

/**
 * 首页热门产品ViewPagerAdapter
 */
public class HotProductPagerAdapter extends PagerAdapter{

    private Context context;
    private List<List<Product>> lists;

    public HotProductPagerAdapter(Context context, List<List<Product>> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.hot_item, container, false);
        ((MyGridView) view.findViewById(R.id.gridView)).setAdapter(new HotProductAdapter(context, lists.get(position)));
        // The page must be added to the container before it is returned; ViewPager later matches
        // it against the returned key.
        container.addView(view);
        return view;
    }
}
