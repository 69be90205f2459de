/*
 * Shows a paged list of designer stories from a web API, with pull-to-refresh and load-more driven
 * by a SmartRefreshLayout. onCreate wires the layout and adapter and asks for page 1. onRefresh
 * and onLoadMore set pageNum and isRefresh before calling requestStory. The reply comes back
 * through the shared handler to initData, which parses the JSON, replaces or extends
 * designerStoryList, informs the adapter, and sets the no-more-data flag from the page count.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.StoryListAdapter;
import com.obbedor.zhulogicpro.adapter.WrapLinearLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.DesignerStory;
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

public class StoryListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private StoryListAdapter listAdapter;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * One-based page index sent with each request. onRefresh resets it to 1 and onLoadMore
     * increments it before sending, so it always names the page the pending reply belongs to.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Set by the last refresh or load-more call, and read by initData to choose between replacing
     * the list and appending to it. It stays false for the first load from onCreate, which appends
     * to the empty list.
     */
    private boolean isRefresh;
    private List<DesignerStory> designerStoryList = new ArrayList<>();

    /**
     * Receives the reply of every requestStory call and hands it straight to initData.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    } ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_list);
        ButterKnife.bind(this);

        myTitle.setText("设计师故事");
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recycler.setLayoutManager(new WrapLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listAdapter = new StoryListAdapter(this,designerStoryList);
        recycler.setAdapter(listAdapter);

        requestStory();

    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initData(Message msg){
        // A reply can arrive after the activity is gone, and returning here keeps it away from the
        // destroyed views.
        if(isDestroyed()){
            return ;
        }
        if(msg.what == 1){
            if(msg.obj != null){
                // The TypeToken keeps the nested generic types, so Gson can build the ApiResult
                // holding an ApiListResult of DesignerStory items.
                Type type = new TypeToken<ApiResult<ApiListResult<DesignerStory>>>(){}.getType();
                ApiResult<ApiListResult<DesignerStory>> apiResult = gson.fromJson(msg.obj.toString(),type);
                if(apiResult != null){
                    ApiListResult<DesignerStory> apiListResult = apiResult.getData();
                    if(apiListResult != null){
                        List<DesignerStory> list = apiListResult.getList();

                        if (isRefresh){
                            this.designerStoryList.clear();
                        }

                        if(CollUtil.isNotEmpty(list)){
                            this.designerStoryList.addAll(list);
                            if(isRefresh){
                                listAdapter.setDesignerStoryList(designerStoryList);
                            }else{
                                // An append passes the index where the new page starts: for page 3
                                // with pageSize 20 that is (3 - 1) * 20 = 40.
                                listAdapter.setList(designerStoryList,(pageNum -1) * pageSize);
                            }
                        }

                        // With pages = 3, pageNum 1 or 2 keeps load-more enabled and pageNum 3
                        // turns it off.
                        if(apiListResult.getPages() > pageNum){
                            refreshLayout.setNoMoreData(false);
                        }else{
                            refreshLayout.setNoMoreData(true);
                        }

                    }
                }
            }
            // Both indicators close whether or not parsing produced data, so an empty body still
            // stops the spinner. The refresh one closes after a 1500 ms delay.
            refreshLayout.finishRefresh(1500);
            refreshLayout.finishLoadMore();
        }
    }


    private void requestStory(){
        String url = "http://webapi.designapp.example/designer_api/home_page/app/story?pageNum="+pageNum+"&pageSize="+pageSize;
        OkHttpUtil.OkHttpGet(url,handler,1,this,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.isRefresh = true ;
        pageNum = 1;
        requestStory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.isRefresh = false ;
        pageNum += 1;
        requestStory();
    }
}
