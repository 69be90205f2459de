/*
 * Shows the user's orders as a paged list, either filtered by one of six status tabs or, when the
 * launching intent carries a keyword, as search results. request and requestSearch build GET URLs
 * from the shared pageNum, pageSize, position and keyword fields, and every reply comes back
 * through handler to initData, which dispatches on msg.what. isRefresh decides whether a list
 * reply replaces or extends orderList, so callers set it and pageNum before requesting. Row
 * actions store their row in current_position, which the dialogs, activity results and later
 * replies read back.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.OrderAdapter;
import com.obbedor.zhulogicpro.adapter.TabAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.OrderTab;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends BaseActivity implements OrderAdapter.OnOrderClickListener
        , RemindDialog.OnReminderClickListener, OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.custom)
    ImageView custom;
    @BindView(R.id.tab_recycler)
    RecyclerView tabRecycler;
    @BindView(R.id.swipe)
    SwipeRecyclerView swipe;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.main_header)
    RelativeLayout mainHeader;
    /**
     * Shared holder for the intent most recently built by click, onViewClicked or
     * onActivityResult; each use overwrites it just before starting the screen.
     */
    private Intent intent;
    /**
     * The one list behind orderAdapter: initData clears it on refresh and appends each page, and
     * row positions reported by the adapter index into it.
     */
    private List<OrderVO> orderList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    /**
     * 1-based page number that getOrderStatus and requestSearch read while building the URL, so it
     * must be set before request or requestSearch runs; load more increments it, and initData
     * steps it back when that load brings no data.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private Gson gson = GeneralUtil.getGsonInstance();
    private String json;
    /**
     * Index of the selected tab, matching both the order of tabNames and the cases of
     * getOrderStatus.
     */
    private int position;
    private List<OrderTab> labelList = new ArrayList<>();
    private TabAdapter tabAdapter;
    private RemindDialog cancelDialog, confirmDialog, deleteDialog;
    private int current_position;//点击操作的那条订单
    /**
     * True when the next list reply should replace orderList (pull to refresh, tab change,
     * broadcast, after an order action); false when it should append a further page.
     */
    private boolean isRefresh;
    private RefreshOrderBroadcast refreshOrderBroadcast;
    private String keyword;//搜索时候的关键词
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_header)
    LinearLayout searchHeader;
    @BindView(R.id.exchange)
    ImageView exchange;

    //分类标签
    private String[] tabNames = {"全部", "待付款", "待发货", "待收货", "已收货", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order);
        ButterKnife.bind(this);

        // A non-null keyword switches the screen into search-result mode: the search header is
        // shown, the tab strip is hidden, and a different empty-state image and text are used.
        keyword = getIntent().getStringExtra("keyword");
        //是否是搜索结果展示
        if (keyword != null) {
            searchHeader.setVisibility(View.VISIBLE);
            mainHeader.setVisibility(View.GONE);
            tabRecycler.setVisibility(View.GONE);
            emptyIv.setImageResource(R.mipmap.order_empty_search);
            empty.setText("暂无此订单，换个关键词试试");
        }else{
            searchHeader.setVisibility(View.GONE);
            mainHeader.setVisibility(View.VISIBLE);
            tabRecycler.setVisibility(View.VISIBLE);
            emptyIv.setImageResource(R.mipmap.empty_order);
            empty.setText("暂无订单");
        }

        text.setText(keyword);

        //获取是哪个tab过来的，默认0 "全部"
        position = getIntent().getIntExtra("position", 0);
        getOrderStatus(position);

        // Any broadcast with action orderRefresh reloads page one; onDestroy unregisters this
        // receiver.
        refreshOrderBroadcast = new RefreshOrderBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderRefresh");
        registerReceiver(refreshOrderBroadcast, intentFilter);

        swipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //动态添加标签
        for (int i = 0; i < tabNames.length; i++) {
            // One OrderTab is built per name, and only the one matching the incoming position is
            // marked selected, so the strip opens on that tab.
            OrderTab orderTab = new OrderTab();
            orderTab.setName(tabNames[i]);
            if(i == position){
                orderTab.setSelect(true);
            }
            labelList.add(orderTab);
        }
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL
                , DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.white)));
        tabAdapter = new TabAdapter(this, labelList);
        tabRecycler.setAdapter(tabAdapter);
        // Scrolls the horizontal strip so that a selected tab far to the right is visible on
        // entry.
        tabRecycler.smoothScrollToPosition(position);
        tabAdapter.setOnItemClickListener(this);

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        // All three dialogs share this activity as listener, and onReminderCommit tells them apart
        // by which one is showing.
        cancelDialog = new RemindDialog(this, true, "是否确定取消订单？", "取消订单", "否", "是");
        confirmDialog = new RemindDialog(this, true, "是否立即确认收货？", "确认收货", "取消", "确认");
        deleteDialog = new RemindDialog(this, true, "是否确定删除订单？", "删除订单", "取消", "删除");
        cancelDialog.setOnReminderClickListener(this);
        confirmDialog.setOnReminderClickListener(this);
        deleteDialog.setOnReminderClickListener(this);
        // 添加分割线。
        //订单监听
        swipe.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.app_bg)));
        orderAdapter = new OrderAdapter(this, orderList);
        // Registers this activity for row callbacks; click and multiClick receive a row position
        // that indexes orderList.
        orderAdapter.setOnOrderClickListener(this);
        swipe.setAdapter(orderAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The first load depends on the mode: tab mode fetches page one with isShow false, and
        // search mode goes through requestSearch.
        if(keyword == null){
            request(false);
        }else{
            requestSearch();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more keeps isRefresh false so initData appends, and pageNum is bumped first because
        // the URL is built from it; for example, with page 1 shown, pulling up requests page 2.
        if(keyword == null){
            isRefresh = false;
            pageNum = pageNum + 1;
            request(false);
        }else{
            isRefresh = false;
            pageNum = pageNum + 1;
            requestSearch();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh restarts at page one and sets isRefresh, so initData replaces orderList
        // instead of appending to it.
        if(keyword == null){
            isRefresh = true;
            pageNum = 1;
            request(false);
        }else{
            isRefresh = true;
            pageNum = 1;
            requestSearch();
        }
    }

    private class RefreshOrderBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset as onRefresh, triggered from outside this screen, in whichever mode (tab
            // or search) is active.
            if(keyword == null){
                isRefresh = true;
                pageNum = 1;
                request(false);
            }else{
                isRefresh = true;
                pageNum = 1;
                requestSearch();
            }
        }
    }

    /**
     * Fetches a page of orders that match keyword, using the same paging fields as request; the
     * reply goes to initData case 1.
     */
    private void requestSearch() {
        //关键词需编码后再拼接到查询参数中
        String encodedKeyword = String.valueOf(keyword);
        // URLEncoder turns spaces into + and reserved or non-ASCII characters into %XX UTF-8
        // escapes, so "a b&c" becomes "a+b%26c" and cannot break the query; if the encoding were
        // rejected, the unencoded keyword would be sent.
        try {
            encodedKeyword = URLEncoder.encode(encodedKeyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every search passes true as the isShow flag, unlike the first tab-mode load.
        OkHttpUtil.OkHttpGet(
                "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&keyword=" + encodedKeyword,
                handler, 1, this, true);
    }

    @OnClick({R.id.back, R.id.search_layout, R.id.search_back, R.id.text, R.id.exchange, R.id.custom})
    public void onViewClicked(View view) {
        // search_layout opens the search screen without waiting for a result. Tapping text opens
        // it with request code 3, so the chosen keyword comes back to onActivityResult and
        // replaces the current search.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exchange:
                Intent exchangeIntent = new Intent(MyOrderActivity.this, WebViewActivity.class);
                exchangeIntent.putExtra("url", "http://mall-h5.shop.example/order/list");
                exchangeIntent.putExtra("mall", "");
                startActivity(exchangeIntent);
                break;
            case R.id.search_back:
                finish();
                break;
            //跳转搜索订单页
            case R.id.search_layout:
                intent = new Intent(MyOrderActivity.this, OrderSearchActivity.class);
                startActivity(intent);
                break;
            //点击后改成搜索框
            case R.id.text:
                intent = new Intent(MyOrderActivity.this, OrderSearchActivity.class);
                intent.putExtra("tag", "");
                startActivityForResult(intent, 3);
                break;
        }
    }

    /******
     * 获取订单状态
     ******/
    private String getOrderStatus(int position) {
        // Maps the tab index to the list URL, embedding the current pageNum and pageSize, so the
        // paging fields must be updated before calling. Tab 4 filters with hasSign=1 instead of a
        // status value, and a position outside 0..5 leaves url empty.
        String url = "";
        switch (position) {
            //全部
            case 0:
                url = "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&status=0";
                break;
            //待付款
            case 1:
                url = "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&status=100";
                break;
            //待发货
            case 2:
                url = "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&status=200";
                break;
            //待收货
            case 3:
                url = "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&status=300";
                break;
            //已收货
            case 4:
                url = "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&hasSign=1";
                break;
            //已完成
            case 5:
                url = "http://webapi.shop.example/designer_api/stageOrders/stage/v3?platform=zhulogic" + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&status=400";
                break;
        }
        return url;
    }

    @Override
    public void onItemClick(int position) {
        // A tab tap starts that tab over at page one, replacing the list, and passes isShow true,
        // unlike refreshes.
        isRefresh = true;
        pageNum = 1;
        this.position = position;
        // Every flag is cleared before the tapped tab is selected, so exactly one tab is
        // highlighted; the adapter is then handed the updated list.
        for (OrderTab orderTab : labelList) {
            orderTab.setSelect(false);
        }
        labelList.get(position).setSelect(true);
        tabAdapter.setOrderTabList(labelList);
        request(true);
        tabRecycler.smoothScrollToPosition(position);
        // Scrolls the order list back to the top, because its contents are being replaced by the
        // new tab's first page.
        swipe.smoothScrollToPosition(0);
    }

    /**
     * Tab-mode load: the URL comes from getOrderStatus using position and pageNum at call time,
     * and the reply arrives at handler for case 1.
     */
    private void request(boolean isShow) {
        OkHttpUtil.OkHttpGet(getOrderStatus(position), handler, 1, this, isShow);
    }

    /*********** 网络请求 **************/
    private Handler handler = new Handler(){
        // Every network reply in this screen arrives here, on the thread that created the
        // activity, and initData dispatches it.
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /*********** 解析订单列表数据 **************/
    private void initData(Message msg) {
        // Replies can arrive after the activity is gone; returning here keeps initData from
        // touching views of a destroyed screen. onDestroy also drops messages already queued.
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1:
                // Both loading indicators are stopped whatever the outcome, the refresh header
                // after a 1500 ms delay.
                refreshLayout.finishRefresh(1500);
                refreshLayout.finishLoadMore();
                boolean loaded = false;
                //先判空
                if (msg.obj != null) {
                    // A TypeToken keeps the nested generic type ApiResult<ApiListResult<OrderVO>>,
                    // so Gson can build the typed data object.
                    Type userType = new TypeToken<ApiResult<ApiListResult<OrderVO>>>() {
                    }.getType();
                    ApiListResult<OrderVO> result = gson.<ApiResult<ApiListResult<OrderVO>>>fromJson(msg.obj.toString(), userType).getData();
                    // A null data payload leaves loaded false, which the check after this block
                    // uses to undo a load-more page increment.
                    if (result != null) {
                        loaded = true;
                        List<OrderVO> list = result.getList();
                        //如果是刷新，就先clean掉list
                        if (isRefresh) {
                            // A refresh replaces the list; a further page is appended below the
                            // rows already held.
                            orderList.clear();
                        }
                        // CollUtil.isNotEmpty is false for both null and empty lists, so a page
                        // without rows leaves orderList unchanged.
                        if (CollUtil.isNotEmpty(list)) {
                            orderList.addAll(list);
                        }
                        //刷新
                        if (isRefresh) {
                            // A refresh hands over the whole list. An appended page also passes
                            // the offset where it begins: pageNum 3 with pageSize 20 gives 40, the
                            // index of that page's first row when the earlier pages were full.
                            orderAdapter.setOrderList(orderList);
                        } else {
                            orderAdapter.setList(orderList, (pageNum - 1) * pageSize);
                        }
                        //分页
                        if (result.getPages() > pageNum) {
                            // More pages remain only while the server's page count exceeds
                            // pageNum; for example, 3 pages at pageNum 3 turns load more off.
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }

                        //数据为0,显示空界面
                        if(orderList.size() == 0){
                            // The empty state depends on the merged list, not on the last page, so
                            // an empty page 2 after a full page 1 keeps the list visible.
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
                // When a load-more reply brought no data, pageNum is stepped back, so the next
                // pull up asks for the same page again; for example, 2 goes back to 1 and the
                // retry requests 2.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                break;

            case 2:
                // Result of cancel, confirm or delete from onReminderCommit. On status_code 200
                // the current mode reloads from page one, but only while current_position still
                // indexes orderList.
                if (msg.obj != null) {
                    Status userStatus = ResponseUtil.responseStatus(msg.obj.toString());
                    if (userStatus != null)
                        if (userStatus.getStatus_code() == 200) {
                            if(current_position < orderList.size()){
                                isRefresh = true;
                                pageNum = 1;
                                if(keyword == null){
                                    request(false);
                                }else{
                                    requestSearch();
                                }
                            }
                        }
                }
                break;

            case 3:
                if (msg.obj != null) {
                    // The charge data taken from the reply is handed to Pingpp, whose outcome
                    // returns to onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(this, ResponseUtil.paymentData(msg.obj.toString()));
                }
                break;

            case 4:
                // Zero-amount payment reply: on status_code 200 it opens the success screen for
                // the order at current_position and reloads from page one.
                if (msg.obj != null) {
                    Status userStatus = ResponseUtil.responseStatus(msg.obj.toString());
                    if (userStatus != null)
                        if (userStatus.getStatus_code() == 200) {
                            Intent intent = new Intent(this, PayingSuccessActivity.class);
                            intent.putExtra("id", orderList.get(current_position).getId());
                            intent.putExtra("tag", "list");
                            startActivity(intent);
                            isRefresh = true;
                            pageNum = 1;
                            if(keyword == null){
                                request(false);
                            }else{
                                requestSearch();
                            }
                        }
                }
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below runs only for RESULT_OK; other result codes are ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                // pay_result selects the reaction. invalid shows a toast only when error_msg is
                // wx_app_not_installed; success opens the success screen for current_position;
                // fail shows error_msg and extra_msg joined; cancel shows a cancel toast.
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息

                if ("invalid".equals(result)) {
                    if ("wx_app_not_installed".equals(errorMsg)) {
                        GeneralUtil.showToast(this, "没有安装微信客户端");
                    }
                } else if ("success".equals(result)) {
                    intent = new Intent(MyOrderActivity.this, PayingSuccessActivity.class);
                    intent.putExtra("id", orderList.get(current_position).getId());
                    intent.putExtra("tag", "list");
                    startActivity(intent);
                } else if ("fail".equals(result)) {
                    // Joins whichever of the two messages are non-empty; for example, error_msg
                    // "A" with an empty extra_msg gives "A".
                    String str = "";
                    if ((null != errorMsg) && errorMsg.length() != 0)
                        str = str + errorMsg;
                    if ((null != extraMsg) && extraMsg.length() != 0)
                        str = str + extraMsg;
                    GeneralUtil.showToast(this, str);
                } else if ("cancel".equals(result)) {
                    GeneralUtil.showToast(this, "取消支付");
                }
            } else if (requestCode == 1) {
                //支付方式选择页面回调
                String type = data.getStringExtra("type");

                // Result of PaymentActivity (request 1). offline opens the transfer screen with
                // the order's PayInfo. Any other type is written into PayInfo as the channel and
                // posted, and the reply goes to case 3 to start the charge.
                if ("offline".equals(type)) {
                    intent = new Intent(MyOrderActivity.this, OfflineTransferActivity.class);
                    intent.putExtra("payInfo", orderList.get(current_position).getPayInfomation());
                    startActivity(intent);

                } else {
                    PayInfo payInfo = orderList.get(current_position).getPayInfomation();
                    payInfo.setChannel(type);
                    json = gson.toJson(payInfo);
                    OkHttpUtil.OkHttpPostJson(json, "http://webapi.shop.example/designer_api/stageOrders/payment/v3", handler, 3, this, true);
                }
            } else if (requestCode == 2) {
                // Back from ConfirmContractActivity (request 2): reloads page one in the current
                // mode.
                pageNum = 1;
                isRefresh = true;
                if(keyword == null){
                    request(true);
                }else{
                    requestSearch();
                }
            }else if (requestCode == 3) {
                // Back from the search screen (request 3): the returned keyword replaces the
                // current one, and the list restarts at page one.
                keyword = data.getStringExtra("keyword");
                text.setText(keyword);
                isRefresh = true;
                pageNum = 1;
                requestSearch();
            }
        }

    }

    @Override
    public void click(int id, int position) {
        // Stores the tapped row first, because dialogs, activity results and later replies read
        // the order through current_position.
        current_position = position;
        switch (id) {
            case R.id.order_diary:
                intent = new Intent(MyOrderActivity.this, OrderTraceActivity.class);
                intent.putExtra("orderId", orderList.get(position).getId());
                startActivity(intent);
                break;
            case R.id.confirm_contract:
                intent = new Intent(MyOrderActivity.this, ConfirmContractActivity.class);
                intent.putExtra("id", orderList.get(position).getId());
                startActivityForResult(intent, 2);
                break;
            //立即付款
            case R.id.pay_amount:
                //待审补齐订单,提示先补齐差价
                if(orderList.get(position).getPayInfomation() != null && "orderExtra".equals(orderList.get(position).getPayInfomation().getOriginType())){
                    // An order whose PayInfo originType is orderExtra is refused with a toast. A
                    // zero amountDisplay skips choosing a method and posts straight to
                    // payment_zero (case 4). Otherwise PaymentActivity picks a method and returns
                    // through request code 1.
                    GeneralUtil.showToast(this, "请先补差价");
                }else if (orderList.get(position).getPayInfomation() != null && orderList.get(position).getPayInfomation().getAmountDisplay() == 0) {
                    PayInfo payInfo = orderList.get(current_position).getPayInfomation();
                    json = gson.toJson(payInfo);
                    OkHttpUtil.OkHttpPostJson(json, "http://webapi.shop.example/designer_api/stageOrders/payment_zero", handler, 4, this, true);
                } else {
                    Intent intent = new Intent(this, PaymentActivity.class);
                    intent.putExtra("money", orderList.get(position).getPayInfomation().getAmountDisplay());
                    intent.putExtra("from", "order");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.cancel_order:
                cancelDialog.show();
                break;
            case R.id.delete_order:
                deleteDialog.show();
                break;
            case R.id.confirm_receiving:
                //补差价
                if(orderList.get(position).getPayInfomation() != null && "orderExtra".equals(orderList.get(position).getPayInfomation().getOriginType())){
                    GeneralUtil.showToast(this, "请先补差价");
                }else{
                    // Confirming receipt passes the same orderExtra check as payment before its
                    // dialog opens.
                    confirmDialog.show();
                }
                break;
            case R.id.confirm_sth:
                intent = new Intent(MyOrderActivity.this, OrderDetailsActivity.class);
                intent.putExtra("id", orderList.get(position).getId());
                intent.putExtra("confirm", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Accordion toggle: every other row is collapsed, then the tapped row flips. For example, with
     * row 2 open, tapping row 5 leaves only 5 open, and tapping 5 again closes all.
     */
    @Override
    public void multiClick(int currentposition) {
        //先把其他rv的展开数据收叠起来
        for (int i = 0; i < orderList.size(); i++) {
            if (i != currentposition) {
                orderList.get(i).setShow(false);
            }
        }
        //再改变当前rv的展开状态
        if (!orderList.get(currentposition).isShow()) {
            orderList.get(currentposition).setShow(true);
        } else {
            orderList.get(currentposition).setShow(false);
        }
        if (orderAdapter != null) {
            orderAdapter.setOrderList(orderList);
        }
    }

    @Override
    public void onReminderCancel() {
        // Dismisses whichever dialog is open; any dialog not showing fails isShowing and is
        // skipped.
        if (cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // The open dialog decides the call made for the order at current_position: cancel and
        // confirm send a PUT, delete sends a DELETE, and each reply goes to case 2. Each branch
        // dismisses its dialog before sending.
        if (cancelDialog.isShowing()) {
            cancelDialog.dismiss();
            OkHttpUtil.OkHttpPut("", "http://webapi.shop.example/designer_api/stageOrders/cancel/" + orderList.get(current_position).getId(), handler, 2, this, true);
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            OkHttpUtil.OkHttpPut("", "http://webapi.shop.example/designer_api/stageOrders/confirm/" + orderList.get(current_position).getId(), handler, 2, this, true);
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            OkHttpUtil.OkHttpDelete("", "http://webapi.shop.example/designer_api/stageOrders/" + orderList.get(current_position).getId(), handler, 2, this);
        }
    }


    /*********** 给header item赋值 *************/
    class HeaderHolder {
        @BindView(R.id.header_title)
        TextView headerTitle;
        @BindView(R.id.header_description)
        TextView headerDescription;

        /**
         * Binds the two header views inside view and sets a fixed title and description.
         */
        public HeaderHolder(View view) {
            ButterKnife.bind(this, view);
            headerTitle.setText("家居订单");
            headerDescription.setText("您的订单会在这里显示");
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the orderRefresh receiver and drops messages already queued on handler, so
        // those replies never reach initData.
        super.onDestroy();
        unregisterReceiver(refreshOrderBroadcast);
        handler.removeCallbacksAndMessages(null);
    }


}
