/*
 * Shows a paged two-column grid of HomeExample items with pull-to-refresh and load-more, fed by
 * JSON replies that come back through a Handler. onActivityCreated wires up the refresh layout and
 * the adapter, replays any cached first page, then calls requestArticle. onRefresh, onLoadMore and
 * a "home" ExampleBus event set pageNum, isRefresh and the space and style filters before each
 * request. initData parses each reply, replaces or extends exampleList, sets the no-more-data flag
 * and the empty view, and caches first-page replies. pageNum and isRefresh are read only when the
 * reply arrives, so they must still describe the request that reply answers.
 */
package com.obbedor.zhulogicpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ExampleAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ExampleBus;
import com.obbedor.zhulogicpro.entity.ExampleRequestVO;
import com.obbedor.zhulogicpro.entity.HomeExample;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeExampleFragment extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls the three
     * bound views.
     */
    Unbinder unbinder;
    /**
     * The same list object is handed to the adapter at creation and again on every update, so it
     * is cleared and appended in place rather than replaced.
     */
    private List<HomeExample> exampleList = new ArrayList<>();
    private ExampleAdapter exampleAdapter;
    /**
     * One-based page index. It is raised before each load-more request, reset to 1 on refresh or
     * filter change, and lowered again when a load-more reply is null.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Both filters stay 0 until a "home" ExampleBus event sets them, and every request sends their
     * current values.
     */
    private int spaceId;
    private int styleId;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Read by initData to decide whether a reply replaces the list or appends to it, and whether
     * the raw reply is cached.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_example, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so a fragment whose view is rebuilt
        // registers again.
        EventBus.getDefault().register(this);

        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Two items per row.
        recycler.setLayoutManager(new WrapGridLayoutManager(getActivity(), 2));
        recycler.setAdapter(exampleAdapter = new ExampleAdapter(getActivity(), exampleList));

        // A cached raw reply is replayed through the same handler path as a network reply.
        // isRefresh starts true, so the cache fills the list (and is re-cached) until the request
        // below replaces it.
        if (GeneralUtil.getCacheData(getActivity(), "HomeExample") != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = GeneralUtil.getCacheData(getActivity(), "HomeExample");
            handler.sendMessage(message);
        }
        requestArticle();
    }

    /**
     * Builds the request from the current paging and filter fields, so callers must set those
     * fields before calling.
     */
    private void requestArticle() {
        ExampleRequestVO requestVO = new ExampleRequestVO();
        requestVO.setPageNum(pageNum);
        requestVO.setPageSize(pageSize);
        requestVO.setSpaceId(spaceId);
        requestVO.setStyleId(styleId);
        requestVO.setSort(208);
        String json = gson.toJson(requestVO);
        Log.e("designer_app", json);
        // The handler and the code 1 are passed along; initData handles only case 1.
        OkHttpUtil.OkHttpPostJson(json, "http://webapi.designer-app.example/designer_api/home_page/app/case", handler, 1, getActivity(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ExampleBus event) {
        if (event != null) {
            // Events with any other tag are ignored. A matching event resets to page 1, so the
            // reply replaces the current list instead of appending to it.
            if ("home".equals(event.getTag())) {
                isRefresh = true;
                pageNum = 1;
                spaceId = event.getSpaceId();
                styleId = event.getStyleId();
                requestArticle();
            }
        }
    }

    /**
     * Every message, cached or from the network, goes through initData on the looper this Handler
     * was created on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // After detach, or once the view is destroyed, there is nothing to update. This return
        // also skips finishing the refresh and load-more indicators.
        if (getActivity() == null || refreshLayout == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // The TypeToken keeps the nested generic type, so Gson builds HomeExample
                    // objects rather than plain maps.
                    Type type = new TypeToken<ApiResult<ApiListResult<HomeExample>>>() {
                    }.getType();
                    ApiResult<ApiListResult<HomeExample>> result = gson.fromJson(msg.obj.toString(), type);
                    if (result != null) {
                        ApiListResult<HomeExample> data = result.getData();
                        if (data != null) {
                            List<HomeExample> list = data.getList();
                            // On refresh the old items are dropped first, so page 1 replaces
                            // everything shown.
                            if (isRefresh) {
                                exampleList.clear();
                            }
                            if (CollUtil.isNotEmpty(list)) {
                                exampleList.addAll(list);
                            }
                            if (isRefresh) {
                                exampleAdapter.setExampleList(exampleList);
                            } else {
                                // The offset is the count of items from earlier pages; for
                                // example, pageNum 3 with pageSize 20 gives 40.
                                exampleAdapter.setList(exampleList, (pageNum - 1) * pageSize);
                            }
                            // 已到最后一页时不再加载更多
                            if (data.getPages() > pageNum) {
                                // For example, pages 5 at pageNum 2 leaves load-more enabled,
                                // while pageNum 5 disables it.
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                            // The check is on the whole list, so an empty later page does not show
                            // the empty view while earlier items remain.
                            if (CollUtil.isEmpty(exampleList)) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The raw reply of a refresh (page 1) is stored, whether or not it parsed
                    // into data.
                    if (isRefresh) {
                        GeneralUtil.cacheData(getActivity(), "HomeExample", msg.obj.toString());
                    }
                } else if (!isRefresh) {
                    // A null load-more reply undoes the increment from onLoadMore, so the next
                    // load-more asks for the same page again.
                    pageNum--;
                }
                // Parsed, unparsed and null replies all reach this point, so both indicators stop;
                // the refresh header closes after a 1500 ms delay.
                refreshLayout.finishRefresh(1500);
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After this the bound views are null, which is what the refreshLayout check at the top of
        // initData relies on.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before the request, so initData computes its append offset from
        // the new page number.
        isRefresh = false;
        pageNum++;
        requestArticle();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        requestArticle();
    }

}
