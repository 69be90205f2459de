/*
 * Lists StatusNum entries for one project and opens PermissionDetailActivity for a tapped entry.
 * onCreate reads the project id, sets up the refresh layout and a StatusNumAdapter over
 * statusNumList, and issues a GET carrying projectId and roleId=0. Replies reaching handler go to
 * initData, which parses them, drops entries whose value is 1, and replaces the list contents.
 * Pulling down sends the same request again, and onItemClick passes the tapped entry's value on as
 * "roleId".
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
import com.obbedor.zhulogicpro.adapter.StatusNumAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.StatusNum;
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
import java.util.Iterator;
import java.util.List;

//权限管理
public class PermissionManageActivity extends BaseActivity implements OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Intent intent;
    /**
     * Project id from the "projectId" extra, 0 when absent; it is placed into the query string of
     * both requests.
     */
    private int id;
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * This list instance is shared with the adapter, and onItemClick indexes it by adapter
     * position, so the two must hold the same rows in the same order.
     */
    private List<StatusNum> statusNumList = new ArrayList<>();
    private StatusNumAdapter statusNumAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_manage);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("projectId", 0);

        myTitle.setText("权限管理");

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.app_bg)));
        statusNumAdapter = new StatusNumAdapter(this, statusNumList);
        recycler.setAdapter(statusNumAdapter);
        statusNumAdapter.setOnItemClickListener(this);
        // onRefresh builds the identical request, so a change to the query has to be made in both
        // places.
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/project/team/status_num?projectId=" + id
                + "&roleId=0", handler, 1, this, false);
    }

    private void initData(@NonNull Message msg) {
        if (this.isDestroyed()) {
            return;
        }
        if(msg.what == 1){
            // A null reply skips parsing but still reaches finishRefresh below, so the indicator
            // stops.
            if (msg.obj != null) {
                Type type = new TypeToken<ApiResult<List<StatusNum>>>() {
                }.getType();
                ApiResult<List<StatusNum>> apiResult = gson.fromJson(msg.obj.toString(), type);
                if (apiResult != null) {
                    List<StatusNum> statusNums = apiResult.getData();
                    statusNumList.clear();
                    if (CollUtil.isNotEmpty(statusNums)) {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // a for-each removal would raise. For example, values [1, 2, 3] leave [2,
                        // 3] in the list.
                        Iterator<StatusNum> iterator = statusNums.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getValue() == 1) {
                                iterator.remove();
                            }
                        }
                        statusNumList.addAll(statusNums);
                    }
                    // The adapter gets the list even when it is empty, so rows from the previous
                    // load are cleared.
                    statusNumAdapter.setStatusNumList(statusNumList);
                }
            }
            // Runs for every code 1 message, whether or not data was parsed.
            refreshLayout.finishRefresh();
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/project/team/status_num?projectId=" + id
                + "&roleId=0", handler, 1, this, false);
    }

    @Override
    public void onItemClick(int position) {
        intent = new Intent(this, PermissionDetailActivity.class);
        // The entry's value becomes the "roleId" read by PermissionDetailActivity; entries with
        // value 1 were filtered out, so 1 is never passed.
        intent.putExtra("roleId", statusNumList.get(position).getValue());
        startActivity(intent);
    }
}
