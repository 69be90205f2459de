/*
 * Lets the user pick one of their collection folders, shown as a two-column paged grid, and files
 * the resource given by the "resourceId" and "type" extras into it. onCreate wires the views and
 * loads page 1, and every reply arrives at handler and is routed through initData. There, what 1
 * merges a page into collectListVOS and what 2 handles the result of filing the resource. pageNum
 * and isRefresh are set by onRefresh, onLoadMore or Event before request() and are read when the
 * reply arrives. On a successful save it broadcasts an UploadCollection event and closes.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.CollectListAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectListVO;
import com.obbedor.zhulogicpro.entity.CollectionFavoriteRequestVO;
import com.obbedor.zhulogicpro.entity.CollectionVO;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UploadCollection;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择收藏夹
 */
public class SelectCollectionActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener {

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
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Current page, starting at 1. onLoadMore advances it before requesting, and initData steps it
     * back if that page fails to load.
     */
    private int pageNum = 1;
    /**
     * Rows per page sent with each request.
     */
    private int pageSize = 10;
    /**
     * True for a pull-to-refresh or event reload, telling initData to replace the list rather than
     * append to it.
     */
    private boolean isRefresh;
    private int resourceId;
    private int type;

    private Gson gson = GeneralUtil.getGsonInstance();

    private List<CollectListVO> collectListVOS = new ArrayList<>();
    private CollectListAdapter collectListAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_collection);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        myTitle.setText("选择收藏夹");

        rightText.setText("新建");
        rightText.setVisibility(View.VISIBLE);

        // Missing extras default to resource id 0 and type 1. Both go into the save request and
        // into the create-folder screen.
        resourceId = getIntent().getIntExtra("resourceId",0);
        type = getIntent().getIntExtra("type",1);

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));

        // Lays the folders out two to a row.
        recycler.setLayoutManager(new WrapGridLayoutManager(this,2));
        collectListAdapter = new CollectListAdapter(this,collectListVOS);
        collectListAdapter.setOnItemClickListener(this);
        recycler.setAdapter(collectListAdapter);

        // The title row is inflated against rootLayout for its layout params but not attached,
        // then added as the list header.
        View view = LayoutInflater.from(this).inflate(R.layout.collection_title,rootLayout,false);
        recycler.addHeaderView(view);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        request();
    }

    private void request(){
        // The reply returns to handler with what 1.
        OkHttpUtil.OkHttpGet("https://api.shop.example/designer_api/collection/favorites?pageNum="+pageNum+"&pageSize="+pageSize,handler,1,this,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionVO collectionVO){
        if (collectionVO != null){
            pageNum = 1;
            isRefresh = true;
            request();
        }
    }

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {

            initData(msg);
        }
    };

    private void initData(Message msg){
        // Replies that arrive after the activity is destroyed are ignored, so no view is touched.
        if (!isDestroyed()){
            switch (msg.what){
                case 1:
                    // Becomes true only when the body parsed into a non-null data object; it
                    // decides the page rollback below.
                    boolean loaded = false;
                    if (msg.obj != null){
                        TypeToken<ApiResult<ApiListResult<CollectListVO>>> token = new TypeToken<ApiResult<ApiListResult<CollectListVO>>>() {};
                        ApiResult<ApiListResult<CollectListVO>> apiResult = gson.fromJson(String.valueOf(msg.obj),token.getType());
                        if (apiResult != null){
                            ApiListResult<CollectListVO> listVOApiListResult = apiResult.getData();
                            if (listVOApiListResult != null){
                                List<CollectListVO> list = listVOApiListResult.getList();
                                loaded = true;
                                if (isRefresh){
                                    collectListVOS.clear();
                                }
                                // Pages after the first are appended to what is already shown.
                                collectListVOS.addAll(list);
                                collectListAdapter.setData(collectListVOS);
                                // For example, 3 pages with pageNum 2 leaves load-more on, while
                                // pageNum 3 turns it off.
                                if (listVOApiListResult.getPages() > pageNum){
                                    refreshLayout.setNoMoreData(false);
                                }else {
                                    refreshLayout.setNoMoreData(true);
                                }
                                if (CollUtil.isEmpty(collectListVOS)){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }else {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // A failed load-more undoes its page step so the next pull retries the same
                    // page. For example, load-more moves pageNum from 2 to 3, the reply fails, and
                    // pageNum returns to 2. Page 1 and refreshes are left alone.
                    if (!loaded && !isRefresh && pageNum > 1){
                        pageNum--;
                    }

                    // Both indicators are stopped on every reply, whether or not it succeeded; the
                    // refresh header closes after a 1500 ms delay.
                    refreshLayout.finishRefresh(1500);
                    refreshLayout.finishLoadMore();
                    break;
                case 2:
                    if (msg.obj != null){
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        // On status 200, the user is told the item was added, listeners of
                        // UploadCollection learn which type changed, and this screen closes.
                        // Otherwise nothing happens.
                        if (status != null && status.getStatus_code() == 200){
                            GeneralUtil.showToast(this,"添加成功");
                            UploadCollection collection = new UploadCollection();
                            collection.setType(type);
                            EventBus.getDefault().post(collection);
                            finish();
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Builds a request that files resourceId, with the given type, into the tapped folder
        // only, by that folder's id.
        CollectionFavoriteRequestVO collectionFavoriteRequestVO = new CollectionFavoriteRequestVO();
        collectionFavoriteRequestVO.setResourceId(resourceId);
        List<Integer> favoriteIds = new ArrayList<>();
        favoriteIds.add(collectListVOS.get(position).getId());
        collectionFavoriteRequestVO.setFavoriteIds(favoriteIds);
        collectionFavoriteRequestVO.setType(type);
        // The reply returns to handler with what 2.
        OkHttpUtil.OkHttpPostJson(new Gson().toJson(collectionFavoriteRequestVO), "https://api.shop.example/designer_api/collection/into_favorites", handler, 2, this,false);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending replies queued on the handler are dropped, so initData does not run on a
        // torn-down screen.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.back,R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                Intent intent = new Intent(this,CreateOrEditCollectionActivity.class);
                // The create screen gets the same resource and type, with tag "create" marking a
                // new folder.
                intent.putExtra("tag","create");
                intent.putExtra("resourceId",resourceId);
                intent.putExtra("type",type);
                startActivity(intent);
                break;


        }
    }
}
