package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProductDetailAdapter;
import com.obbedor.zhulogicpro.entity.InspirationBus;
import com.obbedor.zhulogicpro.fragment.InspirationDetailFragment;
import com.obbedor.zhulogicpro.util.AppManager;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages through the inspirations whose ids come in "list", starting at "position". Opened from the
 * home inspiration list ("isHome"), paging near the end asks that list for its next page.
 */
public class InspirationDetailsActivity extends SwipeBackActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProductDetailAdapter pagerAdapter;
    private List<Integer> idList;
    private boolean isHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.product_detail);
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);

        viewPager = findViewById(R.id.viewPager);
        idList = (List<Integer>) getIntent().getSerializableExtra("list");
        isHome = getIntent().getBooleanExtra("isHome", false);
        if (idList == null) {
            idList = new ArrayList<>();
        }
        for (int i = 0; i < idList.size(); i++) {
            fragmentList.add(new InspirationDetailFragment());
        }
        pagerAdapter = new ProductDetailAdapter(getSupportFragmentManager(), fragmentList, idList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageSelected(int i) {
        // Three pages before the end, the home list loads its next page (InspirationFragment).
        if (isHome && CollUtil.isNotEmpty(idList) && i == idList.size() - 3) {
            EventBus.getDefault().post("loadIns");
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The home list posts the ids of the page it has just loaded; each becomes a new page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(InspirationBus bus) {
        if (bus != null && bus.getIds() != null) {
            for (Integer id : bus.getIds()) {
                idList.add(id);
                fragmentList.add(new InspirationDetailFragment());
            }
            pagerAdapter.setFragmentList(fragmentList, idList);
        }
    }
}
