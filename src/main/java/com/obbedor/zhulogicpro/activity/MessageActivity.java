/*
 * Shows a fixed list of four message categories and fills each one with its latest content, count
 * and time from the server. onCreate builds the four entries and the adapter once. onResume and
 * pull-to-refresh both send the same two GET requests, and initData merges their replies, tagged 1
 * and 2, into the shared notices list. Tapping a category opens MessageDetailActivity with that
 * row's type number, so the type codes set here must match the ones MessageDetailActivity switches
 * on.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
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
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.MessageCenterAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Notices;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageCenterAdapter centerAdapter;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * The category rows shown by the adapter; initData updates these objects in place, so row
     * order and count stay as built in onCreate.
     */
    private List<Notices> notices = new ArrayList<>();
    /**
     * Created as a field of the activity, so it is bound to the main thread's Looper and initData
     * can touch views directly; the what values 1 and 2 it switches on match the numbers passed
     * with each request.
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

        setContentView(R.layout.edit_list);

        ButterKnife.bind(this);

        myTitle.setText("消息中心");

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshListener(this);
        // Load-more is switched off because the list is the fixed set of categories; only
        // pull-down refresh applies.
        refreshLayout.setEnableLoadMore(false);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Leaves a 10 dp gap between rows, drawn in the app background colour.
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10.0F), ContextCompat.getColor(this, R.color.app_bg)));

        // Builds the rows in display order: position 0 is 询价服务 type 5, 1 is 订单消息 type 2, 2 is 通知消息
        // type 4, 3 is 招聘消息 type 6.
        for (int i = 0; i < 4; i++) {

            Notices notic = new Notices();
            if (i == 0) {
                notic.setTitleName("询价服务");
                notic.setType(5);
            }
            if (i == 1) {

                notic.setTitleName("订单消息");
                notic.setType(2);
            }
            if (i == 2) {
                notic.setTitleName("通知消息");
                notic.setType(4);
            }
            if (i == 3) {
                notic.setTitleName("招聘消息");
                notic.setType(6);
            }
            notices.add(notic);
        }
        centerAdapter = new MessageCenterAdapter(this, notices);
        centerAdapter.setOnItemClickListener(this);
        recycler.setAdapter(centerAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so counts are reloaded after returning from MessageDetailActivity,
        // where tapping an unread item sends a read request.
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/type_sum", handler, 1, this, false);
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/online_message", handler, 2, this, false);
    }

    private void initData(Message msg) {
        // A reply can arrive after the activity has been destroyed; returning here keeps the
        // handler from touching released views.
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1:

                if (msg.obj != null) {
                    // The anonymous TypeToken subclass keeps the full generic type so Gson can
                    // build ApiResult<List<Notices>> instead of raw maps.
                    Type type1 = new TypeToken<ApiResult<List<Notices>>>() {
                    }.getType();
                    ApiResult<List<Notices>> apiResult = gson.fromJson(msg.obj.toString(), type1);

                    if (apiResult != null) {

                        List<Notices> list = apiResult.getData();
                        if (CollUtil.isNotEmpty(list)) {
                            // Server entries are matched to local rows by type, and unmatched
                            // server types are ignored; for example, a server entry with type 2
                            // and sum 3 sets sum 3 on the 订单消息 row.
                            for (Notices notices1 : list) {

                                for (Notices notices2 : notices) {
                                    if (notices2.getType() == notices1.getType()) {
                                        notices2.setContent(notices1.getContent());
                                        notices2.setSum(notices1.getSum());
                                        notices2.setCreateTimeDisplay(notices1.getCreateTimeDisplay());
                                    }
                                }
                            }
                            if (centerAdapter != null) {
                                // The adapter is only refreshed when the server list is non-empty;
                                // an empty or null list leaves the rows as they were.
                                centerAdapter.setNoticesList(notices);
                            }
                        }

                    }
                }
                // Runs for every tag-1 reply, including a null body or an empty list, so the
                // refresh spinner always stops; tag-2 replies do not stop it.
                refreshLayout.finishRefresh();


                break;

            case 2:

                if (msg.obj != null) {

                    // ResponseUtil turns the online-message reply into a single Notices whose
                    // content and sum are copied onto rows of type 100.
                    Notices notices1 = ResponseUtil.onlineNoticesSum(msg.obj.toString());
                    if (notices1 != null) {
                        for (Notices notices2 : notices) {
                            if (notices2.getType() == 100) {
                                notices2.setContent(notices1.getContent());
                                notices2.setSum(notices1.getSum());
                            }
                        }

                    } else {
                        for (Notices notices2 : notices) {
                            if (notices2.getType() == 100) {
                                notices2.setContent(notices1.getContent());
                                notices2.setSum(notices1.getSum());
                            }
                        }

                        if (centerAdapter != null) {
                            centerAdapter.setNoticesList(notices);
                        }
                    }
                }
                break;
        }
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

        // Rows of type 100 do not open a detail screen; any other row passes its type as the
        // "type" extra that MessageDetailActivity reads in onCreate.
        if (notices.get(position).getType() != 100) {

            Intent intent = new Intent(this, MessageDetailActivity.class);
            intent.putExtra("type", notices.get(position).getType());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The same two requests as onResume; the spinner started by the pull is closed when the
        // tag-1 reply reaches initData.
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/type_sum", handler, 1, this, false);
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/online_message", handler, 2, this, false);
    }
}
