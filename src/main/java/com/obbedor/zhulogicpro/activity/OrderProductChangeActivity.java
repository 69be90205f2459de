/*
 * Shows one order-modification record. onCreate requests it by the "id" intent extra, and the
 * handler passes each reply to initData, which chooses a branch by the message code. Code 1 fills
 * a header (code, time, quantity, status, drawings), a footer (prices) and the flattened product
 * list. Code 2 carries the result of a confirm or cancel request and triggers a reload when it is
 * true. Code 3 opens a downloaded drawing. One RemindDialog listener serves two dialogs and tells
 * them apart by which one is showing. The control and downloadPosition fields carry the user's
 * choice from the click to that listener.
 */
package com.obbedor.zhulogicpro.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ChangeDrawingAdapter;
import com.obbedor.zhulogicpro.adapter.OrderProductChangeAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.ListChange;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderProductChangeActivity extends BaseActivity implements RemindDialog.OnReminderClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.main_header)
    RelativeLayout mainHeader;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    private OrderVO orderVO;
    /**
     * Record id from the intent, 0 when the extra is absent. It is part of every load, cancel and
     * confirm request.
     */
    private int id;
    private LayoutInflater layoutInflater;
    private Gson gson;

    private View headerView;
    private ChangeHeaderHolder changeHeaderHolder;
    private View footerView;
    private ChangeFooterHolder changeFooterHolder;
    private OrderProductChangeAdapter orderProductChangeAdapter;
    private RemindDialog remindDialog;
    private RemindDialog downloadReminderDialog;
    /**
     * Only the first list given to the adapter. Later loads pass a fresh list through setList
     * instead of refilling this one.
     */
    private List<ListChange.ItemAreaListBean.ItemListBean> itemListBeanList;
    /**
     * Drawing files from the latest load. downloadPosition indexes into it when a download is
     * confirmed.
     */
    private List<CoverFile> coverFileList;
    /**
     * Set once the header and footer have been attached, so a reload after confirm or cancel does
     * not add them a second time.
     */
    private boolean success;
    /**
     * 1 means the pending dialog action is cancel and 2 means confirm. It is set in onViewClicked
     * and read in onReminderCommit.
     */
    private int control;
    private DownloadDialog downloadDialog;
    /**
     * Row index of the clicked drawing. It is stored in onItemClick and read when the download
     * starts, either directly or after the permission grant.
     */
    private int downloadPosition;
    private ChangeDrawingAdapter changeDrawingAdapter;

    /**
     * The lists and Gson are created here, so they exist before onCreate builds the adapter around
     * itemListBeanList.
     */
    public OrderProductChangeActivity() {
        gson = GeneralUtil.getGsonInstance();
        itemListBeanList = new ArrayList<>();
        coverFileList = new ArrayList<>();
    }

    /**
     * Created together with the activity, so its messages run on that thread and initData can
     * update views directly.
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
        setContentView(R.layout.order_change_page);
        ButterKnife.bind(this);

        orderVO = (OrderVO) getIntent().getSerializableExtra("order");
        id = getIntent().getIntExtra("id", 0);

        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.mipmap.online_custom);

        layoutInflater = LayoutInflater.from(this);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.order_dash));
        recycler.setAdapter(orderProductChangeAdapter = new OrderProductChangeAdapter(this, itemListBeanList));

        // Inflated with rootLayout only for layout parameters, not attached. It joins the recycler
        // as a header only after the first load succeeds.
        headerView = layoutInflater.inflate(R.layout.order_change_header, rootLayout, false);
        changeHeaderHolder = new ChangeHeaderHolder(headerView);

        changeHeaderHolder.drawingRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        changeHeaderHolder.drawingRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 5), ContextCompat.getColor(this, R.color.white)));

        footerView = layoutInflater.inflate(R.layout.order_change_footer, rootLayout, false);
        changeFooterHolder = new ChangeFooterHolder(footerView);

        // Both RemindDialogs report to this activity, so the callbacks below must check which one
        // is showing.
        remindDialog = new RemindDialog(this, true, "", "", "取消", "确认修改");
        remindDialog.setOnReminderClickListener(this);

        downloadDialog = new DownloadDialog(this);
        downloadDialog.setMessage("文件下载中");

        downloadReminderDialog = new RemindDialog(this, true, "如果图纸文件较大，下载需要一些时间", "是否确认下载", "取消", "确认");
        downloadReminderDialog.setOnReminderClickListener(this);

        //加载数据
        OkHttpUtil.OkHttpGet("http://webapi.service.example/designer_api/order_modify/" + id, handler, 1, this, false);
    }

    /**
     * Handles every request reply by its code. It returns early after destruction, so a late reply
     * does not touch views of a finished screen.
     */
    private void initData(Message msg) {
        if (isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // The anonymous TypeToken keeps the generic ApiResult<ListChange> type, which
                    // a plain class literal would lose to erasure.
                    Type type = new TypeToken<ApiResult<ListChange>>() {
                    }.getType();
                    ApiResult<ListChange> changeApiResult = gson.fromJson(msg.obj.toString(), type);
                    ListChange listChange = changeApiResult.getData();
                    // A reply without data leaves the screen as it was.
                    if (listChange != null) {
                        if (!success) {
                            recycler.addHeaderView(headerView);
                            recycler.addFooterView(footerView);
                            success = true;
                        }
                        myTitle.setText(listChange.getName());

                        changeHeaderHolder.code.setText(listChange.getCode());
                        changeHeaderHolder.createTime.setText(GeneralUtil.FormatTimeDay(listChange.getCreateTime(), "yyyy-MM-dd HH:mm"));
                        // The quantity is shown with a trailing space, for example 3 becomes "3 ".
                        changeHeaderHolder.num.setText(listChange.getQty() + " ");
                        changeHeaderHolder.remark.setText(listChange.getOverview());
                        changeHeaderHolder.status.setVisibility(View.VISIBLE);

                        //图纸
                        coverFileList.clear();
                        // Hutool's check is false for both null and empty. The adapter is created
                        // on the first non-empty load and only refreshed on later ones, so the
                        // click listener is set once.
                        if (CollUtil.isNotEmpty(listChange.getDrawingFiles())) {
                            coverFileList.addAll(listChange.getDrawingFiles());

                            changeHeaderHolder.recycler_layout.setVisibility(View.VISIBLE);
                            if (changeDrawingAdapter == null) {
                                changeHeaderHolder.drawingRecycler.setAdapter(changeDrawingAdapter = new ChangeDrawingAdapter(this, listChange.getDrawingFiles()));
                                changeDrawingAdapter.setOnItemClickListener(this);
                            } else {
                                changeDrawingAdapter.setCoverFileList(listChange.getDrawingFiles());
                            }
                        } else {
                            changeHeaderHolder.recycler_layout.setVisibility(View.GONE);
                        }
                        //0待确认,1已确认,2已取消
                        if (listChange.getConfirmed() == 0) {
                            changeHeaderHolder.status.setText("待确认");
                            changeHeaderHolder.status.setBackgroundResource(R.drawable.round_all_ffe6e6);
                            changeHeaderHolder.status.setTextColor(ContextCompat.getColor(this, R.color.color_e56a69));
                            // The footer holds the cancel and commit buttons, so they can be used
                            // only while the record is pending.
                            footer.setVisibility(View.VISIBLE);
                        } else if (listChange.getConfirmed() == 1) {
                            changeHeaderHolder.status.setText("已确认");
                            changeHeaderHolder.status.setBackgroundResource(R.drawable.round_all_cbf4eb);
                            changeHeaderHolder.status.setTextColor(ContextCompat.getColor(this, R.color.color_44D7B6));
                            footer.setVisibility(View.GONE);
                        } else if (listChange.getConfirmed() == 2) {
                            changeHeaderHolder.status.setText("已取消");
                            changeHeaderHolder.status.setBackgroundResource(R.drawable.round_all_f1f1f1);
                            changeHeaderHolder.status.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                            footer.setVisibility(View.GONE);
                        }

                        //费用
                        if (listChange.getOtherDiscount() != 0) {
                            changeFooterHolder.otherLayout.setVisibility(View.VISIBLE);
                            changeFooterHolder.otherPrice.setText("¥" + GeneralUtil.FormatMoney(listChange.getOtherDiscount()));
                        } else {
                            //无其他费用
                            changeFooterHolder.otherLayout.setVisibility(View.GONE);
                        }
                        // The first footer row shows getTotalAmount, and the grand total row shows
                        // getTotalPrice.
                        changeFooterHolder.unitPrice.setText("¥" + GeneralUtil.FormatMoney(listChange.getTotalAmount()));
                        changeFooterHolder.totalPrice.setText("¥" + GeneralUtil.FormatMoney(listChange.getTotalPrice()));

                        //产品
                        List<ListChange.ItemAreaListBean.ItemListBean> itemListBeans = new ArrayList<>();
                        // Items of all areas are merged into one list, for example areas with 2
                        // and 3 items give 5 rows. setList runs only when the area list is
                        // non-empty, so an empty area list keeps the previous rows.
                        if (CollUtil.isNotEmpty(listChange.getItemAreaList())) {
                            for (ListChange.ItemAreaListBean itemAreaListBean : listChange.getItemAreaList()) {
                                if (CollUtil.isNotEmpty(itemAreaListBean.getItemList())) {
                                    for (ListChange.ItemAreaListBean.ItemListBean itemListBean : itemAreaListBean.getItemList()) {
                                        itemListBeans.add(itemListBean);
                                    }
                                }
                            }
                            orderProductChangeAdapter.setList(itemListBeans);
                        }
                    }
                }
                break;
            // Reply to the cancel or confirm request. Null or false data does nothing and shows no
            // message.
            case 2:
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<Boolean>>() {
                    }.getType();
                    ApiResult<Boolean> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult.getData() != null) {
                        boolean isSucc = apiResult.getData();
                        if (isSucc) {
                            //重新加载数据
                            OkHttpUtil.OkHttpGet("http://webapi.service.example/designer_api/order_modify/" + id, handler, 1, this, false);
                            //刷新订单
                            sendBroadcast(new Intent("orderRefresh"));
                        }
                    }
                }
                break;
            // msg.obj holds the path of the downloaded file, which is opened in an external viewer
            // chosen by its MIME type.
            case 3:
                //打开文件
                if (msg.obj != null) {
                    File file = new File(msg.obj.toString());
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        String type = GeneralUtil.getMIMEType(file);
                        Uri data;
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            data = FileProvider.getUriForFile(this, "com.obbedor.zhulogicpro.fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            data = Uri.fromFile(file);
                        }
                        /* 设置intent的data和Type属性 */
                        intent.setDataAndType(data, type);
                        /* 跳转 */
                        startActivity(intent);

                    } catch (Exception e) {
                        // Any failure, for example no installed app handling the MIME type, ends
                        // in a toast instead of leaving the screen.
                        e.printStackTrace();
                        GeneralUtil.showToast(this, "您的设备中可能没有包含可以打开此类型文件的应用");
                    }
                }
                break;
        }
    }

    /**
     * Holder for the header views inflated in onCreate. Its fields are filled and cleared by the
     * generated ViewBinding class, so their names must match it.
     */
    class ChangeHeaderHolder {
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.drawing_recycler)
        RecyclerView drawingRecycler;
        @BindView(R.id.recycler_layout)
        LinearLayout recycler_layout;

        public ChangeHeaderHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the footer views. The price rows are set on each successful load in initData.
     */
    class ChangeFooterHolder {
        @BindView(R.id.unitPrice)
        TextView unitPrice;
        @BindView(R.id.otherPrice)
        TextView otherPrice;
        @BindView(R.id.totalPrice)
        TextView totalPrice;
        @BindView(R.id.other_layout)
        RelativeLayout otherLayout;

        public ChangeFooterHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by both dialogs. It dismisses whichever is showing, so each dialog's cancel button
     * only closes it.
     */
    @Override
    public void onReminderCancel() {
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
        if (downloadReminderDialog.isShowing()) {
            downloadReminderDialog.dismiss();
        }
    }

    /**
     * Both dialogs use this callback. The isShowing checks decide whether the confirmation was for
     * the record action or for a drawing download.
     */
    @Override
    public void onReminderCommit() {
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            // control chooses between the cancel and confirmed endpoints. Both replies arrive as
            // code 2, so initData treats them the same.
            if (control == 1) {
                OkHttpUtil.OkHttpPut("", "http://webapi.service.example/designer_api/order_modify/" + id + "/cancel", handler, 2, this, true);
            } else {
                OkHttpUtil.OkHttpPut("", "http://webapi.service.example/designer_api/order_modify/" + id + "/confirmed", handler, 2, this, true);
            }
        }

        if (downloadReminderDialog.isShowing()) {
            downloadReminderDialog.dismiss();
            // Without write permission the download is postponed to onRequestPermissionsResult.
            // Below API 23 no request is made and nothing happens.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                // The drawing's key builds the download address and its name is used for the file.
                // Completion comes back as code 3.
                OkHttpUtil.downloadFile("http://oss.service.example/" + coverFileList.get(downloadPosition).getKey(), coverFileList.get(downloadPosition).getName(), handler, 3, downloadDialog, this);
            }
        }
    }

    /**
     * Request code 1 matches the request made in onReminderCommit. A grant retries the same
     * download at downloadPosition.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as after an interrupted request, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OkHttpUtil.downloadFile("http://oss.service.example/" + coverFileList.get(downloadPosition).getKey(), coverFileList.get(downloadPosition).getName(), handler, 3, downloadDialog, this);
                } else {
                    GeneralUtil.showToast(this, "请打开相机权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Only records the clicked drawing and asks first. The download starts in onReminderCommit
     * when the user confirms.
     */
    @Override
    public void onItemClick(int position) {
        downloadReminderDialog.show();
        downloadPosition = position;
    }

    /**
     * right_img is hidden in onCreate and has no case here, so a click on it does nothing.
     */
    @OnClick({R.id.back, R.id.right_img, R.id.cancel, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // The shared dialog is filled with cancel wording. control = 1 tells
                // onReminderCommit to call the cancel endpoint.
                remindDialog.show();
                remindDialog.setTitleContent("是否确定取消此修改单？");
                remindDialog.setContent("取消修改单后，将继续按照原产品信息进行生产定制。");
                remindDialog.setDialogCommit("确定");
                control = 1;
                break;
            case R.id.commit:
                // The same dialog is reused with confirm wording. control = 2 selects the
                // confirmed endpoint.
                remindDialog.show();
                remindDialog.setTitleContent("是否确认此修改单？");
                remindDialog.setContent("修改单一经确认，产品修改内容将覆盖原产品信息，相应增减项费用将计入尾款");
                remindDialog.setDialogCommit("确认修改");
                control = 2;
                break;
        }
    }
}
