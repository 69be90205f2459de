/*
 * Shows a paged, pull-to-refresh list of articles from the news endpoint, optionally filtered by a
 * keyword from the host activity's intent. onRefresh, onLoadMore and the ScreenVO subscriber
 * adjust pageNum and isRefresh and then call request. The JSON reply comes back through the
 * handler to initData, which rebuilds or extends articleList and hands it to HomeRecommendAdapter.
 * The reply reads pageNum and isRefresh when it arrives, not when its request was sent, so
 * overlapping requests are read against the latest values.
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
import com.obbedor.zhulogicpro.adapter.HomeRecommendAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Article;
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

public class ArticleFragment extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private boolean isRefresh;
    /**
     * pageNum starts at 1; pageSize is sent to the server and is also used to compute the append
     * offset in initData.
     */
    private int pageNum = 1, pageSize = 20;
    private HomeRecommendAdapter homeRecommendAdapter;
    private String keyword;
    private List<Article> articleList = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Bound to the looper of the constructing thread. It routes each message to initData, which
     * acts only on what code 1, the code that request passes.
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
        View view = inflater.inflate(R.layout.article_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroyView, so no ScreenVO is delivered to a fragment that
        // has no views.
        EventBus.getDefault().register(this);
        // A missing keyword extra leaves this null, which sends JSON null in the request body and
        // makes Event ignore every ScreenVO.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(homeRecommendAdapter = new HomeRecommendAdapter(getActivity(), articleList));

        request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ScreenVO screenVO) {
        // Resets to page 1 with the event's keyword only when a keyword is already set; a null new
        // keyword turns later events off.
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
        // unbind sets the bound views to null, which the refreshLayout check in initData relies
        // on; calling it twice throws IllegalStateException.
        unbinder.unbind();
    }

    private void request() {
        // keyword 经 JSON 转义后写入请求体
        OkHttpUtil.OkHttpPostJson("{\"keyword\": " + gson.toJson(keyword) + "," +
                        "\"pageNum\": " + pageNum + "," +
                        "\"pageSize\": " + pageSize + "}",
                "http://webapi.designer.example/designer_api/home_page/app/news", handler, 1, getActivity(), false);
    }

    private void initData(Message msg) {
        // Drops a response that arrives after the fragment has left its activity or its views are unbound.
        if (getActivity() == null || refreshLayout == null)
            return;
        if (msg.what == 1) {
            if (msg.obj != null) {
                // The anonymous TypeToken subclass keeps ApiResult<ApiListResult<Article>>
                // available at runtime, so Gson can create Article objects inside the list.
                Type type = new TypeToken<ApiResult<ApiListResult<Article>>>() {
                }.getType();
                ApiResult<ApiListResult<Article>> apiResult = gson.fromJson(msg.obj.toString(), type);
                if (apiResult != null) {
                    ApiListResult<Article> apiListResult = apiResult.getData();
                    if (apiListResult != null) {
                        // A refresh clears the old items only after a data object has been parsed,
                        // so a failed refresh keeps the previous list on screen.
                        if (isRefresh) {
                            articleList.clear();
                        }
                        List<Article> list = apiListResult.getList();
                        if (CollUtil.isNotEmpty(list)) {
                            articleList.addAll(list);
                        }
                        if (isRefresh) {
                            homeRecommendAdapter.setArticleList(articleList);
                        } else {
                            // The offset (pageNum - 1) * pageSize marks the first new row; for
                            // example, page 2 with size 20 gives 20.
                            homeRecommendAdapter.setList(articleList, (pageNum - 1) * pageSize);
                        }
                        if (apiListResult.getPages() > pageNum) {
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        // Checked against the whole list, not the latest page, so an empty
                        // load-more page leaves the empty view hidden.
                        if (CollUtil.isEmpty(articleList)) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Both are called whichever gesture started the request, so the same code covers
            // either indicator.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advanced before sending; if the request fails, the counter stays on the requested page.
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
