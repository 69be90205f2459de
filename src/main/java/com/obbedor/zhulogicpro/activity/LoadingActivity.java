/*
 * Shows the five loading images as swipeable pages in a ViewPager by passing their drawable ids
 * and this activity to LoadingPagerAdapter.
 */
package com.obbedor.zhulogicpro.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.LoadingPagerAdapter;

public class LoadingActivity extends Activity {

	private ViewPager viewPager;
	private LoadingPagerAdapter pagerAdapter;

	/**
	 * Drawable ids given to the adapter.
	 */
	private int[] imagePath = {R.mipmap.loading01,R.mipmap.loading02,
			R.mipmap.loading03,R.mipmap.loading04,R.mipmap.loading05};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);

		viewPager = findViewById(R.id.viewPager);

		pagerAdapter = new LoadingPagerAdapter(imagePath,LoadingActivity.this);
		viewPager.setAdapter(pagerAdapter);
		// Sets no gap between adjacent pages.
		viewPager.setPageMargin(0);
	}
}
