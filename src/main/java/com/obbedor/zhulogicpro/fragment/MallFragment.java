package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MessageActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.HomeBannerViewHolder;
import com.obbedor.zhulogicpro.adapter.MallProductAdapter;
import com.obbedor.zhulogicpro.adapter.ProductTabAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.AppBanners;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.MallProduct;
import com.obbedor.zhulogicpro.entity.MallRequestVO;
import com.obbedor.zhulogicpro.entity.OrderTab;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.LinearHorSpacesItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MallFragment extends Fragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.egg_count)
    TextView eggCount;
    @BindView(R.id.msg_point)
    ImageView msgPoint;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.category_recycler)
    RecyclerView categoryRecycler;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.good_recycler)
    RecyclerView goodRecycler;

    Unbinder unbinder;
    private Gson gson = GeneralUtil.getGsonInstance();
    private MallProductAdapter goodAdapter;
    private MallProductAdapter wonderAdapter;
    private List<MallProduct> goodProducts = new ArrayList<>();
    private List<MallProduct> wonderProducts = new ArrayList<>();
    private ProductTabAdapter tabAdapter;
    private int pageNum = 1;
    private int pageSize = 14;
    private List<OrderTab> orderTabs = new ArrayList<>();
    private Integer selectCategoryId;
    private boolean isRefresh;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_mall_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int screenWidth = DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 10);
        banner.setLayoutParams(new AppBarLayout.LayoutParams(DensityUtil.getScreenSize(getActivity()).x, (int) (screenWidth / 1.88)));
        goodRecycler.setLayoutManager(new WrapGridLayoutManager(getActivity(), 2));
        goodRecycler.setNestedScrollingEnabled(false);
        goodRecycler.setAdapter(goodAdapter = new MallProductAdapter(getActivity(), goodProducts));
        recycler.setLayoutManager(new WrapGridLayoutManager(getActivity(), 2));
        recycler.setAdapter(wonderAdapter = new MallProductAdapter(getActivity(), wonderProducts));
        recycler.setNestedScrollingEnabled(false);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.addItemDecoration(new LinearHorSpacesItemDecoration(DensityUtil.dip2px(getActivity(), 10)));
        categoryRecycler.setAdapter(tabAdapter = new ProductTabAdapter(getActivity(), orderTabs));
        tabAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                for (OrderTab orderTab : orderTabs) {
                    orderTab.setSelect(false);
                }
                orderTabs.get(pos).setSelect(true);
                tabAdapter.setOrderTabList(orderTabs);
                selectCategoryId = orderTabs.get(pos).getId();
                pageNum = 1;
                isRefresh = true;
                requestGood();
                requestWonder();
            }
        });
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        /**轮播**/
        OkHttpUtil.OkHttpGet("http://webapi.mall.example/designer_api/user/im_banner", handler, 3, getActivity(), false);
        if (GeneralUtil.getCacheData(getActivity(), "goodMallProduct") != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = GeneralUtil.getCacheData(getActivity(), "goodMallProduct");
            handler.sendMessage(message);
        }
        if (GeneralUtil.getCacheData(getActivity(), "wonderMallProduct") != null) {
            Message message = new Message();
            message.what = 2;
            message.obj = GeneralUtil.getCacheData(getActivity(), "wonderMallProduct");
        }
        if (GeneralUtil.getCacheData(getActivity(), "AppBanners") != null) {
            Message message = new Message();
            message.what = 3;
            message.obj = GeneralUtil.getCacheData(getActivity(), "AppBanners");
        }
        /**商品**/
        requestGood();
        requestWonder();
        requestCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (User.accessToken != null) {
            requestEgg();
            OkHttpUtil.OkHttpGet("http://webapi.mall.example/designer_api/notices/sum/v2", handler, 5, getActivity(), false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (User.accessToken != null){
                requestEgg();
                OkHttpUtil.OkHttpGet("http://webapi.mall.example/designer_api/notices/sum/v2", handler, 5, getActivity(), false);
            }
        }
    }

    /**
     * 精选商品
     **/
    private void requestGood() {
        MallRequestVO mallRequestVO = new MallRequestVO();
        mallRequestVO.setChoice(1);
        mallRequestVO.setPageNum(1);
        mallRequestVO.setPageSize(6);
        if (selectCategoryId != null && !selectCategoryId.equals(0)) {
            mallRequestVO.setCategoryId(selectCategoryId);
        }
        OkHttpUtil.OkHttpPostJson(gson.toJson(mallRequestVO), "http://webapi.mall.example/designer_api/user/im_product", handler, 1, getActivity(), false);
    }

    /**
     * 好货新奇
     **/
    private void requestWonder() {
        MallRequestVO mallRequestVO = new MallRequestVO();
        mallRequestVO.setPageNum(pageNum);
        mallRequestVO.setPageSize(pageSize);
        mallRequestVO.setSort(208);
        if (selectCategoryId != null && !selectCategoryId.equals(0)) {
            mallRequestVO.setCategoryId(selectCategoryId);
        }
        OkHttpUtil.OkHttpPostJson(gson.toJson(mallRequestVO), "http://webapi.mall.example/designer_api/user/im_product", handler, 2, getActivity(), false);
    }

    /**
     * 获取分类
     **/
    private void requestCategory() {
        OkHttpUtil.OkHttpGet("http://webapi.mall.example/designer_api/user/im_product/category", handler, 6, getActivity(), false);
    }

    /**
     * 积分
     **/
    private void requestEgg() {
        OkHttpUtil.OkHttpGet("http://webapi.mall.example/designer_api/points/balance", handler, 4, getActivity(), false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        isRefresh = false;
        requestWonder();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isRefresh = true;
        OkHttpUtil.OkHttpGet("http://webapi.mall.example/designer_api/user/im_banner", handler, 3, getActivity(), false);
        requestGood();
        requestWonder();
        requestEgg();
        requestCategory();
    }

    private void initData(Message msg) {
        if (getActivity() != null) {
            switch (msg.what) {
                /**精选**/
                case 1:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<MallProduct>>>() {
                        }.getType();
                        ApiResult<ApiListResult<MallProduct>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<MallProduct> result = apiResult.getData();
                            if (result != null) {
                                List<MallProduct> list = result.getList();
                                if (CollUtil.isNotEmpty(list)) {
                                    goodProducts.clear();
                                    goodProducts.addAll(list);
                                    goodAdapter.setMallProducts(goodProducts);
                                }
                            }
                        }
                        GeneralUtil.cacheData(getActivity(), "goodMallProduct", msg.obj.toString());
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                /**新奇**/
                case 2:
                    boolean loaded = false;
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<MallProduct>>>() {
                        }.getType();
                        ApiResult<ApiListResult<MallProduct>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<MallProduct> result = apiResult.getData();
                            if (result != null) {
                                loaded = true;
                                List<MallProduct> list = result.getList();
                                if (isRefresh) {
                                    wonderProducts.clear();
                                }
                                if (CollUtil.isNotEmpty(list)) {
                                    wonderProducts.addAll(list);
                                }
                                if (isRefresh) {
                                    wonderAdapter.setMallProducts(wonderProducts);
                                } else {
                                    wonderAdapter.setMallProducts(wonderProducts, (pageNum - 1) * pageSize);
                                }
                                if (result.getPages() > pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                        GeneralUtil.cacheData(getActivity(), "wonderMallProduct", msg.obj.toString());
                    }
                    if (!loaded && !isRefresh && pageNum > 1) {
                        pageNum--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                /**轮播**/
                case 3:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<AppBanners>>() {
                        }.getType();
                        ApiResult<AppBanners> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            AppBanners result = apiResult.getData();
                            if (result != null) {
                                List<AppBanners.AppBannersBean> appBanners = result.getAppBanners();
                                if (CollUtil.isNotEmpty(appBanners)) {
                                    List<CoverFile> images = new ArrayList<>();
                                    for (AppBanners.AppBannersBean appBannersBean : appBanners) {
                                        images.add(appBannersBean.getImageFile());
                                    }
                                    HomeBannerViewHolder holder = new HomeBannerViewHolder();
                                    holder.setMaxSize(appBanners.size());
                                    banner.setAutoPlay(true)
                                            .setPages(images, holder)
                                            .start();
                                }
                            }
                        }
                        GeneralUtil.cacheData(getActivity(), "AppBanners", msg.obj.toString());
                    }
                    break;
                /**积分**/
                case 4:
                    if (msg.obj != null) {
                        int data = ResponseUtil.responseData(msg.obj.toString());
                        eggCount.setText(data + "");
                    }
                    break;
                /**未读消息**/
                case 5:
                    if (msg.obj != null) {
                        int count = ResponseUtil.responseData(msg.obj.toString());
                        if (count > 0) {
                            msgPoint.setVisibility(View.VISIBLE);
                        } else {
                            msgPoint.setVisibility(View.GONE);
                        }
                    }
                    break;
                /**分类顶部**/
                case 6:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<OrderTab>>>() {
                        }.getType();
                        ApiResult<List<OrderTab>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            List<OrderTab> data = apiResult.getData();
                            if (CollUtil.isNotEmpty(data)) {
                                orderTabs.clear();
                                OrderTab orderTab = new OrderTab();
                                orderTab.setName("全部");
                                orderTab.setSelect(true);
                                orderTabs.add(orderTab);
                                orderTabs.addAll(data);
                                tabAdapter.setOrderTabList(orderTabs);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
        }
    }
}
