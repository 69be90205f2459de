/*
 * Shows the selected project's product list for price inquiry. From it the user can switch or
 * create projects, add products from the album, the camera or a picker, edit quantities, delete
 * items, and start or cancel a paid inquiry. Each network call goes through OkHttpUtil with a
 * shared Handler and an integer code, and initData parses each reply by that code, so the code
 * given at the call site decides how a response is read. Fields such as projectId, projectItem,
 * list, points and type carry state from a request to its later reply. Loading starts in onCreate
 * with request(); the first project in its reply then triggers the project-detail and product
 * fetches.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProjectProductAdapter;
import com.obbedor.zhulogicpro.adapter.WrapLinearLayoutManager;
import com.obbedor.zhulogicpro.entity.AddProductRequestVO;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.LocalProductVO;
import com.obbedor.zhulogicpro.entity.NumRequestVO;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.ProductType;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.ProjectProduct;
import com.obbedor.zhulogicpro.entity.SelectProject;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.ProjectDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.ProductPopupWindow;
import com.obbedor.zhulogicpro.view.popupWindow.SelectProjectsWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * Implements several listener interfaces so the dialogs, popups, adapter and refresh layout all
 * call back into this one activity; dialogs that share a listener are told apart in the callbacks
 * by isShowing.
 */
public class MyInquiryActivity extends BaseActivity implements SelectProjectsWindow.OnWindowClickListener
        , OnRefreshListener, RemindDialog.OnReminderClickListener, BaseDialog.OnDialogClickListener, View.OnClickListener, BaseRecyclerViewAdapter.OnChildClickListener, ProjectProductAdapter.OnRightClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.add_project)
    ImageView addProject;
    @BindView(R.id.select_layout)
    RelativeLayout selectLayout;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.gou)
    ImageView gou;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.addProduct)
    LinearLayout addProduct;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.empty_iv)
    ImageView emptyIv;
    @BindView(R.id.create)
    TextView create;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.to_project)
    LinearLayout toProject;
    @BindView(R.id.edit_layout)
    RelativeLayout editLayout;
    @BindView(R.id.top)
    LinearLayout top;

    private SelectProjectsWindow selectProjectsWindow;
    /**
     * Product groups of the current project; the same instance is given to the adapter, so it is
     * cleared and refilled in place rather than replaced, and positions from adapter callbacks
     * index straight into it.
     */
    private List<ProductType> list = new ArrayList<>();
    private RemindDialog quoteDialog;
    /**
     * True while the list is in quantity-edit mode; both the edit and the save icons toggle it,
     * and it is passed to the adapter.
     */
    private boolean isEdit;
    private RemindDialog buyIntegralDialog;
    private ProjectProductAdapter adapter;
    private ProjectDialog projectDialog;
    /**
     * Detail of the selected project, null until the first code 3 reply; its inquiry flags gate
     * editing, adding products and the main button.
     */
    private ProjectItem projectItem;
    private Intent intent;
    /**
     * projectId stays 0 until a project is chosen; points is the per-product cost from the code 7
     * reply; productSize is the item count summed over all groups by the code 2 reply.
     */
    private int projectId, points, productSize;
    private ProductPopupWindow productPopupWindow;
    private TextView takeCamera, takeClose, takePhoto, takeCollection;
    private RemindDialog permissionDialog;
    private RemindDialog deleteDialog;
    /**
     * parentPosition and childPosition hold the item whose swipe menu asked for deletion until the
     * delete dialog is confirmed; type picks the success toast for a code 6 reply: 1 added, 2
     * deleted, 3 edited.
     */
    private int parentPosition, childPosition, type;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Selects which permissions the shared permission dialog asks for when confirmed: 1 for camera
     * plus storage, 2 for storage only.
     */
    private int remindStatus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_inquiry);
        // Views must be bound before any of them is configured below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Event only receives messages while
        // this activity exists.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        // Pull-up loading is off because the product list is always fetched whole.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        myTitle.setText("开始询价");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.online_custom);
        recycler.setLayoutManager(new WrapLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, DensityUtil.dip2px(this,10),
                ContextCompat.getColor(this, R.color.app_bg)));
        recycler.setAdapter(adapter = new ProjectProductAdapter(this, list));
        adapter.setOnChildClickListener(this);
        adapter.setOnRightClickListener(this);
        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0), so a
        // downward drag while it is collapsed expands the bar instead of starting a reload.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                refreshLayout.setEnableRefresh(true);
            } else {
                refreshLayout.setEnableRefresh(false);
            }
        });
        // One dialog serves both the cancel-inquiry confirmation and, after a successful cancel,
        // the success notice; the code 8 reply reconfigures it and the bt click sets it back.
        projectDialog = new ProjectDialog(this, true, "是否确定撤销本次报价？",
                R.mipmap.project_warning, "取消", "确定");
        projectDialog.setOnDialogClickListener(this);
        deleteDialog = new RemindDialog(this, true, null, "是否删除该产品",
                "取消", "删除");
        deleteDialog.setOnReminderClickListener(this);
        // The placeholder content is overwritten with the real item count and cost by the code 4
        // reply as the dialog is shown.
        quoteDialog = new RemindDialog(this, true, "此次报价共三款产品，需要12个恐龙蛋",
                "智能询价", "取消", "确定");
        quoteDialog.setOnReminderClickListener(this);
        buyIntegralDialog = new RemindDialog(this, true, "请在我的清单中查看",
                "智能询价", "取消", "去购买");
        buyIntegralDialog.setOnReminderClickListener(this);
        // Project picker as wide as the screen less 20dp and 200dp tall; it writes the chosen name
        // into projectName and reports the id through onWindowClick.
        selectProjectsWindow = new SelectProjectsWindow(DensityUtil.getScreenSize(this).x - DensityUtil.dip2px(this, 20)
                , DensityUtil.dip2px(this, 200), true, this);
        selectProjectsWindow.setTextView(projectName);
        selectProjectsWindow.setOnWindowClickListener(this);
        // The bottom popup's four options are looked up in its inflated layout and all routed to
        // onClick.
        View view = View.inflate(this, R.layout.edit_list_pop, null);
        productPopupWindow = new ProductPopupWindow(view, DensityUtil.getScreenSize(this).x, ViewGroup.LayoutParams.WRAP_CONTENT,
                true, R.style.popStyle, this);
        takeCamera = view.findViewById(R.id.takeCamera);
        takeClose = view.findViewById(R.id.close);
        takePhoto = view.findViewById(R.id.takePhoto);
        takeCollection = view.findViewById(R.id.takeCollection);
        takePhoto.setOnClickListener(this);
        takeCollection.setOnClickListener(this);
        takeClose.setOnClickListener(this);
        takeCamera.setOnClickListener(this);
        // Starts with the camera wording; onClick rewrites the title and text for whichever
        // permission is missing.
        permissionDialog = new RemindDialog(this, false, "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机",
                "开启相机权限", "暂不开启", "开启权限");
        permissionDialog.setOnReminderClickListener(this);
        // Starts the data load; everything else on screen follows from the replies.
        request();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if ("refreshProject".equals(msg)) {
            OkHttpUtil.OkHttpGet("http://webapi.inquiry.example/designer_api/projects/select/project", handler, 10, this, false);
        }
    }

    private void requestProjectProduct(int id) {
        // The body is built by hand; for example, id 42 gives {"id":42}, and the reply is handled
        // as code 2.
        String bodyJson = "{\"id\":" + id + "}";
        OkHttpUtil.OkHttpPostJson(bodyJson, "http://webapi.inquiry.example/designer_api/projects/item/v1", handler, 2, this, true);
    }

    private void requestProject(int id) {
        // Reply code 3 updates projectItem and the main button.
        OkHttpUtil.OkHttpGet("http://webapi.inquiry.example/designer_api/projects/" + id, handler, 3, this, false);
    }

    private void request() {
        // Fetches the per-product points cost (code 7) and the project list (code 1); the replies
        // may come back in either order, and points keeps its last value, 0 at first, until code 7
        // is handled.
        OkHttpUtil.OkHttpGet("http://webapi.inquiry.example/designer_api/points/increase_consume_points?type=quote", handler, 7, this, false);
        OkHttpUtil.OkHttpGet("http://webapi.inquiry.example/designer_api/projects/select/project", handler, 1, this, false);
    }

    private void requestProduct(LocalProductVO productVO) {
        // Sends the VO as JSON to create the items it lists; the code 6 reply shows the toast
        // chosen by type and reloads the list.
        OkHttpUtil.OkHttpPostJson(gson.toJson(productVO), "http://webapi.inquiry.example/designer_api/projects/item/local", handler, 6, this, true);
    }

    /**
     * Built during activity construction on the main thread, so each reply is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // Replies that arrive after the activity is destroyed are dropped, so no view is touched.
        if (!isDestroyed()) {
            switch (msg.what) {
                // Initial project list: the first project becomes the selection and its detail and
                // products are fetched; an empty list hides the content and shows the empty-state
                // layout with the create button.
                case 1:
                    if (msg.obj != null) {
                        if (msg.obj != null) {
                            Type type = new TypeToken<ApiResult<List<SelectProject>>>() {
                            }.getType();
                            ApiResult<List<SelectProject>> result = gson.fromJson(msg.obj.toString(), type);
                            if (result != null) {
                                List<SelectProject> list = result.getData();
                                if (CollUtil.isNotEmpty(list)) {
                                    selectProjectsWindow.setProjectListVOList(list);
                                    projectId = list.get(0).getId();
                                    projectName.setText(list.get(0).getName());
                                    requestProject(projectId);
                                    requestProjectProduct(projectId);
                                    coordinator.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    coordinator.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    break;

                // Picker-only refresh from Event; unlike code 1 it neither changes projectId nor
                // toggles the empty state.
                case 10:
                    if (msg.obj != null) {
                        if (msg.obj != null) {
                            Type type = new TypeToken<ApiResult<List<SelectProject>>>() {
                            }.getType();
                            ApiResult<List<SelectProject>> result = gson.fromJson(msg.obj.toString(), type);
                            if (result != null) {
                                List<SelectProject> list = result.getData();
                                if (CollUtil.isNotEmpty(list)) {
                                    selectProjectsWindow.setProjectListVOList(list);
                                }
                            }
                        }
                    }
                    break;

                case 2:
                    // The refresh is finished before the null check, so the spinner stops even
                    // when the request brings nothing back.
                    refreshLayout.finishRefresh();
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<ProductType>>>() {
                        }.getType();
                        ApiResult<List<ProductType>> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null) {
                            List<ProductType> typeList = result.getData();
                            // The list is cleared whenever a parsed result exists, so an empty
                            // data list empties the screen too; productSize is reset only when
                            // groups exist, so with no groups it keeps its previous count.
                            list.clear();
                            if (typeList != null && typeList.size() > 0) {
                                list.addAll(typeList);
                                productSize = 0;
                                // productSize counts items across groups; for example, groups of 2
                                // and 1 items give 3, which the code 4 reply multiplies by the
                                // per-product cost.
                                for (ProductType productType : list) {
                                    if (CollUtil.isNotEmpty(productType.getItemAreaList())) {
                                        productSize += productType.getItemAreaList().size();
                                    }
                                }
                            }
                            adapter.setProductList(list);
                        }
                    }
                    break;

                case 3:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ProjectItem>>() {
                        }.getType();
                        ApiResult<ProjectItem> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null && result.getData() != null) {
                            projectItem = result.getData();
                            bt.setVisibility(View.VISIBLE);
                            editLayout.setVisibility(View.VISIBLE);
                            toProject.setVisibility(View.VISIBLE);
                            // Three button states: an inquiry that is running and cancellable
                            // shows the cancel label on black; one that is running but not
                            // cancellable shows the inquiry label in grey; with no inquiry the
                            // label is orange and active.
                            if (projectItem.isHasQuoteInquiry() && projectItem.isCancel()) {
                                bt.setText("撤销询价");
                                bt.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_black));
                                //撤销询价
                            } else if (projectItem.isHasQuoteInquiry()) {
                                bt.setText("智能询价");
                                bt.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D3D0CB));
                            } else {
                                bt.setText("智能询价");
                                bt.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
                            }
                        }
                    }
                    break;

                case 4:
                    if (msg.obj != null) {
                        int balance = ResponseUtil.responseData(msg.obj.toString());
                        // The cost is items times per-product points, made positive by abs; for
                        // example, 3 items at -4 points gives 12.
                        int num = Math.abs(productSize * points);
                        // The test is strictly greater, so with a balance of 12 and a cost of 12
                        // the purchase prompt appears instead of the quote confirmation.
                        if (balance > num) {
                            quoteDialog.show();
                            quoteDialog.setContent("此次报价共" + productSize + "款产品，需要" + num + "个恐龙蛋");
                            quoteDialog.setContentColor(R.color.orange, num + "", "个恐龙蛋");
                        } else {
                            buyIntegralDialog.show();
                            buyIntegralDialog.setContent("此次报价需要" + num + "个恐龙蛋，\n当前账户恐龙蛋不足");
                            buyIntegralDialog.setContentColor(R.color.orange, num + "", "个恐龙蛋");
                        }
                    }
                    break;

                // Inquiry submitted: the button turns grey and the local flag is set, so edit, add
                // and bt clicks are refused without a refetch.
                case 5:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            bt.setText("智能询价");
                            bt.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D3D0CB));
                            projectItem.setHasQuoteInquiry(true);
                        }
                    }
                    break;

                // Shared reply for add, delete and batch quantity update; type, set before each
                // request, chooses the toast, and on success the product list is reloaded in every
                // case.
                case 6:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.isData()) {
                            if (type == 1) {
                                //添加成功
                                GeneralUtil.showToast(this, "添加成功");
                            } else if (type == 2) {
                                //删除成功
                                GeneralUtil.showToast(this, "删除成功");
                            } else if (type == 3) {
                                //编辑成功
                                GeneralUtil.showToast(this, "编辑成功");
                            }
                            requestProjectProduct(projectId);
                        }
                    }
                    break;

                case 7:
                    // Per-product points cost used by code 4; an empty reply leaves the previous
                    // value.
                    if (msg.obj != null) {
                        points = ResponseUtil.responseData(msg.obj.toString());
                    }
                    break;

                // Inquiry cancelled: shows the success notice on the reused dialog and resets the
                // local flags and the button to the start state without refetching the project.
                case 8:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.isData()) {
                            projectDialog.show();
                            projectDialog.setContent("亲，撤销本次报价成功\n" + "报价所消耗的恐龙蛋已返还到您的账户");
                            projectDialog.setImg(R.mipmap.project_remind);
                            projectDialog.setCommit(null);
                            projectDialog.setCancel("好的");
                            projectItem.setCancel(false);
                            projectItem.setHasQuoteInquiry(false);
                            bt.setText("智能询价");
                            bt.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
                        }
                    }
                    break;

                case 9:
                    if (msg.obj != null) {
                        // Each uploaded photo becomes one new project item with quantity 1, the
                        // default material label, the photo's name (or a fallback label when it
                        // has none) and a part-file list holding only the photo's id; all items go
                        // out in one code 6 request.
                        BaseBean upload = ResponseUtil.readUpload(msg.obj.toString());
                        if (upload != null && upload.getStatus_code() == 200) {
                            if (upload.getList() != null && upload.getList().size() > 0) {
                                List<Photo> photoList = upload.getList();
                                LocalProductVO productVO = new LocalProductVO();
                                List<AddProductRequestVO> addProductRequestVO = new ArrayList<>();
                                for (Photo photo : photoList) {
                                    AddProductRequestVO addProduct = new AddProductRequestVO();
                                    addProduct.setNum(1);
                                    addProduct.setProjectId(projectId);
                                    ProductItemRequestVO productItem = new ProductItemRequestVO();
                                    if (photo.getName() == null) {
                                        productItem.setName("其它");
                                    } else {
                                        productItem.setName(photo.getName());
                                    }
                                    productItem.setMaterial("常规");
                                    List<Photo> photoList1 = new ArrayList<>();
                                    Photo photo1 = new Photo();
                                    photo1.setId(photo.getId());
                                    photoList1.add(photo1);
                                    productItem.setPartFiles(photoList1);
                                    addProduct.setProduct(productItem);
                                    addProductRequestVO.add(addProduct);
                                }
                                productVO.setItems(addProductRequestVO);
                                requestProduct(productVO);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Single click handler, bound through ButterKnife, for the toolbar, the project bar, the edit
     * controls, the main button and the empty-state button.
     */
    @OnClick({R.id.select_layout, R.id.back, R.id.gou, R.id.to_project, R.id.edit, R.id.right_img, R.id.bt, R.id.add_project, R.id.addProduct, R.id.create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.right_img:
                // Opens the web chat with the user's phone number in the query, then sends a
                // request under code 0; initData has no case 0, so its reply is ignored.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://oss.inquiry.example/h5/chat.html?" +
                        "customer={\"手机\":\"" + User.userPhone + "\"}");
                startActivity(intent);
                OkHttpUtil.OkHttpPut("", "http://webapi.inquiry.example/designer_api/notices/online_message/delete", handler, 0, this, false);
                break;

            case R.id.select_layout: //选择项目
                // The offsets move the popup 15dp left and 5dp up relative to the project name.
                selectProjectsWindow.showAsPop(projectName, -DensityUtil.dip2px(this, 15), -DensityUtil.dip2px(this, 5));
                break;

            case R.id.to_project: //我的报价项目
                Intent intent1 = new Intent(this, ProjectDetailActivity.class);
                intent1.putExtra("id", projectId);
                startActivity(intent1);
                break;

            case R.id.edit: //编辑清单
                // Does nothing until project detail has loaded; editing is refused while an
                // inquiry is running.
                if (projectItem != null) {
                    if (projectItem.isHasQuoteInquiry()) {
                        GeneralUtil.showToast(this, "项目正在询价中不可编辑");
                    } else {
                        // Entering edit mode hides the main button and swaps the edit icon for the
                        // check mark; leaving restores them without saving, since saving goes
                        // through the gou click.
                        isEdit = !isEdit;
                        adapter.setEdit(isEdit);
                        if (isEdit) {
                            edit.setVisibility(View.GONE);
                            gou.setVisibility(View.VISIBLE);
                            bt.setVisibility(View.GONE);
                        } else {
                            edit.setVisibility(View.VISIBLE);
                            gou.setVisibility(View.GONE);
                            bt.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
            case R.id.gou: //保存编辑
                // Toggles out of edit mode and sends every item's current quantity in one batch;
                // type 3 is set only on the branch that leaves edit mode, so a gou click that
                // enters edit mode leaves type at its last value for the toast.
                isEdit = !isEdit;
                adapter.setEdit(isEdit);
                if (isEdit) {
                    edit.setVisibility(View.GONE);
                    gou.setVisibility(View.VISIBLE);
                    bt.setVisibility(View.GONE);
                } else {
                    edit.setVisibility(View.VISIBLE);
                    gou.setVisibility(View.GONE);
                    bt.setVisibility(View.VISIBLE);
                    type = 3;
                }
                // Quantities are read from list as the adapter has changed them; two items with
                // nums 2 and 5 send an items array with two entries carrying 2 and 5 and their
                // item ids.
                List<NumRequestVO> voList = new ArrayList<>();
                for (ProductType productType : list) {
                    if (CollUtil.isNotEmpty(productType.getItemAreaList())) {
                        for (ProjectProduct product : productType.getItemAreaList()) {
                            NumRequestVO numRequestVO = new NumRequestVO();
                            numRequestVO.setNum(product.getNum());
                            numRequestVO.setProjectItemId(product.getId());
                            voList.add(numRequestVO);
                        }
                    }
                }
                Map<String, List<NumRequestVO>> map = new HashMap<>();
                map.put("items", voList);
                OkHttpUtil.OkHttpPut(gson.toJson(map), "http://webapi.inquiry.example/designer_api/projects/item/batch/num", handler, 6, this, true);
                break;

            case R.id.bt:
                // With no inquiry, the balance is fetched first (code 4), and that reply decides
                // between the quote confirmation and the purchase prompt.
                if (projectItem != null) {
                    if (projectItem.isHasQuoteInquiry() && projectItem.isCancel()) { //撤销询价
                        // Sets the shared dialog back to its confirmation form, since a previous
                        // successful cancel left it configured as a notice.
                        projectDialog.show();
                        projectDialog.setImg(R.mipmap.project_warning);
                        projectDialog.setContent("是否确定撤销本次报价？");
                        projectDialog.setCommit("确定");
                        projectDialog.setCancel("取消");
                    } else if (projectItem.isHasQuoteInquiry()) { //正在询价
                        GeneralUtil.showToast(this, "项目正在询价中不可编辑");
                    } else {
                        OkHttpUtil.OkHttpGet("http://webapi.inquiry.example/designer_api/points/balance", handler, 4, this, true);
                    }
                }
                break;

            case R.id.add_project: //新建项目
                // No result is requested here, unlike the empty-state create button, so returning
                // by this path does not rerun request().
                this.intent = new Intent(this, CreateProjectActivity.class);
                this.intent.putExtra("create", "");
                startActivity(this.intent);
                break;

            case R.id.create:
                Intent intent2 = new Intent(this, CreateProjectActivity.class);
                intent2.putExtra("create", "");
                // Request code 4: on RESULT_OK, onActivityResult reruns request() to load the new
                // project and leave the empty state.
                startActivityForResult(intent2, 4);
                break;

            case R.id.addProduct:
                if (projectItem != null) {
                    if (projectItem.isHasQuoteInquiry()) {
                        GeneralUtil.showToast(this, "项目正在询价中不可编辑");
                    } else {
                        // Shown anchored to the bottom of the add button's parent.
                        productPopupWindow.showPop((View) addProduct.getParent(), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void onWindowClick(int id) {
        // Picking the project that is already selected does nothing; otherwise detail and products
        // are refetched for the new id.
        if (projectId != id) {
            projectId = id;
            requestProject(projectId);
            requestProjectProduct(projectId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the same two requests as a project switch; the code 2 reply ends the refresh
        // animation.
        requestProject(projectId);
        requestProjectProduct(projectId);
    }

    @Override
    public void onReminderCancel() {
        // The reminder dialogs share this listener, so whichever of them is showing is dismissed.
        if (quoteDialog.isShowing()) quoteDialog.dismiss();
        if (deleteDialog.isShowing()) deleteDialog.dismiss();
        if (buyIntegralDialog.isShowing()) buyIntegralDialog.dismiss();
        if (permissionDialog.isShowing()) permissionDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        // Each dialog is checked by isShowing and dismissed before acting, which tells this shared
        // callback which dialog was confirmed.
        if (buyIntegralDialog.isShowing()) {
            buyIntegralDialog.dismiss();
            startActivity(new Intent(this, BuyIntegralActivity.class));
        }

        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            //删除产品
            type = 2;
            // Deletes the item recorded by onRightClick; type 2 makes the code 6 reply show the
            // deleted toast.
            OkHttpUtil.OkHttpDelete("", "http://webapi.inquiry.example/designer_api/projects/item/" + list.get(parentPosition).getItemAreaList().get(childPosition).getId(), handler, 6, this);
        }

        if (quoteDialog.isShowing()) {
            quoteDialog.dismiss();
            // Submits the inquiry for the current project; the reply is handled as code 5.
            OkHttpUtil.OkHttpPostJson("{\"origin\": 3,\"projectId\": " + projectId + "}", PrimaryBean.INQUIRY_URL(projectId), handler, 5, this, true);
        }

        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            // remindStatus, set in onClick, picks which permissions to request; request codes 1
            // and 2 match the cases in onRequestPermissionsResult. Below API 23 no request is
            // made.
            if (remindStatus == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else if (remindStatus == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        // Reached from the project dialog's confirm button; the cancel-inquiry reply is handled as
        // code 8.
        projectDialog.dismiss();
        OkHttpUtil.OkHttpPut("", PrimaryBean.INQUIRY_CANCEL_URL(projectId), handler, 8, this, true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled: codes 1 and 2 come from the album and camera, 3
        // from the product pages, and 4 from project creation.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: //多张原
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        List<File> fileList = new ArrayList<>();
                        for (int i = 0; i < resultPaths.size(); i++) {
                            try {
                                // Each path is converted by PictureUtil; a path that throws
                                // IOException is logged and skipped, so the upload carries only
                                // the files that converted.
                                String path = PictureUtil.bitmapToPath(resultPaths.get(i));
                                File file = new File(path);
                                fileList.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileList.size() > 0) {
                            // type 1 lets the later code 6 reply show the added toast; the upload
                            // reply itself arrives as code 9.
                            type = 1;
                            OkHttpUtil.OkHttpPostFile(fileList, "http://webapi.inquiry.example/designer_api/files/upload", handler, 9, 1, this);
                        }
                    }
                    break;

                case 2: //拍照多张原
                    ArrayList<String> resultPaths1 = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths1 != null && resultPaths1.size() > 0) {
                        List<File> fileList = new ArrayList<>();
                        for (int i = 0; i < resultPaths1.size(); i++) {
                            try {
                                // Camera shots also go through correctImage before conversion.
                                PictureUtil.correctImage(resultPaths1.get(i));
                                String path = PictureUtil.bitmapToPath(resultPaths1.get(i));
                                File file = new File(path);
                                fileList.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileList.size() > 0) {
                            type = 1;
                            OkHttpUtil.OkHttpPostFile(fileList, "http://webapi.inquiry.example/designer_api/files/upload", handler, 9, 1, this);
                        }
                    }
                    break;

                case 4: //新建项目
                    request();
                    break;

                case 3: //清单页面返回
                    // Returning from a product page reloads the list for the current project.
                    requestProjectProduct(projectId);
                    break;
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: //拍照
                // Only the first result is read, which is the camera permission for request code
                // 1; when it is granted the camera opens under request code 2.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    GeneralUtil.showToast(this, "请打开相机权限后重试");
                }
                break;

            case 2: //多选
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The album allows up to 5 images, returned under request code 1.
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(1);
                } else {
                    GeneralUtil.showToast(this, "请打开本地存储权限后重试");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takePhoto: //多选
                productPopupWindow.dismiss();
                // Without storage permission the explanatory dialog is shown first, with
                // remindStatus 2, so confirming asks for storage only.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.show();
                    permissionDialog.setTitleContent("开启存储权限");
                    permissionDialog.setContent("为了存储照片或者使用扫一扫功能、以及更换头像设置，我们需要获取存储权限来访问您的相册");
                    remindStatus = 2;
                } else {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(5)
                            .start(1);
                }
                break;

            case R.id.takeCamera: //拍照多张
                productPopupWindow.dismiss();
                // Needs both camera and storage; if either is missing the dialog is shown with
                // remindStatus 1.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.show();
                    permissionDialog.setTitleContent("开启相机权限");
                    permissionDialog.setContent("为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机");
                    remindStatus = 1;
                } else {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                }
                break;

            case R.id.takeCollection:
                productPopupWindow.dismiss();
                Intent intent = new Intent(this, PickProductActivity.class);
                // The project id is passed only once a project is selected; the picker returns
                // under request code 3.
                if (projectId != 0){
                    intent.putExtra("id",projectId);
                }
                startActivityForResult(intent, 3);
                break;

            case R.id.close: //取消
                productPopupWindow.dismiss();
                break;

        }
    }

    @Override
    public void onChildClick(int parentPosition, int childPosition) {
        // The positions come from the adapter and index list and the group's item list directly.
        ProjectProduct product = list.get(parentPosition).getItemAreaList().get(childPosition);
        // Status 1 items open the product detail outside edit mode and the cloud product editor
        // inside it; other items open the local product editor, and only this branch refuses while
        // an inquiry is running.
        if (product.getProduct().getStatus() == 1) {
            List<Integer> integerList = new ArrayList<>();
            if (!isEdit) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                integerList.add(product.getProduct().getId());
                // The detail screen receives a one-element id list, plus childPosition as its
                // position.
                intent.putExtra("list", (Serializable) integerList);
                intent.putExtra("position", childPosition);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, EditCloudProductActivity.class);
                intent.putExtra("id", product.getId());
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 3);
            }
        } else if (projectItem != null && projectItem.isHasQuoteInquiry()) {
            GeneralUtil.showToast(this, "项目正在询价中不可编辑");
        } else {
            Intent intent = new Intent(this, EditProductActivity.class);
            intent.putExtra("product", product);
            intent.putExtra("id", projectId);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void onRightClick(SwipeMenuBridge swipeMenuBridge, int parentPosition, int childPosition) {
        // Only records the target and shows the confirmation; the deletion itself happens in
        // onReminderCommit.
        swipeMenuBridge.closeMenu();
        deleteDialog.show();
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }


    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber registered in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
