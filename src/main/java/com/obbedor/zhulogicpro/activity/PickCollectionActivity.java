/*
 * Shows the user's collected materials in a three-column grid with pull-to-refresh and paged
 * load-more, and lets the user pick one to pass on as a Photo. onCreate wires the refresh layout,
 * adapter and back button, then request fetches the page named by pageNum. The reply reaches
 * handler, which replaces or extends inspirationList and updates the empty view and the
 * no-more-data state. onRefresh and onLoadMore set isRefresh and pageNum before each request, and
 * the handler reads both to decide whether to clear the list and where the new rows start.
 * itemClick turns the tapped row into a Photo and either returns it as the result or opens the
 * image selector.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.PhotoAdapter;
import com.obbedor.zhulogicpro.entity.Inspiration;
import com.obbedor.zhulogicpro.entity.InspirationBean;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.Program;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 引用我收藏的
 */
public class PickCollectionActivity extends BaseActivity implements View.OnClickListener, PhotoAdapter.OnChildClickListener, OnRefreshListener, OnLoadMoreListener {
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout empty_layout;
    private ImageView back;
    private List<Product> productList = new ArrayList<>();
    private List<Inspiration> inspirationList = new ArrayList<>();
    private List<Program> programList = new ArrayList<>();
    /**
     * 1-based index of the last requested page; moved before each request and stepped back by the
     * handler when a load-more page fails.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    private PhotoAdapter inspirationAdapter;
    /**
     * Set by onRefresh and onLoadMore; tells the handler whether to clear the list before
     * appending and whether a failed page needs rolling back.
     */
    private boolean isRefresh;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_fragment);

        // Fixed at 3, the only value for which request sends a call and the handler processes a
        // reply; the same number goes out as the message tag.
        type = 3;//只有第3类
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setEnableRefresh(true);
        back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        title.setText("我收藏的素材");

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        empty_layout = findViewById(R.id.empty_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        inspirationAdapter = new PhotoAdapter(this, inspirationList);
        inspirationAdapter.setOnChildClickListener(this);
        recyclerView.setAdapter(inspirationAdapter);

        request();
        back.setOnClickListener(this);
    }

    private void request() {
        switch (type) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                // The type, page number and page size go into the path and query; type is also
                // passed along with the handler, matching the handler's case 3.
                OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/collection/resources/" + type + "?pageNum=" + pageNum + "&pageSize=" + pageSize, handler, type, this, false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Copies the image id and key of the tapped row from the list for the current type. When the
     * caller sent an "edit" extra, the Photo goes back as an OK result; otherwise
     * ImageSelectorActivity is opened with it. The screen closes in both cases.
     */
    @Override
    public void itemClick(int position) {
        Intent intent = new Intent(this, ImageSelectorActivity.class);
        Photo photo = new Photo();
        switch (type) {
            case 1:
                photo.setId(productList.get(position).getImageId());
                photo.setKey(productList.get(position).getKey());
                break;
            case 2:
                photo.setId(programList.get(position).getImageId());
                photo.setKey(programList.get(position).getKey());
                break;
            case 3:
                photo.setId(inspirationList.get(position).getImageId());
                photo.setKey(inspirationList.get(position).getKey());
                break;
        }
        intent.putExtra("path", photo);
        if (getIntent().getStringExtra("edit") != null) {
            setResult(RESULT_OK, intent);
        } else {
            startActivity(intent);
        }
        finish();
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:

                    break;
                case 2:

                    break;
                case 3:
                    // Both indicators are closed before parsing so they stop even when the reply
                    // is missing or rejected; the refresh header closes after a 1500 ms delay.
                    refreshLayout.finishRefresh(1500);
                    refreshLayout.finishLoadMore();
                    boolean loaded = false;
                    if (msg.obj != null) {
                        InspirationBean bean = ResponseUtil.readInspirationList(msg.obj.toString());
                        if (bean != null && bean.getStatus_code() == 200) {
                            if (bean.getInspirationList() != null) {
                                loaded = true;
                                //收藏列表
                                if (isRefresh) {
                                    inspirationList.clear();
                                }
                                inspirationList.addAll(bean.getInspirationList());
                                // The second argument is the index where the new page starts: with
                                // pageSize 30, page 1 gives 0 and page 3 gives 60.
                                inspirationAdapter.setData(inspirationList, (pageNum - 1) * pageSize);
                                if (inspirationList.size() == 0) {
                                    empty_layout.setVisibility(View.VISIBLE);
                                } else {
                                    empty_layout.setVisibility(View.GONE);
                                }
                                // More pages remain only while the server's page count exceeds the
                                // current page; with 4 pages, loading page 4 turns load-more off.
                                if (bean.getPages() > pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }
                    // A failed load-more steps pageNum back so the next attempt asks for the same
                    // page: page 3 failing leaves pageNum at 2, and the next onLoadMore requests 3
                    // again. Refreshes stay on page 1.
                    if (!loaded && !isRefresh && pageNum > 1) pageNum--;
                    break;
            }
        }
    };
}
