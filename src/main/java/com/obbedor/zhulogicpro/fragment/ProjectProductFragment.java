/*
 * Shows a project's products grouped by type and lets the user add products from the album, camera
 * or a picked collection, change quantities, delete items, and start or revoke a quote inquiry.
 * Every network call goes through OkHttpUtil with the shared handler and an integer code, and
 * initData branches on msg.what by the same codes: 1 product list, 2 file upload, 3 cost per
 * product, 4 balance, 5 inquiry created, 6 add/delete/edit result, 7 revoke result. The type field
 * records which change was sent, so code 6 can show the matching toast before reloading through
 * request(). The ProjectItem, from arguments or EventBus, sets the bottom buttons and whether
 * editing is allowed.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.BuyIntegralActivity;
import com.obbedor.zhulogicpro.activity.EditCloudProductActivity;
import com.obbedor.zhulogicpro.activity.EditProductActivity;
import com.obbedor.zhulogicpro.activity.InquiryDetailActivity;
import com.obbedor.zhulogicpro.activity.PickProductActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProjectProductAdapter;
import com.obbedor.zhulogicpro.entity.AddProductRequestVO;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.LocalProductVO;
import com.obbedor.zhulogicpro.entity.NullStringToEmptyAdapterFactory;
import com.obbedor.zhulogicpro.entity.NumRequestVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.ProductType;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.ProjectProduct;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.TopIndicator;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.ProjectDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.ProductPopupWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目 产品
 */

public class ProjectProductFragment extends Fragment implements View.OnClickListener, RemindDialog.OnReminderClickListener, BaseRecyclerViewAdapter.OnChildClickListener
        , OnRefreshListener, BaseDialog.OnDialogClickListener, TopIndicator.OnTopIndicatorListener, ProjectProductAdapter.OnRightClickListener {

    private TopIndicator topIndicator;
    private SwipeRecyclerView recyclerView;
    private LinearLayout addProduct;
    /**
     * bt comes from this fragment's layout, while abt and copy are looked up in the host activity;
     * bt and abt always get the same text, colour and click handling, and the take* views belong
     * to the add-product popup.
     */
    private TextView takePhoto, takeCollection, takeCamera, takeClose, bt, abt, empty, copy;
    private Gson gson;
    /**
     * Backing list shared with the adapter: it is passed to the constructor and to setProductList,
     * and initData refills it in place rather than replacing it.
     */
    private List<ProductType> list = new ArrayList<>();
    private ProjectProductAdapter adapter;
    /**
     * type is 1 for add, 2 for delete and 3 for edit, read by code 6 to pick the toast; id is the
     * project id from the intent extra, 0 when absent; points is the per-product cost returned by
     * code 3.
     */
    private int type, id, points;
    private RefreshLayout refreshLayout;
    private ProjectDialog projectDialog;
    private ImageView edit, gou;
    /**
     * isEdit hides the bottom buttons and switches the adapter into edit mode; isRefresh is set by
     * pull-to-refresh, and while it is true each product reload posts "refreshProject" on
     * EventBus.
     */
    private boolean isEdit, isRefresh;
    private RemindDialog deleteDialog, quoteDialog, buyIntegralDialog;
    private RelativeLayout mainLayout;
    /**
     * productSize is the total item count over all groups and prices the inquiry; parentPosition
     * and childPosition hold the item chosen for deletion until the dialog is confirmed.
     */
    private int productSize, parentPosition, childPosition;
    private ProjectItem projectItem;
    private ViewPager viewPager;
    private ProductPopupWindow productPopupWindow;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * initData runs on that thread for every network response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.project_product, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This Gson is used for every request body and response parsed in this fragment, so all of
        // them go through NullStringToEmptyAdapterFactory.
        gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        // Paired with the unregister in onDestroy; after this, Event receives ProjectItem posts on
        // the main thread.
        EventBus.getDefault().register(this);
        bt = getView().findViewById(R.id.bt);
        // abt, top_indicator, copy and viewPager are looked up in the activity, so the host layout
        // must contain these ids or the listener calls below will fail.
        abt = getActivity().findViewById(R.id.abt);
        topIndicator = getActivity().findViewById(R.id.top_indicator);
        mainLayout = getView().findViewById(R.id.mainLayout);
        // The header is given mainLayout only for layout parameters and is not attached; it goes
        // into the recycler as a header view, which shifts adapter positions by the header count.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.project_product_header, mainLayout, false);
        addProduct = view.findViewById(R.id.addProduct);
        edit = view.findViewById(R.id.edit);
        gou = view.findViewById(R.id.gou);
        empty = getView().findViewById(R.id.empty);
        copy = getActivity().findViewById(R.id.copy);
        // Default 0 when the extra is missing; this id is put into every request body or URL
        // below.
        id = getActivity().getIntent().getIntExtra("id", 0);
        // One dialog serves both as the revoke confirmation and as the later success notice, so
        // both case 7 and the bt click reconfigure it before showing.
        projectDialog = new ProjectDialog(getActivity(), true, "是否确定撤销本次报价？", R.mipmap.project_warning, "取消", "确定");
        projectDialog.setOnDialogClickListener(this);
        viewPager = getActivity().findViewById(R.id.viewPager);
        recyclerView = getView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL
                , DensityUtil.dip2px(getActivity(), 10), ContextCompat.getColor(getActivity(), R.color.app_bg)));
        // The adapter reports row taps to onChildClick and swipe-menu taps to onRightClick.
        adapter = new ProjectProductAdapter(getActivity(), list);
        adapter.setOnRightClickListener(this);
        adapter.setOnChildClickListener(this);
        recyclerView.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        // 替换header
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        // Load-more is off; the only reload gesture is pull-down, handled by onRefresh.
        refreshLayout.setEnableLoadMore(false);
        // 弹窗布局
        View popLayout = View.inflate(getActivity(), R.layout.edit_list_pop, null);
        // The popup spans the full screen width with wrap-content height; its four buttons are
        // handled in onClick.
        productPopupWindow=new ProductPopupWindow(popLayout, DensityUtil.getScreenSize(getActivity()).x, WindowManager.LayoutParams.WRAP_CONTENT, true, R.style.popStyle, getActivity());
        takeCamera = popLayout.findViewById(R.id.takeCamera);
        takeClose = popLayout.findViewById(R.id.close);
        takePhoto = popLayout.findViewById(R.id.takePhoto);
        takeCollection = popLayout.findViewById(R.id.takeCollection);
        refreshLayout.setOnRefreshListener(this);
        addProduct.setOnClickListener(this);
        edit.setOnClickListener(this);
        gou.setOnClickListener(this);
        copy.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        takeCollection.setOnClickListener(this);
        takeClose.setOnClickListener(this);
        takeCamera.setOnClickListener(this);
        bt.setOnClickListener(this);
        abt.setOnClickListener(this);
        topIndicator.setOnTopIndicatorListener(this);
        // The project posted before this page registered comes with the page's arguments.
        Event((ProjectItem) getArguments().getSerializable("projectItem"));
        // 删除弹窗
        deleteDialog = new RemindDialog(getActivity(), true, null, "是否删除该产品", "取消", "删除");
        // Confirming this dialog deletes the item whose positions onRightClick saved.
        deleteDialog.setOnReminderClickListener(this);
        // 恐龙蛋弹窗
        quoteDialog = new RemindDialog(getActivity(), true, "此次报价共三款产品，需要12个恐龙蛋", "智能询价", "取消", "确定");
        // The text set here is replaced in case 4 with the real product count and cost before the
        // user sees it.
        quoteDialog.setOnReminderClickListener(this);
        buyIntegralDialog = new RemindDialog(getActivity(), true, "请在我的清单中查看", "智能询价", "取消", "去购买");
        buyIntegralDialog.setOnReminderClickListener(this);
        // Loads the products (code 1), then fetches the cost per product (code 3); case 4 needs
        // points, and while it is still 0 the computed cost is 0.
        request();
        OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/points/increase_consume_points?type=quote", handler, 3, getActivity(), false);
    }
    /**
     * 查询产品
     */
    private void request() {
        // The body is built by concatenation, so an id of 42 gives {"id":42}; the reply arrives as
        // code 1.
        OkHttpUtil.OkHttpPostJson("{\"id\":" + id + "}", "https://webapi.example/designer_api/projects/item/v1", handler, 1, getActivity(), false);
    }
    /**
     * 新增本地产品
     */
    private void requestProduct(LocalProductVO localProductVO) {
        // The reply arrives as code 6; onActivityResult has already set type to 1, so success
        // shows the add toast and reloads.
        OkHttpUtil.OkHttpPostJson(gson.toJson(localProductVO), "https://webapi.example/designer_api/projects/item/local", handler, 6, getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again the buttons return, except in edit mode, which keeps
        // them hidden.
        if (!hidden) {
            if (!isEdit) {
                abt.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 获取项目详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProjectItem event) {
        // The item is stored even when null; the buttons are restyled only for a non-null item.
        projectItem = event;
        if (event != null) {
            // Three states: an inquiry that can be revoked shows the revoke text in black, an
            // inquiry that cannot be revoked shows the inquiry text in grey (clicking gives a
            // toast), and no inquiry shows it in orange, where a click starts pricing.
            if (event.isHasQuoteInquiry() && event.isCancel()) {
                bt.setText("撤销询价");
                bt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_black));
                abt.setText("撤销询价");
                abt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_black));
            } else if (event.isHasQuoteInquiry()) {
                bt.setText("智能询价");
                bt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_D3D0CB));
                abt.setText("智能询价");
                abt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_D3D0CB));
            } else {
                bt.setText("智能询价");
                bt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orange));
                abt.setText("智能询价");
                abt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orange));
            }
        }
    }

    private void initData(Message msg) {
        // Responses arriving after the fragment has left its activity are dropped.
        if (getActivity() != null) {
            switch (msg.what) {
                case 1:// 获取产品回调
                    // The refresh spinner is stopped first, so it stops even when the body is
                    // missing or unparsable.
                    refreshLayout.finishRefresh();
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<ProductType>>>() {
                        }.getType();
                        ApiResult<List<ProductType>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            List<ProductType> productList = apiResult.getData();
                            // The list and count are reset only after a parse succeeds; a null
                            // apiResult leaves the previous list shown.
                            list.clear();
                            productSize = 0;
                            if (productList != null && productList.size() > 0) {
                                list.addAll(productList);
                                // Groups with a null or empty item list add nothing; for example
                                // groups of 2 and 3 items give productSize 5.
                                for (ProductType productType : list) {
                                    if (CollUtil.isNotEmpty(productType.getItemAreaList())) {
                                        productSize += productType.getItemAreaList().size();
                                    }
                                }
                                empty.setVisibility(View.GONE);
                            } else {
                                // The empty view shows when data is null or has no groups, even
                                // though the adapter is still refreshed with the empty list.
                                empty.setVisibility(View.VISIBLE);
                            }
                            adapter.setProductList(list);
                            if (isRefresh) {
                                // Other screens listening for this string reload the project after
                                // a pull-to-refresh.
                                EventBus.getDefault().post("refreshProject");
                            }
                        }
                    }
                    break;
                case 2:// 上传文件
                    if (msg.obj != null) {
                        BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                        // Only status 200 with at least one returned file goes on; anything else
                        // ends the upload flow silently.
                        if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null && baseBean.getList().size() > 0) {
                            List<Photo> photos = baseBean.getList();
                            LocalProductVO localProductVO = new LocalProductVO();
                            List<AddProductRequestVO> addList = new ArrayList<>();
                            // Each uploaded file becomes its own product with quantity 1, the
                            // project id, a default material and its returned name or a default
                            // name.
                            for (Photo pic : photos) {
                                AddProductRequestVO addProductRequestVO = new AddProductRequestVO();
                                addProductRequestVO.setNum(1);
                                addProductRequestVO.setProjectId(id);
                                ProductItemRequestVO productItemRequestVO = new ProductItemRequestVO();
                                if (pic.getName() == null) {
                                    productItemRequestVO.setName("其它");
                                } else {
                                    productItemRequestVO.setName(pic.getName());
                                }
                                productItemRequestVO.setMaterial("常规");
                                List<Photo> picList = new ArrayList<>();
                                // A fresh Photo carries only the uploaded id, rather than the
                                // whole returned object, as the part file.
                                Photo photo = new Photo();
                                photo.setId(pic.getId());
                                picList.add(photo);
                                productItemRequestVO.setPartFiles(picList);
                                addProductRequestVO.setProduct(productItemRequestVO);
                                addList.add(addProductRequestVO);
                            }
                            localProductVO.setItems(addList);
                            requestProduct(localProductVO);
                        }
                    }
                    break;
                case 3:// 恐龙蛋回调
                    if (msg.obj != null)
                        points = ResponseUtil.responseData(msg.obj.toString());
                    break;
                case 4:// 余额回调
                    if (msg.obj != null) {
                        int sum = ResponseUtil.responseData(msg.obj.toString());
                        // The absolute value keeps the cost positive whatever the sign of points;
                        // for example 3 products at 4 each give num 12.
                        int num = Math.abs(productSize * points);
                        // The balance must be strictly greater than the cost: with num 12, a
                        // balance of 13 opens the quote dialog and a balance of 12 opens the buy
                        // dialog.
                        if (sum > num) {
                            quoteDialog.show();
                            // The content is set after show, replacing the text given at
                            // construction with the real count and cost.
                            quoteDialog.setContent("此次报价共" + productSize + "款产品，需要" + num + "个恐龙蛋");
                            quoteDialog.setContentColor(R.color.orange, "" + num + "", "个恐龙蛋");
                        } else {
                            buyIntegralDialog.show();
                            buyIntegralDialog.setContent("此次报价需要" + num + "个恐龙蛋，\n当前账户恐龙蛋不足");
                            buyIntegralDialog.setContentColor(R.color.orange, "" + num + "", "个恐龙蛋");
                        }
                    }
                    break;
                case 5:// 询价回调
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<InquiryList>>() {
                        }.getType();
                        ApiResult<InquiryList> apiResult = gson.fromJson(msg.obj.toString(), type);
                        // Reached only through the quote dialog, which case 4 opens after a bt
                        // click that already checked projectItem is not null.
                        if (apiResult != null) {
                            InquiryList inquiryList = apiResult.getData();
                            if (inquiryList != null) {
                                Intent intent = new Intent(getActivity(), InquiryDetailActivity.class);
                                // The detail screen receives the new inquiry's id.
                                intent.putExtra("id", inquiryList.getId());
                                startActivity(intent);
                                EventBus.getDefault().post("project");
                                bt.setText("智能询价");
                                bt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_D3D0CB));
                                abt.setText("智能询价");
                                abt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_D3D0CB));
                                // Marking the item as under inquiry makes the add, edit and local
                                // product clicks show the in-inquiry toast.
                                projectItem.setHasQuoteInquiry(true);
                            }
                        }
                    }
                    break;
                case 6:// 删除/添加产品回调
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null) {
                            // Only a true data flag counts as success; otherwise no toast is shown
                            // and nothing reloads.
                            if (status.isData()) {
                                // A type other than 1, 2 or 3 shows no toast but still reloads.
                                if (type == 1) {
                                    GeneralUtil.showToast(getActivity(), "添加成功");
                                } else if (type == 2) {
                                    GeneralUtil.showToast(getActivity(), "删除成功");
                                } else if (type == 3) {
                                    GeneralUtil.showToast(getActivity(), "编辑成功");
                                }
                                // Reloading the products (code 1) also recomputes productSize for
                                // the next inquiry.
                                request();
                            }
                        }
                    }
                    break;
                case 7:// 撤销回调
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null) {
                            if (status.isData()) {
                                // The revoke dialog is reused as a success notice; the bt click
                                // resets its image, content and commit text before showing it as a
                                // confirmation again.
                                projectDialog.show();
                                projectDialog.setContent("亲，撤销本次报价成功\n报价所消耗的恐龙蛋已返还到您的账户");
                                projectDialog.setImg(R.mipmap.project_remind);
                                projectDialog.setCommit(null);
                                projectDialog.setCancel("好的");
                                // Clearing both flags on the local item makes the next bt click
                                // start a new inquiry and allows editing again.
                                projectItem.setCancel(false);
                                projectItem.setHasQuoteInquiry(false);
                                bt.setText("智能询价");
                                bt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orange));
                                abt.setText("智能询价");
                                abt.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.orange));
                                // Other screens listening for "project" learn that the inquiry
                                // state changed.
                                EventBus.getDefault().post("project");
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addProduct:// 添加产品
                // A click before the project item is known does nothing.
                if (projectItem != null) {
                    if (projectItem.isHasQuoteInquiry()) {
                        GeneralUtil.showToast(getActivity(), "项目正在询价中不可编辑");
                    } else {
                        // The popup is anchored to the header's parent at the bottom of the
                        // screen.
                        productPopupWindow.showPop((View) addProduct.getParent(), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.edit:// 编辑清单
                if (projectItem != null) {
                    if (projectItem.isHasQuoteInquiry()) {
                        GeneralUtil.showToast(getActivity(), "项目正在询价中不可编辑");
                    } else {
                        // Entering edit mode hides the bottom buttons and swaps the edit icon for
                        // the confirm icon; leaving it reverses this.
                        isEdit = !isEdit;
                        adapter.setEdit(isEdit);
                        if (isEdit) {
                            abt.setVisibility(View.GONE);
                            bt.setVisibility(View.GONE);
                            edit.setVisibility(View.GONE);
                            gou.setVisibility(View.VISIBLE);
                        } else {
                            edit.setVisibility(View.VISIBLE);
                            gou.setVisibility(View.GONE);
                            abt.setVisibility(View.VISIBLE);
                            bt.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.gou:
                // The confirm icon toggles edit mode and then sends the quantities of all items
                // whichever way the toggle went; type is set to 3 only when leaving edit mode,
                // which is what makes code 6 show the edit toast.
                isEdit = !isEdit;
                adapter.setEdit(isEdit);
                if (isEdit) {
                    edit.setVisibility(View.GONE);
                    gou.setVisibility(View.VISIBLE);
                    bt.setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    gou.setVisibility(View.GONE);
                    abt.setVisibility(View.VISIBLE);
                    bt.setVisibility(View.VISIBLE);
                    type = 3;
                }
                // One entry per item across all groups, each pairing the item's quantity with its
                // project item id.
                List<NumRequestVO> numRequest = new ArrayList<>();
                for (ProductType productType : list) {
                    if (CollUtil.isNotEmpty(productType.getItemAreaList())) {
                        for (ProjectProduct projectProduct : productType.getItemAreaList()) {
                            NumRequestVO numRequestVO = new NumRequestVO();
                            numRequestVO.setNum(projectProduct.getNum());
                            numRequestVO.setProjectItemId(projectProduct.getId());
                            numRequest.add(numRequestVO);
                        }
                    }
                }
                // The body is a JSON object whose "items" key holds that list; the reply is
                // handled as code 6.
                Map map = new HashMap<>();
                map.put("items", numRequest);
                OkHttpUtil.OkHttpPut(gson.toJson(map), "https://webapi.example/designer_api/projects/item/batch/num", handler, 6, getActivity(), true);
                break;
            case R.id.bt:// 按钮
            case R.id.abt:
                if (projectItem != null) {
                    // The order of checks matters: no products gives a toast, a revocable inquiry
                    // asks for confirmation, an inquiry in progress gives a toast, and only
                    // otherwise is the balance fetched (code 4).
                    if (CollUtil.isEmpty(list)) {
                        GeneralUtil.showToast(getActivity(), "请先添加产品");
                    } else if (projectItem.isHasQuoteInquiry() && projectItem.isCancel()) {
                        projectDialog.show();
                        projectDialog.setImg(R.mipmap.project_warning);
                        projectDialog.setContent("是否确定撤销本次报价？");
                        projectDialog.setCommit("确定");
                    } else if (projectItem.isHasQuoteInquiry()) {
                        GeneralUtil.showToast(getActivity(), "项目正在询价中不可编辑");
                    } else {
                        // The balance reply leads to either the quote dialog or the buy dialog in
                        // case 4.
                        OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/points/balance", handler, 4, getActivity(), true);
                    }
                }
                break;
            case R.id.takePhoto:// 相册
                productPopupWindow.dismiss();
                // 调用系统相册选取图片
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(1);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                }
                break;
            case R.id.takeCamera:// 拍照
                productPopupWindow.dismiss();
                // The camera needs both camera and storage permissions; its result arrives with
                // activity code 2, while a missing permission is requested under request code 1.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case R.id.takeCollection:// 收藏夹
                productPopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), PickProductActivity.class);
                // The project id is passed only when it is non-zero.
                if (id != 0) {
                    intent.putExtra("id", id);
                }
                // Any OK result from the picker reloads the products in onActivityResult.
                startActivityForResult(intent, 3);
                break;
            case R.id.close:// 关闭
                productPopupWindow.dismiss();
                break;
            case R.id.copy:
                if (getActivity() != null)
                    if (projectItem != null) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the project's code on the clipboard as plain text.
                        ClipData clip = ClipData.newPlainText("Label", projectItem.getCode());
                        clipboard.setPrimaryClip(clip);
                        GeneralUtil.showToast(getActivity(), "复制成功");
                    }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:// 判断权限
                // Only the first result is checked, which for request 1 is the camera permission
                // and for request 2 the storage permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    GeneralUtil.showToast(getActivity(), "请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(1);
                } else {
                    GeneralUtil.showToast(getActivity(), "请打开本地存储权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // EasyPhotos returns the chosen file paths under this key.
                    ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < resultPhotos.size(); i++) {
                            try {
                                // Each path is converted through PictureUtil.bitmapToPath; a
                                // conversion that throws is logged and skipped, so only the
                                // converted files are uploaded and nothing is sent when none
                                // convert.
                                files.add(new File(PictureUtil.bitmapToPath(resultPhotos.get(i))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (files.size() > 0) {
                            type = 1;
                            // The upload reply arrives as code 2, which turns the files into
                            // products.
                            OkHttpUtil.OkHttpPostFile(files, "https://webapi.example/designer_api/files/upload", handler, 2, 1, getActivity());
                        }
                    }
                    break;
                case 2:
                    ArrayList<String> resultPhoto = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPhoto != null && resultPhoto.size() > 0) {
                        List<File> file = new ArrayList<>();
                        for (int i = 0; i < resultPhoto.size(); i++) {
                            try {
                                // Camera images are corrected before conversion; an IOException
                                // from either step skips that photo.
                                PictureUtil.correctImage(resultPhoto.get(i));
                                file.add(new File(PictureUtil.bitmapToPath(resultPhoto.get(i))));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (file.size() > 0) {
                            type = 1;
                            OkHttpUtil.OkHttpPostFile(file, "https://webapi.example/designer_api/files/upload", handler, 2, 1, getActivity());
                        }
                    }
                    break;
                case 3:
                    // Code 3 is used by the collection picker and both edit screens, and any OK
                    // result from them reloads the products.
                    request();
                    break;
            }
        }
    }

    @Override
    public void onReminderCancel() {
        // All three remind dialogs share this listener, so the one that is showing is the one
        // dismissed.
        if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // The checks decide which dialog was confirmed, since the three share this callback.
        if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
            startActivity(new Intent(getActivity(), BuyIntegralActivity.class));
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            // The item id is read from the positions onRightClick saved; the reply is handled as
            // code 6 with the delete toast.
            type = 2;
            OkHttpUtil.OkHttpDelete("", "https://webapi.example/designer_api/projects/item/" + list.get(parentPosition).getItemAreaList().get(childPosition).getId(), handler, 6, getActivity());
        }
        if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
            // The body carries origin 3 and the project id, for example {"origin": 3,"projectId":
            // 42}; the reply arrives as code 5.
            OkHttpUtil.OkHttpPostJson("{\"origin\": 3,\"projectId\": " + id + "}", PrimaryBean.INQUIRY_URL(id), handler, 5, getActivity(), true);
        }
    }

    /**
     * The cancel button of projectDialog triggers no action here.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering ProjectItem events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // From now on each reload in case 1 also posts "refreshProject".
        isRefresh = true;
        request();
    }
    /**
     * 是否撤销报价
     */
    @Override
    public void onConfirm() {
        // Called from the confirm button of projectDialog; the PUT has an empty body and its reply
        // arrives as code 7.
        projectDialog.dismiss();
        OkHttpUtil.OkHttpPut("", PrimaryBean.INQUIRY_CANCEL_URL(id), handler, 7, getActivity(), true);
    }

    @Override
    public void onIndicatorSelected(int position) {
        topIndicator.setTabsDisplay(position);
        viewPager.setCurrentItem(position);
        // The bottom buttons show only on tab 0 and only outside edit mode.
        if (position == 0 && !isEdit) {
            abt.setVisibility(View.VISIBLE);
            bt.setVisibility(View.VISIBLE);
        } else {
            abt.setVisibility(View.GONE);
            bt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(int parentPosition, int childPosition) {
        // The positions come from the adapter and index the groups and their item lists directly.
        ProjectProduct projectProduct = list.get(parentPosition).getItemAreaList().get(childPosition);
        // Status 1 products open the detail screen in normal mode and the cloud edit screen in
        // edit mode; every other status opens the local edit screen unless an inquiry is in
        // progress.
        if (projectProduct.getProduct().getStatus() == 1) {
            List<Integer> productId = new ArrayList<>();
            if (!isEdit) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                productId.add(projectProduct.getProduct().getId());
                // The detail screen gets a one-element id list as a Serializable, together with
                // the tapped child position.
                intent.putExtra("list", (Serializable) productId);
                intent.putExtra("position", childPosition);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), EditCloudProductActivity.class);
                intent.putExtra("id", projectProduct.getId());
                intent.putExtra("projectId", id);
                // Returning OK reloads the products through code 3 in onActivityResult.
                startActivityForResult(intent, 3);
            }
        } else {
            if (projectItem != null && projectItem.isHasQuoteInquiry()) {
                GeneralUtil.showToast(getActivity(), "项目正在询价中不可编辑");
            } else {
                Intent intent = new Intent(getActivity(), EditProductActivity.class);
                intent.putExtra("product", projectProduct);
                intent.putExtra("id", id);
                startActivityForResult(intent, 3);
            }
        }
    }

    @Override
    public void onRightClick(SwipeMenuBridge menuBridge, int parentPosition, int childPosition) {
        // The swipe menu is closed before the dialog opens, so the row is back in place whether
        // the user confirms or cancels.
        menuBridge.closeMenu();
        deleteDialog.show();
        // The positions are saved for onReminderCommit, which runs after the user confirms the
        // delete dialog. The group position counts the list's header view, taken off here.
        this.parentPosition = parentPosition - recyclerView.getHeaderCount();
        this.childPosition = childPosition;
    }
}
