/*
 * Shows a paged list of messages for one category, chosen by the "type" extra, and opens the
 * screen that fits each tapped message. onCreate loads page 1. Pull-to-refresh resets to page 1
 * with isRefresh true, and load-more advances pageNum with isRefresh false. Each reply reaches the
 * handler tagged 1, which replaces or appends rows in myMessageList and sets the no-more-data flag
 * from the page count. Tapping an unread item marks it read locally and sends a read request for
 * its id.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obbedor.zhulogicpro.adapter.AllNoticesAdapter;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.MyMessage;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AllNoticesAdapter allNoticesAdapter;
    private Intent intent;
    private List<MyMessage> myMessageList = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * A 1-based number for the last requested page; onLoadMore raises it before sending, and the
     * handler lowers it again if that page fails to load.
     */
    private int pageNum = 1;
    /**
     * Used both in the request and to work out where an appended page starts in the list.
     */
    private int pageSize = 20;
    private int type;
    /**
     * It is false before any refresh, so the first load from onCreate takes the append path with
     * offset (1 - 1) * 20 = 0.
     */
    private boolean isRefresh;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {


            // Only tag-1 list replies are handled; the tag-2 reply to the read request from
            // onItemClick reaches this method but nothing is done with it.
            if (msg.what == 1) {

                boolean loaded = false;
                if (msg.obj != null) {
                    Type type1 = new TypeToken<ApiResult<ApiListResult<MyMessage>>>() {
                    }.getType();
                    ApiResult<ApiListResult<MyMessage>> apiResult = gson.fromJson(msg.obj.toString(), type1);

                    if (apiResult != null) {

                        ApiListResult<MyMessage> listResult = apiResult.getData();
                        if (listResult != null) {
                            // A reply counts as loaded only when its data object is present; a
                            // null body or missing data is treated as a failed load.
                            loaded = true;
                            List<MyMessage> body = listResult.getList();

                            // On refresh the old rows are cleared first, so the new page replaces
                            // the list instead of being added to it.
                            if (isRefresh) {
                                myMessageList.clear();
                            }

                            if (CollUtil.isNotEmpty(body)) {
                                myMessageList.addAll(body);
                            }

                            if (isRefresh) {
                                allNoticesAdapter.setList(myMessageList);
                            } else {
                                // On load-more the adapter gets the index where the new page
                                // begins; for example, pageNum 3 with pageSize 20 gives 40.
                                allNoticesAdapter.setList(myMessageList, (pageNum - 1) * pageSize);
                            }

                            // For example, with 5 pages in total, pageNum 4 keeps load-more
                            // enabled, while pageNum 5 marks the list as finished.
                            if (listResult.getPages() > pageNum) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                    // The empty view is only updated when a body arrived; a null reply leaves it
                    // in its previous state.
                    if (CollUtil.isEmpty(myMessageList)) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
                // Undoes the increment from onLoadMore so the next attempt asks for the same page;
                // for example, a failed page 3 sets pageNum back to 2.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum = pageNum - 1;
                }

                // Both are called because either a refresh or a load-more spinner may be running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.msg_center);

        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1.0F), ContextCompat.getColor(this, R.color.color_D2D2D2)));

        allNoticesAdapter = new AllNoticesAdapter(this, myMessageList);
        allNoticesAdapter.setOnItemClickListener(this);
        recycler.setAdapter(allNoticesAdapter);

        // Defaults to 1 when the extra is missing; only 2, 4, 5 and 6 set a title, so any other
        // value keeps the title from the layout.
        type = getIntent().getIntExtra("type", 1);

        switch (type) {
            case 2:
                myTitle.setText("订单消息");

                break;

            case 4:
                myTitle.setText("通知消息");

                break;
            case 5:
                myTitle.setText("询价服务");

                break;

            case 6:
                myTitle.setText("招聘消息");

                break;
        }

        // The initial page, sent once when the screen is created; later pages come only from
        // refresh and load-more.
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/v3?pageNum=" + pageNum + "&pageSize=" + pageSize + "&type=" + type, handler, 1, this, false);


    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {

        switch (view.getId()) {


            case R.id.back:

                finish();

                break;

        }
    }

    @Override
    public void onItemClick(int position) {

        // Each category opens its own screen, keyed by the message's action id, except type 4,
        // which passes the whole MyMessage object; other types open nothing but still reach the
        // read-marking step below.
        switch (type) {
            case 2:

                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("id", myMessageList.get(position).getAction_id());
                startActivity(intent);

                break;

            case 4:

                intent = new Intent(this, MessageDetailsActivity.class);
                intent.putExtra("msg", myMessageList.get(position));
                startActivity(intent);

                break;

            case 5:
                // skip 为 1 时跳转询价详情，否则只提示消息内容
                if (myMessageList.get(position).getSkip() == 1) {
                    intent = new Intent(this, InquiryDetailActivity.class);
                    intent.putExtra("id", myMessageList.get(position).getAction_id());
                    startActivity(intent);
                } else {
                    GeneralUtil.showToast(this, myMessageList.get(position).getMessage());
                }
                break;

            case 6:

                intent = new Intent(this, EmpDetailActivity.class);
                intent.putExtra("id", myMessageList.get(position).getAction_id());
                startActivity(intent);


                break;

        }

        // Status 0 is unread. The row is set to 1 and the adapter is told the position before the
        // request, so the row updates without reloading the list.
        if (myMessageList.get(position).getStatus() == 0) {
            myMessageList.get(position).setStatus(1);
            allNoticesAdapter.setPosition(position);
            OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/" + myMessageList.get(position).getId(), handler, 2, this, false);

        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Starts again from the first page; isRefresh tells the handler to clear the list before
        // adding the reply.
        pageNum = 1;
        isRefresh = true;
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/v3?type=" + type + "&pageNum=" + pageNum + "&pageSize=" + pageSize, handler, 1, this, false);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Raised before the request so the URL asks for the next page; the handler rolls it back
        // if nothing loads.
        pageNum = pageNum + 1;

        isRefresh = false;
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/v3?type=" + type + "&pageNum=" + pageNum + "&pageSize=" + pageSize, handler, 1, this, false);

    }
}
