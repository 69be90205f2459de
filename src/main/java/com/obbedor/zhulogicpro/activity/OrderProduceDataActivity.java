/*
 * Shows a two-page production-material screen: a ViewPager holding two OrderMaterialFragment
 * instances, kept in step with a TopIndicator tab strip. Tapping a tab moves the pager through
 * onIndicatorSelected, and swiping the pager updates the tabs through onPageSelected, so both
 * drive the same position. String messages posted on the default EventBus show the reminder banner
 * or set and clear the setPoints marker on tab 0 or 1. The activity receives these messages only
 * between onCreate and onDestroy.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProjectDetailFragmentAdapter;
import com.obbedor.zhulogicpro.fragment.OrderMaterialFragment;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.TopIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderProduceDataActivity extends BaseFragmentActivity implements TopIndicator.OnTopIndicatorListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.top_indicator)
    TopIndicator topIndicator;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.reminder_layout)
    RelativeLayout reminderLayout;
    /**
     * The list order is the pager index: index 0 is the first fragment and index 1 the second. The
     * indicator labels and the setPoints indices rely on this same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProjectDetailFragmentAdapter projectDetailFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_produce_data);
        // Views are bound before EventBus registration because a delivered event writes to
        // reminderLayout and topIndicator.
        ButterKnife.bind(this);
        //注册广播
        EventBus.getDefault().register(this);
        myTitle.setText("生产资料页");
        // The first fragment gets no arguments, while the second gets position 1 in its Bundle.
        // How OrderMaterialFragment reads that key decides what each page shows.
        OrderMaterialFragment colorMaterialFragment = new OrderMaterialFragment();
        fragmentList.add(colorMaterialFragment);
        OrderMaterialFragment orderDrawingFragment = new OrderMaterialFragment();
        Bundle drawings = new Bundle();
        drawings.putInt("position", 1);
        orderDrawingFragment.setArguments(drawings);
        fragmentList.add(orderDrawingFragment);
        projectDetailFragmentAdapter = new ProjectDetailFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(projectDetailFragmentAdapter);
        viewPager.addOnPageChangeListener(this);
        List<String> stringList = new ArrayList<>();
        stringList.add("色板面料");
        stringList.add("图纸");
        // The width passed is the full screen width in pixels, and the height is 31dp converted to
        // pixels (31dp at density 2.0 gives 62px). The two labels must stay in the same order as
        // fragmentList.
        topIndicator.setData(this, stringList, DensityUtil.getScreenSize(this).x, DensityUtil.dip2px(this, 31));
        topIndicator.setOnTopIndicatorListener(this);
    }

    /**
     * Runs on the main thread whatever thread posted, because it changes views. Strings other than
     * the five checked are ignored. "hasRecord" shows the banner, which only the close button
     * hides again. The UnConfirm/AllConfirm pairs set or clear the marker on tab 0 for materials
     * and tab 1 for drawings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String message) {
        if ("hasRecord".equals(message)) {
            reminderLayout.setVisibility(View.VISIBLE);
        } else if ("materialHasUnConfirm".equals(message)) {
            topIndicator.setPoints(true, 0);
        } else if ("drawingHasUnConfirm".equals(message)) {
            topIndicator.setPoints(true, 1);
        } else if ("materialHasAllConfirm".equals(message)) {
            topIndicator.setPoints(false, 0);
        } else if ("drawingHasAllConfirm".equals(message)) {
            topIndicator.setPoints(false, 1);
        }
    }

    /**
     * back finishes the activity; close only hides the reminder banner and leaves the screen open.
     */
    @OnClick({R.id.back, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.close:
                reminderLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called on a tab tap. setCurrentItem fires onPageSelected when the page changes, which then
     * calls setTabsDisplay for the same position.
     */
    @Override
    public void onIndicatorSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Unregistering pairs with the register call in onCreate so no further events reach the views
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps the indicator in step after swipes as well as tab taps.
     */
    @Override
    public void onPageSelected(int position) {
        topIndicator.setTabsDisplay(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
