/*
 * Shows a paged, pull-to-refresh list of job positions from the job_position endpoint, optionally
 * narrowed by a keyword and by education and experience filters. onCreate sets up the list and
 * refresh layout and requests page 1. request composes the URL and passes handler to OkHttpUtil,
 * and responses come back through handler to initData, which parses them and merges them into
 * findWorkList. Refresh, keyword edits and filter results reset pageNum to 1 with isRefresh set so
 * the list is replaced, while load-more moves to the next page and appends; tapping a row opens
 * ResumeDetailActivity.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.obbedor.zhulogicpro.adapter.FindWorkAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.FindWork;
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
 * 找工作
 */
public class FindWorkActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.screen_iv)
    ImageView screenIv;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.screen_layout)
    LinearLayout screenLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_header)
    RelativeLayout mainHeader;
    /**
     * Displays the current keyword inside searchHeader; tapping it reopens the search screen to
     * change that keyword.
     */
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.search_header)
    LinearLayout searchHeader;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private Gson gson;
    /**
     * Page index sent to the server, starting at 1; load-more raises it, and a load-more response
     * without data lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Shared with findWorkAdapter from construction; rows shown are exactly the pages merged here.
     */
    private List<FindWork> findWorkList = new ArrayList<>();
    private FindWorkAdapter findWorkAdapter;
    private Intent intent;
    private String  keyword;
    /**
     * Chooses replace (true) or append (false) for the next response; its initial false only
     * appends to an empty list on the first load.
     */
    private boolean isRefresh;
    /**
     * Filters from ScreenWorkActivity; null values are not sent. There is no sex filter on this
     * side.
     */
    private String education;
    private String experience;

    /**
     * Built while the activity is constructed on the main thread, so initData runs there and may
     * update views.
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
        setContentView(R.layout.find_work);
        ButterKnife.bind(this);
        gson = GeneralUtil.getGsonInstance();
        keyword = getIntent().getStringExtra("keyword");
        // When opened with a keyword, the search header replaces the titled main header.
        if (keyword != null){
            searchHeader.setVisibility(View.VISIBLE);
            mainHeader.setVisibility(View.GONE);
        } else {
            searchHeader.setVisibility(View.GONE);
            mainHeader.setVisibility(View.VISIBLE);
        }
        text.setText(keyword);
        myTitle.setText("找工作");
        rightImg.setImageResource(R.mipmap.search_work);
        rightImg.setVisibility(View.VISIBLE);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(this, 6), ContextCompat.getColor(this, R.color.app_bg)));
        // The adapter is built around findWorkList itself rather than a copy of it.
        findWorkAdapter = new FindWorkAdapter(this, findWorkList);
        recycler.setAdapter(findWorkAdapter);
        findWorkAdapter.setOnItemClickListener(this);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        request();
    }

    //请求列表数据
    private void request() {
        // For page 1 with experience set, the URL is
        // job_position?pageNum=1&pageSize=20&experience=<value>; the keyword, when present, is
        // Uri-encoded, and the filter values are not.
        String url = "http://api.app.example/designer_api/job_position?pageNum="+pageNum
                +"&pageSize="+pageSize;
        if (keyword != null){
            url = url + "&keyword=" + Uri.encode(keyword);
        }
        if (education != null){
            url = url + "&education=" + education;
        }
        if (experience != null){
            url = url + "&experience=" + experience;
        }
        // The what value 1 passed here is the only one initData processes.
        OkHttpUtil.OkHttpGet(url, handler, 1, this, false);
    }

    //初始化数据
    private void initData(Message msg) {
        // Skips responses that land after the activity has been destroyed.
        if (isDestroyed()){
            return;
        }
        if (msg.what == 1){
            Type type = new TypeToken<ApiResult<ApiListResult<FindWork>>>(){}.getType();
            // Parses the raw response text into ApiResult of ApiListResult of FindWork using the
            // captured generic type.
            ApiResult<ApiListResult<FindWork>> apiResult  = gson.fromJson(msg.obj.toString(), type);
            boolean loaded = false;
            if (apiResult != null){
                ApiListResult<FindWork> data = apiResult.getData();
                if (data != null){
                    loaded = true;
                    List<FindWork> employer = data.getList();
                    // Replaces the old rows on refresh; on load-more the new page is added after
                    // them.
                    if (isRefresh){
                        findWorkList.clear();
                    }
                    if (CollUtil.isNotEmpty(employer)) {
                        findWorkList.addAll(employer);
                    }
                    findWorkAdapter.setFindWorkList(findWorkList);
                    // Load-more stays enabled while the server reports more pages than the current
                    // index, for example pages 4 and pageNum 2.
                    if (data.getPages() > pageNum){
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view reflects the full list, so it shows only when no rows are
                    // left at all.
                    if (findWorkList.size() == 0){
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
            }
            // Only a failed load-more above page 1 is rolled back, so the next load-more retries
            // the same page; refreshes always restart from 1.
            if (!loaded && !isRefresh && pageNum > 1){
                pageNum--;
            }
            // The same response path ends both the refresh and the load-more animation.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.back, R.id.screen_layout, R.id.right_img, R.id.search_back, R.id.text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.search_back:
                finish();
                break;
            // Opens the filter screen with the current values and from 1, expecting a result under
            // request code 2.
            case R.id.screen_layout://筛选
                intent = new Intent(this, ScreenWorkActivity.class);
                intent.putExtra("edu", education);
                intent.putExtra("exp", experience);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.right_img://搜索工作
            case R.id.text:
                intent = new Intent(this, WorkSearchActivity.class);
                // The search icon starts a search with from 1 and no result; the keyword text
                // starts the search screen with an empty tag and expects the new keyword under
                // request code 1.
                if(view.getId() == R.id.right_img){//工作搜索
                    intent.putExtra("from", 1);
                    startActivity(intent);
                } else {//修改关键词
                    intent.putExtra("tag", "");
                    startActivityForResult(intent, 1);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and nothing is reloaded.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    // A keyword result updates both the query and the header text, then reloads
                    // from page 1.
                    keyword = data.getStringExtra("keyword");
                    text.setText(keyword);
                    isRefresh = true;
                    pageNum = 1;
                    request();
                    break;
                case 2:
                    // Both filters are overwritten together, so a null clears that filter from the
                    // next request.
                    education = data.getStringExtra("edu");
                    experience = data.getStringExtra("exp");
                    isRefresh = true;
                    pageNum = 1;
                    request();
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Requests the next page with append semantics.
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
    public void onItemClick(int position) {
        intent = new Intent(this, ResumeDetailActivity.class);
        // Sends the tapped position's id from the shared list to ResumeDetailActivity.
        intent.putExtra("id", findWorkList.get(position).getId());
        startActivity(intent);
    }
}
