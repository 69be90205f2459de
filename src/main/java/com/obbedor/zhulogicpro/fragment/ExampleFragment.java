/*
 * Shows a two-column, paged grid of completed examples, narrowed by a keyword from the launching
 * intent and by space and style filters chosen in a drop-down window. Every query goes through
 * requestArticle, which posts the current pageNum, filters and keyword as JSON. The reply returns
 * via handler to initData, which replaces or appends to exampleList depending on isRefresh and
 * updates the footer and empty view. Pull-to-refresh, load-more and the two EventBus subscribers
 * only change pageNum, isRefresh and the filter fields before calling requestArticle. The fragment
 * registers with EventBus in onActivityCreated and unregisters in onDestroyView, so it receives
 * events only while its view exists.
 */
package com.obbedor.zhulogicpro.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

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
import com.obbedor.zhulogicpro.entity.ScreenVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.popupWindow.ExampleScreenWindow;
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

/**
 * 完成实例
 */
public class ExampleFragment extends Fragment implements OnRefreshLoadMoreListener, PopupWindow.OnDismissListener {

    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.select_layout)
    LinearLayout selectLayout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    /**
     * Accumulated rows of all loaded pages, shared by reference with exampleAdapter.
     */
    private List<HomeExample> exampleList = new ArrayList<>();
    private ExampleAdapter exampleAdapter;
    /**
     * Filter ids set by Event(ExampleBus); both 0 selects the unhighlighted screen label.
     */
    private int spaceId;
    private int styleId;
    private int pageNum = 1;
    private int pageSize = 20;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Starts true so the first reply replaces rather than appends, and so a failed first load does
     * not decrement pageNum.
     */
    private boolean isRefresh = true;
    private ExampleScreenWindow exampleScreenWindow;
    @BindView(R.id.background)
    LinearLayout background;
    /**
     * Search text from the launching intent's "keyword" extra; null when the activity was opened
     * without it.
     */
    private String keyword;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.example_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        exampleScreenWindow = new ExampleScreenWindow(getActivity());
        // Event(ExampleBus) acts only on events whose tag is "search", the same tag set here.
        exampleScreenWindow.setTag("search");
        exampleScreenWindow.setOnDismissListener(this);
        keyword = getActivity().getIntent().getStringExtra("keyword");
        //给RecycleView设置adapter
        recycler.setLayoutManager(new WrapGridLayoutManager(getActivity(), 2));
        recycler.setAdapter(exampleAdapter = new ExampleAdapter(getActivity(), exampleList));
        requestArticle();
    }

    private void requestArticle() {
        ExampleRequestVO example = new ExampleRequestVO();
        example.setPageNum(pageNum);
        example.setPageSize(pageSize);
        example.setSpaceId(spaceId);
        example.setStyleId(styleId);
        // The sort code and paging values are sent on every request; keyword is set only when
        // non-empty.
        example.setSort(208);
        if (StrUtil.isNotEmpty(keyword)) {
            example.setKeyword(keyword);
        }
        OkHttpUtil.OkHttpPostJson(gson.toJson(example), "http://webapi.service.example/designer_api/home_page/app/case", handler, 1, getActivity(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ScreenVO screenVO) {
        if (screenVO != null) {
            if (keyword != null) {
                isRefresh = true;
                pageNum = 1;
                keyword = screenVO.getKeyword();
                requestArticle();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ExampleBus exampleBus) {
        if (exampleBus != null) {
            if ("search".equals(exampleBus.getTag())) {
                isRefresh = true;
                pageNum = 1;
                spaceId = exampleBus.getSpaceId();
                styleId = exampleBus.getStyleId();
                requestArticle();
                if (spaceId == 0 && styleId == 0) {
                    screen.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    select.setImageResource(R.mipmap.screen_unable);
                } else {
                    screen.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_e56a69));
                    select.setImageResource(R.mipmap.screen_enable);
                }
            }
        }
    }

    private void initData(Message msg) {
        // Replies that land after the fragment detached or its views were unbound are dropped.
        if (getActivity() != null && refreshLayout != null) {
            switch (msg.what) {
                case 1:
                    boolean loaded = false;
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<HomeExample>>>() {
                        }.getType();
                        ApiResult<ApiListResult<HomeExample>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<HomeExample> listResult = apiResult.getData();
                            if (listResult != null) {
                                loaded = true;
                                List<HomeExample> exampleList = listResult.getList();
                                if (isRefresh) {
                                    this.exampleList.clear();
                                }
                                if (CollUtil.isNotEmpty(exampleList)) {
                                    this.exampleList.addAll(exampleList);
                                }
                                // A refresh hands the whole list to the adapter; a load-more also
                                // passes the index where this page starts, e.g. pageNum 3 with
                                // pageSize 20 gives 40 when the earlier pages each held 20 rows.
                                if (isRefresh) {
                                    exampleAdapter.setExampleList(this.exampleList);
                                } else {
                                    exampleAdapter.setList(this.exampleList, (pageNum - 1) * pageSize);
                                }
                                //当前总页数是否大于已完成请求的总页数，未大于则没有更多数据
                                if (listResult.getPages() > pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                                if (CollUtil.isEmpty(this.exampleList)) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // The increment from onLoadMore is undone on failure so the next load-more
                    // retries the same page.
                    if (!loaded && !isRefresh && pageNum > 1) {
                        pageNum--;
                    }
                    // Stops both indicators on every reply, parsed or not; the header closes after
                    // 1500 ms.
                    refreshLayout.finishRefresh(1500);
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated, so a recreated view does not register
        // the fragment twice, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    @OnClick(R.id.screen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen:
                // Opens the filter window under screenLayout and shows the background overlay;
                // onDismiss hides the overlay again.
                exampleScreenWindow.showAsDropDown(screenLayout);
                background.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDismiss() {
        background.setVisibility(View.GONE);
    }
}
