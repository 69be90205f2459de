package com.obbedor.zhulogicpro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obbedor.zhulogicpro.entity.ProjectItem;

import java.util.List;

/**
 * Tab pages of a project or an order's production data. Each page gets the arguments "position"
 * (its index, which tells pages of the same class apart) and, once set, "projectItem".
 */
public class ProjectDetailFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private ProjectItem projectItem;

    public ProjectDetailFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setProjectItem(ProjectItem projectItem) {
        this.projectItem = projectItem;
    }

    /** Replaces the pages, e.g. after the project was reloaded. */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentList.get(position);
        if (fragment.getArguments() == null) {
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putSerializable("projectItem", projectItem);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages no longer in the list are dropped and the new ones made.
        return fragmentList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
