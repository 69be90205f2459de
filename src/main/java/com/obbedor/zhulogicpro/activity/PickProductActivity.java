/*
 * Lets the user tick collected products in a paged grid and either add them to a project or hand a
 * single product's cover image to the image selector. init wires the grid, refresh layout and
 * buttons, and request loads a page that handler case 1 merges into productList for both refresh
 * and load-more. onItemClick toggles selection and counts ticks in max, capped at 1 when the
 * "single" extra is present and at 9 otherwise. The complete button turns ticked products into add
 * requests; the POST reply reaches handler case 2, which closes the screen with an OK result when
 * a project id was given.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.PickProductAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.AddProjectRequestVO;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择产品
 */
public class PickProductActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener, PickProductAdapter.OnClickItemListener {
    private ImageView back;
    private RecyclerView recycler;
    private LinearLayout empty_layout;
    private ImageView complete;
    private RefreshLayout refreshLayout;
    private int pageNum = 1;
    private int pageSize = 30;
    private boolean isRefresh;
    /**
     * Number of items ticked through onItemClick; reset to 0 on refresh along with the list, and
     * checked against the 1 or 9 limit.
     */
    private int max;
    /**
     * Target project for the add request, read from the "id" extra; 0 when the caller sent none.
     */
    private int projectId;
    private List<ProductList> productList = new ArrayList<>();
    private PickProductAdapter pickProductAdapter;
    /**
     * Request items built by the complete button; cleared at each press so items from an earlier
     * press are not sent again.
     */
    private List<AddProjectRequestVO> list = new ArrayList<>();
    /**
     * Cover image of the ticked product in single mode; set in onItemClick and sent to the image
     * selector on complete.
     */
    private Photo photo;
    private Gson gson = GeneralUtil.getGsonInstance();
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_product);
        projectId = getIntent().getIntExtra("id", 0);
        init();
        request(pageNum);
    }

    public void init() {
        back = findViewById(R.id.back);
        complete = findViewById(R.id.complete);
        empty_layout = findViewById(R.id.empty_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        WrapGridLayoutManager manager = new WrapGridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        back.setOnClickListener(this);
        complete.setOnClickListener(this);

        pickProductAdapter = new PickProductAdapter(this, productList);
        pickProductAdapter.setOnClickItemListener(this);
        recycler.setAdapter(pickProductAdapter);

        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));

    }

    private void request(int pageNum) {
        // The parameter, not the field, supplies the page number; tag 1 matches handler case 1.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/collection/collected_products?pageNum=" + pageNum + "&pageSize=" + pageSize, handler, 1, this, false);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    boolean loaded = false;
                    if (msg.obj != null) {
                        // A TypeToken keeps the nested generic types so Gson can build
                        // ApiListResult<ProductList> inside ApiResult instead of plain maps.
                        Type type = new TypeToken<ApiResult<ApiListResult<ProductList>>>() {
                        }.getType();
                        ApiResult<ApiListResult<ProductList>> results = gson.fromJson(msg.obj.toString(), type);
                        if (results != null) {
                            ApiListResult<ProductList> listResult = results.getData();
                            if (listResult != null) {
                                loaded = true;
                                List<ProductList> list = listResult.getList();
                                if (isRefresh) {
                                    productList.clear();
                                    // Clearing the list drops every ticked item, so the tick count
                                    // starts over with it.
                                    max = 0;
                                }
                                productList.addAll(list);
                                // A refresh swaps the whole list into the adapter and jumps to the
                                // top; load-more passes only the start offset of the new page,
                                // e.g. page 2 with pageSize 30 starts at 30.
                                if (isRefresh) {
                                    pickProductAdapter.setProductList(productList);

                                    if (productList.size() > 0) {
                                        recycler.scrollToPosition(0);
                                    }
                                } else {
                                    pickProductAdapter.setData(productList, (PickProductActivity.this.pageNum - 1) * pageSize);
                                }

                                if (CollUtil.isNotEmpty(productList)) {
                                    empty_layout.setVisibility(View.GONE);
                                } else {
                                    empty_layout.setVisibility(View.VISIBLE);
                                }

                                // Load-more stays on while the server reports more pages than the
                                // current one.
                                if (listResult.getPages() > PickProductActivity.this.pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }
                    // On a failed load-more the page index goes back one, so the next pull retries
                    // the same page instead of skipping it.
                    if (!loaded && !isRefresh && pageNum > 1) {
                        pageNum -= 1;
                    }
                    // Indicators are closed after processing on every path, including an empty or
                    // unparsable reply.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                case 2:
                    //添加产品回调
                    if (msg.obj != null) {
                        // The add counts as done only on status 200; the screen closes with
                        // RESULT_OK just when the caller passed a nonzero project id.
                        BaseBean bean = ResponseUtil.addProductToDetailList(msg.obj.toString());
                        if (bean != null && bean.getStatus_code() == 200) {
                            if (getIntent().getIntExtra("id", 0) != 0) {
                                GeneralUtil.showToast(PickProductActivity.this, "添加成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
                    // Re-enabled on every reply, success or not, after being disabled when the
                    // POST went out so a second submission is blocked meanwhile.
                    complete.setClickable(true);
                    break;
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Builds one request per ticked product with quantity 1, the current project and, when
            // the product has specs, the id of its first spec.
            case R.id.complete:
                list.clear();
                for (ProductList product : productList) {
                    if (product.isSelect()) {
                        AddProjectRequestVO vo = new AddProjectRequestVO();
                        vo.setNum(1);
                        if (CollUtil.isNotEmpty(product.getSpecs())) {
                            vo.setProductSpecId(product.getSpecs().get(0).getId());
                        }
                        vo.setProjectId(projectId);
                        list.add(vo);
                    }
                }
                if (list.size() == 0) {
                    GeneralUtil.showToast(this, "请至少勾选一件产品");
                } else {
                    // In single mode no request is sent; the cover recorded in onItemClick goes to
                    // the image selector instead.
                    if (getIntent().getStringExtra("single") != null) {
                        Intent intent = new Intent(this, ImageSelectorActivity.class);
                        intent.putExtra("path", photo);
                        startActivity(intent);
                    } else if (list.size() > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("items", list);
                        // The body is a JSON object whose "items" key holds the list; the button
                        // stays disabled until handler case 2 runs.
                        OkHttpUtil.OkHttpPostJson(gson.toJson(map), "http://webapi.app.example/designer_api/projects/item/collect", handler, 2, this, true);
                        complete.setClickable(false);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so the handler does not touch views after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
        request(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        request(pageNum);
    }

    /**
     * Tapping a ticked product unticks it and lowers max. Tapping an unticked one ticks it only
     * while under the limit: with 9 ticked in normal mode, a tenth tap shows a toast and changes
     * nothing; in single mode a second product needs the first unticked. Each change refreshes
     * that row through setPosition.
     */
    @Override
    public void onItemClick(int position) {
        if (productList.get(position).isSelect()) {
            productList.get(position).setSelect(false);
            if (pickProductAdapter != null) {
                pickProductAdapter.setPosition(productList, position);
            }
            max -= 1;
        } else {
            if (getIntent().getStringExtra("single") != null) {
                if (max < 1) {
                    max += 1;
                    productList.get(position).setSelect(true);
                    photo = new Photo();
                    // The Photo keeps an unset id and key when the product has no cover file.
                    if (productList.get(position).getCoverFile() != null) {
                        photo.setId(productList.get(position).getCoverFile().getId());
                        photo.setKey(productList.get(position).getCoverFile().getKeyTwo());
                    }
                    if (pickProductAdapter != null) {
                        pickProductAdapter.setPosition(productList, position);
                    }
                } else {
                    GeneralUtil.showToast(this, "最多选取1张");
                }
            } else {
                if (max < 9) {
                    max += 1;
                    productList.get(position).setSelect(true);
                    if (pickProductAdapter != null) {
                        pickProductAdapter.setPosition(productList, position);
                    }
                } else {
                    GeneralUtil.showToast(this, "最多选取9张");
                }
            }
        }
    }
}
