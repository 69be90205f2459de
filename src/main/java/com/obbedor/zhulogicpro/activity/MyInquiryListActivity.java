/*
 * Shows the user's inquiries in four status tabs, with paging, pull-to-refresh and load-more, and
 * lets the user cancel a quote on an item. changeTab builds a filtered GET request whose reply
 * comes back to the handler as message 1. initData then either replaces or extends inquiryList and
 * updates the adapter, the empty view and the no-more-data flag. Tapping an item opens a confirm
 * dialog. Confirming sends a PUT whose reply arrives as message 2, and on success the item is
 * marked locally and the same dialog is reused as a notice. The fields pageNum, isRefresh,
 * position and select_position are shared between the gesture callbacks and the response handler.
 */
package com.obbedor.zhulogicpro.activity;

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
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.MyInquiryAdapter;
import com.obbedor.zhulogicpro.adapter.WrapLinearLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Inquiry;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.TopIndicator;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.ProjectDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyInquiryListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener, BaseDialog.OnDialogClickListener, TopIndicator.OnTopIndicatorListener {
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
    @BindView(R.id.top_indicator)
    TopIndicator topIndicator;
    /**
     * pageNum starts at 1. onLoadMore advances it before the request goes out, and initData steps
     * it back if that request fails.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Tells initData whether a response replaces the list (true) or appends a page to it (false).
     */
    private boolean isRefresh = true;
    private Gson gson = GeneralUtil.getGsonInstance();
    private String url;
    private MyInquiryAdapter myInquiryAdapter;
    private List<Inquiry> inquiryList = new ArrayList<>();
    /**
     * select_position is the row picked for cancellation. position is the current tab index, 0 to
     * 3, in the order of strings.
     */
    private int select_position, position;
    private ProjectDialog projectDialog;
    /**
     * Tab labels. Their indices match the cases in changeTab.
     */
    private String[] strings = {"全部", "待报价", "报价中", "已报价"};
    private List<String> mLables = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_inquiry_list);
        ButterKnife.bind(this);
        myTitle.setText("我的询价单");
        // The starting tab comes from the intent and defaults to 0. The reply is delivered through
        // the handler on the main thread, so it is only processed after onCreate has finished
        // creating the adapter.
        position = getIntent().getIntExtra("position", 0);
        changeTab(position, pageNum, false);
        for (String str : strings)
            mLables.add(str);
        topIndicator.setData(this, mLables, DensityUtil.getScreenSize(this).x, DensityUtil.dip2px(this, 26));
        topIndicator.setTabsDisplay(position);
        topIndicator.setOnTopIndicatorListener(this);
        // A single dialog serves both as the cancel confirmation and as the success notice. Each
        // use sets its image and texts again.
        projectDialog = new ProjectDialog(this, true, "是否确定撤销本次报价？", R.mipmap.project_warning, "取消", "确定");
        projectDialog.setOnDialogClickListener(this);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recycler.setLayoutManager(new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.app_bg)));
        recycler.setAdapter(myInquiryAdapter = new MyInquiryAdapter(this, inquiryList));
        myInquiryAdapter.setOnItemClickListener(this);
    }

    /**
     * Created on the main thread, so this handler runs initData there, where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        switch (msg.what) {
            // Message 1 is a list reply. Its body arrives as msg.obj and is parsed into a paged
            // list of Inquiry.
            case 1:
                // loaded stays false when the body is null, parses to null, or has no data, and
                // only such failures trigger the page rollback below.
                boolean loaded = false;
                if (msg.obj != null) {
                    Type jsonType = new TypeToken<ApiResult<ApiListResult<Inquiry>>>() {
                    }.getType();
                    ApiResult<ApiListResult<Inquiry>> resultInfo = gson.fromJson(msg.obj.toString(), jsonType);
                    if (resultInfo != null) {
                        ApiListResult<Inquiry> data = resultInfo.getData();
                        if (data != null) {
                            loaded = true;
                            List<Inquiry> list = data.getList();
                            // On a refresh the old rows are dropped before the new page is added,
                            // so tab switches and pull-to-refresh never mix results.
                            if (isRefresh)
                                inquiryList.clear();
                            if (CollUtil.isNotEmpty(list))
                                inquiryList.addAll(list);
                            if (isRefresh)
                                myInquiryAdapter.setInquiryList(inquiryList);
                            else
                                myInquiryAdapter.setData(inquiryList, (pageNum - 1) * pageSize);
                            if (inquiryList.size() == 0)
                                emptyLayout.setVisibility(View.VISIBLE);
                            else
                                emptyLayout.setVisibility(View.GONE);
                            // getPages is the total page count. With pages = 3 and pageNum = 3,
                            // setNoMoreData(true) disables further load-more.
                            if (data.getPages() > pageNum)
                                refreshLayout.setNoMoreData(false);
                            else
                                refreshLayout.setNoMoreData(true);
                        }
                    }
                }
                // Undoes onLoadMore's increment after a failed page load so the next attempt asks
                // for the same page. For example, pageNum 2 goes back to 1.
                if (!loaded && !isRefresh && pageNum > 1)
                    pageNum = pageNum - 1;
                // Both indicators are finished on every reply, because it is not recorded which
                // gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
            // Message 2 is the cancel reply. The UI changes only when status_code is 200.
            case 2:
                if (msg.obj != null) {
                    Type jsonType = new TypeToken<ApiResult<Boolean>>() {
                    }.getType();
                    ApiResult<Boolean> resultInfo = gson.fromJson(msg.obj.toString(), jsonType);
                    if (resultInfo != null && resultInfo.getStatus_code() == 200) {
                        projectDialog.show();
                        projectDialog.setContent("亲，撤销本次报价成功\n" + "报价所消耗的恐龙蛋已返还到您的账户");
                        projectDialog.setImg(R.mipmap.project_remind);
                        // Here the dialog is given new texts as a result notice. onItemClick sets
                        // the confirm texts again before its next use.
                        projectDialog.setCommit(null);
                        projectDialog.setCancel("好的");
                        // Updates the row locally, with status 3 and not cancellable, and redraws
                        // only that position instead of reloading the list.
                        inquiryList.get(select_position).setStatus(3);
                        inquiryList.get(select_position).setCancel(false);
                        myInquiryAdapter.setPosition(inquiryList, select_position);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back)
            finish();
    }

    /**
     * Adds the status filters for the tab to the paged URL. Any position outside 0 to 3 sends no
     * request. showDialog is passed to the request helper unchanged.
     */
    private void changeTab(int position, int pageNum, boolean showDialog) {
        url = "http://webapi.app.example/designer_api/inquiry?pageNum=" + pageNum + "&pageSize=" + pageSize;
        switch (position) {
            case 0:
                OkHttpUtil.OkHttpGet(url, handler, 1, this, showDialog);
                break;
            case 1:
                url = url + "&status=1&quoteStatus=1&valid=1";
                OkHttpUtil.OkHttpGet(url, handler, 1, this, showDialog);
                break;
            case 2:
                url = url + "&status=1&quoteStatus=2&valid=1";
                OkHttpUtil.OkHttpGet(url, handler, 1, this, showDialog);
                break;
            case 3:
                url = url + "&status=2&quoteStatus=2&valid=1";
                OkHttpUtil.OkHttpGet(url, handler, 1, this, showDialog);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sets append mode and the next page before the request is sent, so initData reads the
        // matching pageNum and offset.
        isRefresh = false;
        pageNum = pageNum + 1;
        changeTab(position, pageNum, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 in replace mode for the current tab.
        isRefresh = true;
        pageNum = 1;
        changeTab(position, pageNum, false);
    }

    @Override
    public void onItemClick(int position) {
        projectDialog.show();
        projectDialog.setImg(R.mipmap.project_warning);
        projectDialog.setContent("是否确定撤销本次报价？");
        projectDialog.setCommit("确定");
        projectDialog.setCancel("取消");
        this.select_position = position;
    }

    @Override
    public void onConfirm() {
        projectDialog.dismiss();
        // Sends a PUT with an empty body for the chosen row's project id. Its reply is handled as
        // message 2.
        OkHttpUtil.OkHttpPut("", PrimaryBean.INQUIRY_CANCEL_URL(inquiryList.get(select_position).getProjectId()), handler, 2, this, true);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onIndicatorSelected(int position) {
        // Switching tabs resets paging and replaces the list. This is the only request in the
        // class made with showDialog set to true.
        isRefresh = true;
        pageNum = 1;
        this.position = position;
        changeTab(position, pageNum, true);
        topIndicator.setTabsDisplay(position);
    }
}
