/*
 * Shows a rules page split into three tabs, each backed by an IntegralFragment that is told its
 * index through the "arg" argument. The custom TabLayout and the ViewPager are kept in step in
 * both directions. A swipe selects a page, and onPageSelected highlights its tab. A tap on a tab
 * reaches onIndicatorSelected, which moves the pager and highlights the tab. ButterKnife.bind must
 * run after setContentView so the annotated fields are filled before they are used.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.MaterialPagerAdapter;
import com.obbedor.zhulogicpro.fragment.IntegralFragment;
import com.obbedor.zhulogicpro.view.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralRulesActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTopIndicatorListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These are framework fragments (android.app.Fragment), so they go to the pager adapter
     * together with getFragmentManager(), not a support manager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MaterialPagerAdapter fragmentPagerAdapter;
    /**
     * Order matches the fragments' "arg" values 0, 1 and 2.
     */
    private String[] tabTitles = {"如何获得", "如何使用", "详细说明"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_rules);
        ButterKnife.bind(this);

        myTitle.setText("恐龙蛋使用规则");

        // The count of 3 must match tabTitles.length, or tabs and pages no longer line up. Each
        // fragment is told its tab by the "arg" argument, which picks what it loads.
        for (int i = 0; i < 3; i++) {
            IntegralFragment fragment = new IntegralFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("arg", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        fragmentPagerAdapter = new MaterialPagerAdapter(getFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        // With three titles and three fragments, tab index i and page index i refer to the same
        // content.
        tabLayout.setData(this, tabTitles);
        tabLayout.setOnTopIndicatorListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int i) {
        // Only selection matters here; the scroll progress and scroll state callbacks are left
        // empty.
        tabLayout.setTabsDisplay(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // back is the only id bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onIndicatorSelected(int index) {
        // When the page actually changes, setCurrentItem also triggers onPageSelected, so
        // setTabsDisplay can run twice; the direct call keeps the tab highlighted when the chosen
        // page is already current.
        viewPager.setCurrentItem(index);
        tabLayout.setTabsDisplay(index);
    }
}
