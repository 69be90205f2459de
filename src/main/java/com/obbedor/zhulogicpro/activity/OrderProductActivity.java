/*
 * Shows a list of order products in a RecyclerView, filled from one of two sources chosen in
 * onCreate. With a nonzero inquiryId extra, it fetches the list through OkHttpUtil, passing the
 * handler and request code 1 that initData checks, and pull-to-refresh repeats the fetch.
 * Otherwise it shows the itemList extra as given, disables refresh, and reveals the hasChange
 * label if any area item is marked modified. productList is the single list shared by the adapter
 * and both paths, cleared and refilled in place.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.OrderTypeAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.OrderTypeProduct;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderProductActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hasChange)
    TextView hasChange;
    private Gson gson = GeneralUtil.getGsonInstance();
    private OrderTypeAdapter orderTypeAdapter;
    private List<OrderTypeProduct> productList = new ArrayList<>();

    /**
     * Zero means no inquiry was passed, which selects the local itemList path.
     */
    private int inquiryId;
    private OrderVO orderVO;

    /**
     * Every message goes to initData, which filters on the destroyed state and on what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_product);
        ButterKnife.bind(this);
        orderVO = (OrderVO) getIntent().getSerializableExtra("order");
        myTitle.setText("产品列表");
        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.mipmap.online_custom);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10),
                ContextCompat.getColor(this, R.color.app_bg)));
        orderTypeAdapter = new OrderTypeAdapter(this, productList);
        recycler.setAdapter(orderTypeAdapter);
        inquiryId = getIntent().getIntExtra("inquiryId", 0);
        // The extra must be a serialized list of OrderTypeProduct. getSerializableExtra returns
        // null when the extra is absent, and CollUtil.isNotEmpty treats null as empty.
        List<OrderTypeProduct> list = (List<OrderTypeProduct>) getIntent().getSerializableExtra("itemList");
        if (inquiryId != 0) {
            // Inquiry mode loads from the server and allows pull-to-refresh, while load-more stays
            // off.
            request();
            refreshLayout.setRefreshHeader(new ClassHeader(this));
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(this);
        } else if (CollUtil.isNotEmpty(list)) {
            productList.clear();
            productList.addAll(list);
            orderTypeAdapter.setProductList(productList);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            // 判断是否有产品被改动
            boolean hasChangeBoolean = false;
            // Looks for any area item with modifyStatus 1. break leaves only the inner loop, but
            // once the flag is true it stays true. For example, product A with statuses [0, 0] and
            // product B with [1] give true.
            for (OrderTypeProduct productBean : list) {
                List<OrderVO.ItemListBean> itemAreaList = productBean.getItemAreaList();
                if (CollUtil.isNotEmpty(itemAreaList)) {
                    for (OrderVO.ItemListBean itemAreaBean : itemAreaList) {
                        if (itemAreaBean.getModifyStatus() == 1) {
                            hasChangeBoolean = true;
                            break;
                        }
                    }
                }
            }
            if (hasChangeBoolean) {
                hasChange.setVisibility(View.VISIBLE);
            } else {
                hasChange.setVisibility(View.GONE);
            }
        }
    }

    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/stageOrders/confirm_products_area?inquiryId=" + inquiryId, handler, 1, this, false);
    }

    /**
     * Returns early once the activity is destroyed, so a late response does not touch its views.
     * finishRefresh runs for every what-1 message, even with a null body, so the spinner stops in
     * both cases.
     */
    private void initData(Message message) {
        if (isDestroyed()) {
            return;
        } else {
            if (message.what == 1) {
                refreshLayout.finishRefresh();
                if (message.obj != null) {
                    // The TypeToken keeps the nested generic type, so Gson builds an ApiResult
                    // whose data is a List of OrderTypeProduct rather than raw maps.
                    Type type = new TypeToken<ApiResult<List<OrderTypeProduct>>>() {
                    }.getType();
                    ApiResult<List<OrderTypeProduct>> result = gson.fromJson(message.obj.toString(), type);
                    if (result != null) {
                        List<OrderTypeProduct> data = result.getData();
                        // A parsed result with null or empty data clears the list and leaves the
                        // screen empty. A null body or null result keeps the previous list.
                        productList.clear();
                        if (CollUtil.isNotEmpty(data)) {
                            productList.addAll(data);
                        }
                        orderTypeAdapter.setProductList(productList);
                    }
                }
            }
        }
    }

    /**
     * Only back has a case here; it finishes the activity.
     */
    @OnClick({R.id.back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * Re-requests the same inquiryId. This listener is set only in inquiry mode.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        request();
    }
}
