/*
 * Shows one project, fetched by the "id" extra, under a collapsing header with a tab strip of
 * pages. request() sends a GET, and the response comes back through handler to initData. initData
 * parses it, fills the header, rebuilds the tab pages and titles, and reposts the project on the
 * EventBus. The same path runs again when a "refreshProject" event arrives or when a started
 * screen returns RESULT_OK for request code 1111. The starting tab from the "position" extra is
 * applied only on the first response, so later responses do not move the pager back to it.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProjectDetailFragmentAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.fragment.InquiryFragment;
import com.obbedor.zhulogicpro.fragment.InquiryOrderFragment;
import com.obbedor.zhulogicpro.fragment.ProjectProductFragment;
import com.obbedor.zhulogicpro.fragment.TeamFragment;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.NoScrollViewPager;
import com.obbedor.zhulogicpro.view.TopIndicator;
import com.obbedor.zhulogicpro.view.dialog.DeleteDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, TopIndicator.OnTopIndicatorListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.custom)
    ImageView custom;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectCode)
    TextView projectCode;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.abt)
    TextView abt;
    @BindView(R.id.top_indicator)
    TopIndicator topIndicator;

    /**
     * Pages of the pager, rebuilt on each response in the same order as stringList.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProjectDetailFragmentAdapter detailFragmentAdapter;
    private int id;//项目id
    private int position;//第几个tab
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * True until the first response has been handled; it guards the one-time tab selection.
     */
    private boolean isCreate = true;
    private DeleteDialog deleteDialog;
    private ProjectItem projectItem;
    /**
     * Tab titles, index-aligned with fragmentList.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.project_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        id = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);

        deleteDialog = new DeleteDialog(this);

        // The abt view is made visible only when the screen opens on the first tab, and nothing
        // here hides it again.
        if (position == 0) {
            abt.setVisibility(View.VISIBLE);
        }

        request();

        // An offset of 0 means the bar is fully expanded, so the small title hides. Once the
        // offset reaches the total scroll range, the header is collapsed and the title shows.
        // Between those two points the title keeps its current visibility.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i == 0) {
                title.setVisibility(View.GONE);
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                title.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if ("refreshProject".equals(event)) {
            request();
        }
    }

    private void request() {
        String url = "http://webapi.designer.example/designer_api/projects/" + id;
        // initData only handles messages whose what is 1, which matches the 1 passed here.
        OkHttpUtil.OkHttpGet(url, handler, 1, this, false);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {

        // A reply can arrive after the activity is gone, so views are not touched then. Other
        // message codes and empty bodies are also dropped.
        if (isDestroyed() || msg.what != 1 || msg.obj == null) {
            return;
        }
        Type type = new TypeToken<ApiResult<ProjectItem>>() {
        }.getType();
        ApiResult<ProjectItem> apiResult = gson.fromJson(msg.obj.toString(), type);
        if (apiResult == null){
            return;
        }
        projectItem = apiResult.getData();

        // Both lists are cleared even when the reply has no data. In that case the adapter and
        // tabs are left as they were.
        fragmentList.clear();
        stringList.clear();

        if (projectItem != null) {
            title.setText(projectItem.getName());
            projectName.setText(projectItem.getName());
            projectCode.setText(projectItem.getCode());

            fragmentList.add(new ProjectProductFragment());
            fragmentList.add(new InquiryFragment());
            fragmentList.add(new InquiryOrderFragment());

            stringList.add("产品询价");
            stringList.add("查看报价");
            stringList.add("项目订单");

            // Only type 2 projects get a fourth, team tab; all other types have three tabs.
            if (projectItem.getType() == 2) {
                fragmentList.add(new TeamFragment());
                stringList.add("团队协作");
            }

            tabLayout.setVisibility(View.VISIBLE);

            // The first response creates the adapter and hands it the project item. Later
            // responses only swap in the rebuilt page list.
            if (detailFragmentAdapter == null) {
                detailFragmentAdapter = new ProjectDetailFragmentAdapter(getSupportFragmentManager(), fragmentList);
                detailFragmentAdapter.setProjectItem(projectItem);
                viewPager.setAdapter(detailFragmentAdapter);
            } else {
                detailFragmentAdapter.setFragmentList(fragmentList);
            }

            viewPager.addOnPageChangeListener(this);
            // Clears the views from an earlier response before setData lays out the tabs. The tabs
            // span the full screen width and are 31 dp high, converted to pixels.
            topIndicator.removeAllViews();
            topIndicator.setData(this, stringList, DensityUtil.getScreenSize(this).x, DensityUtil.dip2px(this, 31.0F));
            topIndicator.setOnTopIndicatorListener(this);
        }

        // Runs once, on the first response, even when that response carried no project.
        if (isCreate) {
            isCreate = false;
            viewPager.setCurrentItem(position);
            topIndicator.setTabsDisplay(position);
        }

        if (projectItem != null) {
            // Subscribers to ProjectItem, such as ProjectListActivity, use this to update their
            // own copy, for example the project name.
            EventBus.getDefault().post(projectItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1111) {
            //重新请求接口
            request();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onIndicatorSelected(int index) {
        // The pager takes no swipes, so the tabs are the only way between the pages.
        viewPager.setCurrentItem(index);
        topIndicator.setTabsDisplay(index);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.back, R.id.custom, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.custom:
                break;
            case R.id.more:
                // The delete dialog needs the loaded project, so taps before the first successful
                // response do nothing.
                if (projectItem != null) {
                    deleteDialog.setProjectItem(projectItem);
                    deleteDialog.show();
                }
                break;
        }
    }
}
