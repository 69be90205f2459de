/*
 * Shows a paged two-column product grid in one of three modes, picked from the host activity's
 * intent: home browsing with category tabs, keyword search with sort and filter controls, or image
 * search. Taps, popup choices, EventBus events and pull gestures each set the shared fields
 * pageNum, isRefresh and the filters, then call requestProduct or searchImage, which build the URL
 * from that state. Every reply, and the cached home page too, reaches initData through the
 * handler, which parses what 1 as a product page and what 2 as the category list. Bindings and the
 * EventBus registration are released in onDestroyView.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProductAdapter;
import com.obbedor.zhulogicpro.adapter.ProductTabAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.MyDictionary;
import com.obbedor.zhulogicpro.entity.OrderTab;
import com.obbedor.zhulogicpro.entity.ProductBus;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.entity.ScreenVO;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.LinearHorSpacesItemDecoration;
import com.obbedor.zhulogicpro.view.popupWindow.ProductScreenWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener, ProductScreenWindow.OnScreenSelectListener, PopupWindow.OnDismissListener {
    @BindView(R.id.tab_recycler)
    RecyclerView tabRecycler;
    Unbinder unbinder;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.select_layout)
    LinearLayout selectLayout;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.background)
    LinearLayout background;
    private ProductAdapter productAdapter;
    private ProductTabAdapter tabAdapter;
    private ProductScreenWindow productScreenWindow;
    /**
     * Tabs shown in tabRecycler. The tab adapter is built on this same list, and initData refills
     * it in place with 全部 first.
     */
    private List<OrderTab> orderTabs = new ArrayList<>();
    /**
     * Every product loaded so far across pages. It is cleared on refresh, appended to on
     * load-more, and read by onItemClick to build the id list for the detail screen.
     */
    private List<ProductList> productLists = new ArrayList<>();
    /**
     * Filter ids are sent as comma-joined lists and are replaced wholesale by onSelect or by a tag
     * 2 ScreenVO event. An empty or null list adds no parameter.
     */
    private List<Integer> colorIds = new ArrayList<>();
    private List<Integer> styleIds = new ArrayList<>();
    /**
     * A 1-based page index sent to the server. Every refresh-type trigger resets it to 1,
     * load-more increments it, and initData rolls it back when a load-more reply fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Category filter taken from the selected tab; 0 sends no parentCategoryId parameter.
     */
    private int parentCategoryId;
    private boolean isHot;
    private boolean isNew;
    private String keyword;
    private String imageUrl;
    /**
     * Tells initData whether a what 1 reply replaces productLists (true) or is appended to it
     * (false). It must be set before each request, because the reply reads it later.
     */
    private boolean isRefresh;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Set only by the loadProduct event, so that the next successful page also posts its ids on
     * the EventBus.
     */
    private boolean isLoadProduct = false;
    /**
     * Bound to the looper of the thread that creates the fragment. OkHttpUtil replies and the
     * cache replay are therefore handled there, one message at a time.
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
        View view = inflater.inflate(R.layout.simple_fragment, container, false);
        // The returned Unbinder is kept so that onDestroyView can release these view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Two-column vertical staggered grid. GAP_HANDLING_NONE stops the layout manager from
        // moving items between columns to close gaps.
        WrapStaggeredGridLayoutManager wrapStaggeredGridLayoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        wrapStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(wrapStaggeredGridLayoutManager);
        productAdapter = new ProductAdapter(getActivity(), productLists);
        productAdapter.setOnItemClickListener(this);
        recycler.setAdapter(productAdapter);
        productScreenWindow = new ProductScreenWindow(getActivity());
        productScreenWindow.setOnScreenSelectListener(this);
        productScreenWindow.setOnDismissListener(this);
        tabRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        tabRecycler.addItemDecoration(new LinearHorSpacesItemDecoration(DensityUtil.dip2px(getActivity(), 10)));
        tabAdapter = new ProductTabAdapter(getActivity(), orderTabs);
        tabRecycler.setAdapter(tabAdapter);
        // Marks only the tapped tab as selected, switches the category and reloads from page 1,
        // then scrolls the grid back to the top. This is the only call that passes isOrder true.
        tabAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (OrderTab tab : orderTabs) {
                    tab.setSelect(false);
                }
                orderTabs.get(position).setSelect(true);
                tabAdapter.setOrderTabList(orderTabs);
                parentCategoryId = orderTabs.get(position).getId();
                pageNum = 1;
                isRefresh = true;
                requestProduct(true);
                recycler.smoothScrollToPosition(0);
            }
        });
        // The intent sets the mode: a keyword extra means text search, an imageUrl extra means
        // image search, and neither means home browsing.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        imageUrl = getActivity().getIntent().getStringExtra("imageUrl");
        //加载缓存
        if (imageUrl == null && keyword == null) {
            // A cached home page is shown first. sendMessage only queues it, so initData runs
            // after this method returns. By then isRefresh is already true, and the cached page
            // replaces the list.
            if (GeneralUtil.getCacheData(getActivity(), "HomeProduct") != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = GeneralUtil.getCacheData(getActivity(), "HomeProduct");
                handler.sendMessage(message);
            }
        }
        //判断是哪个入口进来
        if (keyword == null) {
            tabRecycler.setVisibility(View.VISIBLE);
            screenLayout.setVisibility(View.GONE);
        } else {
            screenLayout.setVisibility(View.VISIBLE);
            // Search results start with hot sort; isNew stays false.
            isHot = true;
            tabRecycler.setVisibility(View.GONE);
        }

        //根据图片搜索
        if (imageUrl != null) {
            // Image search hides both the tabs and the sort/filter bar, and requestProduct is not
            // called here.
            screenLayout.setVisibility(View.GONE);
            tabRecycler.setVisibility(View.GONE);
            searchImage(imageUrl);
        } else {
            isRefresh = true;
            requestProduct(false);
        }
        // Categories are fetched only in home mode, the one case that leaves tabRecycler visible.
        // The reply arrives as what 2.
        if (tabRecycler.getVisibility() == View.VISIBLE) {
            OkHttpUtil.OkHttpGet("http://api.shop.example/designer_api/dictionaries/category", handler, 2, getActivity(), false);
        }
    }

    @Override
    public void onSelect(List<Integer> colorIds, List<Integer> styleIds) {
        this.colorIds = colorIds;
        this.styleIds = styleIds;
        isRefresh = true;
        pageNum = 1;
        requestProduct(false);
        if (CollUtil.isNotEmpty(colorIds) || CollUtil.isNotEmpty(styleIds)) {
            screen.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_e56a69));
            select.setImageResource(R.mipmap.screen_enable);
        } else {
            screen.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
            select.setImageResource(R.mipmap.screen_unable);
        }
    }

    @Override
    public void onDismiss() {
        // Hides the dim overlay that onViewClicked showed when it opened the popup.
        background.setVisibility(View.GONE);
    }

    private void searchImage(String imageUrl) {
        // The image URL is percent-encoded into the query, and the POST body is empty. The reply
        // comes back as what 1 and is parsed like a product page.
        String url = "http://api.shop.example/designer_api/product_ai/search_url?imageUrl=" + Uri.encode(imageUrl) + "&searchType=1";
        OkHttpUtil.OkHttpPostJson("", url, handler, 1, getActivity(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ScreenVO vo) {
        //筛选
        if (vo != null && vo.getTag() == 2) {
            colorIds = vo.getColorIds();
            styleIds = vo.getStyleIds();
            isRefresh = true;
            pageNum = 1;
            requestProduct(false);
        }
        //搜索
        else if (vo != null && keyword != null) {
            isRefresh = true;
            pageNum = 1;
            keyword = vo.getKeyword();
            requestProduct(false);
        }
        //重新搜索
        else if (vo != null && imageUrl != null && vo.getImageUrl() != null) {
            isRefresh = true;
            pageNum = 1;
            imageUrl = vo.getImageUrl();
            // The imageUrl field is updated here, so pull-to-refresh repeats the new image.
            searchImage(imageUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String str){
        // Other strings are ignored. A loadProduct event fetches the next page the way load-more
        // does, but it also flags isLoadProduct so that initData posts the new ids back.
        if("loadProduct".equals(str)){
            //加载产品
            isRefresh = false;
            isLoadProduct = true;
            pageNum++;
            requestProduct(false);
        }
    }

    @OnClick({R.id.hot, R.id.news, R.id.select_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hot:
                isHot = true;
                isNew = false;
                isRefresh = true;
                pageNum = 1;
                news.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                hot.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_e56a69));
                requestProduct(false);
                break;
            case R.id.news:
                isNew = true;
                isHot = false;
                isRefresh = true;
                pageNum = 1;
                news.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_e56a69));
                hot.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                requestProduct(false);
                break;
            case R.id.select_layout:
                productScreenWindow.showAsDropDown(screenLayout);
                background.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles both reply kinds. msg.obj holds the raw JSON text, what 1 is a product page (or the
     * cached home page), and what 2 is the category dictionary.
     */
    private void initData(Message msg) {
        // Responses that arrive after the fragment is detached or its view is destroyed are
        // dropped, since views and context are needed.
        if (getActivity() != null && getView() != null) {
            switch (msg.what) {
                case 1:
                    // Becomes true only when the reply parses to a non-null data object. A null
                    // obj or unparsable data leaves it false, which drives the page rollback
                    // below.
                    boolean loaded = false;
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<ProductList>>>() {
                        }.getType();
                        ApiResult<ApiListResult<ProductList>> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null) {
                            ApiListResult<ProductList> listResult = result.getData();
                            if (listResult != null) {
                                loaded = true;
                                List<ProductList> lists = listResult.getList();
                                if (isRefresh) {
                                    productLists.clear();
                                }
                                productLists.addAll(lists);
                                // A refresh hands the adapter the whole list and jumps to the top.
                                // A later page passes the index where the new items start; for
                                // example, pageNum 3 with pageSize 20 gives 40.
                                if (isRefresh) {
                                    productAdapter.setProductListList(productLists);
                                    if (productLists.size() > 0) {
                                        recycler.scrollToPosition(0);
                                    }
                                } else {
                                    productAdapter.setList(productLists, (pageNum - 1) * pageSize);
                                }
                                if (CollUtil.isNotEmpty(productLists)) {
                                    emptyLayout.setVisibility(View.GONE);
                                    // Only this page's items (lists) are reported, not the whole
                                    // list. The flag is then cleared, so ordinary load-more
                                    // replies post nothing.
                                    if(isLoadProduct){
                                        List<Integer> ids = new ArrayList<>();
                                        for (ProductList product : lists) {
                                            ids.add(product.getId());
                                        }
                                        ProductBus bus = new ProductBus();
                                        bus.setIds(ids);
                                        //发送新加载的产品ids
                                        EventBus.getDefault().post(bus);
                                        isLoadProduct = false;
                                    }
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                                // More pages exist while the server's page count exceeds the
                                // current page. With 5 pages, page 4 keeps load-more enabled and
                                // page 5 turns it off.
                                if (listResult.getPages() > pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                        // The raw text of a first-page what 1 response for the home entry is
                        // cached.
                        if (imageUrl == null && keyword == null && pageNum == 1) {
                            //缓存数据
                            GeneralUtil.cacheData(getActivity(), "HomeProduct", msg.obj.toString());
                        }
                    }
                    // A failed load-more rewinds pageNum so the next attempt asks for the same
                    // page. If page 3 fails, pageNum drops back to 2 and the next load-more
                    // requests 3 again. A failed refresh keeps pageNum at 1.
                    if (!loaded && !isRefresh && pageNum > 1) {
                        pageNum--;
                    }
                    // Both indicators are finished whichever gesture started the request, so
                    // neither spinner stays up after a reply handled here, whether it succeeded or
                    // failed.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                case 2:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<MyDictionary>>>() {
                        }.getType();
                        ApiResult<List<MyDictionary>> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null) {
                            List<MyDictionary> dictionaryList = result.getData();
                            // An empty or missing category list leaves the current tabs untouched.
                            if (CollUtil.isNotEmpty(dictionaryList)) {
                                // A selected "全部" tab goes first. It gets no setId, so choosing it
                                // drops the category filter. Tabs are added to orderTabs, which is
                                // cleared first.
                                orderTabs.clear();
                                OrderTab orderTab = new OrderTab();
                                orderTab.setName("全部");
                                orderTab.setSelect(true);
                                orderTabs.add(orderTab);
                                for (int i = 0; i < dictionaryList.size(); i++) {
                                    OrderTab bean = new OrderTab();
                                    bean.setId(dictionaryList.get(i).getId());
                                    bean.setName(dictionaryList.get(i).getLabel());
                                    orderTabs.add(bean);
                                }
                                tabAdapter.setOrderTabList(orderTabs);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 请求产品数据
     */
    private void requestProduct(boolean isOrder) {
        // Builds the query from the shared state: page and size always, then each filter only when
        // it is set. For example, pageNum 2, colorIds [3, 5] and a keyword give
        // pageNum=2&pageSize=20&colorIds=3,5&keyword=<encoded>. isHot takes precedence over isNew
        // if both are true. isOrder is passed unchanged to OkHttpGet, and the reply arrives as
        // what 1.
        String url = "http://api.shop.example/designer_api/products?pageNum=" + pageNum + "&pageSize=" + pageSize;
        if (CollUtil.isNotEmpty(colorIds)) {
            url = url + "&colorIds=" + StrUtil.join(",", colorIds);
        }
        if (CollUtil.isNotEmpty(styleIds)) {
            url = url + "&styleIds=" + StrUtil.join(",", styleIds);
        }
        //按热度排序
        if (isHot) {
            url = url + "&sort=209";
        }
        //按最新排序
        else if (isNew) {
            url = url + "&sort=208";
        }
        if (keyword != null) {
            url = url + "&keyword=" + Uri.encode(keyword);
        }
        if (parentCategoryId != 0) {
            url = url + "&parentCategoryId=" + parentCategoryId;
        }
        // When the fragment is detached, no request is sent, so no reply will finish the refresh
        // indicators.
        if (getActivity() != null) {
            OkHttpUtil.OkHttpGet(url, handler, 1, getActivity(), isOrder);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration from onActivityCreated and the view bindings from
        // onCreateView. Replies still in flight meet the view guard in initData.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (imageUrl != null) {
            refreshlayout.finishLoadMore();
            return;
        }
        isRefresh = false;
        pageNum++;
        requestProduct(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        pageNum = 1;
        if (imageUrl != null) {
            searchImage(imageUrl);
        } else {
            requestProduct(false);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (User.accessToken == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            List<Integer> ids = new ArrayList<>();
            for (ProductList productList : productLists) {
                ids.add(productList.getId());
            }
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("list", (Serializable) ids);
            if(imageUrl == null){
                intent.putExtra("isHome",true);
            }
            startActivity(intent);
        }
    }

    /**
     * Holds its own tabRecycler, bound from the view passed to the constructor and separate from
     * the fragment's tabRecycler field.
     */
    class ProductHeaderHolder {
        @BindView(R.id.tab_recycler)
        RecyclerView tabRecycler;

        public ProductHeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
