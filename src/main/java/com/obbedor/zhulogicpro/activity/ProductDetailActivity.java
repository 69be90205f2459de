/*
 * Shows a swipeable pager of product detail pages, one ProductDetailsFragment per product id in
 * the "list" extra, opened at the "position" extra. When the screen was opened from the home page
 * and the user reaches the third page from the end, it posts "loadProduct" on the EventBus. A
 * later ProductBus event with more ids then appends ids and fragments together, so the pager grows
 * while the user browses. fragmentList and productList must stay the same length, since the
 * adapter is given both.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProductDetailAdapter;
import com.obbedor.zhulogicpro.entity.ProductBus;
import com.obbedor.zhulogicpro.fragment.ProductDetailsFragment;
import com.obbedor.zhulogicpro.util.AppManager;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends SwipeBackActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProductDetailAdapter pagerAdapter;
    /**
     * Product ids, shared with the adapter and appended to by Event.
     */
    private List<Integer> productList;
    private int position;
    private boolean isHome;//是否是首页的详情

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        getSupportActionBar().hide();
        setContentView(R.layout.product_detail);

        // Registration must happen before any ProductBus post can arrive, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        AppManager.getAppManager().addActivity(this);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        productList = (List) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        isHome = getIntent().getBooleanExtra("isHome",false);

        // Without a list, a single page is shown with a null id list, and the position extra is
        // ignored.
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                fragmentList.add(new ProductDetailsFragment());
            }

            pagerAdapter = new ProductDetailAdapter(getSupportFragmentManager(), fragmentList, productList);
            viewPager.setAdapter(pagerAdapter);

            viewPager.setCurrentItem(position);

        } else {
            fragmentList.add(new ProductDetailsFragment());

            pagerAdapter = new ProductDetailAdapter(getSupportFragmentManager(), fragmentList, null);
            viewPager.setAdapter(pagerAdapter);
        }

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Fires when the selected index equals size minus 3: with 10 products, selecting index 7
        // posts the request. Nothing is posted outside the home flow or when the list is empty.
        if (CollUtil.isNotEmpty(productList) && isHome && i == productList.size() - 3){
            EventBus.getDefault().post("loadProduct");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProductBus bus) {
        if (bus != null && productList != null){

            // Ids are appended in event order, and one new fragment is added per id, so both lists
            // stay aligned before the adapter receives them.
            productList.addAll(bus.getIds());

            for (int i = 0; i < bus.getIds().size(); i++) {
                fragmentList.add(new ProductDetailsFragment());
            }

            pagerAdapter.setFragmentList(fragmentList, productList);
        }
    }
}
