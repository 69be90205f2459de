/*
 * Shows the permission details for one role, fetched by role id and refreshed by pull-down.
 * onCreate sets up the refresh layout, with load-more disabled, and an adapter backed by
 * permissionDetails, then calls request. request passes handler and the code 1 to
 * OkHttpUtil.OkHttpGet. Every message reaching handler goes to initData, which acts only on code
 * 1: it parses the JSON into an ApiResult, replaces the list contents and ends the refresh.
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
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.PermissionAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.PermissionDetail;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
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

//权限详情
public class PermissionDetailActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Role id read from the "roleId" extra; when the extra is missing, the field's own value, 0,
     * is used as the default.
     */
    private int id;
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * This list instance is shared with the adapter; initData only replaces its contents and never
     * swaps the object.
     */
    private List<PermissionDetail> permissionDetails = new ArrayList<>();
    private PermissionAdapter permissionAdapter;

    /**
     * Created while the activity is being built on the main thread, so messages are handled there
     * and initData may update views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("roleId", id);
        myTitle.setText("权限管理");

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.app_bg)));
        permissionAdapter = new PermissionAdapter(this, permissionDetails);
        recycler.setAdapter(permissionAdapter);
        request();
    }

    private void initData(@NonNull Message msg) {
        // A reply can arrive after the screen is closed; returning early avoids touching a
        // destroyed activity's views.
        if (this.isDestroyed()) {
            return;
        }
        if(msg.what == 1){
            // The anonymous TypeToken subclass keeps the full nested generic type, so Gson builds
            // PermissionDetail elements instead of generic maps.
            Type type = new TypeToken<ApiResult<List<PermissionDetail>>>() {
            }.getType();
            ApiResult<List<PermissionDetail>> apiResult = gson.fromJson(msg.obj.toString(), type);
            if (apiResult != null) {
                List<PermissionDetail> permissionDetailList = apiResult.getData();
                // Clearing before adding makes a refresh replace the rows rather than append; a
                // null or empty data field leaves the list empty.
                permissionDetails.clear();
                if (CollUtil.isNotEmpty(permissionDetailList)) {
                    permissionDetails.addAll(permissionDetailList);
                }
                permissionAdapter.setList(permissionDetails);
            }
            // Runs for every code 1 message, even when parsing gave null, so the refresh indicator
            // always stops.
            refreshLayout.finishRefresh();
        }
    }

    private void request() {
        OkHttpUtil.OkHttpGet(PrimaryBean.PERMISSION_DETAIL_URL(id), handler, 1, this, false);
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
        request();
    }
}
