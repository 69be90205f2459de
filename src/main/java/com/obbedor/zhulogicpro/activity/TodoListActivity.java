/*
 * Shows the user's items in two tabs as a paged list, with pull-to-refresh, load-more and an
 * empty-state view. The chosen tab, page and replace-or-append mode live in position, pageNum and
 * isRefresh. onCreate, the refresh callbacks and onIndicatorSelected each set these fields and
 * call request, and initData applies the reply to the shared userTdItemList. Tapping an item marks
 * it read on screen, sends a PUT whose reply also reaches initData, and opens a screen chosen by
 * the item's type.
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
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.TodoAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserTdItem;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.TopIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TodoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener, TopIndicator.OnTopIndicatorListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.top_indicator)
    TopIndicator topIndicator;

    private TodoAdapter todoAdapter;
    private Gson gson = GeneralUtil.getGsonInstance();
    private List<UserTdItem> userTdItemList = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean isRefresh;
    private int position = 1;   /**待办事项还是已办事项  1 代表待办事项 2代表已办事项   默认为1**/
    /**
     * Counter raised by every list request. Each reply handler keeps its own value, and only the
     * reply to the newest request is applied.
     */
    private int listRequestSeq;
    private List<String> lables = new ArrayList<>();

    /**
     * Used only for the mark-as-read PUT, whose reply arrives with what 2. List replies go through
     * the per-request handler built in request instead.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            TodoListActivity.this.initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo);
        ButterKnife.bind(this);

        myTitle.setText("我的事项");
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Separates rows with a 10 dp divider drawn in the app background color.
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10.0F), ContextCompat.getColor(this, R.color.app_bg)));
        todoAdapter = new TodoAdapter(this,userTdItemList);
        recycler.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(this);

        lables.add("待办事项");
        lables.add("已办事项");
        // The two labels become the two tabs, and the indicator spans the full screen width. Tab
        // index 0 or 1 later maps to status 1 or 2.
        topIndicator.setData(this,lables, DensityUtil.getScreenSize(this).x, DensityUtil.dip2px(this,26.0F));
        topIndicator.setOnTopIndicatorListener(this);


        request();
    }

    //请求待办事项,status为1,2
    private void request(){
        String url ="http://webapi.designapp.example/designer_api/user_td_item/list/v1?pageNum="+pageNum+"&pageSize="+pageSize+"&status="+position;
        // If the user switches tabs while the first tab is loading, requests 1 and 2 are both in
        // flight. When reply 1 arrives, listRequestSeq is already 2, so that reply is dropped and
        // cannot mix the old tab's rows into the new list.
        final int seq = ++listRequestSeq;
        OkHttpUtil.OkHttpGet(url,new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(seq == listRequestSeq){
                    TodoListActivity.this.initData(msg);
                }
            }
        },1,this,true);
    }

    private void initData(Message msg){
        if(isDestroyed()){
            return ;
        }
        switch (msg.what){
            case 1:
                // Records whether a parsed list reached the adapter, so that a failed load-more
                // can be undone below.
                boolean loaded = false;
                if(msg.obj != null){
                    Type type = new TypeToken<ApiResult<ApiListResult<UserTdItem>>>(){}.getType();
                    ApiResult<ApiListResult<UserTdItem>> apiResult = gson.fromJson(msg.obj.toString(),type);
                    if(apiResult != null){
                        ApiListResult<UserTdItem> apiListResult = apiResult.getData();
                        if(apiListResult != null){
                            loaded = true;

                            List<UserTdItem> list = apiListResult.getList();
                            if(isRefresh){
                                userTdItemList.clear();
                            }
                            if(CollUtil.isNotEmpty(list)){
                                userTdItemList.addAll(list);
                            }
                            // The adapter gets the full list even when the page was empty, so a
                            // refresh that returns no rows still clears the screen.
                            todoAdapter.setUserTdItemList(userTdItemList);

                            if(apiListResult.getPages() > pageNum){
                                refreshLayout.setNoMoreData(false);
                            }else{
                                refreshLayout.setNoMoreData(true);
                            }

                            // The empty view follows the combined list, not just this page.
                            if(CollUtil.isNotEmpty(userTdItemList)){
                                emptyLayout.setVisibility(View.GONE);
                            }else{
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // A load-more that got no usable data steps pageNum back, so the next load-more
                // asks for the same page again. For example, a failure on page 3 leaves pageNum at
                // 2, and the retry requests page 3. A refresh keeps pageNum at 1.
                if(!loaded && !isRefresh && pageNum > 1){
                    pageNum--;
                }
                // Both indicators close on every list reply, whichever of them started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;

            // Reply to the mark-as-read PUT sent from onItemClick.
            case 2:
                if(msg.obj != null){
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if(status != null){
                        if(status.getStatus_code() == 200){
                            // On a 200 status a plain string event goes out on the default
                            // EventBus; this class only posts it.
                            EventBus.getDefault().post("refreshTodo");
                        }
                    }
                }

                break;
        }
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum += 1;
        isRefresh = false;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isRefresh = true;
        request();
    }

    @Override
    public void onItemClick(int position) {
        // The read flag is set and shown before the server answers. The PUT goes out only for
        // unread items, so a second tap on the same item sends nothing.
        if(userTdItemList.get(position).getIsRead() == 0){
            userTdItemList.get(position).setIsRead(1);
            todoAdapter.setUserTdItemList(userTdItemList);
            String url = "http://webapi.designapp.example/designer_api/user_td_item/"+userTdItemList.get(position).getId();
            // The body is empty and the item id in the path selects the record. The reply comes
            // back to handler with what 2.
            OkHttpUtil.OkHttpPut("",url,handler,2,this,false);
        }
        // Type 1 opens a web page built from the share URL, with the project id and the current
        // access token as query parameters. Types 2 and 3 pass the resource id to a detail screen.
        // Any other type only gets the read update.
        if(userTdItemList.get(position).getType() == 1){
            Intent intent = new Intent(this,WebViewActivity.class);
            intent.putExtra("url",userTdItemList.get(position).getShareUrl()+"?projectId="+userTdItemList.get(position).getProjectId()+"&token="+ User.accessToken);
            startActivity(intent);
        }else if(userTdItemList.get(position).getType() == 2){
            Intent intent = new Intent(this,InquiryDetailActivity.class);
            intent.putExtra("id",userTdItemList.get(position).getResourceId());
            startActivity(intent);
        }else if(userTdItemList.get(position).getType() == 3){
            Intent intent = new Intent(this,OrderDetailsActivity.class);
            intent.putExtra("id",userTdItemList.get(position).getResourceId());
            startActivity(intent);
        }
    }

    @Override
    public void onIndicatorSelected(int indicatorPosition) {
        // The tab index starts at 0 while the status sent to the server starts at 1, so tab 0
        // sends status 1 and tab 1 sends status 2. The new request also raises listRequestSeq, so
        // a late reply from the previous tab is ignored.
        this.position = indicatorPosition + 1;
        this.isRefresh = true;
        pageNum = 1;
        request();
        topIndicator.setTabsDisplay(indicatorPosition);
    }
}
