/*
 * Shows a paged, pull-to-refresh list of orders for the project id taken from the host activity's
 * intent, and runs the actions on each order: pay, cancel, delete, confirm receipt, sign a
 * contract and view its log. Each server call passes the shared handler a code, and initData
 * branches on it: 1 fills the list, 2 handles a cancel, confirm or delete result and reloads, 3
 * starts a payment through Pingpp. Refresh, load-more, the "orderRefresh" broadcast and activity
 * results set pageNum and isRefresh before calling request(). The row clicked last is kept in
 * current_position, which dialog commits, activity results and code 2 responses read later.
 */
package com.obbedor.zhulogicpro.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.obbedor.zhulogicpro.activity.ConfirmContractActivity;
import com.obbedor.zhulogicpro.activity.OfflineTransferActivity;
import com.obbedor.zhulogicpro.activity.OrderTraceActivity;
import com.obbedor.zhulogicpro.activity.PayingSuccessActivity;
import com.obbedor.zhulogicpro.activity.PaymentActivity;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.OrderAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 设计师询单
 */
public class InquiryOrderFragment extends Fragment implements OrderAdapter.OnOrderClickListener, RemindDialog.OnReminderClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * ButterKnife.bind in onCreateView fills these views and unbind in onDestroyView nulls them,
     * so they are usable only between those two calls.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear the three
     * view fields.
     */
    Unbinder unbinder;


    /**
     * The adapter is built on this same list; it is cleared on refresh and grows by one page on
     * each load-more, and adapter positions index into it.
     */
    private List<OrderVO> orderList = new ArrayList<>();


    private OrderAdapter orderAdapter;
    /**
     * Project id read from the host activity's "id" extra (0 when absent) and used to build the
     * order list URL.
     */
    private int id;
    /**
     * One-based page number of the list request in flight; with pageSize 20, page 3 covers rows 40
     * to 59.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True when the next list response should replace orderList, false when it should be appended.
     */
    private boolean isRefresh;
    private Intent intent;
    private RemindDialog cancelDialog;
    private RemindDialog deleteDialog;
    private RemindDialog confirmDialog;
    private RemindDialog dragonDialog;
    /**
     * Row of the last button click; dialog commits, activity results and code 2 responses all read
     * it, so it must still point at that row when they run.
     */
    private int current_position;
    /**
     * Set true only when receipt is confirmed, so a successful code 2 response shows the reward
     * dialog for that action and not for cancel or delete.
     */
    private boolean isConfirm;

    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Last payment payload serialized in onActivityResult before it is posted.
     */
    private String json;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inquiry_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        id = getActivity().getIntent().getIntExtra("id", 0);
        // The receiver lets other screens force a reload of the first page by sending the
        // "orderRefresh" action; onDestroyView unregisters it.
        refreshOrderBroadcast = new RefreshOrderBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("orderRefresh");
        getActivity().registerReceiver(refreshOrderBroadcast, filter);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // All four dialogs share this fragment as their listener, so onReminderCancel and
        // onReminderCommit tell which one acted by checking isShowing.
        cancelDialog = new RemindDialog(getActivity(), true, "是否确定取消订单？", "取消订单", "否", "是");

        confirmDialog = new RemindDialog(getActivity(), true, "是否立即确认收货？", "确认收货", "取消", "确认");

        deleteDialog = new RemindDialog(getActivity(), true, "是否确定删除订单？", "删除订单", "取消", "删除");

        // Its content is replaced with the earned point count each time it is shown in initData.
        dragonDialog = new RemindDialog(getActivity(), true, "恭喜您获得恐龙蛋", "订单已完成", "我知道了", null);

        dragonDialog.setOnReminderClickListener(this);

        cancelDialog.setOnReminderClickListener(this);
        confirmDialog.setOnReminderClickListener(this);
        deleteDialog.setOnReminderClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        orderAdapter = new OrderAdapter(getActivity(), orderList);
        orderAdapter.setOnOrderClickListener(this);

        recycler.setAdapter(orderAdapter);


        // Initial load: pageNum is 1 and isRefresh is false, so the first page is appended to the
        // empty list.
        request();
    }


    /**
     * Receives the results of the OkHttpUtil calls made with this handler; msg.what is the code
     * passed with each call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A response can arrive after onDestroyView has unbound the views; dropping it keeps
            // initData from touching null view fields.
            if (getView() == null) {
                return;
            }
            initData(msg);
        }
    };


    /**
     * Code 1 is a list page, 2 is the status of cancel, confirm or delete, 3 is the charge data
     * for a payment.
     */
    private void initData(Message msg) {

        switch (msg.what) {
            case 1:
                // Both indicators are stopped whatever the response, so a failed request does not
                // leave a spinner running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Stays false when the body is missing or has no data object; that case rolls back
                // the load-more page below.
                boolean loaded = false;
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<ApiListResult<OrderVO>>>() {
                    }.getType();
                    ApiResult<ApiListResult<OrderVO>> result = gson.fromJson(msg.obj.toString(), type);
                    ApiListResult<OrderVO> objectApiListResult = result.getData();
                    if (objectApiListResult != null) {
                        loaded = true;
                        List<OrderVO> daoList = objectApiListResult.getList();
                        if (isRefresh) {
                            orderList.clear();
                        }
                        if (CollUtil.isNotEmpty(daoList)) {
                            orderList.addAll(daoList);

                        }
                        if (isRefresh) {
                            orderAdapter.setOrderList(orderList);
                        } else {
                            // Passes the index where the new page starts: with pageNum 3 and
                            // pageSize 20 the appended rows begin at 40.
                            orderAdapter.setList(orderList, (pageNum - 1) * pageSize);
                        }
                        // Example: with 3 pages in total, pageNum 2 keeps load-more enabled and
                        // pageNum 3 marks no more data.
                        if (objectApiListResult.getPages() > pageNum) {
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        if (orderList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
                // A failed load-more undoes the increment from onLoadMore so the next pull asks
                // for the same page: pageNum went from 2 to 3, failure puts it back to 2.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum--;
                }
                break;
            //取消/删除/确认收货
            case 2:

                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null){
                        if (status.getStatus_code() == 200) {
                            // Guards against the list having shrunk since the click, which would
                            // make current_position point past the end.
                            if (current_position < orderList.size()) {
                                isRefresh = true;
                                pageNum = 1;
                                // The reload is asynchronous and its response is handled only
                                // after this message returns, so orderList still holds the
                                // confirmed row for the points lookup below.
                                request();
                                //弹出恭喜
                                if (isConfirm) {
                                    if (orderList.get(current_position) != null){
                                        if (orderList.get(current_position).getCalculatePriceResponseVO() != null){
                                            int points = orderList.get(current_position).getCalculatePriceResponseVO().getWillEarnPoints();
                                            dragonDialog.show();
                                            dragonDialog.setContent("恭喜您获得" + points + "个恐龙蛋\n（已放入您的账户中）");
                                            dragonDialog.setContentColor(R.color.orange, points + "", "个恐龙蛋");
                                        }
                                    }

                                }
                                // Cleared after each successful status so a later cancel or delete
                                // cannot show the reward dialog.
                                isConfirm = false;
                            }
                        }
                    }
                }

                break;
            case 3:
                if (msg.obj != null) {
                    // Opens the payment screen from the returned charge data; its result comes
                    // back to onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(this, ResponseUtil.paymentData(msg.obj.toString()));
                }
                break;
        }

    }

    private void request() {

        // Response is handled in initData under code 1.
        OkHttpUtil.OkHttpGet(PrimaryBean.PROJECT_ORDER_URL(id) + "?pageNum=" + pageNum +
                "&pageSize=" + pageSize, handler, 1, getActivity(), false);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paired with the registration in onActivityCreated; the receiver is recreated each time
        // the activity-created callback runs.
        getActivity().unregisterReceiver(refreshOrderBroadcast);

        unbinder.unbind();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == activity.RESULT_OK) {
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                // A missing client app is reported as "invalid" with this error code and gets its
                // own message.
                if ("invalid".equals(result) && "wx_app_not_installed".equals(errorMsg)) {
                    GeneralUtil.showToast(getActivity(), "没有安装微信客户端");
                } else if ("success".equals(result)) {//支付成功
                    Intent successIntent = new Intent(getActivity(), PayingSuccessActivity.class);
                    // Uses the row whose pay button started the flow, which click stored in
                    // current_position.
                    successIntent.putExtra("id", orderList.get(current_position).getId());
                    successIntent.putExtra("tag", "list");
                    startActivity(successIntent);
                } else if ("fail".equals(result)) {//支付失败

                    // Joins the error and extra messages with no separator; when both are missing
                    // the toast shows empty text.
                    String show_msg = "";
                    if (errorMsg == null || errorMsg.length() == 0) {
                    } else {
                        show_msg += errorMsg;
                    }
                    if (extraMsg == null || extraMsg.length() == 0) {
                    } else {
                        show_msg += extraMsg;
                    }
                    GeneralUtil.showToast(getActivity(), show_msg);
                } else if ("cancel".equals(result)) {

                    GeneralUtil.showToast(getActivity(), "取消支付");

                }

            }
            //支付
            else if (requestCode == 1) {


                // PaymentActivity returns the chosen channel in "type"; "offline" leads to a bank
                // transfer screen, any other value is sent as the Pingpp channel.
                String pValue = data.getStringExtra("type");
                if ("offline".equals(pValue)) {

                    Intent offlineIntent = new Intent(getActivity(), OfflineTransferActivity.class);
                    offlineIntent.putExtra("payInfo", orderList.get(current_position).getPayInfomation());
                    startActivity(offlineIntent);

                } else {
                    PayInfo payInfo = orderList.get(current_position).getPayInfomation();
                    // The channel is written into the order's own PayInfo object before it is
                    // serialized, and the response comes back under code 3.
                    payInfo.setChannel(pValue);
                    json = gson.toJson(payInfo);
                    OkHttpUtil.OkHttpPostJson(json, "https://webapi.app.example/designer_api/stageOrders/payment/v3", handler, 3, getActivity(), true);
                }
            }
            //签订合同
            else if (requestCode == 2) {
                // A contract was signed, so the first page is reloaded to show the new order
                // state.
                isRefresh = true;
                pageNum = 1;
                request();
            }

        }


    }

    @Override
    public void click(int id, int position) {
        // Stored before the switch so dialogs and activity results opened from this click act on
        // the same row.
        current_position = position;
        switch (id) {
            //支付款项
            case R.id.pay_amount:
                // An "orderExtra" pay info means a price difference is due and blocks payment;
                // when pay info is null nothing happens.
                if (orderList.get(position).getPayInfomation() != null
                        && "orderExtra".equals(orderList.get(position).getPayInfomation().getOriginType())) {
                    GeneralUtil.showToast(getActivity(), "请先补差价");
                } else if (orderList.get(position).getPayInfomation() != null) {
                    Intent paymentIntent = new Intent(getActivity(), PaymentActivity.class);
                    paymentIntent.putExtra("money", orderList.get(current_position).getPayInfomation().getAmountDisplay());
                    paymentIntent.putExtra("from", "order");
                    // Request code 1 routes the chosen channel to the payment branch of
                    // onActivityResult.
                    startActivityForResult(paymentIntent, 1);
                }

                break;
            //取消订单
            case R.id.cancel_order:
                cancelDialog.show();

                break;
            //签订合同
            case R.id.confirm_contract:

                intent = new Intent(getActivity(), ConfirmContractActivity.class);
                intent.putExtra("id", orderList.get(current_position).getId());
                // Request code 2 makes onActivityResult reload the list when the contract screen
                // returns RESULT_OK.
                startActivityForResult(intent, 2);

                break;
            //确认收货
            case R.id.confirm_receiving:
                // Same price-difference check as payment; only when it passes is the confirm
                // dialog shown.
                if (orderList.get(current_position).getPayInfomation() != null
                        && "orderExtra".equals(orderList.get(current_position).getPayInfomation().getOriginType())) {
                    GeneralUtil.showToast(getActivity(), "请先补差价");
                } else {
                    confirmDialog.show();
                }

                break;
            //查看订单日志
            case R.id.order_diary:

                intent = new Intent(getActivity(), OrderTraceActivity.class);
                intent.putExtra("orderVO", orderList.get(current_position));
                startActivity(intent);
                break;

        }
    }



    /**
     * Accordion behavior: every other row is collapsed, and the clicked row is toggled, so at most
     * one row is expanded.
     */
    @Override
    public void multiClick(int position) {
        //只展开当前点击项，再次点击则收起
        for (int i = 0; i < orderList.size(); i++) {
            if (i != position) {
                orderList.get(i).setShow(false);
            }
        }
        if (!orderList.get(position).isShow()) {
            orderList.get(position).setShow(true);
        } else {
            orderList.get(position).setShow(false);
        }

        if (orderAdapter != null) {
            orderAdapter.setOrderList(orderList);
        }
    }

    /**
     * Dismisses whichever dialog is open; the reward dialog is closed here too.
     */
    @Override
    public void onReminderCancel() {
        if (cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (dragonDialog.isShowing()){
            dragonDialog.dismiss();
        }

    }

    /**
     * Only the open dialog's branch runs; each sends its request with code 2 for the row in
     * current_position and sets isConfirm so initData knows whether to show the reward.
     */
    @Override
    public void onReminderCommit() {
        if (cancelDialog.isShowing()) {
            cancelDialog.dismiss();
            isConfirm = false;
            OkHttpUtil.OkHttpPut("", "https://webapi.app.example/designer_api/stageOrders/cancel/" + orderList.get(current_position).getId(), handler, 2, getActivity(), true);
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            isConfirm = true;
            OkHttpUtil.OkHttpPut("", "https://webapi.app.example/designer_api/stageOrders/confirm/" + orderList.get(current_position).getId(), handler, 2, getActivity(), true);
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            isConfirm = false;
            OkHttpUtil.OkHttpDelete("", "https://webapi.app.example/designer_api/stageOrders/" + orderList.get(current_position).getId(), handler, 2, getActivity());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page and appends; initData rolls pageNum back if this page fails to
        // load.
        pageNum++;
        isRefresh = false;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 and replaces the list when the response arrives.
        pageNum = 1;
        isRefresh = true;
        request();

    }


    /**
     * Handles the "orderRefresh" action registered in onActivityCreated by reloading the first
     * page.
     */
    private class RefreshOrderBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            isRefresh = true;
            pageNum = 1;
            request();
        }
    }

    private RefreshOrderBroadcast refreshOrderBroadcast;
}
