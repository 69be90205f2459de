/*
 * Shows the project's work log as a paged list with pull-to-refresh and load-more, for the project
 * id taken from the "projectId" extra. onCreate, onRefresh and onLoadMore first set pageNum and
 * isRefresh and then call request. The response comes back through handler as message 1 to
 * initData, which reads those same two fields. initData parses the JSON with Gson, replaces or
 * extends projectLogList, and hands it to the adapter. It then sets the no-more-data flag from the
 * page count and ends both refresh animations.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.WorkRecordAdapter;
import com.obbedor.zhulogicpro.adapter.WrapLinearLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProjectLog;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WorkRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Defaults to 0 when no "projectId" extra is given.
     */
    private int id;
    private Gson gson;
    /**
     * Starts false, so the first load from onCreate appends to the empty list rather than clearing
     * it.
     */
    private boolean isRefresh;
    /**
     * The one list shared with the adapter; initData only clears and appends it, never replaces
     * it.
     */
    private List<ProjectLog> projectLogList;
    /**
     * Pages are 1-based; 1 is the first page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private WorkRecordAdapter workRecordAdapter;

    /**
     * The no-argument Handler runs on the Looper of the creating thread, so initData may update
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_record);
        ButterKnife.bind(this);
        gson = GeneralUtil.getGsonInstance();
        projectLogList = new ArrayList<>();
        myTitle.setText("动态工作日志");
        id = getIntent().getIntExtra("projectId", 0);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recycler.setLayoutManager(new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        workRecordAdapter = new WorkRecordAdapter(this, projectLogList);
        recycler.setAdapter(workRecordAdapter);
        request();
    }

    private void initData(Message msg) {
        // A response can arrive after the activity is destroyed. Returning here avoids touching
        // its views.
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1:
                boolean loaded = false;
                if (msg.obj != null) {
                    // The anonymous TypeToken subclass keeps the nested generic types so Gson
                    // builds ProjectLog items, not raw maps.
                    Type reference = new TypeToken<ApiResult<ApiListResult<ProjectLog>>>() {
                    }.getType();
                    ApiResult<ApiListResult<ProjectLog>> result = gson.fromJson(msg.obj.toString(), reference);
                    if (result != null) {
                        ApiListResult<ProjectLog> page = result.getData();
                        if (page != null) {
                            loaded = true;
                            List<ProjectLog> list = page.getList();
                            // A refresh replaces the list, while a load-more keeps earlier pages
                            // and appends.
                            if (isRefresh) {
                                projectLogList.clear();
                            }
                            if (CollUtil.isNotEmpty(list)) {
                                projectLogList.addAll(list);
                            }
                            workRecordAdapter.setProjectLogList(projectLogList);
                            // For example, with 3 pages reported, pageNum 2 leaves load-more
                            // enabled, while pageNum 3 marks no more data.
                            if (page.getPages() > pageNum) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                }
                // A load-more without a page steps pageNum back so the same page is requested again.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum -= 1;
                }
                // Both are called because either a refresh or a load-more may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
        }
    }

    private void request() {
        // For example, pageNum 2 gives the project log URL followed by "?pageNum=2&pageSize=20".
        String url = PrimaryBean.PROJECT_LOG_URL(id) + "?pageNum=" + pageNum + "&pageSize=" + pageSize;
        OkHttpUtil.OkHttpGet(url, handler, 1, this, false);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advanced before the request; initData steps it back if that page does not load.
        pageNum += 1;
        isRefresh = false;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to the first page; with isRefresh true, initData will clear the old entries.
        pageNum = 1;
        isRefresh = true;
        request();
    }
}
