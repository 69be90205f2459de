/*
 * Shows one staged order's details and runs the actions a user can take on it, all through one
 * Handler. onCreate reads the order id and requests the detail JSON. The responses, and those of
 * every later request, come back as Messages whose `what` code picks a branch in initData. setData
 * fills the views from the parsed OrderVO and chooses which action buttons appear. It then asks
 * for the signed contract, re-asking every two seconds while initContract says it is not ready.
 * Dialog and child-activity callbacks send PUT, POST or DELETE requests that usually end in
 * requestDetail, so most actions assume `order` has already loaded. The activity also reloads when
 * it receives the "orderRefresh", "orderDiary" or "orderChange" broadcasts.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.OrderDetailsAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.AttachmentFile;
import com.obbedor.zhulogicpro.entity.ContractFileRequestVO;
import com.obbedor.zhulogicpro.entity.Invoice;
import com.obbedor.zhulogicpro.entity.MaterialConfirm;
import com.obbedor.zhulogicpro.entity.OrderMatter;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.DownloadContractDialog;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;
import com.obbedor.zhulogicpro.view.dialog.ReceiptDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.VATInvoiceDialog;
import com.obbedor.zhulogicpro.view.popupWindow.OrderWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for every dialog, popup and adapter it creates. Callbacks such
 * as onReminderCommit therefore cannot tell which dialog fired them, and work it out by checking
 * which dialog is currently showing.
 */
public class OrderDetailsActivity extends BaseActivity implements RemindDialog.OnReminderClickListener, ReceiptDialog.InvoiceListener, VATInvoiceDialog.OnCompleteListener,
        VATInvoiceDialog.OnPhotoListener, BaseRecyclerViewAdapter.OnItemClickListener, BaseRecyclerViewAdapter.OnButtonClickListener, OrderWindow.OnOrderWindowClickListener,
        DownloadContractDialog.OnContractDownloadListener {

    /**
     * Confirmation dialog for cancelling the order; its commit sends the cancel PUT, whose
     * response under code 2 triggers a refresh.
     */
    private RemindDialog cancelDialog;
    /**
     * Confirmation dialog for confirming receipt; its commit sends the confirm PUT, also answered
     * under code 2.
     */
    private RemindDialog confirmDialog;
    /**
     * Confirmation dialog for deleting the order; its commit sends the DELETE, answered under code
     * 4, after which the activity finishes.
     */
    private RemindDialog deleteDialog;
    /**
     * Asks the user to confirm a diary entry; on commit the value of confirmType decides which
     * type id goes into the confirmation POST.
     */
    private RemindDialog confirmDiaryDialog;
    private Gson gson;
    private OrderWindow orderWindow;
    /**
     * Labels of the action buttons hidden because more than four were visible. Rebuilt on each
     * setData and handed to OrderWindow. onWindowClick reads the labels back by exact text match,
     * so they must equal the button captions.
     */
    private List<String> stringList = new ArrayList<>();
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.produce_data)
    TextView produceData;
    @BindView(R.id.payment_layout)
    RelativeLayout paymentLayout;
    @BindView(R.id.bt_layout)
    LinearLayout btLayout;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.contract_man)
    TextView contractMan;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.deliverTime)
    TextView deliverTime;
    @BindView(R.id.invoice_layout)
    RelativeLayout invoiceLayout;
    @BindView(R.id.confirm_receiving)
    TextView confirmReceiving;
    @BindView(R.id.order_delete)
    TextView orderDelete;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.add_layout)
    RelativeLayout addLayout;
    @BindView(R.id.add_money)
    TextView addMoney;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_status_iv)
    ImageView orderStatusIv;
    @BindView(R.id.order_description)
    TextView orderDescription;
    @BindView(R.id.productSize)
    TextView productSize;
    @BindView(R.id.product_recycler)
    RecyclerView productRecycler;
    @BindView(R.id.product_layout)
    RelativeLayout productLayout;
    @BindView(R.id.confirm_contract)
    TextView confirmContract;
    @BindView(R.id.order_diary)
    TextView orderDiary;
    /**
     * Reused for both cancelling and confirming an order modification. onButtonClick rewrites its
     * title, content and commit caption before each use, and onReminderCommit reads control to
     * know which request to send.
     */
    private RemindDialog remindDialog;
    /**
     * Set by onButtonClick: 1 means cancel the modification given by modifyId; any other value
     * sends the "confirmed" request instead.
     */
    private int control;
    /**
     * Id of the modification the user picked in the product list, taken from the order's modify
     * list at the clicked position.
     */
    private int modifyId;
    private VATInvoiceDialog vatInvoiceDialog;
    private ReceiptDialog receiptDialog;
    /**
     * Address returned by SelectAddressActivity under request code 2 or 3, passed on to the
     * matching invoice dialog.
     */
    private Address receipt_address;
    /**
     * The "select address" and "address shown" views of the plain receipt dialog. onSelectAddress
     * stores them so onActivityResult can hide the first and show the second once an address comes
     * back.
     */
    private View selectView;
    private View vatView;
    /**
     * For the VAT invoice dialog, onSelectVATAddress stores this pair, and onActivityResult swaps
     * them under request code 3.
     */
    private View addressView;
    private View vatAddressView;
    @BindView(R.id.order_status_layout)
    LinearLayout orderStatusLayout;
    @BindView(R.id.order_data)
    LinearLayout orderData;
    @BindView(R.id.confirm_sth)
    TextView confirmSth;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.dragon_price)
    TextView dragonPrice;
    @BindView(R.id.dragon_count)
    TextView dragonCount;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.download_contract)
    TextView downloadContract;
    @BindView(R.id.control_layout)
    LinearLayout controlLayout;
    @BindView(R.id.apply_afterSale)
    TextView applyAfterSale;
    @BindView(R.id.data_text)
    TextView dataText;
    @BindView(R.id.change_text)
    TextView changeText;
    @BindView(R.id.diary_text)
    TextView diaryText;
    /**
     * Intent extra; when true, the page scrolls to the order-data block each time the window gains
     * focus, so that block is in view after the layout is measured.
     */
    private boolean confirm;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;
    @BindView(R.id.change_layout)
    RelativeLayout changeLayout;
    @BindView(R.id.diary_layout)
    RelativeLayout diaryLayout;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.order_option)
    ImageView orderOption;
    @BindView(R.id.order_record)
    LinearLayout orderRecord;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.record_remark)
    TextView recordRemark;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.tax_layout)
    RelativeLayout taxLayout;
    @BindView(R.id.tax_money)
    TextView taxMoney;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.coupon_money)
    TextView couponMoney;
    @BindView(R.id.paid_layout)
    RelativeLayout paidLayout;
    @BindView(R.id.paid_money)
    TextView paidMoney;
    @BindView(R.id.discount_money)
    TextView discountMoney;
    @BindView(R.id.discount_relative)
    RelativeLayout discountRelative;
    @BindView(R.id.pay_title)
    TextView payTitle;
    @BindView(R.id.pay_status)
    TextView payStatus;
    @BindView(R.id.should_amount)
    TextView shouldAmount;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.file)
    RelativeLayout file;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(R.id.pay_layout)
    RelativeLayout payLayout;
    @BindView(R.id.stage_layout)
    LinearLayout stageLayout;
    @BindView(R.id.stage_content)
    LinearLayout stageContent;
    @BindView(R.id.stgTitle)
    TextView stgTitle;
    @BindView(R.id.should_pay)
    TextView shouldPay;
    /**
     * Signed-contract file from response 9. It stays null until the server returns one, and every
     * contract download path shows a "signing in progress" toast while it is null.
     */
    private AttachmentFile attachmentFile;
    /**
     * Storage key of the modification spreadsheet from response 13. It is kept so that a download
     * postponed behind the permission prompt (request code 3) can still use the key.
     */
    private String contractFileUrl;
    /**
     * Chooses the type id that onReminderCommit posts when the diary dialog is confirmed; only 5,
     * 6 and 7 send a request there.
     */
    private int confirmType;
    @BindView(R.id.sum_money)
    TextView sumMoney;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.service_money)
    TextView serviceMoney;
    @BindView(R.id.dragon_layout)
    LinearLayout dragonLayout;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.cover)
    View cover;
    /**
     * Shared scratch field that each launch path overwrites before starting an activity.
     */
    private Intent intent;
    private DownloadContractDialog downloadContractDialog;
    private DownloadDialog downloadDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy; any of its three actions causes a full
     * reload.
     */
    private RefreshOrderBroadcast refreshOrderBroadcast;
    /**
     * Created on the thread that builds the activity, so its Looper is the main one and initData
     * runs on the UI thread. onDestroy clears its queue, which stops the contract polling and any
     * pending response.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Sends every network result to initData, where message.what tells which request it
        // answers.
        public void handleMessage(Message message) {
            initData(message);
        }

    };

    /**
     * Sets up views, dialogs and the broadcast receiver before the first detail request, because
     * the response handlers write into all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details);
        ButterKnife.bind(this);
        myTitle.setText("订单详情");
        // The toolbar's right image gets a resource but stays hidden.
        rightImg.setVisibility(View.GONE);
        rightImg.setImageResource(R.mipmap.online_custom);
        gson = GeneralUtil.getGsonInstance();
        // The order id from the launching intent, defaulting to 0; it is built into every order
        // URL below.
        orderId = getIntent().getIntExtra("id", 0);
        confirm = getIntent().getBooleanExtra("confirm", false);
        // Listens for broadcasts sent after order changes, including this activity's own
        // "orderRefresh" sends, so every action here also reloads through the receiver.
        refreshOrderBroadcast = new RefreshOrderBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("orderRefresh");
        filter.addAction("orderDiary");
        filter.addAction("orderChange");
        registerReceiver(refreshOrderBroadcast, filter);
        productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Vertical list of ordered products separated by a 10dp divider in the white colour.
        productRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.white)));
        cancelDialog = new RemindDialog(OrderDetailsActivity.this, true, "是否确定取消订单？", "取消订单",
                "否", "是");
        confirmDialog = new RemindDialog(OrderDetailsActivity.this, true, "是否立即确认收货？", "确认收货",
                "取消", "确认");
        deleteDialog = new RemindDialog(OrderDetailsActivity.this, true, "是否确定删除订单？", "删除订单",
                "取消", "删除");
        // Created with empty title and content; onButtonClick fills them in before showing it.
        remindDialog = new RemindDialog(OrderDetailsActivity.this, true, "",
                "", "取消", "确认修改");
        remindDialog.setOnReminderClickListener(this);
        // Lets the user choose between the signed contract and the modification spreadsheet when
        // confirmed modifications exist; its callbacks arrive as onContractClick and onFileClick.
        downloadContractDialog = new DownloadContractDialog(this, R.style.remind_dialog);
        downloadContractDialog.setListener(this);
        receiptDialog = new ReceiptDialog(this, R.style.remind_dialog);
        receiptDialog.setInvoiceListener(this);
        vatInvoiceDialog = new VATInvoiceDialog(this, R.style.remind_dialog);
        vatInvoiceDialog.setOnCompleteListener(this);
        vatInvoiceDialog.setOnPhotoListener(this);
        confirmDiaryDialog = new RemindDialog(this, true, "",
                "是否确认该日志内容？", "取消", "确定");
        cancelDialog.setOnReminderClickListener(this);
        confirmDialog.setOnReminderClickListener(this);
        deleteDialog.setOnReminderClickListener(this);
        confirmDiaryDialog.setOnReminderClickListener(this);
        cover = findViewById(R.id.cover);
        // Progress dialog handed to OkHttpUtil.downloadFile for the contract and spreadsheet
        // downloads.
        downloadDialog = new DownloadDialog(this);
        downloadDialog.setMessage("文件下载中");
        // The first detail request; its response (code 1) fills the page and starts the contract
        // check.
        requestDetail();
    }

    /**
     * Because the scroll runs on each focus gain while the extra is set, the page jumps back to
     * the order-data block each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (confirm) {
            scrollView.scrollTo(0, orderData.getTop());
        }
    }

    /**
     * 方法描述：网络请求订单详情接口
     */
    private void requestDetail() {
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/stageOrders/stage/" + orderId + "/v3", handler, 1, this, false);
    }

    /**
     * 方法描述：处理接口返回数据
     */
    private void initData(Message message) {
        switch (message.what) {
            case 1:// 订单详情
                if (message.obj != null) {
                    // The anonymous TypeToken subclass keeps the generic type ApiResult<OrderVO>,
                    // so Gson can build the nested OrderVO.
                    Type type = new TypeToken<ApiResult<OrderVO>>() {
                    }.getType();
                    ApiResult<OrderVO> apiResult = gson.fromJson(message.obj.toString(), type);
                    if (apiResult != null && apiResult.getData() != null) {
                        // The cover view is hidden only after a parse that yields data, so a
                        // failed or empty response leaves the page covered.
                        cover.setVisibility(View.GONE);
                        order = apiResult.getData();
                        setData(order);
                    }
                }
                break;
            case 2:
                if (message.obj != null) {
                    // A null status or a code other than 200 is silently ignored; on 200 the list
                    // screens are told to refresh and this page reloads.
                    Status status = ResponseUtil.responseStatus(message.obj.toString());
                    if (status != null) {
                        switch (status.getStatus_code()) {
                            case 200:
                                sendBroadcast(new Intent("orderRefresh"));
                                requestDetail();
                                break;
                        }
                    }
                }
                break;
            case 3:
                if (message.obj != null) {
                    // The response body is turned into a charge object that the payment SDK takes
                    // over with. Its outcome comes back through onActivityResult under
                    // Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(OrderDetailsActivity.this, ResponseUtil.paymentData(message.obj.toString()));
                }
                break;
            case 4:
                if (message.obj != null) {
                    Status status = ResponseUtil.responseStatus(message.obj.toString());
                    if (status != null) {
                        switch (status.getStatus_code()) {
                            case 200:
                                sendBroadcast(new Intent("orderRefresh"));
                                // After a successful delete the order no longer exists, so the
                                // activity closes instead of reloading.
                                finish();
                                break;
                        }
                    }
                }
                break;
            case 5:
                if (message.obj != null) {
                    Status status = ResponseUtil.responseStatus(message.obj.toString());
                    if (status != null) {
                        switch (status.getStatus_code()) {
                            case 200:
                                // After a successful item confirmation only the broadcast is sent;
                                // this activity's own receiver performs the reload.
                                sendBroadcast(new Intent("orderRefresh"));
                                break;
                        }
                    }
                }
                break;
            case 6:
                if (message.obj != null) {
                    final Invoice invoice = ResponseUtil.readInvoice(message.obj.toString());
                    if (invoice != null) {
                        switch (invoice.getStatus_code()) {
                            case 200:
                                // Invoice defaults reach the dialogs only when the server returned
                                // a non-empty title, so the dialogs keep their own values
                                // otherwise.
                                if (invoice.getTitle() != null && invoice.getTitle().length() > 0) {
                                    if (receiptDialog != null) {
                                        receiptDialog.setInvoice(invoice);
                                    }
                                    if (vatInvoiceDialog != null) {
                                        vatInvoiceDialog.setInvoice(invoice);
                                    }
                                }
                                break;
                        }
                    }
                }
                break;
            case 7:
                if (message.obj != null) {
                    Status status = ResponseUtil.responseStatus(message.obj.toString());
                    if (status != null) {
                        switch (status.getStatus_code()) {
                            case 200:
                                requestDetail();
                                break;
                        }
                    }
                }
                break;
            case 9:
                // A contract response can arrive after the activity is gone. Skipping it then
                // keeps initContract or requestContract from scheduling another poll.
                if (!isDestroyed()) {
                    if (message.obj != null) {
                        attachmentFile = ResponseUtil.readSignedContract(message.obj.toString());
                        if (attachmentFile != null) {
                            initContract();
                        } else {
                            requestContract();
                        }
                    }
                }
                break;
            case 10:
                if (message.obj != null) {
                    // For code 10 the message carries the local path of the finished download, not
                    // a JSON body.
                    File file = new File(message.obj.toString());
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        String type = GeneralUtil.getMIMEType(file);
                        Uri uri;
                        // From API 24 onward a file URI passed to another app throws
                        // FileUriExposedException. A FileProvider content URI is used instead, and
                        // its authority must match the provider declared in the manifest.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(this, "com.obbedor.zhulogicpro.fileprovider", file);
                            //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri, type);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GeneralUtil.showToast(OrderDetailsActivity.this, "您的设备中可能没有包含可以打开此类型文件的应用");
                    }
                }
                // Runs whether or not opening succeeded, undoing the setClickable(false) done
                // before the download started.
                download.setClickable(true);
                break;
            case 11:
                if (message.obj != null) {
                    Type type = new TypeToken<ApiResult<Boolean>>() {
                    }.getType();
                    ApiResult<Boolean> apiResult = gson.fromJson(message.obj.toString(), type);
                    // Only a Boolean data value of true reloads; false or a missing value leaves
                    // the page unchanged.
                    if (apiResult != null && apiResult.getData() != null && apiResult.getData()) {
                        requestDetail();
                    }
                }
                break;
            case 12:
                if (message.obj != null) {
                    Status status = ResponseUtil.responseStatus(message.obj.toString());
                    if (status != null) {
                        switch (status.getStatus_code()) {
                            case 200:
                                intent = new Intent(this, PayingSuccessActivity.class);
                                intent.putExtra("id", orderId);
                                intent.putExtra("tag", "details");
                                startActivity(intent);
                                sendBroadcast(new Intent("orderRefresh"));
                                requestDetail();
                                break;
                        }
                    }
                }
                break;
            case 13:
                Type type7 = new TypeToken<ApiResult<String>>() {
                }.getType();
                // A null body and a body without data both end with key null, so nothing is
                // downloaded.
                ApiResult<String> result7 = message.obj == null ? null : gson.fromJson(message.obj.toString(), type7);
                String key = result7 != null ? result7.getData() : null;
                if (GeneralUtil.isNotEmpty(key)) {
                    contractFileUrl = key;
                    if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 授权后在请求码 3 中下载修改单文件
                        ActivityCompat.requestPermissions(OrderDetailsActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    } else {
                        // Downloads the spreadsheet from the file host and names the local file
                        // after the key; the path comes back as code 10 so it can be opened.
                        OkHttpUtil.downloadFile("http://oss.example/" + key, key, handler, 10, downloadDialog, this);
                    }
                }
                break;
        }

    }

    /**
     * 方法描述：订单详情设置数据
     */
    private void setData(final OrderVO order) {
        if (order.getUserDeliveryAddress() != null) {
            username.setText(order.getUserDeliveryAddress().getUserName() + "    " + order.getUserDeliveryAddress().getUserMobile());
            detailsAddress.setText(order.getUserDeliveryAddress().getDetailAddress());
        }
        // Matter type 1 fills the data row, 2 the change row and 3 the diary row. A row is red
        // when its unconfirmed count is above zero, otherwise grey; for example a type-2 matter
        // with unconfirmedNum 3 makes the change text red.
        if (CollUtil.isNotEmpty(order.getOrderMattersList())) {
            for (OrderMatter orderMatter : order.getOrderMattersList()) {
                if (orderMatter.getType() == 1) {
                    dataText.setText(orderMatter.getContent());
                    if (orderMatter.getUnconfirmedNum() > 0) {
                        dataText.setTextColor(ContextCompat.getColor(this, R.color.color_EB5957));
                    } else {
                        dataText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
                    }
                }
                if (orderMatter.getType() == 2) {
                    changeText.setText(orderMatter.getContent());
                    if (orderMatter.getUnconfirmedNum() > 0) {
                        changeText.setTextColor(ContextCompat.getColor(this, R.color.color_EB5957));
                    } else {
                        changeText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
                    }
                }
                if (orderMatter.getType() == 3) {
                    diaryText.setText(orderMatter.getContent());
                    if (orderMatter.getUnconfirmedNum() > 0) {
                        diaryText.setTextColor(ContextCompat.getColor(this, R.color.color_EB5957));
                    } else {
                        diaryText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_707070));
                    }
                }
            }
        }
        // The payment block appears only while the order has a current stage, showing its title
        // and amount due.
        if (order.getCurrentStage() != null) {
            paymentLayout.setVisibility(View.VISIBLE);
            stgTitle.setText(order.getCurrentStage().getStgTitle());
            shouldPay.setText("¥ " + GeneralUtil.FormatMoney(order.getCurrentStage().getPayAmount()));
        } else {
            paymentLayout.setVisibility(View.GONE);
        }
        if (CollUtil.isNotEmpty(order.getOrderTrackList())) {
            orderRecord.setVisibility(View.VISIBLE);
            // Only the first entry of the track list is shown; the full history opens in
            // OrderTraceActivity.
            recordTime.setText(GeneralUtil.FormatTimeDay(order.getOrderTrackList().get(0).getShowTime(), "yyyy-MM-dd HH:mm"));
            recordRemark.setText(order.getOrderTrackList().get(0).getContent());
        } else {
            orderRecord.setVisibility(View.GONE);
        }
        contractMan.setText("合同甲方：" + order.getAuthName());
        // The literal string "null" is treated as no comment, alongside null and the empty string.
        if (order.getComment() != null && !"".equals(order.getComment()) && !"null".equals(order.getComment())) {
            remark.setVisibility(View.VISIBLE);
            remark.setText(order.getComment());
        } else {
            remark.setVisibility(View.GONE);
        }
        // Finds the stage whose stgNo equals the order's activeStage and shows its title, payment
        // state, amount due and amount paid. If no stage matches, these labels keep whatever text
        // they had before.
        if (CollUtil.isNotEmpty(order.getOrderStageList())) {
            stageContent.setVisibility(View.VISIBLE);
            for (int i = 0; i < order.getOrderStageList().size(); i++) {
                if (order.getActiveStage() == order.getOrderStageList().get(i).getStgNo()) {
                    payTitle.setText(order.getOrderStageList().get(i).getStgTitle());
                    payStatus.setText(getStatus(order.getOrderStageList().get(i).getPaymentState()));
                    shouldAmount.setText("¥ " + GeneralUtil.FormatMoney2(order.getOrderStageList().get(i).getPaymentAmount()));
                    payMoney.setText("¥ " + GeneralUtil.FormatMoney2(order.getOrderStageList().get(i).getActualAmount()));
                    if (order.getOrderStageList().get(i).getAdditionAmount() != 0) {
                        amount.setVisibility(View.VISIBLE);
                        if (order.getOrderStageList().get(i).getAdditionAmount() > 0) {
                            amount.setTextColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.color_e56a69));
                            amount.setBackgroundResource(R.drawable.red_bottom_line);
                            amount.setText("+¥ " + GeneralUtil.FormatMoney2(order.getOrderStageList().get(i).getAdditionAmount()));
                        } else {
                            amount.setTextColor(ContextCompat.getColor(OrderDetailsActivity.this, R.color.color_44D7B6));
                            amount.setBackgroundResource(R.drawable.green_bottom_line);
                            // A negative addition gets "¥ " inserted after its minus sign, for
                            // example "-12.50" becomes "-¥ 12.50", to match the "+¥ " form used
                            // for positive amounts.
                            String money = GeneralUtil.FormatMoney2(order.getOrderStageList().get(i).getAdditionAmount());
                            if (money.indexOf("-") != -1) {
                                money = money.substring(0, money.indexOf("-") + 1) + "¥ " + money.substring(money.indexOf("-") + 1);
                                amount.setText(money);
                            }
                        }
                    } else {
                        amount.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            stageContent.setVisibility(View.GONE);
        }
        if (order.isHasContract()) {
            download.setVisibility(View.VISIBLE);
        } else {
            download.setVisibility(View.GONE);
        }
        if (order.getDescribeResponseVO() != null) {
            orderStatus.setText(order.getDescribeResponseVO().getTitle());
            orderDescription.setText(order.getDescribeResponseVO().getContent());
            // Image ids 1 to 8 each pick a status icon; any other id leaves the previous icon in
            // place.
            if (order.getDescribeResponseVO().getImageId() == 1) {
                orderStatusIv.setImageResource(R.mipmap.order_hetong);
            } else if (order.getDescribeResponseVO().getImageId() == 2) {
                orderStatusIv.setImageResource(R.mipmap.order_payment);
            } else if (order.getDescribeResponseVO().getImageId() == 3) {
                orderStatusIv.setImageResource(R.mipmap.order_data);
            } else if (order.getDescribeResponseVO().getImageId() == 4) {
                orderStatusIv.setImageResource(R.mipmap.order_fahuo);
            } else if (order.getDescribeResponseVO().getImageId() == 5) {
                orderStatusIv.setImageResource(R.mipmap.order_shouhuo);
            } else if (order.getDescribeResponseVO().getImageId() == 6) {
                orderStatusIv.setImageResource(R.mipmap.order_qianshou);
            } else if (order.getDescribeResponseVO().getImageId() == 7) {
                orderStatusIv.setImageResource(R.mipmap.order_success);
            } else if (order.getDescribeResponseVO().getImageId() == 8) {
                orderStatusIv.setImageResource(R.mipmap.order_close);
            }
        }
        if (order.getAttachmentFileList() != null && order.getAttachmentFileList().size() > 0) {
            file.setVisibility(View.VISIBLE);
            file.setVisibility(View.VISIBLE);
            // Shows how many attachment files can be downloaded, for example 3 files give "3款可下载".
            fileSize.setText(order.getAttachmentFileList().size() + "款可下载");
        } else {
            file.setVisibility(View.GONE);
        }
        if (order.getItemList() != null) {
            // Total pieces is the sum of each item's num while the style count is the list size;
            // items with nums 2 and 3 show 5 pieces and "共 2 款".
            int productNum = 0;
            for (int i = 0; i < order.getItemList().size(); i++) {
                productNum = productNum + order.getItemList().get(i).getNum();
            }
            productSize.setText("产品总价（" + productNum + "件）");
            itemCount.setText("共 " + order.getItemList().size() + " 款");
            // The adapter is created on the first load with the full order; later loads only
            // replace its item list.
            if (orderCreateAdapter == null) {
                orderCreateAdapter = new OrderDetailsAdapter(this, order.getItemList());
                orderCreateAdapter.setOrder(order);
                productRecycler.setAdapter(orderCreateAdapter);
            } else {
                orderCreateAdapter.setData(order.getItemList());
            }
        }
        // The points deduction row needs both a positive deducted fee and a positive number of
        // points used.
        if (order.getCalculatePriceResponseVO() != null && order.getCalculatePriceResponseVO().getDeduceFee() > 0 && order.getCalculatePriceResponseVO().getUsedPoints() > 0) {
            dragonLayout.setVisibility(View.VISIBLE);
            dragonPrice.setText("-¥ " + GeneralUtil.FormatMoney2(order.getCalculatePriceResponseVO().getDeduceFee()));
            dragonCount.setText(order.getCalculatePriceResponseVO().getUsedPoints() + "");
        } else {
            dragonLayout.setVisibility(View.GONE);
        }
        // Every action button is hidden and the overflow list cleared before the status branches
        // reveal buttons, so a reload never keeps buttons from the previous status.
        confirmContract.setVisibility(View.GONE);
        orderDiary.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        orderDelete.setVisibility(View.GONE);
        confirmReceiving.setVisibility(View.GONE);
        payAmount.setVisibility(View.GONE);
        downloadContract.setVisibility(View.GONE);
        produceData.setVisibility(View.GONE);
        applyAfterSale.setVisibility(View.GONE);
        orderOption.setVisibility(View.GONE);
        stringList.clear();
        // The detail status decides which action buttons appear. 50 adds contract confirmation and
        // cancel, 100 adds cancel, 800 adds confirm receipt, 400 and 600 add delete, and most
        // statuses show the contract download and production data.
        if (order.getDetailStatus() == 50) {
            confirmContract.setVisibility(View.VISIBLE);
            cancelOrder.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
        } else if (order.getDetailStatus() == 100) {
            cancelOrder.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
            // While the expiry time is still ahead, the remaining milliseconds are turned into
            // seconds and shown as a countdown to automatic closing. tvChangeColor then colours
            // part of that text red.
            if (order.getExpirationTime() > System.currentTimeMillis()) {
                orderDescription.setText("剩" + GeneralUtil.formatLogTime((order.getExpirationTime() - System.currentTimeMillis()) / 1000) + "自动关闭");
                orderDescription.setText(GeneralUtil.tvChangeColor(this, orderDescription.getText().toString(), R.color.color_e56a69, 1, 10));
            }
        } else if (order.getDetailStatus() == 200) {
            downloadContract.setVisibility(View.VISIBLE);
        } else if (order.getDetailStatus() == 300) {
            produceData.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
        } else if (order.getDetailStatus() == 950) {
            produceData.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
        } else if (order.getDetailStatus() == 500) {
            produceData.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
        } else if (order.getDetailStatus() == 700) {
            downloadContract.setVisibility(View.VISIBLE);
            produceData.setVisibility(View.VISIBLE);
        } else if (order.getDetailStatus() == 800) {
            produceData.setVisibility(View.VISIBLE);
            confirmReceiving.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
            // Uses the same condition as the pay button below: when payment is still open, confirm
            // receipt gets the plain style, otherwise the red one.
            if (order.getStateId() > 50 && order.getStateId() < 400 && order.getPayInfomation() != null) {
                confirmReceiving.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                confirmReceiving.setBackgroundResource(R.drawable.order_round_nine_solid);
            } else {
                confirmReceiving.setTextColor(ContextCompat.getColor(this, R.color.white));
                confirmReceiving.setBackgroundResource(R.drawable.order_round_red_solid);
            }
        } else if (order.getDetailStatus() == 900) {
            produceData.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
            // For statuses 900 and 400 the adapter is told to show its extra per-item content, and
            // the list is redrawn.
            if (orderCreateAdapter != null) {
                orderCreateAdapter.setIsShow(true);
                orderCreateAdapter.notifyDataSetChanged();
            }
        } else if (order.getDetailStatus() == 400) {
            orderDelete.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
            if (orderCreateAdapter != null) {
                orderCreateAdapter.setIsShow(true);
                orderCreateAdapter.notifyDataSetChanged();
            }
        } else if (order.getDetailStatus() == 600) {
            orderDelete.setVisibility(View.VISIBLE);
        }
        // Pay is offered only for state ids strictly between 50 and 400 when pay information is
        // present.
        if (order.getStateId() > 50 && order.getStateId() < 400 && order.getPayInfomation() != null) {
            payAmount.setVisibility(View.VISIBLE);
        } else {
            payAmount.setVisibility(View.GONE);
        }
        if (CollUtil.isNotEmpty(order.getOrderTrackList())) {
            orderDiary.setVisibility(View.VISIBLE);
        } else {
            orderDiary.setVisibility(View.GONE);
        }
        // The "confirm items" shortcut appears only when the server flags pending confirmations
        // with 1.
        if (order.getExistConfirmItems() == 1) {
            confirmSth.setVisibility(View.VISIBLE);
        } else {
            confirmSth.setVisibility(View.GONE);
        }
        // 从右往左最多显示 4 个按钮，其余收进更多菜单
        int i = btLayout.getChildCount() - 1, visibleCount = 0;
        // Walks btLayout from its last child to its first and counts visible buttons. The count
        // stops rising at 5, and every visible button reached from then on is hidden and its label
        // added to the overflow. With six visible buttons, the four rightmost stay and the other
        // two go into the more menu. Every child is cast to TextView.
        while (i >= 0) {
            TextView button = (TextView) btLayout.getChildAt(i);
            if (button.getVisibility() == View.VISIBLE) {
                if (visibleCount <= 4) {
                    visibleCount++;
                }
                if (visibleCount >= 5) {
                    button.setVisibility(View.GONE);
                    stringList.add(button.getText().toString());
                    // The popup is rebuilt over the same list for each hidden button, so the last
                    // one built holds every overflow label. When nothing overflows, the earlier
                    // popup is kept but its opening button stays hidden.
                    orderWindow = new OrderWindow(this, stringList, false);
                    orderOption.setVisibility(View.VISIBLE);
                }
            }
            i--;
        }
        orderCode.setText("订单编号：" + order.getCode());
        createTime.setText("创建时间：" + GeneralUtil.FormatTimeMinute(order.getCreateTime()));
        // The expected delivery time is shown only when positive, since 0 stands for no date.
        if (order.getDeliveryTime() > 0) {
            deliverTime.setVisibility(View.VISIBLE);
            deliverTime.setText("预计发货时间：" + GeneralUtil.FormatTimeDay(order.getDeliveryTime()));
        } else {
            deliverTime.setVisibility(View.GONE);
        }
        if (order.getOrderInvoice() != null) {
            invoiceLayout.setVisibility(View.VISIBLE);
        } else {
            invoiceLayout.setVisibility(View.GONE);
        }
        if (order.getCalculatePriceResponseVO() != null) {
            sumPrice(order.getCalculatePriceResponseVO());
        }
        // Role id 2 never asks for the signed contract and has the download entry hidden. Any
        // other role starts the contract request (code 9) that may begin the two-second polling.
        if (order.getRoleId() != 2) {
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/bestSign/signed_contract?orderId=" + orderId, handler, 9, this, false);
        } else {
            download.setVisibility(View.GONE);
        }
    }

    /**
     * Resumes the action that asked for a permission: 1 downloads the signed contract, 2 opens the
     * camera for the invoice photo, 3 downloads the spreadsheet whose key was saved. A denied
     * permission does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (attachmentFile != null) {
                        // The download needs both the storage key and the file name, since the
                        // name becomes the local file name.
                        if (attachmentFile.getKey() != null && attachmentFile.getName() != null) {
                            OkHttpUtil.downloadFile(attachmentFile.getKey(), attachmentFile.getName(), handler, 10, downloadDialog, this);
                        }
                    } else {
                        GeneralUtil.showToast(this, "软装服务协议签署中，请稍后");
                    }
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(OrderDetailsActivity.this, CameraActivity.class);
                    intent.putExtra("invoice", "");
                    startActivityForResult(intent, 6);
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    OkHttpUtil.downloadFile("http://oss.example/" + contractFileUrl, contractFileUrl, handler, 10, downloadDialog, this);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. The codes are the payment SDK's result, 2 and 3 for
     * addresses returned to the two invoice dialogs, 4 for the chosen payment channel, 5 after
     * contract confirmation and 6 for an invoice photo path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");//错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                // The payment SDK reports an invalid result with this error when the required
                // payment client app is missing; the user is told so directly.
                if ("invalid".equals(result) && "wx_app_not_installed".equals(errorMsg)) {
                    GeneralUtil.showToast(this, "没有安装微信客户端");
                } else if ("success".equals(result)) {
                    intent = new Intent(OrderDetailsActivity.this, PayingSuccessActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("tag", "details");
                    startActivity(intent);
                    // After a successful payment the success page opens and this page reloads
                    // underneath it.
                    requestDetail();
                } else if ("fail".equals(result)) {
                    // The toast joins the SDK's error and extra messages with nothing between
                    // them; when both are empty it shows an empty string.
                    String error = "";
                    if (errorMsg != null && errorMsg.length() != 0) {
                        error = error + errorMsg;
                    }
                    if (extraMsg != null && extraMsg.length() != 0) {
                        error = error + extraMsg;
                    }
                    GeneralUtil.showToast(this, error);
                } else if ("cancel".equals(result)) {
                    GeneralUtil.showToast(this, "取消支付");
                }
            } else if (requestCode == 2) {
                // An address from code 2 goes to the plain receipt dialog and switches its stored
                // views from "select" to "show address".
                receipt_address = (Address) data.getSerializableExtra("address");
                if (receipt_address != null) {
                    if (receiptDialog != null) {
                        receiptDialog.setAddress(receipt_address);
                    }
                    if (selectView != null && addressView != null) {
                        selectView.setVisibility(View.GONE);
                        addressView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 3) {
                // Code 3 does the same for the VAT invoice dialog.
                receipt_address = (Address) data.getSerializableExtra("address");
                if (receipt_address != null) {
                    if (vatInvoiceDialog != null) {
                        vatInvoiceDialog.setAddress(receipt_address);
                    }
                    if (vatView != null && vatAddressView != null) {
                        vatView.setVisibility(View.GONE);
                        vatAddressView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 4) {
                String type = data.getStringExtra("type");
                // The "offline" channel opens the bank-transfer screen with the pay information.
                // Any other channel is written into the order's PayInfo and posted; the charge
                // returns as code 3 and goes to the payment SDK.
                if ("offline".equals(type)) {
                    intent = new Intent(this, OfflineTransferActivity.class);
                    intent.putExtra("payInfo", order.getPayInfomation());
                    startActivity(intent);
                } else {
                    PayInfo info = order.getPayInfomation();//构造支付信息
                    // This changes the PayInfo held by the loaded order, so its channel stays set
                    // until the next reload replaces the order.
                    info.setChannel(type);
                    json = gson.toJson(info);
                    OkHttpUtil.OkHttpPostJson(json, "http://webapi.example/designer_api/stageOrders/payment/v3", handler, 3, this, true);
                }
            } else if (requestCode == 5) {
                requestDetail();
            } else if (requestCode == 6) {
                // Code 6 returns the photo path from CameraActivity, which goes to the VAT invoice
                // dialog.
                if (data.getStringExtra("path") != null) {
                    if (vatInvoiceDialog != null) {
                        vatInvoiceDialog.setInvoiceImg(data.getStringExtra("path"));
                    }
                }
            }
        }
    }

    /**
     * 方法描述：显示价格及实付金额
     */
    private void sumPrice(OrderVO.CalculatePriceResponseVOBean price) {
        if (order.getCalculatePriceResponseVO().getAdditionAmount() != 0) {
            addLayout.setVisibility(View.VISIBLE);
            addMoney.setText("¥ " + GeneralUtil.FormatMoney(order.getCalculatePriceResponseVO().getAdditionAmount()));
        } else {
            addLayout.setVisibility(View.GONE);
        }
        // The service-cost note appears only when the record exists and its display text is
        // non-empty.
        if (order.getServiceCostRecord() != null && StrUtil.isNotEmpty(order.getServiceCostRecord().getDisplay())) {
            reminder.setVisibility(View.VISIBLE);
            reminder.setText(order.getServiceCostRecord().getDisplay());
        } else {
            reminder.setVisibility(View.GONE);
        }
        totalMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getProductsPrice()));
        serviceMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getServiceCost()));
        if (price.getTaxCost() > 0) {
            taxMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getTaxCost()));
            taxLayout.setVisibility(View.VISIBLE);
        } else {
            taxLayout.setVisibility(View.GONE);
        }
        if (price.getPromotionCodeDiscountAmount() > 0) {
            couponLayout.setVisibility(View.VISIBLE);
            couponMoney.setText("-¥ " + GeneralUtil.FormatMoney2(price.getPromotionCodeDiscountAmount()));
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        if (price.getBusinessDiscount() > 0) {
            discountRelative.setVisibility(View.VISIBLE);
            discountMoney.setText("-¥ " + GeneralUtil.FormatMoney2(price.getBusinessDiscount()));
        } else {
            discountRelative.setVisibility(View.GONE);
        }
        // The displayed sum is totalPrice whatever values changePrice and applyDiscount hold.
        if (price.getChangePrice() != 0) {
            sumMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getTotalPrice()));
        } else {
            if (price.getApplyDiscount() == 1) {
                sumMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getTotalPrice()));
            } else {
                sumMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getTotalPrice()));
            }
        }
        // Both invoice dialogs show the same formatted total as the page.
        receiptDialog.setMoney("¥ " + GeneralUtil.FormatMoney2(price.getTotalPrice()));
        vatInvoiceDialog.setMoney("¥ " + GeneralUtil.FormatMoney2(price.getTotalPrice()));
        if (price.getPaidMoney() > 0) {
            paidLayout.setVisibility(View.VISIBLE);
            paidMoney.setText("¥ " + GeneralUtil.FormatMoney2(price.getPaidMoney()));
        } else {
            paidLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 方法描述：显示合同
     */
    private void initContract() {
        if (order != null) {
            if (order.getStateId() == 50) {
                download.setVisibility(View.VISIBLE);
            } else if (order.getStateId() == 600) {
                // In state 600 both branches do the same, so the file type makes no difference
                // there.
                if (attachmentFile.getType() == 2) {
                    download.setClickable(true);
                    download.setVisibility(View.VISIBLE);
                } else {
                    download.setVisibility(View.VISIBLE);
                    download.setClickable(true);
                }
            } else {
                if (attachmentFile.getType() == 2) {
                    download.setClickable(true);
                    download.setVisibility(View.VISIBLE);
                } else {
                    // The entry stays visible but not clickable while waiting, so a click cannot
                    // start a download of an incomplete contract.
                    download.setVisibility(View.VISIBLE);
                    download.setClickable(false);
                    requestContract();
                }
            }
        }
        Log.d("contract", "请求合同");
    }

    /**
     * 方法描述：请求签署合同
     */
    private void requestContract() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/bestSign/signed_contract?orderId=" + orderId, handler, 9, OrderDetailsActivity.this, false);
            }
        }, 2000);
    }

    /**
     * Dismisses whichever confirmation or contract dialog is open; only the visible ones are
     * touched.
     */
    @Override
    public void onReminderCancel() {
        if (cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (confirmDiaryDialog.isShowing()) {
            confirmDiaryDialog.dismiss();
        }
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
        if (downloadContractDialog.isShowing()) {
            downloadContractDialog.dismiss();
        }
    }

    /**
     * Acts on the dialog that is currently showing, then dismisses it. Cancel and confirm send
     * PUTs with empty bodies answered as code 2. Delete is answered as code 4, diary confirmation
     * as code 5 and the modification decision as code 11.
     */
    @Override
    public void onReminderCommit() {
        if (cancelDialog.isShowing()) {
            cancelDialog.dismiss();
            // The dialog is dismissed before the request, so later checks in this method find it
            // closed and no second action fires.
            OkHttpUtil.OkHttpPut("", "http://webapi.example/designer_api/stageOrders/cancel/" + orderId, handler, 2, this, true);
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            OkHttpUtil.OkHttpPut("", "http://webapi.example/designer_api/stageOrders/confirm/" + orderId, handler, 2, this, true);
        }
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            OkHttpUtil.OkHttpDelete("", "http://webapi.example/designer_api/stageOrders/" + orderId, handler, 4, this);
        }
        if (confirmDiaryDialog.isShowing()) {
            confirmDiaryDialog.dismiss();
            // The body carries the order id and one matter type; the switch puts 5, 6 or 7 into
            // the list to match confirmType, and other values send nothing.
            MaterialConfirm materialConfirm = new MaterialConfirm();
            materialConfirm.setOrderId(order.getId());
            List<Integer> types = new ArrayList<>();
            switch (confirmType) {
                case 5:
                    types.add(5);
                    materialConfirm.setTypes(types);
                    json = gson.toJson(materialConfirm);
                    OkHttpUtil.OkHttpPostJson(json, PrimaryBean.DATA_CONFIRM(order.getId()), handler, 5, OrderDetailsActivity.this, true);
                    break;
                case 6:
                    types.add(6);
                    materialConfirm.setTypes(types);
                    json = gson.toJson(materialConfirm);
                    OkHttpUtil.OkHttpPostJson(json, PrimaryBean.DATA_CONFIRM(order.getId()), handler, 5, OrderDetailsActivity.this, true);
                    break;
                case 7:
                    types.add(7);
                    materialConfirm.setTypes(types);
                    json = gson.toJson(materialConfirm);
                    OkHttpUtil.OkHttpPostJson(json, PrimaryBean.DATA_CONFIRM(order.getId()), handler, 5, OrderDetailsActivity.this, true);
                    break;
            }
        }
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            // control comes from onButtonClick: 1 cancels the chosen modification, 2 confirms it;
            // the result answers as code 11 and reloads when the server returns true.
            if (control == 1) {
                OkHttpUtil.OkHttpPut("", "http://webapi.example/designer_api/order_modify/" + modifyId + "/cancel", handler, 11, OrderDetailsActivity.this, true);
            } else {
                OkHttpUtil.OkHttpPut("", "http://webapi.example/designer_api/order_modify/" + modifyId + "/confirmed", handler, 11, OrderDetailsActivity.this, true);
            }
        }
    }

    /**
     * Posts the filled-in plain receipt as a supplementary invoice for this order; the answer
     * comes back as code 7, which reloads on success.
     */
    @Override
    public void invoiceMsg(Invoice invoice) {
        json = gson.toJson(invoice);
        OkHttpUtil.OkHttpPostJson(json, "https://webapi.example/designer_api/stageOrders/supplement_invoice/" + orderId, handler, 7, this, true);
    }

    /**
     * Keeps the dialog's two address views for onActivityResult, then opens the address picker
     * under request code 2.
     */
    @Override
    public void onSelectAddress(View selectView, View addressView) {
        this.selectView = selectView;
        this.addressView = addressView;
        intent = new Intent(OrderDetailsActivity.this, SelectAddressActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * The VAT dialog's finished invoice goes to the same supplement endpoint as invoiceMsg and is
     * answered as code 7.
     */
    @Override
    public void onComplete(Invoice invoice) {
        json = gson.toJson(invoice);
        OkHttpUtil.OkHttpPostJson(json, "https://webapi.example/designer_api/stageOrders/supplement_invoice/" + orderId, handler, 7, this, true);
    }

    /**
     * Like onSelectAddress but for the VAT dialog, using request code 3 so the address goes back
     * to the right dialog.
     */
    @Override
    public void onSelectVATAddress(View vatView, View vatAddressView) {
        this.vatView = vatView;
        this.vatAddressView = vatAddressView;
        intent = new Intent(OrderDetailsActivity.this, SelectAddressActivity.class);
        startActivityForResult(intent, 3);
    }

    /**
     * Without camera permission the request is made under code 2, and onRequestPermissionsResult
     * opens the camera once it is granted. Either way CameraActivity answers under code 6 with a
     * "path" extra.
     */
    @Override
    public void onSelectPhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            intent = new Intent(OrderDetailsActivity.this, CameraActivity.class);
            intent.putExtra("invoice", "");
            startActivityForResult(intent, 6);
        }
    }

    /**
     * Any product-list item click opens the diary confirmation with confirmType 0 and the default
     * text.
     */
    @Override
    public void onItemClick(int position) {
        confirmDiaryDialog.show();
        confirmType = 0;
        confirmDiaryDialog.setTitleContent("");
        confirmDiaryDialog.setContent("是否确认该日志内容？");
    }

    /**
     * Scratch buffer for the JSON body of the request being sent; it is overwritten before each
     * POST.
     */
    private String json;
    private int orderId;
    /**
     * Latest order from response 1; null until the first detail response arrives, which several
     * click paths check first.
     */
    private OrderVO order;
    /**
     * Created on the first load by setData and reused afterwards so the list keeps its scroll
     * position across reloads.
     */
    private OrderDetailsAdapter orderCreateAdapter;

    /**
     * ButterKnife routes clicks on the listed views here, and the switch dispatches on the clicked
     * view's id. Several branches read order without a null check, so they depend on the detail
     * having loaded.
     */
    @OnClick({2131296354, 2131296471, 2131296966, 2131296569, 2131296413, 2131296477, 2131297128, 2131296963,
            2131296582, 2131296521, 2131296999, 2131296758, 2131296401, 2131296961, 2131296476, 2131296997, 2131297040,
            2131296330, 2131296636, 2131296490, 2131297257, 2131297046, 2131296581, 2131296964})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.product_layout:
                if (order != null) {
                    intent = new Intent(OrderDetailsActivity.this, OrderProductActivity.class);
                    // The lists are cast to Serializable so they can travel as intent extras.
                    intent.putExtra("itemList", (Serializable) order.getItemAreaList());
                    intent.putExtra("order", order);
                    startActivity(intent);
                }
                break;
            case R.id.diary_layout:
                if (order != null) {
                    intent = new Intent(OrderDetailsActivity.this, OrderLogActivity.class);
                    intent.putExtra("list", (Serializable) order.getOtherMatterList());
                    intent.putExtra("payInfo", order.getPayInfomation());
                    intent.putExtra("code", order.getCode());
                    intent.putExtra("roleId", order.getRoleId());
                    startActivity(intent);
                }
                break;
            case R.id.order_record:
                intent = new Intent(OrderDetailsActivity.this, OrderTraceActivity.class);
                intent.putExtra("orderVO", order);
                startActivity(intent);
                break;
            case R.id.file:
                if (order != null) {
                    intent = new Intent(OrderDetailsActivity.this, EnclosureActivity.class);
                    intent.putExtra("order", order);
                    startActivity(intent);
                }
                break;
            case R.id.confirm_sth:
                if (order != null) {
                    scrollView.scrollTo(0, orderData.getTop());
                }
                break;
            case R.id.order_delete:
                deleteDialog.show();
                break;
            case R.id.confirm_receiving:
                // Role id 2 has no permission for this action. An order whose pay information
                // comes from "orderExtra" must have its price difference paid before receipt can
                // be confirmed.
                if (order != null && order.getRoleId() == 2) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "无" + confirmReceiving.getText().toString() + "权限");
                    return;
                }
                if (order != null && order.getPayInfomation() != null && "orderExtra".equals(order.getPayInfomation().getOriginType())) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "请先补差价");
                    return;
                }
                confirmDialog.show();
                break;
            case R.id.order_option:
                if (orderWindow != null) {
                    orderWindow.setOnOrderWindowClickListener(this);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The popup opens 10dp from the left edge and above the more button: 50dp
                    // above for a single hidden action, 90dp for more.
                    if (stringList.size() == 1) {
                        orderWindow.showAtLocation(orderOption, Gravity.TOP | Gravity.START, DensityUtil.dip2px(OrderDetailsActivity.this, 10), location[1] - DensityUtil.dip2px(OrderDetailsActivity.this, 50));
                    } else {
                        orderWindow.showAtLocation(orderOption, Gravity.TOP | Gravity.START, DensityUtil.dip2px(OrderDetailsActivity.this, 10), location[1] - DensityUtil.dip2px(OrderDetailsActivity.this, 90));
                    }
                }
                break;
            case R.id.cancel_order:
                cancelDialog.show();
                break;
            case R.id.change_layout:
                intent = new Intent(OrderDetailsActivity.this, ChangeListActivity.class);
                intent.putExtra("orderVO", order);
                startActivity(intent);
                break;
            case R.id.copy:
                if (order != null) {
                    ClipboardManager objCopy = (ClipboardManager) OrderDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order code to the clipboard as plain text.
                    objCopy.setPrimaryClip(ClipData.newPlainText("Label", order.getCode()));
                    GeneralUtil.showToast(this, "订单编号复制成功");
                }
                break;
            case R.id.invoice_layout:
                intent = new Intent(OrderDetailsActivity.this, InvoiceActivity.class);
                intent.putExtra("orderVO", order);
                startActivity(intent);
                break;
            case R.id.order_diary:
                if (order != null) {
                    intent = new Intent(OrderDetailsActivity.this, OrderTraceActivity.class);
                    intent.putExtra("orderVO", order);
                    startActivity(intent);
                }
                break;
            case R.id.produce_data:
                if (order != null) {
                    intent = new Intent(OrderDetailsActivity.this, OrderProduceDataActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;
            case R.id.download_contract:
                // With no confirmed modifications the signed contract is handled directly.
                // Otherwise the dialog lets the user choose the contract or the modification
                // spreadsheet, answered through onContractClick and onFileClick.
                if (CollUtil.isEmpty(order.getConfirmedModifyIds())) {
                    if (order != null && order.getRoleId() == 2) {
                        GeneralUtil.showToast(OrderDetailsActivity.this, "无下载权限");
                        return;
                    }
                    // In state 600 the contract screen opens in place of a download, with
                    // "close_black" set.
                    if (order.getStateId() == 600) {
                        intent = new Intent(OrderDetailsActivity.this, ConfirmContractActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("close_black", true);
                        startActivity(intent);
                    } else {
                        if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderDetailsActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (attachmentFile != null) {
                                // The entry is disabled until response 10 re-enables it, which
                                // stops a second tap from starting a duplicate download.
                                download.setClickable(false);
                                if (attachmentFile.getKey() != null && attachmentFile.getName() != null) {
                                    OkHttpUtil.downloadFile(attachmentFile.getKey(), attachmentFile.getName(), handler, 10, downloadDialog, this);
                                }
                            } else {
                                GeneralUtil.showToast(this, "电子合同签署中，请稍后");
                            }
                        }
                    }
                } else {
                    downloadContractDialog.setData(order.getConfirmedModifyIds());
                    downloadContractDialog.show();
                }
                break;
            case R.id.data_layout:
                intent = new Intent(OrderDetailsActivity.this, OrderProduceDataActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.confirm_contract:
                if (order != null && order.getRoleId() == 2) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "无" + confirmContract.getText().toString() + "权限");
                    return;
                }
                intent = new Intent(OrderDetailsActivity.this, ConfirmContractActivity.class);
                intent.putExtra("id", orderId);
                startActivityForResult(intent, 5);
                break;
            case R.id.pay_amount:
                if (order != null && order.getRoleId() == 2) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "无" + payAmount.getText().toString() + "权限");
                    return;
                }
                if (order != null && order.getPayInfomation() != null && "orderExtra".equals(order.getPayInfomation().getOriginType())) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "请先补差价");
                    return;
                }
                // A zero amount skips the channel picker and posts to the zero-payment endpoint,
                // answered as code 2, which refreshes the order. Any other amount opens
                // PaymentActivity, which returns the channel under request code 4.
                if (order.getPayInfomation() != null && order.getPayInfomation().getAmountDisplay() == 0) {
                    PayInfo payInfo = order.getPayInfomation();//构造支付信息
                    json = gson.toJson(payInfo);
                    OkHttpUtil.OkHttpPostJson(json, "http://webapi.example/designer_api/stageOrders/payment_zero", handler, 2, OrderDetailsActivity.this, true);
                } else {
                    intent = new Intent(OrderDetailsActivity.this, PaymentActivity.class);
                    intent.putExtra("money", order.getPayInfomation().getAmountDisplay());
                    intent.putExtra("from", "order");
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.pay_layout:
                if (order.getRoleId() == 2) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "无查看权限");
                } else {
                    intent = new Intent(OrderDetailsActivity.this, PayRecordActivity.class);
                    intent.putExtra("recordList", (Serializable) order.getOrderReceiveList());
                    startActivity(intent);
                }
                break;
            // Same flow as download_contract, with a role check done before the branch.
            case R.id.download:
                if (order != null && order.getRoleId() == 2) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "无查看权限");
                    return;
                }
                if (CollUtil.isEmpty(order.getConfirmedModifyIds())) {
                    if (order != null && order.getRoleId() == 2) {
                        GeneralUtil.showToast(OrderDetailsActivity.this, "无下载权限");
                        return;
                    }
                    if (order.getStateId() == 600) {
                        intent = new Intent(OrderDetailsActivity.this, ConfirmContractActivity.class);
                        intent.putExtra("id", orderId);
                        intent.putExtra("close_black", true);
                        startActivity(intent);
                    } else {
                        if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderDetailsActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            if (attachmentFile != null) {
                                download.setClickable(false);
                                if (attachmentFile.getKey() != null && attachmentFile.getName() != null) {
                                    OkHttpUtil.downloadFile(attachmentFile.getKey(), attachmentFile.getName(), handler, 10, downloadDialog, this);
                                }
                            } else {
                                GeneralUtil.showToast(this, "电子合同签署中，请稍后");
                            }
                        }
                    }
                } else {
                    downloadContractDialog.setData(order.getConfirmedModifyIds());
                    downloadContractDialog.show();
                }
                break;
            // Opens the stage breakdown with the stage, receipt and addition lists; role id 2 may
            // not view it.
            case R.id.stage_layout:
                if (order != null && order.getRoleId() == 2) {
                    GeneralUtil.showToast(OrderDetailsActivity.this, "无查看付款阶段权限");
                    return;
                }
                if (order != null) {
                    intent = new Intent(OrderDetailsActivity.this, OrderStageActivity.class);
                    intent.putExtra("orderStageList", (Serializable) order.getOrderStageList());
                    intent.putExtra("recordList", (Serializable) order.getOrderReceiveList());
                    intent.putExtra("addList", (Serializable) order.getAdditionList());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Called by the adapter's per-item buttons. The caption "取消修改" prepares cancellation (control
     * 1); any other caption prepares confirmation (control 2). position indexes the order's
     * modification list to get modifyId.
     */
    @Override
    public void onButtonClick(int position, View view) {
        TextView button = (TextView) view;
        if ("取消修改".equals(button.getText())) {
            remindDialog.show();
            remindDialog.setTitleContent("是否确定取消此修改单？");
            remindDialog.setContent("取消修改单后，将继续按照原产品信息进行生产定制。");
            remindDialog.setDialogCommit("确定");
            control = 1;
            modifyId = order.getOrderModifyList().get(position).getId();
        } else {
            remindDialog.show();
            remindDialog.setTitleContent("是否确认此修改单？");
            remindDialog.setContent("修改单一经确认，产品修改内容将覆盖原产品信息，相应增减项费用将计入尾款");
            remindDialog.setDialogCommit("确认修改");
            control = 2;
            modifyId = order.getOrderModifyList().get(position).getId();
        }
    }

    /**
     * Maps the tapped overflow entry back to an action by its label text. A label that matches
     * none of the handled captions does nothing.
     */
    @Override
    public void onWindowClick(int position) {
        orderWindow.dismiss();
        if (stringList.get(position).equals("取消订单")) {
            cancelDialog.show();
        } else if (stringList.get(position).equals("下载合同")) {
            downloadContractDialog.setData(order.getConfirmedModifyIds());
            downloadContractDialog.show();
        } else if (stringList.get(position).equals("申请售后")) {
            // Opens the online support chat in a web view and sends the online-message PUT with
            // code 0, which initData does not handle.
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://chat.example/collect/collectImages/chat.html");
            startActivity(intent);
            OkHttpUtil.OkHttpPut("", "http://webapi.example/designer_api/notices/online_message/delete", handler, 0, this, false);
        } else if (stringList.get(position).equals("订单跟踪")) {
            if (order != null) {
                intent = new Intent(OrderDetailsActivity.this, OrderTraceActivity.class);
                intent.putExtra("orderVO", order);
                startActivity(intent);
            }
        } else if (stringList.get(position).equals("去确认事项")) {
            // Scrolls the page by the order-data block's on-screen y position.
            int[] location = new int[2];
            orderData.getLocationOnScreen(location);
            scrollView.smoothScrollTo(0, location[1]);
        }
    }

    /**
     * Chosen contract from the download dialog: role 2 is refused; state 600 opens the contract
     * screen. Otherwise it downloads after the storage permission check, sharing request code 1
     * with the other contract paths.
     */
    @Override
    public void onContractClick() {
        downloadContractDialog.dismiss();
        if (order != null && order.getRoleId() == 2) {
            GeneralUtil.showToast(OrderDetailsActivity.this, "无下载权限");
            return;
        }
        if (order.getStateId() == 600) {
            intent = new Intent(OrderDetailsActivity.this, ConfirmContractActivity.class);
            intent.putExtra("id", orderId);
            intent.putExtra("close_black", true);
            startActivity(intent);
        } else if (ContextCompat.checkSelfPermission(OrderDetailsActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OrderDetailsActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            if (attachmentFile != null) {
                download.setClickable(false);
                if (attachmentFile.getKey() != null && attachmentFile.getName() != null) {
                    OkHttpUtil.downloadFile(attachmentFile.getKey(), attachmentFile.getName(), handler, 10, downloadDialog, this);
                }
            } else {
                GeneralUtil.showToast(this, "电子合同签署中，请稍后");
            }
        }
    }

    /**
     * Chosen modification spreadsheet: posts the confirmed modification ids with the order id; the
     * answer (code 13) holds the storage key, and initData downloads that key.
     */
    @Override
    public void onFileClick() {
        downloadContractDialog.dismiss();
        if (order != null && order.getRoleId() == 2) {
            GeneralUtil.showToast(OrderDetailsActivity.this, "无查看权限");
            return;
        }
        ContractFileRequestVO requestVO = new ContractFileRequestVO();
        requestVO.setModifyIds(order.getConfirmedModifyIds());
        requestVO.setOrderId(order.getId());
        json = gson.toJson(requestVO);
        OkHttpUtil.OkHttpPostJson(json, "http://webapi.example/designer_api/order_modify/excel", handler, 13, OrderDetailsActivity.this, true);
    }

    /**
     * Reloads the detail for any of the registered actions; the received intent's action is not
     * examined.
     */
    private class RefreshOrderBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            requestDetail();
        }
    }

    /**
     * The unregister is wrapped because it throws IllegalArgumentException for a receiver that is
     * not registered. Clearing the handler stops the contract polling and drops pending responses.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(refreshOrderBroadcast);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Turns a stage payment-state code into its label. 100 waiting for party A to pay, 200
     * collection request awaiting review, 300 paid in full, 400 partly paid. Any other value, such
     * as 0, shows "未开始" (not started).
     */
    private String getStatus(int status) {
        String statusStr;
        switch (status) {
            case 100:
                statusStr = "等待甲方付款";
                break;
            case 200:
                statusStr = "已发起收款申请待审核";
                break;
            case 300:
                statusStr = "已付清";
                break;
            case 400:
                statusStr = "部分付款";
                break;
            default:
                statusStr = "未开始";
                break;
        }
        return statusStr;
    }
}
