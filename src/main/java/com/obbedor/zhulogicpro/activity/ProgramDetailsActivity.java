/*
 * Shows program details as swipeable pages. onCreate reads a serializable "list" of Program
 * objects and a "position" int from the launching Intent, then pages one ProgramDetailFragment per
 * entry through ProductDetailAdapter in a ViewPager. When the list is missing, a single fragment
 * is paged instead and the start position is not applied. A guide image is shown only when
 * GeneralUtil.isFirst reports a first entry for the key "ProgramDetailFragment", and a tap on it
 * hides it. onResume and onPause forward the lifecycle to the Umeng analytics agent.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProductDetailAdapter;
import com.obbedor.zhulogicpro.entity.Program;
import com.obbedor.zhulogicpro.fragment.ProgramDetailFragment;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：方案详情页面
 */
public class ProgramDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private int position;
    //引导页面
    private ImageView program_guide;
    //viewPager的数据
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProductDetailAdapter pagerAdapter;
    private List<Program> programList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        program_guide = (ImageView) findViewById(R.id.program_guide);
        // Unchecked cast of the extra. An absent "list" gives null, which selects the single-page
        // branch below.
        programList = (List<Program>) getIntent().getSerializableExtra("list");
        // Defaults to the first page when the caller sends no position.
        position = getIntent().getIntExtra("position", 0);
        // One page per program in the "list" extra; the fragments are built with no arguments
        // here, and each page reads its program from this list at its own index.
        if (programList != null) {
            for (int i = 0; i < programList.size(); i++) {
                fragmentList.add(new ProgramDetailFragment());
            }
            pagerAdapter = new ProductDetailAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(pagerAdapter);
            // ViewPager clamps the index to the page range, so position 5 with three programs
            // opens the last page. An empty list gives an adapter with zero pages.
            viewPager.setCurrentItem(position);
        } else {
            // Without a list there is still exactly one page, so the pager is never left without
            // an adapter.
            fragmentList.add(new ProgramDetailFragment());
            pagerAdapter = new ProductDetailAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(pagerAdapter);
        }
        program_guide.setOnClickListener(this);
        //判断是否第一次进入
        if (GeneralUtil.isFirst(this, "ProgramDetailFragment")) {
            program_guide.setVisibility(View.VISIBLE);
        } else {
            program_guide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.program_guide:
                // Nothing makes the guide visible again while this activity lives.
                program_guide.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
