package com.obbedor.zhulogicpro.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of platform (android.app) fragments for screens that are plain Activities. Each fragment
 * is added into the pager the first time its page is needed and then kept.
 */
public class MaterialPagerAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;

    public MaterialPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragmentList) {
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragmentList.get(position);
        if (!fragment.isAdded()) {
            // The fragment's view goes into the pager, which lays it out as a page.
            fragmentManager.beginTransaction().add(viewPager.getId(), fragment).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept: there are only a few, and each keeps its loaded content.
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
