package com.obbedor.zhulogicpro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The pages of the material tab (inspirations, products); the same paging as HomePagerAdapter.
 */
public class MaterialFragmentPagerAdapter extends HomePagerAdapter {

    public MaterialFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
