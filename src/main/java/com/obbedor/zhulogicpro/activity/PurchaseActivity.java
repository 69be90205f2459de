/*
 * Shows a waterfall grid of hot custom products that arrive complete in the "data" Intent extra,
 * with no network loading. The pull-to-refresh wrapper has pulling switched off, and its refresh
 * callbacks only end the refresh state after 1.5 seconds. A collect tap opens a CollectDialog for
 * that product's id. A CollectRefreshReceiver is registered for the "CollectDialog" action in
 * onCreate, holds the adapter and list, and is unregistered in onDestroy. A product tap sends
 * logged-out users to LoginActivity and others to ProductDetailActivity with every product id and
 * the tapped index.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.MyBaseAdapter;
import com.obbedor.zhulogicpro.adapter.ProductListAdapter;
import com.obbedor.zhulogicpro.entity.CollectRefreshReceiver;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.dialog.CollectDialog;
import com.obbedor.zhulogicpro.view.pinterestLikeAdapterView.MultiColumnListView;
import com.obbedor.zhulogicpro.view.pinterestLikeAdapterView.PullToRefreshMultiColumnListView;
import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshBase;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：热门定制产品页面，这个页面的属性，瀑布流，ImageView，返回，颜色
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener,
        ProductListAdapter.OnProductClickListener, MyBaseAdapter.OnCollectListener {

    private ImageView back;
    private PullToRefreshMultiColumnListView pullMultiProduct;
    private MultiColumnListView multiColumnListView;
    private ProductListAdapter simpleBaseAdapter;
    private List<Product> productList = new ArrayList<>();
    private CollectDialog collectDialog;
    private CollectRefreshReceiver collectBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase);
        //注册广播
        collectBroadcast = new CollectRefreshReceiver();
        // Must stay paired with unregisterReceiver in onDestroy. Unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(collectBroadcast, new IntentFilter("CollectDialog"));
        back = (ImageView) findViewById(R.id.back);
        pullMultiProduct = (PullToRefreshMultiColumnListView) findViewById(R.id.pullMultiProduct);
        pullMultiProduct.setScrollLoadEnabled(true);
        //设置上下来点不能下拉
        pullMultiProduct.setPullLoadEnabled(false);
        pullMultiProduct.setPullRefreshEnabled(false);
        // Only scroll-triggered loading stays on, and it is told up front that nothing further
        // exists.
        pullMultiProduct.setHasMoreData(false);
        multiColumnListView = pullMultiProduct.getRefreshableView();
        //设置内边距
        multiColumnListView.setPadding(DensityUtil.dip2px(this, 7), DensityUtil.dip2px(this, 5),
                DensityUtil.dip2px(this, 7), DensityUtil.dip2px(this, 5));
        // Without this, items would be clipped at the 7dp and 5dp padding instead of scrolling
        // through it.
        multiColumnListView.setClipToPadding(false);
        //设置ScrollBar
        multiColumnListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //取消高亮
        multiColumnListView.setSelector(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        //收藏弹框 1.热门定制产品
        collectDialog = new CollectDialog(this, 1);
        //刷新的方法
        pullMultiProduct.setOnRefreshListener(this);
        //添加点击事件
        back.setOnClickListener(this);
        // Replaces the initial empty list. A missing extra leaves it null, so no adapter is set
        // and neither collect nor product taps can occur.
        productList = (List<Product>) getIntent().getSerializableExtra("data");
        if (productList != null && productList.size() > 0) {
            if (simpleBaseAdapter == null) {
                simpleBaseAdapter = new ProductListAdapter(this, productList, Glide.with(this),
                        this);
                multiColumnListView.setAdapter(simpleBaseAdapter);
                simpleBaseAdapter.setOnCollectListener(this);
            } else {
                simpleBaseAdapter.setData(productList);
            }
            // The receiver gets the same adapter and list object that the grid shows. With a null
            // or empty list it is never given any data.
            collectBroadcast.setProductData(simpleBaseAdapter, productList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart("热门定制产品");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd("热门定制产品");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // No data is reloaded; the delay only lets the refresh indicator show before it is
        // dismissed.
        pullMultiProduct.postDelayed(new Runnable() {

            @Override
            public void run() {
                pullMultiProduct.onPullDownRefreshComplete();
            }

        }, 1500L);
    }

    //上拉刷新
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pullMultiProduct.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullMultiProduct.onPullUpRefreshComplete();
            }
        }, 1500L);
    }

    //收藏
    @Override
    public void onCollect(int position) {
        // The position indexes productList, the same list the adapter was built from, so both
        // refer to the same product.
        collectDialog.setResourceId(productList.get(position).getId());
        collectDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(collectBroadcast);
    }

    //瀑布流产品item监听
    @Override
    public void onProductClick(int position) {
        //判断用户是否登录
        if (User.accessToken == null) {
            // A null static access token is treated as logged out.
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
        } else {
            Intent intent = new Intent(this, ProductDetailActivity.class);
            // The ids of the list and the clicked index go as the "list" and "position" extras.
            ArrayList<Integer> ids = new ArrayList<>();
            // Ids keep list order, so with products 4, 9 and 12 and a tap at index 1, the detail
            // screen gets [4, 9, 12] and position 1.
            for (Product product : productList) ids.add(product.getId());
            intent.putExtra("list", ids);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
}
