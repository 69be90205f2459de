/*
 * Shows a paged, pull-to-refresh list of activities, optionally filtered by a keyword taken from
 * the host activity's intent. Refresh, load-more and ScreenVO events on the EventBus set isRefresh
 * and pageNum and then call request, which posts a JSON body. The reply reaches initData through
 * the handler, which replaces or extends homeActivityList and passes it to the adapter. isRefresh
 * and pageNum are shared between a request and its reply, so initData reads the reply against
 * whatever values the most recent call set.
 */
package com.obbedor.zhulogicpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.HomeActivityAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.HomeActivity;
import com.obbedor.zhulogicpro.entity.ScreenVO;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * True when the next reply should replace the list, and false when it should be appended as
     * page pageNum.
     */
    private boolean isRefresh;
    private int pageNum = 1, pageSize = 20;
    private String keyword;
    private HomeActivityAdapter homeActivityAdapter;
    private Gson gson = GeneralUtil.getGsonInstance();
    private List<HomeActivity> homeActivityList = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it delivers messages on the looper of the thread
     * that creates the fragment; every message is forwarded to initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragmnet_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This registration is undone in onDestroyView, so ScreenVO events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Null when the intent has no keyword extra; Event then ignores every ScreenVO.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        //刷新
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the same list object that initData later changes.
        recycler.setAdapter(homeActivityAdapter = new HomeActivityAdapter(getActivity(), homeActivityList));

        request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ScreenVO screenVO) {
        // Acts only when a keyword is already set and restarts from page 1 with the new keyword.
        // If that new keyword is null, later events are ignored.
        if (screenVO != null && keyword != null) {
            isRefresh = true;
            pageNum = 1;
            keyword = screenVO.getKeyword();
            request();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void request() {
        // keyword 经 JSON 转义后写入请求体
        OkHttpUtil.OkHttpPostJson(
                "{\"keyword\": " + gson.toJson(keyword) + "," +
                        "\"pageNum\": " + pageNum + "," +
                        "\"pageSize\": " + pageSize + "}",
                "http://webapi.designer.example/designer_api/home_page/app/activity_list", handler, 1, getActivity(), false);
    }

    private void initData(Message msg) {
        // A response can arrive after the fragment is detached or its views are unbound. It is
        // dropped then, because there is no context or view to update.
        if (getActivity() == null || refreshLayout == null)
            return;
        if (msg.what == 1) {
            if (msg.obj != null) {
                // The TypeToken subclass keeps the nested generic type that erasure would lose, so
                // Gson builds HomeActivity elements rather than untyped maps.
                Type type = new TypeToken<ApiResult<ApiListResult<HomeActivity>>>() {
                }.getType();
                ApiResult<ApiListResult<HomeActivity>> apiResult = gson.fromJson(msg.obj.toString(), type);
                if (apiResult != null) {
                    ApiListResult<HomeActivity> apiListResult = apiResult.getData();
                    if (apiListResult != null) {
                        if (isRefresh) {
                            homeActivityList.clear();
                        }
                        List<HomeActivity> list = apiListResult.getList();
                        if (CollUtil.isNotEmpty(list)) {
                            homeActivityList.addAll(list);
                        }
                        if (isRefresh) {
                            homeActivityAdapter.setHomeActivityList(homeActivityList);
                        } else {
                            // The second argument is the position where the newly loaded page
                            // starts in the list; for example, page 3 with pageSize 20 gives 40.
                            homeActivityAdapter.setList(homeActivityList, (pageNum - 1) * pageSize);
                        }
                        // For example, getPages() of 3 with pageNum 3 marks the end, so the footer
                        // stops offering load-more.
                        if (apiListResult.getPages() > pageNum) {
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        if (CollUtil.isEmpty(homeActivityList)) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Reached for every message with what 1, even when the body is missing or has no data,
            // so both the header and footer animations stop.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page number is advanced before the request and is not stepped back if that page
        // fails or returns nothing.
        pageNum++;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        request();
    }
}
