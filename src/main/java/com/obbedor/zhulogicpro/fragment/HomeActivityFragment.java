/*
 * Runs the load cycle of a paged list. onActivityCreated wires the refresh layout and the adapter,
 * replays any cached reply through the handler, then requests pageNum. Every reply, cached or from
 * the network, reaches initData as message 1. initData parses it, replaces or extends
 * homeActivityList according to isRefresh, pushes the list to the adapter and ends both spinners.
 * onRefresh and onLoadMore set isRefresh and pageNum before each request, and initData reads those
 * shared fields when the reply returns.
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
import com.obbedor.zhulogicpro.entity.PrimaryBean;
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

/**
 * Home activities tab: a paged list of activities, 20 per page. A stored earlier reply is shown
 * first, then the network reply replaces it. Pull-to-refresh reloads page 1 and load-more appends
 * the next page.
 */
public class HomeActivityFragment extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views. The null check on
     * refreshLayout in initData relies on that clearing.
     */
    Unbinder unbinder;

    private List<HomeActivity> homeActivityList = new ArrayList<>();
    private HomeActivityAdapter homeActivityAdapter;
    /**
     * pageNum is the page last asked for. It moves before each request and is stepped back in
     * initData when a load-more gets no reply text.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Whether a reply replaces the list (true) or is appended to it (false).
     */
    private boolean isRefresh = true;
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * what 1 carries the activity list reply, from the cache or from the network.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built on homeActivityList. initData mutates that list and then hands it
        // back to the adapter.
        recycler.setAdapter(homeActivityAdapter = new HomeActivityAdapter(getActivity(), homeActivityList));

        // The cached reply takes the same handler path as a network reply, so it is parsed and
        // shown the same way. isRefresh is still true, so it replaces the list.
        if (GeneralUtil.getCacheData(getActivity(), "HomeActivity") != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = GeneralUtil.getCacheData(getActivity(), "HomeActivity");
            handler.sendMessage(message);
        }
        // Sent after the cache replay is queued, so the network reply later overwrites the cached
        // rows and the stored copy.
        request();
    }

    private void request() {
        // The body is built by concatenation, so page 2 sends {"pageNum": 2,"pageSize": 20}. The
        // reply comes back on handler as message 1.
        OkHttpUtil.OkHttpPostJson("{\"pageNum\": " + pageNum + ",\"pageSize\": " + pageSize + "}",
                PrimaryBean.HOME_ACTIVITY, handler, 1, getActivity(), false);
    }

    private void initData(Message msg) {
        // Nothing to update once the fragment is detached or its view is gone.
        if (getActivity() == null || refreshLayout == null || msg.what != 1) {
            return;
        }
        if (msg.obj != null) {
            Type type = new TypeToken<ApiResult<ApiListResult<HomeActivity>>>() {
            }.getType();
            ApiResult<ApiListResult<HomeActivity>> result = gson.fromJson(msg.obj.toString(), type);
            // A reply without data leaves the list as it was but still ends the spinners below.
            if (result != null && result.getData() != null) {
                ApiListResult<HomeActivity> data = result.getData();
                if (isRefresh) {
                    homeActivityList.clear();
                }
                if (CollUtil.isNotEmpty(data.getList())) {
                    homeActivityList.addAll(data.getList());
                }
                if (isRefresh) {
                    homeActivityAdapter.setHomeActivityList(homeActivityList);
                } else {
                    // The new page starts after the earlier ones, e.g. offset 40 for page 3.
                    homeActivityAdapter.setList(homeActivityList, (pageNum - 1) * pageSize);
                }
                // The footer stops offering more once the page shown is the last one. With 3
                // pages, loading page 3 sets no-more-data to true.
                refreshLayout.setNoMoreData(data.getPages() <= pageNum);
            }
            // Only refresh replies are stored, and a refresh always asks for page 1, so the cache
            // holds a first page.
            if (isRefresh) {
                GeneralUtil.cacheData(getActivity(), "HomeActivity", msg.obj.toString());
            }
        } else if (!isRefresh && pageNum > 1) {
            // A failed load-more steps back, so the next pull asks for the same page again.
            pageNum--;
        }
        // Both are ended whatever the outcome, since either spinner may be the one running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are cleared, so a reply that arrives later is dropped by the
        // check in initData.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Incremented before the request so that the offset and no-more check in initData use the
        // page being loaded.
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
