/*
 * Shows the user's delivery addresses in a pull-to-refresh list. The list is used either to pick
 * one address for the caller, when the "mine" extra is absent, or to manage the addresses, when
 * that extra is present. onCreate wires the views and fires the first request, and every network
 * reply comes back to the shared handler: what 1 rebuilds the list from a fetched page, and what 2
 * reacts to a delete. The flags isRefresh, isChanged and pageNum are set by whichever path starts
 * a request and are read when its reply arrives, so they must be set before request() is called.
 * Swipe-to-delete goes through a confirmation dialog that remembers the swiped row in
 * deletePosition.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ListAddressAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.SwipeDeleteView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择收货地址
 */
public class SelectAddressActivity extends BaseActivity implements OnRefreshListener,
        BaseRecyclerViewAdapter.OnItemClickListener,OnItemMenuClickListener,RemindDialog.OnReminderClickListener {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.my_title)
    TextView myTitle;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with addressAdapter. The handler clears and refills it in place, and
     * onItemClick and onReminderCommit index into it by adapter position.
     */
    private List<Address> addressList = new ArrayList<>();
    private ListAddressAdapter addressAdapter;

    /**
     * When true, the next reply replaces the list instead of appending to it. Once set, nothing in
     * this class clears it, so every later reply replaces the list.
     */
    private boolean isRefresh;
    //是否是新增或者编辑
    private boolean isChanged;

    /**
     * Only ever set to 1 here, and the request asks for 200 rows per page, so one page holds the
     * whole list of up to 200 addresses.
     */
    private int pageNum = 1;

    private Gson gson = GeneralUtil.getGsonInstance();

    private RemindDialog remindDialog;

    //删除的位置
    private int deletePosition;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address);
        ButterKnife.bind(this);

        // Registering lets Event(Address) receive posted Address objects; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        // One dialog is built up front and reused for each delete. Its buttons call back into
        // onReminderCancel and onReminderCommit.
        remindDialog = new RemindDialog(SelectAddressActivity.this,true,null,"确定要删除该地址吗？","取消","删除");
        remindDialog.setOnReminderClickListener(this);


        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // SwipeDeleteView supplies the swipe menu for each row, and taps on that menu reach
        // onItemClick(SwipeMenuBridge, int).
        recycler.setSwipeMenuCreator(new SwipeDeleteView(this));
        recycler.setOnItemMenuClickListener(this);

        // The mere presence of the "mine" extra, whatever its value, switches the screen into
        // manage mode; onItemClick makes the same check.
        if (getIntent().getStringExtra("mine") != null){
            myTitle.setText("我的收货地址");
        }else {
            myTitle.setText("选择收货地址");
        }
        rightText.setText("新建地址");
        rightText.setVisibility(View.VISIBLE);

        addressAdapter = new ListAddressAdapter(this,addressList);
        addressAdapter.setOnItemClickListener(this);
        recycler.setAdapter(addressAdapter);

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        // Load-more is off because one request already fetches up to 200 addresses.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Address address){
        if (address != null){
            isRefresh = true;
            pageNum = 1;
            isChanged = true;
            request();
        }
    }

    private void request(){
        // The reply is delivered to handler with what 1, the case that rebuilds the list.
        OkHttpUtil.OkHttpGet("https://api.shop.example/designer_api/delivery_addresses?pageNum="+pageNum+"&pageSize=200",handler,1,this,false);
    }

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {

            switch (msg.what){
                case 1:
                    // The refresh header is closed after a 1000 ms delay whether or not the body
                    // below parses.
                    refreshLayout.finishRefresh(1000);
                    if (msg.obj != null){
                        TypeToken<ApiResult<ApiListResult<Address>>> token = new TypeToken<ApiResult<ApiListResult<Address>>>() {};
                        ApiResult<ApiListResult<Address>> apiResult = gson.fromJson(String.valueOf(msg.obj),token.getType());
                        if (apiResult != null){
                            ApiListResult<Address> result = apiResult.getData();
                            if (result != null){
                                List<Address> list = result.getList();
                                // Replies append unless a refresh asked for replacement. A null or
                                // empty list then only clears the list, so the empty view shows.
                                if (isRefresh){
                                    addressList.clear();
                                }
                                if (CollUtil.isNotEmpty(list)){
                                    addressList.addAll(list);
                                }
                                addressAdapter.setData(addressList);
                                if (addressList.size() == 0){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }else {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                                // With load-more disabled, this flag only affects footer state.
                                // For example, pages 1 with pageNum 1 marks no more data.
                                if (result.getPages() > pageNum){
                                    refreshLayout.setNoMoreData(false);
                                }else {
                                    refreshLayout.setNoMoreData(true);
                                }
                                if (isChanged){
                                    // The whole list, not just the changed address, is posted, so
                                    // subscribers can replace their copy.
                                    EventBus.getDefault().post(addressList);
                                }
                            }
                        }
                    }

                    break;
                case 2:
                    if (msg.obj != null){
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        // Only a parsed status code of 200 reloads the list. Any other reply
                        // leaves the list, including the row the user chose to delete, as it was.
                        if (status != null && status.getStatus_code() == 200){
                            isRefresh = true;
                            request();
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException from unregister is printed rather than allowed to escape
        // onDestroy.
        try {
            EventBus.getDefault().unregister(this);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A manual pull resets paging and clears isChanged, so this reload is not rebroadcast on
        // the bus.
        pageNum = 1;
        isRefresh = true;
        isChanged = false;
        request();

    }

    @Override
    public void onItemClick(int position) {
        // In pick mode, the tapped Address goes back to the caller as the "address" extra with
        // RESULT_OK and the screen closes. In manage mode, the editor opens on that address.
        if (getIntent().getStringExtra("mine") == null){
            Intent intent = new Intent();
            intent.putExtra("address",addressList.get(position));
            setResult(RESULT_OK,intent);
            finish();
        }else {
            Intent intent = new Intent(this, CreateOrEditAddressActivity.class);
            intent.putExtra("address",addressList.get(position));
            startActivity(intent);
        }

    }

    @OnClick({R.id.back,R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                // Opening the editor without an "address" extra starts a new entry.
                startActivity(new Intent(this,CreateOrEditAddressActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        // The row index is kept until the dialog's commit button uses it to look up the address
        // id.
        deletePosition = position;
        remindDialog.show();
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // The DELETE reply comes back with what 2, which reloads the list on success.
        OkHttpUtil.OkHttpDelete("","https://api.shop.example/designer_api/delivery_addresses/"+addressList.get(deletePosition).getId(),handler,2,this);
    }
}
