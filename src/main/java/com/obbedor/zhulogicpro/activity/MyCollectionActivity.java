/*
 * Loads the favorites folders page by page through OkHttpUtil, which delivers the JSON reply to
 * the handler as message 1. Pull-to-refresh resets pageNum to 1 and sets isRefresh, so the handler
 * replaces the list; load-more raises pageNum and clears isRefresh, so the handler appends.
 * collectListVOS is the one list shared by the handler, the adapter and item clicks, so an adapter
 * position indexes it directly. The EventBus subscription, registered in onCreate and dropped in
 * onDestroy, turns any folder change into a full refresh.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.CollectListAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectListVO;
import com.obbedor.zhulogicpro.entity.CollectionVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏: the user's favorites folders in a two-column grid. A folder opens its details, "新建"
 * creates one, and the list reloads when a folder is created, edited or deleted.
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener,
        BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    /**
     * The 1-based page asked for by the latest request, and the page the handler assumes its reply
     * belongs to.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Tells the handler whether a reply replaces the list (refresh) or is appended to it (load
     * more).
     */
    private boolean isRefresh;
    private List<CollectListVO> collectListVOS = new ArrayList<>();
    private CollectListAdapter collectListAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // isDestroyed drops a reply that arrives after the screen has closed, when its views
            // are no longer in use.
            if (msg.what == 1 && !isDestroyed()) {
                boolean loaded = false;
                if (msg.obj != null) {
                    ApiResult<ApiListResult<CollectListVO>> apiResult = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                            new TypeToken<ApiResult<ApiListResult<CollectListVO>>>() {}.getType());
                    if (apiResult != null && apiResult.getData() != null) {
                        loaded = true;
                        ApiListResult<CollectListVO> data = apiResult.getData();
                        // The list is cleared only after a reply parses, so a failed refresh
                        // leaves the old folders on screen.
                        if (isRefresh) collectListVOS.clear();
                        if (CollUtil.isNotEmpty(data.getList())) collectListVOS.addAll(data.getList());
                        collectListAdapter.setData(collectListVOS);
                        // pages is the total page count in the reply. With pages 3, pageNum 3
                        // turns load-more off and pageNum 2 leaves it on. An empty result with
                        // pages 0 also counts as no more data.
                        refreshLayout.setNoMoreData(data.getPages() <= pageNum);
                        emptyLayout.setVisibility(collectListVOS.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                // A failed or unparsable load-more gives its page number back, so the next pull
                // asks for the same page instead of skipping it. For example, pageNum goes from 2
                // to 3, the reply fails, and pageNum returns to 2.
                if (!loaded && !isRefresh && pageNum > 1) pageNum--;
                // Both finish calls run on success and on failure, so neither the header nor the
                // footer spinner stays open. The header is held for 1500 ms before it closes.
                refreshLayout.finishRefresh(1500);
                refreshLayout.finishLoadMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection);
        // Paired with the unregister in onDestroy, so Event is delivered only while this screen
        // exists.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.my_title)).setText("我的收藏");
        TextView rightText = findViewById(R.id.right_text);
        rightText.setText("新建");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        emptyLayout = findViewById(R.id.empty_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new WrapGridLayoutManager(this, 2));
        collectListAdapter = new CollectListAdapter(this, collectListVOS);
        collectListAdapter.setOnItemClickListener(this);
        recycler.setAdapter(collectListAdapter);
        // The first load counts as a refresh of page 1.
        isRefresh = true;
        request();
    }

    private void request() {
        // The reply comes back to handler with what 1, the code handleMessage checks.
        OkHttpUtil.OkHttpGet("https://api.shop.example/designer_api/collection/favorites?pageNum=" + pageNum
                + "&pageSize=" + pageSize, handler, 1, this, false);
    }

    /**
     * Posted by CreateOrEditCollectionActivity after a folder is created, edited or deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionVO collectionVO) {
        // Reuses the pull-to-refresh path, so any change reloads from page 1 and replaces the
        // list.
        onRefresh(refreshLayout);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_text) {
            Intent intent = new Intent(this, CreateOrEditCollectionActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, CollectionDetailActivity.class);
        // Both the id and the whole folder item are passed. position indexes collectListVOS, the
        // same list the adapter shows.
        intent.putExtra("id", collectListVOS.get(position).getId());
        intent.putExtra("collectListVO", collectListVOS.get(position));
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
