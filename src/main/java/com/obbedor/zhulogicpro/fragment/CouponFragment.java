/*
 * Shows a paged, pull-to-refresh list of coupons for the status passed in the fragment arguments.
 * onActivityCreated wires the refresh layout and CouponAdapter to the shared couponList and fires
 * the first GET. onRefresh and onLoadMore adjust pageNum and isRefresh and request again. Replies
 * come back through handler to initData, which parses the JSON, replaces or extends couponList
 * according to isRefresh, toggles the empty view and the no-more-data footer, and rolls pageNum
 * back when a load-more page fails. Tapping a coupon through the adapter posts an EventBus message
 * and closes the host activity.
 */
package com.obbedor.zhulogicpro.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.CouponAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Coupon;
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

/**
 * 优惠劵
 *
 */
public class CouponFragment extends Fragment implements BaseRecyclerViewAdapter.OnOpenListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private CouponAdapter couponAdapter;
    /**
     * Single list shared with couponAdapter; initData clears and fills it in place and never
     * reassigns it.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * 1-based index of the last requested page; onRefresh resets it to 1 and onLoadMore increments
     * it before the request.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * True while the pending request is a pull-to-refresh, so initData replaces rather than
     * appends; left false for the first request, which appends to the still empty list.
     */
    private boolean isRefresh;
    /**
     * Value read from the "arg" argument, sent as the status query parameter and handed to
     * CouponAdapter.
     */
    private int status;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments status stays 0 and is still sent in the query.
        if (bundle != null) {
            status = bundle.getInt("arg");
        }
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        //给RecycleView设置adapter
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // The adapter receives the same couponList instance that initData later clears and fills.
        recycler.setAdapter(couponAdapter = new CouponAdapter(getActivity(), couponList, status, false));
        couponAdapter.setOnOpenListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        request();
    }

    /**
     * Builds the GET query from pageNum, pageSize and status; initData acts only on messages with
     * what 1, the value passed here.
     */
    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.service.example/designer_api/promotion_code?pageNum=" + pageNum + "&pageSize=" +
                pageSize + "&status=" + status + "&type=" + 1, handler, 1, getActivity(), false);
    }

    private void initData(Message msg) {
        // A reply arriving after onDestroyView has unbound the views finds refreshLayout null and
        // is dropped.
        if (refreshLayout == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                boolean loaded = false;
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<ApiListResult<Coupon>>>() {
                    }.getType();
                    ApiResult<ApiListResult<Coupon>> result = gson.fromJson(msg.obj.toString(), type);
                    if (result != null) {
                        ApiListResult<Coupon> content = result.getData();
                        if (content != null) {
                            loaded = true;
                            List<Coupon> couponList = content.getList();
                            // On refresh the old pages are dropped and the adapter notified before
                            // the first page is appended.
                            if (isRefresh) {
                                this.couponList.clear();
                                couponAdapter.notifyDataSetChanged();
                            }
                            if (CollUtil.isNotEmpty(couponList)) {
                                this.couponList.addAll(couponList);
                                couponAdapter.setCouponList(this.couponList);
                            }
                            if (this.couponList.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            //当前总页数是否大于已完成请求的总页数，未大于则没有更多数据
                            if (content.getPages() > pageNum) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                }
                // A failed load-more undoes the increment from onLoadMore, e.g. a failed request
                // for page 3 leaves pageNum at 2 so the next pull asks for page 3 again; a failed
                // refresh keeps pageNum at 1.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                // Both finish calls run whether or not parsing succeeded, so the indicators always
                // stop; the refresh header closes after a 1500 ms delay.
                refreshLayout.finishRefresh(1500);
                break;
        }

    }

    @Override
    public void open(int status, int id) {
        if (getActivity() != null) {
            EventBus.getDefault().post("material");
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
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
