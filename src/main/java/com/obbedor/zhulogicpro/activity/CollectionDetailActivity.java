/*
 * Builds a three-tab screen for one favorites folder. The title and the edit button come from the
 * folder that was passed in. Three CollectionFragment pages, each told its tab index, sit in a
 * ViewPager under a TopIndicator. The pager and the indicator follow each other both ways: a swipe
 * calls setTabsDisplay on the indicator, and a tapped tab calls onIndicatorSelected, which moves
 * the pager.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProjectDetailFragmentAdapter;
import com.obbedor.zhulogicpro.entity.CollectListVO;
import com.obbedor.zhulogicpro.fragment.CollectionFragment;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.TopIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One favorites folder: the folder id comes in "id" (read by each CollectionFragment) and the
 * folder itself in "collectListVO". Three tabs (all, products, inspirations) each hold a
 * CollectionFragment; "edit" opens the folder editor, whose delete also closes this screen.
 */
public class CollectionDetailActivity extends BaseFragmentActivity implements TopIndicator.OnTopIndicatorListener {

    /**
     * Both are set in onCreate, and the two listeners registered there use each one to update the
     * other.
     */
    private ViewPager viewPager;
    private TopIndicator topIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_detail);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        CollectListVO collectListVO = (CollectListVO) getIntent().getSerializableExtra("collectListVO");
        // Without a folder the title stays as laid out and the edit button gets no listener, but
        // the tabs are still built.
        if (collectListVO != null) {
            ((TextView) findViewById(R.id.my_title)).setText(collectListVO.getName());
            // The same folder object is passed on to the editor under the same key.
            findViewById(R.id.edit).setOnClickListener(v ->
                    startActivity(new Intent(this, CreateOrEditCollectionActivity.class).putExtra("collectListVO", collectListVO)));
        }

        // The tab index goes to the fragment as "arg": 0 all, 1 products, 2 inspirations.
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg", i);
            CollectionFragment fragment = new CollectionFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ProjectDetailFragmentAdapter(getSupportFragmentManager(), fragmentList));
        topIndicator = findViewById(R.id.top_indicator);
        // Tab titles are in page order, so their indexes match the "arg" each fragment got. The
        // indicator also receives the screen width in pixels and 31dp converted to pixels.
        topIndicator.setData(this, Arrays.asList("全部", "产品", "灵感"), DensityUtil.getScreenSize(this).x, DensityUtil.dip2px(this, 31));
        topIndicator.setOnTopIndicatorListener(this);
        // Moves the indicator's highlighted tab when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                topIndicator.setTabsDisplay(position);
            }
        });
    }

    /**
     * Tapping a tab moves the pager, and the pager's onPageSelected then highlights the same tab.
     */
    @Override
    public void onIndicatorSelected(int position) {
        viewPager.setCurrentItem(position);
    }
}
