/*
 * Builds one CouponFragment per entry of tabTitles, passes each its index as the "arg" argument,
 * and hands them to a MaterialPagerAdapter on the ViewPager. The custom TabLayout and the pager
 * are kept in step in both directions. A swipe reports onPageSelected and the tab display follows;
 * a tab tap reports onIndicatorSelected and the pager moves. The back button finishes the screen,
 * and the right text opens InstructionsActivity.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.MaterialPagerAdapter;
import com.obbedor.zhulogicpro.fragment.CouponFragment;
import com.obbedor.zhulogicpro.view.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: one CouponFragment per coupon status (the tab index is the status it lists), with the
 * usage notes behind the title's right text.
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        TabLayout.OnTopIndicatorListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order fixes each fragment's index: position 0 is 未使用, 1 is 已过期 and 2 is 已使用. Adding a
     * title adds a page.
     */
    private String[] tabTitles = {"未使用", "已过期", "已使用"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_coupon);
        ((TextView) findViewById(R.id.my_title)).setText("我的优惠券");
        TextView rightText = findViewById(R.id.right_text);
        rightText.setText("使用说明");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            CouponFragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            // Each fragment reads this index to decide which coupon status it lists.
            bundle.putInt("arg", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MaterialPagerAdapter(getFragmentManager(), viewPager, fragmentList));
        tabLayout.setData(this, tabTitles);
        tabLayout.setOnTopIndicatorListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_text) {
            startActivity(new Intent(this, InstructionsActivity.class));
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab highlight on the page reached by swiping.
        tabLayout.setTabsDisplay(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onIndicatorSelected(int index) {
        viewPager.setCurrentItem(index);
        // The tabs are also set here, not only in onPageSelected, so the highlight follows a tap
        // even when the pager is already on that page.
        tabLayout.setTabsDisplay(index);
    }
}
