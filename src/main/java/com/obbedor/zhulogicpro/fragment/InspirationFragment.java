/*
 * Shows a two-column grid of inspiration items loaded page by page. The mode comes from the
 * hosting activity's intent: a default feed, a keyword search with a sort bar, or an image search.
 * Every request replies to one Handler with code 1, and initData either replaces or extends
 * inspirationsList, then updates the empty view and footer. Refresh, load more, sort taps and
 * EventBus events set the shared paging and filter fields before calling request or searchImage.
 * The default feed's first page is cached and replayed at start.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.InspirationDetailsActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.MaterialInspirationAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.InspirationBus;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.entity.ScreenVO;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspirationFragment extends Fragment implements OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    private boolean isHot;
    private boolean isNew;
    private MaterialInspirationAdapter inspirationAdapter;
    /**
     * When true the next reply replaces the list and scrolls to the top; when false it is appended
     * as the next page.
     */
    private boolean isRefresh;
    private List<Inspirations> inspirationsList = new ArrayList<>();
    /**
     * One-based page index; load more advances it before the call and initData rolls it back if
     * that page fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private Gson gson = GeneralUtil.getGsonInstance();
    private String keyword;
    /**
     * Set by the "loadIns" event so the ids of the next page are broadcast as an InspirationBus
     * once it arrives.
     */
    private boolean isLoadIns = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inspiration, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroyView, so events arrive only while the views are
        // bound.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns to
        // fill gaps.
        WrapStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        inspirationAdapter = new MaterialInspirationAdapter(getActivity(), inspirationsList);
        inspirationAdapter.setOnItemClickListener(this);
        recycler.setAdapter(inspirationAdapter);


        // A keyword in the intent switches to keyword search: the sort bar is shown and results
        // start with the hot sort.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        if (keyword != null) {
            screenLayout.setVisibility(View.VISIBLE);
            isHot = true;
        } else {
            screenLayout.setVisibility(View.GONE);
        }

        imageUrl = getActivity().getIntent().getStringExtra("imageUrl");
        // The cached reply is queued, not handled at once, so isRefresh is already true when it is
        // parsed; the live reply from request then replaces it.
        if (imageUrl == null && keyword == null && GeneralUtil.getCacheData(getActivity(), "HomeInspiration") != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = GeneralUtil.getCacheData(getActivity(), "HomeInspiration");
            handler.sendMessage(message);
            isRefresh = true;
        }


        if (imageUrl != null) {
            searchImage(imageUrl);
        } else {
            request();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ScreenVO vo) {
        if (vo != null && keyword != null) {
            isRefresh = true;
            pageNum = 1;
            keyword = vo.getKeyword();
            request();
        } else if (vo != null && imageUrl != null && vo.getImageUrl() != null) {
            isRefresh = true;
            pageNum = 1;
            imageUrl = vo.getImageUrl();
            searchImage(imageUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String loadIns) {
        if ("loadIns".equals(loadIns)) {
            isRefresh = false;
            isLoadIns = true;
            pageNum++;
            request();
        }
    }

    @OnClick({R.id.news, R.id.hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news:
                isNew = true;
                isHot = false;
                isRefresh = true;
                pageNum = 1;
                news.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_e56a69));
                hot.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_707070));
                request();
                break;
            case R.id.hot:
                isHot = true;
                isNew = false;
                isRefresh = true;
                pageNum = 1;
                news.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_707070));
                hot.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_e56a69));
                request();
                break;
        }
    }

    private String imageUrl;

    /**
     * The reply uses the same handler and code as the feed, so initData parses it the same way;
     * encoding keeps the image URL a single query value.
     */
    private void searchImage(String imageUrl) {
        String url = "http://webapi.zhulogic.com/designer_api/product_ai/search_url?imageUrl=" + Uri.encode(imageUrl) + "&searchType=3";
        OkHttpUtil.OkHttpPostJson("", url, handler, 1, getActivity(), true);
    }

    /**
     * Each reply arrives with its raw JSON body in msg.obj; the no-argument constructor ties it to
     * the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };


    private void initData(Message msg) {
        // A reply can arrive after the fragment is detached or its views are unbound, and it is
        // dropped then.
        if (getActivity() == null || getView() == null) {
            return;
        }

        switch (msg.what) {
            case 1:
                // Becomes true only when the body parses to a result with data, and it decides the
                // page rollback below.
                boolean loaded = false;
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<ApiListResult<Inspirations>>>() {
                    }.getType();
                    ApiResult<ApiListResult<Inspirations>> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null) {
                        ApiListResult<Inspirations> listApiResult = apiResult.getData();
                        if (listApiResult != null) {
                            loaded = true;
                            // This local holds only the page just received and shadows the field,
                            // hence the explicit this below.
                            List<Inspirations> inspirationsList = listApiResult.getList();
                            if (isRefresh) {
                                this.inspirationsList.clear();
                            }
                            this.inspirationsList.addAll(inspirationsList);
                            if (isRefresh) {
                                inspirationAdapter.setInspirationsList(this.inspirationsList);
                                if (this.inspirationsList.size() > 0) {
                                    recycler.scrollToPosition(0);
                                }
                            } else {
                                // The second argument is where the new page starts: page 3 with 20
                                // per page gives (3 - 1) * 20 = 40.
                                inspirationAdapter.setList(this.inspirationsList, (pageNum - 1) * pageSize);
                            }
                            if (!CollUtil.isNotEmpty(this.inspirationsList)) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);


                                if (isLoadIns) {
                                    List<Integer> idList = new ArrayList<>();

                                    // This loop reads the local list, so only the ids of the page
                                    // just received are broadcast, and clearing the flag stops
                                    // later pages.
                                    for (Inspirations inspirations : inspirationsList) {
                                        idList.add(inspirations.getId());
                                    }

                                    InspirationBus inspirationBus = new InspirationBus();
                                    inspirationBus.setIds(idList);

                                    EventBus.getDefault().post(inspirationBus);

                                    isLoadIns = false;
                                }
                            }

                            // Load more stays on while the server's page count exceeds the current
                            // page: with 5 pages, page 4 keeps it on and page 5 turns it off.
                            if (listApiResult.getPages() > pageNum) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }

                    // Only the default feed's first page is cached, and it is written even if
                    // parsing found no data.
                    if (imageUrl == null && keyword == null && pageNum == 1) {
                        GeneralUtil.cacheData(getActivity(), "HomeInspiration", msg.obj.toString());
                    }
                }
                // A failed load more undoes its increment: pageNum went from 2 to 3, nothing
                // loaded, so it drops back to 2 and the next pull retries page 3.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum--;
                }
                // Both indicators stop on every reply, so whichever gesture started the request
                // stops spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
        }
    }


    private void request() {
        // The URL is built from the shared paging, keyword and sort fields, so callers set those
        // first.
        String url = "http://webapi.zhulogic.com/designer_api/inspirations?pageNum=" + pageNum
                + "&pageSize=" + pageSize;

        if (keyword != null) {
            url += "&keyword=" + Uri.encode(keyword);
        }
        if (isHot) {
            url += "&sort=209";
        } else if (isNew) {
            url += "&sort=208";
        }

        if (getActivity() != null)
            OkHttpUtil.OkHttpGet(url, handler, 1, getActivity(), false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Image search is not paged here, so load more in that mode only closes the footer.
        if (imageUrl != null) {
            refreshLayout.finishLoadMore();
            return;
        }
        isRefresh = false;
        pageNum++;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        if (imageUrl != null) {
            searchImage(imageUrl);
        } else {
            request();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (User.accessToken == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            // Details get the ids of every loaded item plus the tapped position.
            List<Integer> idList = new ArrayList<>();

            for (Inspirations inspirations : inspirationsList) {
                idList.add(inspirations.getId());
            }

            Intent intent = new Intent(getActivity(), InspirationDetailsActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("list", (Serializable) idList);
            if (imageUrl == null) {
                intent.putExtra("isHome", true);
            }
            startActivity(intent);
        }
    }
}
