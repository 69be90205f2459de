/*
 * Shows the user's lists one page at a time, with pull-to-refresh and load-more, and handles a tap
 * on a list in one of two ways. When the intent carries a nonzero "id", the tap posts that product
 * spec into the tapped list. Otherwise the tapped list is returned to the caller. OkHttpUtil
 * delivers each response to the handler: what 1 carries a page of lists and what 2 carries the add
 * result. onRefresh and onLoadMore set pageNum and isRefresh before each request, and the handler
 * reads them back to decide whether to replace or append rows. The create-list button opens
 * CreateListActivity, and onActivityResult either closes this screen or forwards the new list.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.CreateListAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.DetailedList;
import com.obbedor.zhulogicpro.entity.DetailedListProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddToListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, CreateListAdapter.OnItemClickListener {
    private ImageView close;
    private CreateListAdapter createListAdapter;
    private RecyclerView recycleView;
    private RefreshLayout refreshLayout;
    /**
     * Shared by reference with the adapter; the handler clears it on refresh and appends each page
     * after it.
     */
    private List<DetailedList> detailedLists = new ArrayList<>();
    /**
     * One-based page of the latest request; the handler compares it with the server's page count
     * to decide whether load-more stays enabled.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Stays false for the first request made in init, so page 1 is appended to the still-empty
     * list.
     */
    private boolean isRefresh;
    private LinearLayout empty_list;
    private RelativeLayout create_list;
    /**
     * Quantity taken from the "count" extra; it stays 0 when neither form of the extra is present,
     * and itemClick then sends 1.
     */
    private int num;
    /**
     * Reused as the JSON array body for each add; it is cleared first so it only ever holds the
     * one tapped item.
     */
    private List<DetailedListProductItemRequestVO> list = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean baseBean = null;
            switch (msg.what) {
                case 1:
                    // Both indicators are stopped before any parsing, so the spinner ends even
                    // when the body is null or the status is not 200.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (msg.obj != null) {
                        baseBean = ResponseUtil.readDetailedList(msg.obj.toString());
                        if (baseBean != null && baseBean.getStatus_code() == 200) {
                            if (isRefresh) {
                                detailedLists.clear();
                            }
                            detailedLists.addAll(baseBean.getList());
                            // init already creates the adapter before the first request, so
                            // responses normally take the setData branch.
                            if (createListAdapter == null) {
                                createListAdapter = new CreateListAdapter(AddToListActivity.this, detailedLists);
                                recycleView.setAdapter(createListAdapter);
                            } else {
                                createListAdapter.setData(detailedLists);
                            }
                            // Example: the server reports 3 pages; after loading page 3, 3 < 3 is
                            // false, so no-more-data is set and the footer stops asking for pages.
                            if (pageNum < baseBean.getPages()) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                //将不会再次触发加载更多事件
                                refreshLayout.setNoMoreData(true);
                            }
                            // The empty placeholder is judged on the merged list, so a refresh
                            // that returns nothing shows it again.
                            if (detailedLists.size() > 0) {
                                empty_list.setVisibility(View.GONE);
                            } else {
                                empty_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());

                        if (status != null) {
                            if (status.getStatus_code() == 200) {
                                Toast toast = Toast.makeText(AddToListActivity.this, "添加成功", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // The "edit" broadcast is sent before finishing, so any receiver
                                // registered for it can reload.
                                sendBroadcast(new Intent("edit"));
                                finish();
                                overridePendingTransition(R.anim.activity_stay, R.anim.login_activity_exit);
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_to_list);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("加入清单");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("加入清单");
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化控件
     **/
    private void init() {
        close = (ImageView) findViewById(R.id.close);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        empty_list = (LinearLayout) findViewById(R.id.empty_list);
        create_list = (RelativeLayout) findViewById(R.id.create_list);
        createListAdapter = new CreateListAdapter(this, detailedLists);
        recycleView.setAdapter(createListAdapter);
        createListAdapter.setOnItemClickListener(this);
        close.setOnClickListener(this);
        create_list.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 请求清单数据
        request(pageNum);
        // The count may arrive as a String or as an int extra; a non-empty string wins. An int
        // extra equal to -1 is treated as absent. Example: "3" gives num 3.
        String count = getIntent().getStringExtra("count");
        if (count != null && !"".equals(count)) {
            num = Integer.parseInt(count);
        } else if (getIntent().getIntExtra("count", -1) != -1) {
            num = getIntent().getIntExtra("count", -1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 means CreateListActivity already added the product, so this screen just
        // closes. Request code 2 means a new list was picked, and its "detailedLists" extra is
        // passed on to this screen's own caller.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    overridePendingTransition(R.anim.activity_stay, R.anim.login_activity_exit);
                    break;
                case 2:
                    Intent intent = new Intent();
                    intent.putExtra("detailedLists", data.getSerializableExtra("detailedLists"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.login_activity_exit);
                break;
            case R.id.create_list:
                Intent intent = new Intent(this, CreateListActivity.class);
                // The same nonzero "id" test as in itemClick picks the mode, so CreateListActivity
                // receives the product id and quantity only in add mode.
                if (getIntent().getIntExtra("id", 0) != 0) {
                    intent.putExtra("id", getIntent().getIntExtra("id", 0));
                    intent.putExtra("count", num);
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    /**
     * 请求数据
     **/
    private void request(int pageNum) {
        // Fetches one page of pageSize (20) lists; the response reaches the handler as what 1.
        OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/detailed_lists?pageNum=" + pageNum + "&pageSize=" + pageSize, handler, 1, this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued responses so the handler does not touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the request, so the handler's page-count check sees the page
        // just asked for.
        pageNum += 1;
        request(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets to page 1 and marks the load as a refresh, so the handler clears the old rows
        // before adding the new ones.
        pageNum = 1;
        request(pageNum);
    }

    @Override
    public void itemClick(int position) {
        // Add mode sends one item: the tapped list's id, num (or 1 when num is 0), the product
        // spec id and type 1. The result comes back as what 2.
        if (getIntent().getIntExtra("id", 0) != 0) {
            list.clear();
            DetailedListProductItemRequestVO detailedListProductItemRequestVO = new DetailedListProductItemRequestVO();
            detailedListProductItemRequestVO.setDetailedListId(detailedLists.get(position).getId());
            if (num != 0) {
                detailedListProductItemRequestVO.setNum(num);
            } else {
                detailedListProductItemRequestVO.setNum(1);
            }
            detailedListProductItemRequestVO.setProductSpecId(getIntent().getIntExtra("id", 0));
            detailedListProductItemRequestVO.setType(1);
            list.add(detailedListProductItemRequestVO);
            OkHttpUtil.OkHttpPostJson(new Gson().toJson(list), PrimaryBean.LIST_ADD_PRODUCT_URL(detailedLists.get(position).getId()), handler, 2, this, true);
        } else {
            // Selection mode returns the tapped DetailedList under "detailedLists" and closes
            // without any network call.
            Intent intent = new Intent();
            intent.putExtra("detailedLists", detailedLists.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
