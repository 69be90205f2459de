/*
 * Shows one order's production materials or its drawings, depending on the "position" argument: 0
 * lists items with colour swatches and fabrics through ProduceDataAdapter, and any other value
 * lists drawings through OrderDrawingAdapter. request() sends a GET whose reply comes back through
 * the handler as message 1. initData then refills the matching list, toggles the empty view and
 * the confirm-all button, and posts confirmation-state strings on EventBus. Single confirms,
 * drawing confirms and confirm-all all post to the server and reply as message 2; on HTTP 200 that
 * reloads the data and sets needRefresh, which onDestroyView turns into an "orderRefresh"
 * broadcast. Drawing downloads pass through a reminder dialog and a storage-permission check, and
 * end as message 3, which opens the file with an ACTION_VIEW intent.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.OrderDrawingAdapter;
import com.obbedor.zhulogicpro.adapter.ProduceDataAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.MaterialConfirm;
import com.obbedor.zhulogicpro.entity.OrderProduceData;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Four callbacks are implemented here: pull-to-refresh, child clicks from the materials adapter,
 * the two RemindDialog buttons, and button taps in drawing rows; every network call they start
 * replies through the same handler.
 */
public class OrderMaterialFragment extends Fragment implements OnRefreshListener, BaseRecyclerViewAdapter.OnDataItemClickListener,
        RemindDialog.OnReminderClickListener, BaseRecyclerViewAdapter.OnButtonClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.confirm_all_draw)
    TextView confirmAllDraw;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    Unbinder unbinder;

    /**
     * 0 selects production materials and any other value selects drawings; it stays 0 when the
     * fragment has no arguments.
     */
    private int orderDataType;//订单的材料状况类型
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Filled in place on each load; before it is cleared, its old entries supply the expanded
     * states that are copied onto the new data.
     */
    private List<OrderProduceData.ItemsBean> itemsBeanList = new ArrayList<>();
    /**
     * Indexed both by adapter positions and by downloadPosition, so a reload that shortens it can
     * leave a stored position out of range.
     */
    private List<OrderProduceData.OrderDrawingResponseVOBean> drawingList = new ArrayList<>();
    private ProduceDataAdapter produceDataAdapter;
    private OrderDrawingAdapter orderDrawingAdapter;

    /**
     * Both dialogs share this fragment as their listener, so onReminderCancel and onReminderCommit
     * tell them apart only by which one isShowing().
     */
    private RemindDialog confirmDialog, remindDialog;
    private DownloadDialog downloadDialog;
    /**
     * Set when a row's download button is tapped; read after the dialog is confirmed and again
     * after the permission result.
     */
    private int downloadPosition;
    /**
     * Taken from the host activity's intent extra, 0 when absent; with 0 the confirm-all button
     * does nothing.
     */
    private int orderId;
    /**
     * Set by any successful confirm; read once, in onDestroyView.
     */
    private boolean needRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_material_layout, container, false);
        // The @BindView fields are only valid between this bind and unbinder.unbind() in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderDataType = bundle.getInt("position", 0);
        }

        downloadDialog = new DownloadDialog(getActivity());//针对文件下载的弹框
        downloadDialog.setMessage("文件下载中");
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setEnableLoadMore(false);//不设置加载更多
        refreshLayout.setOnRefreshListener(this);

        // Stays unclickable until the first reply shows whether anything is left to confirm.
        confirmAllDraw.setClickable(false);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only the materials list gets a divider, 10dp tall and in the app background colour.
        if (orderDataType == 0) {//生产资料
            recycler.addItemDecoration(new RecycleViewDivider(getActivity(),
                    LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getActivity(), 10),
                    ContextCompat.getColor(getActivity(), R.color.app_bg)));//recycler分割线
            produceDataAdapter = new ProduceDataAdapter(getActivity(), itemsBeanList);
            recycler.setAdapter(produceDataAdapter);
            produceDataAdapter.setOnChildClickListener(this);
            confirmAllDraw.setText("确认全部色板面料");
        } else {//订单图纸
            orderDrawingAdapter = new OrderDrawingAdapter(getActivity(), drawingList);
            recycler.setAdapter(orderDrawingAdapter);
            orderDrawingAdapter.setOnButtonClickListener(this);
            confirmAllDraw.setText("确认全部图纸");
        }

        //提示下载用的弹框
        remindDialog = new RemindDialog(getActivity(), true, "如果图纸文件较大，下载需要一些时间", "是否确认下载", "取消", "确认");
        remindDialog.setOnReminderClickListener(this);
        //提示确认全部用的弹框
        confirmDialog = new RemindDialog(getActivity(), true, null, "提示", "取消", "确认");
        confirmDialog.setOnReminderClickListener(this);

        orderId = getActivity().getIntent().getIntExtra("orderId", 0);
        // Starts the first load without a pull gesture; the refresh header is finished only when
        // message 1 is handled.
        request();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Broadcast only if a confirm succeeded while this view existed, and sent before the views
        // are unbound.
        if (needRefresh && getActivity() != null) {
            getActivity().sendBroadcast(new Intent("orderRefresh"));
        }
        unbinder.unbind();
    }

    private void request() {
        // Request id 1 routes the reply to case 1 of initData.
        OkHttpUtil.OkHttpGet(PrimaryBean.ORDER_DATA_URL(orderId), handler, 1, getActivity(), false);
    }

    /**
     * Dispatches on msg.what: 1 is the data load, 2 any confirm reply, 3 a finished download; it
     * returns early once the fragment is detached, so no views are touched then.
     */
    private void initData(Message msg) {
        if (getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case 1://获取订单的材料类型
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<OrderProduceData>>() {
                    }.getType();
                    // Parses msg.obj as ApiResult wrapping OrderProduceData; if the data is null,
                    // nothing changes except that the refresh is still finished below.
                    OrderProduceData orderProduceData = ((ApiResult<OrderProduceData>) gson.fromJson(msg.obj.toString(), type)).getData();
                    if (orderProduceData != null) {
                        if (orderDataType == 0) {
                            List<OrderProduceData.ItemsBean> props = orderProduceData.getItems();
                            if (CollUtil.isNotEmpty(props)) {
                                emptyLayout.setVisibility(View.GONE);
                                // On reloads the three opened flags are copied by index, so
                                // sections stay expanded; with 3 old and 4 new items, indices 0 to
                                // 2 are restored and index 3 keeps its parsed values. Matching is
                                // by position, not by id.
                                if (itemsBeanList.size() > 0) {//不是第一张加载的情况
                                    //还原条目的打开状态
                                    for (int i = 0; i < props.size(); i++) {
                                        if (i < itemsBeanList.size()) {
                                            props.get(i).setColorOpened(itemsBeanList.get(i).isColorOpened());
                                            props.get(i).setMaterialOpened(itemsBeanList.get(i).isMaterialOpened());
                                            props.get(i).setDrawOpened(itemsBeanList.get(i).isDrawOpened());
                                        }
                                    }
                                    // Cleared only after the loop, because the old flags are read
                                    // from this list.
                                    itemsBeanList.clear();
                                }
                                itemsBeanList.addAll(props);
                                // A fully confirmed order greys and disables the button; either
                                // way a state string is posted for EventBus subscribers.
                                if (orderProduceData.isMaterialsConfirmed()) {
                                    confirmAllDraw.setBackgroundResource(R.drawable.round_gray_six_r2);
                                    confirmAllDraw.setClickable(false);
                                    //发送确认状态
                                    EventBus.getDefault().post("materialHasAllConfirm");
                                } else {
                                    confirmAllDraw.setBackgroundResource(R.drawable.round_red_r2);
                                    confirmAllDraw.setClickable(true);
                                    //发送确认状态
                                    EventBus.getDefault().post("materialHasUnConfirm");
                                }
                            } else {
                                // An empty item list shows the empty layout and disables the
                                // button.
                                emptyLayout.setVisibility(View.VISIBLE);
                                confirmAllDraw.setBackgroundResource(R.drawable.round_gray_six_r2);
                                confirmAllDraw.setClickable(false);
                            }
                            produceDataAdapter.setItemsBeanList(itemsBeanList);
                        } else {
                            List<OrderProduceData.OrderDrawingResponseVOBean> props = orderProduceData.getDrawings();
                            // Cleared before the empty check, so an empty reply also empties the
                            // drawing list.
                            drawingList.clear();
                            if (CollUtil.isNotEmpty(props)) {
                                emptyLayout.setVisibility(View.GONE);
                                drawingList.addAll(props);
                                if (orderProduceData.isDrawConfirmed()) {
                                    confirmAllDraw.setBackgroundResource(R.drawable.round_gray_six_r2);
                                    confirmAllDraw.setClickable(false);
                                    //发送确认状态
                                    EventBus.getDefault().post("drawingHasAllConfirm");
                                } else {
                                    confirmAllDraw.setBackgroundResource(R.drawable.round_red_r2);
                                    confirmAllDraw.setClickable(true);
                                    //发送确认状态
                                    EventBus.getDefault().post("drawingHasUnConfirm");
                                }
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                confirmAllDraw.setBackgroundResource(R.drawable.round_gray_six_r2);
                                confirmAllDraw.setClickable(false);
                            }
                            orderDrawingAdapter.setOrderDrawingResponseVOBeanList(drawingList);
                        }
                        // Runs for both list types. "hasRecord" is posted once for every item
                        // whose change record has a non-empty material, disk or drawing record, so
                        // it can be posted several times per load.
                        if (CollUtil.isNotEmpty(orderProduceData.getItems())) {
                            for (OrderProduceData.ItemsBean itemsBean : orderProduceData.getItems()) {
                                if (itemsBean.getChangeRecord() != null) {
                                    if (CollUtil.isNotEmpty(itemsBean.getChangeRecord().getMaterialRecord()) ||
                                            CollUtil.isNotEmpty(itemsBean.getChangeRecord().getDiskRecord()) ||
                                            CollUtil.isNotEmpty(itemsBean.getChangeRecord().getDrawingRecord())) {
                                        //有变更记录
                                        EventBus.getDefault().post("hasRecord");
                                    }
                                }
                            }

                        }
                    }
                }
                // Reached whether or not data was parsed, so the pull-to-refresh spinner always
                // stops.
                refreshLayout.finishRefresh();
                break;
            case 2://确认材料成功
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // Only status_code 200 counts; any other status gives no feedback.
                    if (status != null && status.getStatus_code() == HttpURLConnection.HTTP_OK) {
                        GeneralUtil.showToast(getActivity(), "确认成功");
                        // Reloads so the list and the button show the new confirmed state.
                        request();
                        needRefresh = true;
                    }
                }
                break;
            case 3://文件下载
                if (msg.obj != null) {
                    // msg.obj holds the local path of the downloaded file.
                    File path = new File(msg.obj.toString());
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        String type = GeneralUtil.getMIMEType(path);
                        Uri data;
                        if (Build.VERSION.SDK_INT >= 24) {//针对Android7.0
                            data = FileProvider.getUriForFile(getActivity(), "com.obbedor.zhulogicpro.fileprovider", path);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            data = Uri.fromFile(path);
                        }
                        intent.setDataAndType(data, type);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GeneralUtil.showToast(getActivity(), "您的设备中可能没有包含可以打开此类型文件的应用");
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Repeats the same GET; the spinner is stopped in case 1 of initData.
        request();
    }

    @Override
    public void onDataChildClick(int parentPosition, int type, int childPosition) {
        if (type == 6) {//色板
            String url = PrimaryBean.ORDER_DATA_CONFIRM_URL(orderId, itemsBeanList.get(parentPosition).getItem().
                    getProduct().getSpecs().get(0).getId(), itemsBeanList.get(parentPosition).getColors().get(childPosition).getId());
            OkHttpUtil.OkHttpPostJson("", url + "?type=" + type, handler, 2, getActivity(), true);
        } else {//面料
            String url = PrimaryBean.ORDER_DATA_CONFIRM_URL(orderId, itemsBeanList.get(parentPosition).getItem().
                    getProduct().getSpecs().get(0).getId(), itemsBeanList.get(parentPosition).getFabrics().get(childPosition).getId());
            OkHttpUtil.OkHttpPostJson("", url + "?type=" + type, handler, 2, getActivity(), true);
        }
    }

    //点击确认图纸或者下载图纸弹框中的按钮
    @Override
    public void onReminderCancel() {
        // Dismisses whichever dialog is open.
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    //点击确认图纸或者下载图纸弹框中的按钮
    @Override
    public void onReminderCommit() {
        // The download dialog is dismissed first, then the download or permission path runs.
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            // Needs both the file info and its key to build the download address; otherwise a
            // toast says the address is no longer valid.
            if (drawingList.get(downloadPosition).getFileResponseVO() != null && drawingList.get(downloadPosition).getFileResponseVO().getKey() != null) {//下载图纸
                // Without storage permission it asks for it with request code 1, and the download
                // continues in onRequestPermissionsResult with the same downloadPosition. On API
                // below 23 no request is made here.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//先动态申请读写权限
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    // The storage key is appended to the base address, the file name is passed
                    // along, and the result comes back as message 3.
                    OkHttpUtil.downloadFile("http://oss.example/" +
                                    drawingList.get(downloadPosition).getFileResponseVO().getKey(),
                            drawingList.get(downloadPosition).getFileResponseVO().getName(), handler, 3, downloadDialog, getActivity());
                }
            } else {
                GeneralUtil.showToast(getActivity(), "下载地址已失效");
            }
        }

        // Confirm-all sends types 6 and 7 (swatches and fabrics) for materials, or 5 for drawings;
        // the reply goes to case 2, like single confirms.
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            //确认全部材料
            MaterialConfirm materialConfirm = new MaterialConfirm();
            materialConfirm.setOrderId(orderId);
            List<Integer> types = new ArrayList<>();
            if (orderDataType == 0) {
                types.add(6);
                types.add(7);
                materialConfirm.setTypes(types);
            } else {
                types.add(5);
                materialConfirm.setTypes(types);
            }
            String url = PrimaryBean.DATA_CONFIRM(orderId);
            OkHttpUtil.OkHttpPostJson(gson.toJson(materialConfirm), url, handler, 2, getActivity(), true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1://文件下载权限动态申请
                // A grant repeats the same download for the stored downloadPosition.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OkHttpUtil.downloadFile("http://oss.example/" +
                                    drawingList.get(downloadPosition).getFileResponseVO().getKey(),
                            drawingList.get(downloadPosition).getFileResponseVO().getName(), handler, 3, downloadDialog, getActivity());
                } else {
                    GeneralUtil.showToast(getActivity(), "请打开相机权限后重试");
                }
                break;
            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.confirm_all_draw)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_all_draw://确定色板或者图纸的按钮
                // 0 means the intent carried no order id, so no dialog is shown.
                if (orderId == 0) {
                    return;
                }
                // Content is set after show() and depends on the list type.
                confirmDialog.show();
                if (orderDataType == 0) {
                    confirmDialog.setContent("是否确认全部色板面料");
                } else {
                    confirmDialog.setContent("是否确认全部图纸");
                }
                break;
        }

    }

    /**
     * Every network reply reaches initData through this handler, keyed by what 1, 2 or 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    //图纸条目中按钮的点击事件
    @Override
    public void onButtonClick(int position, View button) {
        // A TextView button means confirming this drawing; any other view means downloading it.
        if (button instanceof TextView) {//确认图纸
            String url = PrimaryBean.DRAWING_CONFIRM(orderId, drawingList.get(position).getId());
            OkHttpUtil.OkHttpPostJson("", url, handler, 2, getActivity(), true);
        } else {//下载图纸
            remindDialog.show();
            // Stored for onReminderCommit, which reads it when the dialog's confirm button is
            // pressed.
            this.downloadPosition = position;
        }
    }
}
