package com.obbedor.zhulogicpro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Detail pages to swipe through. With an id list, the page at position gets the argument "id"
 * = ids[position] (the product, inspiration or user product it shows).
 */
public class ProductDetailAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<Integer> idList;

    public ProductDetailAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        this(fm, fragmentList, null);
    }

    public ProductDetailAdapter(FragmentManager fm, List<Fragment> fragmentList, List<Integer> idList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.idList = idList;
    }

    /** More pages were appended to the lists (later pages of the same list). */
    public void setFragmentList(List<Fragment> fragmentList, List<Integer> idList) {
        this.fragmentList = fragmentList;
        this.idList = idList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentList.get(position);
        if (idList != null && position < idList.size() && fragment.getArguments() == null) {
            Bundle args = new Bundle();
            args.putInt("id", idList.get(position));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
