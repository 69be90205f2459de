/*
 * Lists the user's projects in a two-column grid with pull-to-refresh and page-by-page load-more.
 * Every request sends pageNum, pageSize and the isOpen filter. handler merges each reply into
 * projectList, replacing the list on a refresh or appending a page on load-more. The active and
 * over tabs switch isOpen and restart from page 1. EventBus events keep the list current: a
 * ProjectItem renames matching entries, and "refreshProject" or "deleteProject" reload from the
 * first page. Tapping an item opens ProjectDetailActivity with its id, or shows a reminder dialog
 * in the case noted there.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProjectListAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectListActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener, RemindDialog.OnReminderClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.custom)
    ImageView custom;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.active)
    TextView active;
    @BindView(R.id.over)
    TextView over;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.create_project)
    ImageView createProject;

    /**
     * Reused for each screen this list starts.
     */
    private Intent intent;
    private ProjectListAdapter projectAdapter;
    /**
     * 1-based page last requested; load-more raises it and every refresh resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private Gson gson = GeneralUtil.getGsonInstance();
    private List<ProjectItem> projectList = new ArrayList<>();
    /**
     * Tells the handler whether the next reply replaces projectList or is appended to it.
     */
    private boolean isRefresh;
    /**
     * 1 selects the active tab and 0 the over tab; the value is sent as the isOpen query
     * parameter.
     */
    private int isOpen = 1;
    private RemindDialog remindDialog;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.my_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        myTitle.setText("我的项目");

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recycler.setLayoutManager(new WrapGridLayoutManager(this, 2));
        // The adapter is given projectList itself, and item clicks index straight into that list,
        // so adapter positions must match list indices.
        projectAdapter = new ProjectListAdapter(this, projectList);
        projectAdapter.setOnItemClickListener(this);
        recycler.setAdapter(projectAdapter);

        request();

        // The dialog is built once and shown again on each matching tap.
        remindDialog = new RemindDialog(this, true, null, "原始项目请到网页端查看", "我知道了", null);
        remindDialog.setOnReminderClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProjectItem projectItem) {
        if (projectItem != null) {

            // Matching is by id, and every entry with that id is renamed.
            for (ProjectItem inquiry : projectList) {
                if (inquiry.getId() == projectItem.getId()) {
                    inquiry.setName(projectItem.getName());
                }
            }

            for (int i = 0; i < projectList.size(); i++) {
                if (projectList.get(i).getId() == projectItem.getId()) {
                    projectList.get(i).setName(projectItem.getName());
                    // The adapter is told the index of each renamed entry.
                    projectAdapter.setPosition(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if ("refreshProject".equals(event) || "deleteProject".equals(event)) {
            isRefresh = true;
            pageNum = 1;
            request();
        }
    }

    private void request() {
        String url = "http://webapi.designer.example/designer_api/projects" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&isOpen=" + isOpen;
        OkHttpUtil.OkHttpPostJson("", url, handler, 1, this, false);
    }

    private void requestDialog() {
        String url = "http://webapi.designer.example/designer_api/projects" + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&isOpen=" + isOpen;
        // Same query as request(); only the final OkHttpUtil flag differs, and the tab switches
        // use this version.
        OkHttpUtil.OkHttpPostJson("", url, handler, 1, this, true);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1 || msg.obj == null) {
                return;
            }

            // The refresh header closes after a 1500 ms delay. Both indicators are stopped whether
            // or not the reply parses.
            refreshLayout.finishRefresh(1500);
            refreshLayout.finishLoadMore();

            if (msg.obj != null) {
                Type type = new TypeToken<ApiResult<ApiListResult<ProjectItem>>>() {
                }.getType();
                ApiResult<ApiListResult<ProjectItem>> apiResult = gson.fromJson(msg.obj.toString(), type);

                if (apiResult == null) {
                    return;
                }

                ApiListResult<ProjectItem> result = apiResult.getData();
                // A failed load-more steps pageNum back so that the next one asks for the same
                // page again. For example, a null reply for page 3 leaves pageNum at 2, and the
                // next load-more requests page 3 again.
                if (result == null && !isRefresh && pageNum > 1) {
                    pageNum -= 1;
                }
                if (result != null) {
                    List<ProjectItem> list = result.getList();

                    // 如果是刷新，就清空list，否则就循环添加list
                    if (isRefresh) {
                        projectList.clear();
                    }

                    if (CollUtil.isNotEmpty(list)) {
                        projectList.addAll(list);
                    }

                    // On load-more the adapter gets the offset where the new page starts: page 3
                    // with 20 items per page gives 40.
                    if (isRefresh) {
                        //第一次设置adapter
                        projectAdapter.setProjects(projectList);
                    } else {
                        //就设置索引就好
                        projectAdapter.setList(projectList, (pageNum - 1) * pageSize);
                    }

                    // Load-more stays enabled only while pages remain beyond the current one. With
                    // 5 pages, reaching pageNum 5 turns it off.
                    if (result.getPages() > pageNum) {
                        //开启加载
                        refreshLayout.setNoMoreData(false);
                    } else {
                        //结束加载
                        refreshLayout.setNoMoreData(true);
                    }

                    // The empty view follows the merged list, so a refresh that returns nothing
                    // shows it.
                    if (CollUtil.isEmpty(projectList)) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    @OnClick({R.id.back, R.id.custom, R.id.active, R.id.over,R.id.create_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.custom:
                break;
            case R.id.active:
                // Tapping the tab that is already selected does nothing. Switching tabs resets to
                // page 1 and replaces the list.
                if (isOpen == 0) {
                    isOpen = 1;
                    isRefresh = true;
                    pageNum = 1;
                    requestDialog();

                    active.setTextColor(ContextCompat.getColor(this, R.color.color_e56a69));
                    over.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
                }
                break;
            case R.id.over:
                if (isOpen == 1) {
                    isOpen = 0;
                    isRefresh = true;
                    pageNum = 1;
                    requestDialog();

                    active.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
                    over.setTextColor(ContextCompat.getColor(this, R.color.color_e56a69));
                }
                break;
            case R.id.create_project:
                intent = new Intent(this,CreateProjectActivity.class);
                // CreateProjectActivity receives a "create" extra holding an empty string.
                intent.putExtra("create","");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int i) {
        // 原始项目且没有产品询价单时，提示到网页端查看，否则正常跳转
        if (projectList.get(i).getOriginFileId() != 0 && !projectList.get(i).isHasInquiry()) {
            remindDialog.show();
        } else {
            // The detail screen opens on its first tab, because no "position" extra is sent.
            intent = new Intent(this, ProjectDetailActivity.class);
            intent.putExtra("id", projectList.get(i).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1 and replaces the list when the reply arrives.
        isRefresh = true;
        pageNum = 1;
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the next page and appends it. If the reply has no data, the handler
        // steps pageNum back.
        isRefresh = false;
        pageNum += 1;
        request();
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {

    }
}
