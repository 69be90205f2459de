/*
 * Drives the order-filling screen for an inquiry whose products, inquiry and shipping address
 * arrive as intent extras. The screen fetches prices, delivery cycle, invoice defaults, signing
 * identities and address validity from the server, and the user picks address, coupon or points
 * deduction, invoice and identity. From there it creates the order, then runs contract
 * confirmation and payment. Every OkHttpUtil call passes the shared handler with a code, and
 * initData dispatches each reply by that code, so replies can arrive in any order. Fields such as
 * addressId, cycleId, promotionCodeId, needDeduce, orderPrice and payInfo carry state between
 * those replies, the click handlers and onActivityResult.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.OrderListProductAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.AttachmentFile;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.CalculateRequestVO;
import com.obbedor.zhulogicpro.entity.ConfirmProduct;
import com.obbedor.zhulogicpro.entity.Contract;
import com.obbedor.zhulogicpro.entity.CouponResponse;
import com.obbedor.zhulogicpro.entity.Cycle;
import com.obbedor.zhulogicpro.entity.Identity;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.Invoice;
import com.obbedor.zhulogicpro.entity.OrderCalculation;
import com.obbedor.zhulogicpro.entity.OrderCouponRequestVO;
import com.obbedor.zhulogicpro.entity.OrderRequestVO;
import com.obbedor.zhulogicpro.entity.PayInfo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.SwitchView;
import com.obbedor.zhulogicpro.view.dialog.ContractDialog;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;
import com.obbedor.zhulogicpro.view.dialog.ReceiptDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.SelectReceiptDialog;
import com.obbedor.zhulogicpro.view.dialog.VATInvoiceDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 * */
public class OrderMessageActivity extends BaseActivity
        implements ReceiptDialog.InvoiceListener, DialogInterface.OnDismissListener,VATInvoiceDialog.OnCompleteListener,
        VATInvoiceDialog.OnPhotoListener, RemindDialog.OnReminderClickListener {
    /**
     * Views in this block are injected by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.user_layout)
    LinearLayout userLayout;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.agree_select)
    ImageView agreeSelect;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.control)
    RelativeLayout control;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.coupon_text)
    TextView couponText;
    @BindView(R.id.hasCoupon)
    TextView hasCoupon;
    @BindView(R.id.coupon_right)
    ImageView couponRight;
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.invoice_switchView)
    SwitchView invoiceSwitchView;
    @BindView(R.id.receipt)
    RelativeLayout receipt;
    @BindView(R.id.service_reminder)
    TextView serviceReminder;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.service_money)
    TextView serviceMoney;
    @BindView(R.id.tax_money)
    TextView taxMoney;
    @BindView(R.id.productSize)
    TextView productSize;
    @BindView(R.id.firstParty)
    TextView firstParty;
    @BindView(R.id.sum_money)
    TextView sumMoney;
    @BindView(R.id.select_identity)
    LinearLayout selectIdentity;
    @BindView(R.id.verify_identity)
    LinearLayout verifyIdentity; 
    @BindView(R.id.secondParty)
    TextView secondParty;
    @BindView(R.id.cutLine)
    View cutLine;
    @BindView(R.id.project_remark)
    TextView projectRemark;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.dragon)
    TextView dragon;
    @BindView(R.id.point_linear)
    LinearLayout pointLinear;
    @BindView(R.id.animView)
    RelativeLayout animView;
    @BindView(R.id.dragon_layout)
    LinearLayout dragonLayout;
    /**
     * Created only when the "inquiryList" extra is present; otherwise the list stays without an
     * adapter.
     */
    private OrderListProductAdapter inquiryListAdapter;
    /**
     * Replaced in init by the "inquiryList" extra, so it becomes null when that extra is missing.
     */
    private List<ConfirmProduct> inquiryDetails = new ArrayList<>();
    /**
     * Toggled by the agree checkbox, which gates the commit button only through setClickable and
     * its color.
     */
    private boolean isAgree = true;
    private Gson gson = GeneralUtil.getGsonInstance();
    private ReceiptDialog receiptDialog;
    private ContractDialog contractDialog;
    private VATInvoiceDialog vatInvoiceDialog;
    private DownloadDialog downloadDialog;
    private Address address;
    private SelectReceiptDialog selectReceiptDialog;
    /**
     * 0 means no shipping address; commit refuses to proceed while it is 0, and it is also sent in
     * the address validity check.
     */
    private int addressId;
    /**
     * Shared by both invoice dialogs; request code 2 hands it to the ordinary receipt dialog, code
     * 3 to the VAT dialog.
     */
    private Address receipt_address;
    /**
     * Views supplied by the invoice dialogs when they ask for an address; after an address comes
     * back, the first of each pair is hidden and the second shown.
     */
    private View selectView,addressView,vatView,vatAddressView;
    /**
     * Set by the receipt or VAT dialog callbacks; commitOrder stamps it with the current total
     * price before sending it.
     */
    private Invoice invoice;
    private InquiryList inquiry;
    private Intent intent;
    /**
     * Set from order creation (reply 2) and payment info (reply 11), then read by the contract,
     * payment, cancel and dismiss paths to reach the order id.
     */
    private PayInfo payInfo;
    private String json;
    /**
     * While true, dismissing a dialog that reports here after an order exists opens the order
     * details; it is false once a payment channel is chosen and true again after a failed or
     * cancelled payment.
     */
    private boolean isIntent = true;
    private AttachmentFile attachmentFile;
    /**
     * Id of the first identity from the identity reply, used for signing when the contract dialog
     * holds no chosen id (0).
     */
    private int defaultAuthId;
    private RemindDialog remindDialog;
    /**
     * Filled with addAll on each identity reply and not cleared; its first entry is marked
     * selected and shown as the first party.
     */
    private List<Identity> identities = new ArrayList<>();
    /**
     * Becomes true only through the two invoice dialog callbacks and false through the invoice
     * switch.
     */
    private boolean needInvoice;//是否需要发票
    /**
     * Points deduction flag; it excludes coupons: turning it on clears promotionCodeId, picking a
     * coupon turns it off, and requestCoupon does nothing while it is true.
     */
    private boolean needDeduce = false;
    /**
     * Latest price calculation; commitOrder refuses an invoiced order while it is still null.
     */
    private OrderCalculation orderPrice;
    /**
     * Id of the first delivery cycle from the cycle reply; 0 until then, which blocks
     * discountLayout, requestCoupon and the contract preview.
     */
    private int cycleId;
    /**
     * Chosen coupon id, 0 meaning none; sent only when non-zero.
     */
    private int promotionCodeId = 0;
    /**
     * Number of usable coupons from the coupon reply, shown as the coupon badge.
     */
    private int accessCount = 0;
    /**
     * Created on the UI thread with the no-argument constructor, so it binds to that thread's
     * Looper and initData runs there, where it may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Order matters: views must be bound before init fills them, and init must read the extras
     * before initRequest uses inquiry and address; EventBus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_msg);
        ButterKnife.bind(this);
        init();
        initRequest();
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the dialogs and listeners once, then renders the products, project remark and
     * shipping address from the intent extras.
     */
    private void init() {
        myTitle.setText("填写订单");
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,DensityUtil.dip2px(this,10), ContextCompat.getColor(this,R.color.white)));
        contractDialog = new ContractDialog(this, R.style.remind_dialog);
        receiptDialog = new ReceiptDialog(this, R.style.remind_dialog);
        receiptDialog.setInvoiceListener(this);
        vatInvoiceDialog = new VATInvoiceDialog(this,R.style.remind_dialog);
        vatInvoiceDialog.setOnCompleteListener(this);
        vatInvoiceDialog.setOnPhotoListener(this);
        downloadDialog = new DownloadDialog(this);
        downloadDialog.setMessage("文件下载中");
        remindDialog = new RemindDialog(this,true,getString(R.string.order),"暂时无法提交订单","返回项目","修改收货地址");
        remindDialog.setOnReminderClickListener(this);
        selectReceiptDialog = new SelectReceiptDialog(this,R.style.remind_dialog,receiptDialog,vatInvoiceDialog);
        inquiryDetails = (List<ConfirmProduct>) getIntent().getSerializableExtra("inquiryList");
        inquiry = (InquiryList) getIntent().getSerializableExtra("inquiry");
        if(inquiryDetails != null){
            inquiryListAdapter = new OrderListProductAdapter(this,inquiryDetails);
            recycler.setAdapter(inquiryListAdapter);
            itemCount.setText("共 " + inquiryDetails.size() + " 款");
            // Sums item quantities; for two products with num 2 and 3 the labels read "共 2 款" and
            // "产品总价（5件）".
            int Count = 0;
            for (ConfirmProduct product:inquiryDetails){
                Count += product.getNum();
            }
            productSize.setText("产品总价（" + Count + "件）");
        }
        if(inquiry != null){
            // The remark row is hidden only when an inquiry exists with an empty remark.
            if(StrUtil.isNotEmpty(inquiry.getProjectAdditionalDesc())){
                projectRemark.setText(inquiry.getProjectAdditionalDesc());
            }else {
                projectLayout.setVisibility(View.GONE);
            }
        }
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null){
            username.setText(address.getUserName() + "   " + address.getUserMobile());
            detailsAddress.setText(GeneralUtil.FormatAddress(address.getDetailAddress()));
            // addressId stays 0 when the address or its id is missing, which later blocks commit.
            if(address.getId() != null)addressId = address.getId();
        }
    }

    /**
     * Accepts only an edited copy of the address currently shown (same id), then refreshes it and
     * reruns price, coupon and address validity requests so totals match the new location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Address address){
        if(address != null && address.getId() != null && address.getId().equals(this.address.getId())){
            this.address = address;
            username.setText(this.address.getUserName() + "   " + this.address.getUserMobile());
            detailsAddress.setText(GeneralUtil.FormatAddress(this.address.getDetailAddress()));
            addressId = this.address.getId();
            request();
            requestCoupon();
            checkAddressRequest();
        }
    }

    /**
     * The "personal" event re-fetches the user's authenticated identities; the reply goes through
     * case 6 and is appended to identities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String data){
        if("personal".equals(data)){
            OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/user/auth_identity",handler,6,this,false);
        }
    }

    /**
     * Runs on a new address list: if the shown address id is still in it nothing changes;
     * otherwise it switches to the entry with isDefault 1 (the last such one) or the first entry.
     * For example, shown id 7 with list ids 3 and 5 where 5 is default switches to 5. An empty
     * list clears the address and sets addressId to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDelete(List<Address> list){
        if (list != null && list.size() > 0){
            Address address = null;
            boolean isSame = true;
            for (Address address1:list){
                // isSame turns false as soon as the shown address id appears in the list, meaning
                // that address is still available.
                if (Objects.equals(this.address.getId(), address1.getId())){
                    isSame = false;
                }
                if (address1.getIsDefault() == 1){
                    address = address1;
                }
            }
            if(address == null){
                address = list.get(0);
            }
            if(isSame){
                this.address = address;
                username.setText(this.address.getUserName() + "   " + this.address.getUserMobile());
                detailsAddress.setText(GeneralUtil.FormatAddress(this.address.getDetailAddress()));
                addressId = this.address.getId();
                request();
                requestCoupon();
                checkAddressRequest();
            }
        }else {
            username.setText("");
            detailsAddress.setText("");
            addressId = 0;
            address = null;
            request();
            requestCoupon();
            checkAddressRequest();
        }
    }
    /**
     * Asks whether the current address suits the inquiry; reply 12 shows or hides the service-fee
     * recalculation notice. Nothing is sent without an inquiry, and addressId may be sent as 0.
     */
    private void checkAddressRequest(){
        if(inquiry != null){
            OkHttpUtil.OkHttpPostJson("{\"addressId\": " + addressId + ",\"inquiryId\": " + inquiry.getId() + "}",
                    "http://webapi.vendor.example/designer_api/stageOrders/address_validity",
                    handler,12,this,false);
        }
    }
    /**
     * Fires the initial requests at once: price calculation (4), delivery cycle (1), invoice
     * defaults (5), identities (6) and address validity (12). Because replies return in any order,
     * discountLayout waits until both cycleId and orderPrice exist.
     */
    private void initRequest() {
        request();
        OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/stageOrders/order_cycle",handler,1,this,false);
        OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/stageOrders/invoice_info",handler,5,this,false);
        // Project type 2 loads the project's user list as identities; any other type, or no
        // inquiry, loads the user's own authenticated identities; both replies share code 6.
        if (inquiry != null && inquiry.getProjectType() == 2){
            OkHttpUtil.OkHttpGet(PrimaryBean.PROJECT_USER_LIST_URL(inquiry.getProjectId()),handler,6,this,false);
        }else {
            OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/user/auth_identity",handler,6,this,false);
        }
        checkAddressRequest();
    }
    /**
     * Central reply dispatcher: msg.what is the code passed with each request and msg.obj holds
     * the response body or, for code 9, a file path.
     */
    private void initData(Message msg){
        switch (msg.what){
            case 1:
                if (msg.obj != null){
                    BaseBean bean = ResponseUtil.readCycle(msg.obj.toString());
                    if(bean != null && bean.getStatus_code() == 200){
                        // Takes the first returned cycle, then renders prices and fetches coupons,
                        // since both were no-ops while cycleId was 0.
                        cycleId = ((Cycle)(bean.getList().get(0))).getId();
                        discountLayout();
                        requestCoupon();
                    }
                }
                break;
            // Order created: open contract confirmation with request code 6 and broadcast
            // "orderRefresh" so order lists reload.
            case 2:
                if (msg.obj != null){
                    payInfo = ResponseUtil.readPayInfo(msg.obj.toString());
                    if (payInfo != null && payInfo.getOrderId() != 0){
                        intent = new Intent(this,ConfirmContractActivity.class);
                        intent.putExtra("id",payInfo.getOrderId());
                        startActivityForResult(intent,6);
                        sendBroadcast(new Intent("orderRefresh"));
                    }
                }
                // Commit was disabled in commitOrder; it is re-enabled here whether or not the
                // order was created.
                commit.setClickable(true);
                break;
            case 3:
                if (msg.obj != null){
                    // Hands the server's charge data to Ping++, which reports back through
                    // onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(OrderMessageActivity.this, ResponseUtil.paymentData(msg.obj.toString()));
                }
                break;
            case 4:
                if (msg.obj != null){
                    Type type = new TypeToken<ApiResult<OrderCalculation>>(){}.getType();
                    ApiResult<OrderCalculation> price = gson.fromJson(msg.obj.toString(),type);
                    if(price != null){
                        OrderCalculation data = price.getData();
                        // Only a reply with data replaces orderPrice, so a failed calculation
                        // keeps the previous totals on screen.
                        if (data != null){
                            orderPrice = data;
                            discountLayout();
                        }
                    }
                }
                break;
            case 5:
                if(msg.obj != null){
                    Invoice invoice = ResponseUtil.readInvoice(msg.obj.toString());
                    // Prefills both invoice dialogs only on status 200 with a non-empty title.
                    if (invoice != null && invoice.getStatus_code() == 200){
                        if(invoice.getTitle()!=null && invoice.getTitle().length() > 0){
                            receiptDialog.setInvoice(invoice);
                            vatInvoiceDialog.setInvoice(invoice);
                        }
                    }
                }
                break;
            case 6:
                if (msg.obj != null){
                    Type type = new TypeToken<ApiResult<List<Identity>>>(){}.getType();
                    ApiResult<List<Identity>> data = gson.fromJson(msg.obj.toString(), type);
                    List<Identity> identityInfo = data.getData();
                    // The first identity is selected by default, shown as the first party, and
                    // kept as defaultAuthId.
                    if(CollUtil.isNotEmpty(identityInfo)){
                        identities.addAll(identityInfo);
                        identities.get(0).setSelect(true);
                        firstParty.setText(identities.get(0).getAuthName());
                        defaultAuthId = identities.get(0).getId();
                    }
                }
                break;
            case 7:
                if (msg.obj != null){
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // A true status goes straight to commitOrder; any other reply shows the dialog
                    // offering to return or change the address.
                    if(status != null && status.isData()){
                        commitOrder();
                    }else {
                        remindDialog.show();
                    }
                }
                break;
            case 8:
                // Re-enabled first because the click disabled it, and before the permission check
                // may return early.
                protocol.setClickable(true);
                if (msg.obj != null){
                    attachmentFile = ResponseUtil.readContract(msg.obj.toString());
                    if (attachmentFile != null){
                        // Without storage permission it asks with code 1 and stops;
                        // onRequestPermissionsResult resumes the download from the saved
                        // attachmentFile.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                            return;
                        }
                        OkHttpUtil.downloadFile(attachmentFile.getKey(),attachmentFile.getName(),handler,9,downloadDialog,this);
                    }
                }
                break;
            case 9:
                if(msg.obj != null){
                    File file = new File(msg.obj.toString());
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        String type = GeneralUtil.getMIMEType(file);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(this,"com.obbedor.zhulogicpro.fileprovider",file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri,type);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 10:
                if(msg.obj != null){
                    Type type = new TypeToken<ApiResult<CouponResponse>>(){}.getType();
                    ApiResult<CouponResponse> list = gson.fromJson(msg.obj.toString(),type);
                    if (list != null){
                        CouponResponse data = list.getData();
                        if (data != null) {
                            // The count is stored so discountLayout can redraw the badge later.
                            accessCount = data.getProCodeAccessAmount();
                            if (data.getProCodeAccessAmount() > 0){
                                couponText.setText(accessCount + "个可用");
                            }else {
                                couponText.setText("暂无可用");
                            }
                        }
                    }
                }
                break;
            case 11:
                if(msg.obj != null){
                    payInfo = ResponseUtil.readPayInfo(msg.obj.toString());
                    // Payment info loaded: open the payment method screen with request code 8,
                    // passing the amount to show.
                    if (payInfo != null && payInfo.getOrderId() != 0){
                        Intent intent = new Intent(this,PaymentActivity.class);
                        intent.putExtra("money",payInfo.getAmountDisplay());
                        intent.putExtra("from","order");
                        startActivityForResult(intent,8);
                    }
                }
                break;
            case 12:
                if(msg.obj != null){
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // A true status means the address is still valid, so the fee notice is hidden.
                    if (status != null && status.isData()){
                        serviceReminder.setVisibility(View.GONE);
                    }else {
                        serviceReminder.setVisibility(View.VISIBLE);
                        serviceReminder.setText("地址变更，重新计算供应链服务费");
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 comes from the contract download in case 8, code 2 from onSelectPhoto; any other
        // code goes to the superclass.
        switch (requestCode){
            case 1:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(attachmentFile != null){
                        OkHttpUtil.downloadFile(attachmentFile.getKey(),attachmentFile.getName(),handler,9,downloadDialog,this);
                    }else {
                        GeneralUtil.showToast(this,"请打开本地存储权限后重试");
                    }
                }
                break;
            case 2:
                // The camera screen opens with request code 7, whose result is the VAT invoice
                // photo path.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("invoice","");
                    startActivityForResult(intent,7);
                }else {
                    GeneralUtil.showToast(this,"请打开相机权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    /**
     * Builds and posts the order, the reply going to case 2. Deduction follows the switch's visual
     * state; coupon, cycle and inquiry are added only when set. Signing uses the contract dialog's
     * chosen identity, falling back to defaultAuthId when that is 0.
     */
    private void commitOrder(){
        OrderRequestVO vo = new OrderRequestVO();
        vo.setAddressId(addressId);
        vo.setOrigin(3);
        if(cycleId != 0)vo.setPlannedCompletionId(cycleId);
        if (switchView.isOpened()){
            vo.setNeedDeduce(true);
        }else {
            vo.setNeedDeduce(false);
        }
        // An invoice is attached only if the user finished an invoice dialog; its price is the
        // current total, so without a calculation the commit is aborted with a refresh hint.
        if (needInvoice){
            if(invoice != null){
                if (orderPrice == null){
                    GeneralUtil.showToast(this,"逻辑君提醒您刷新页面后重试");
                    return;
                }
                invoice.setInvoicePrice(orderPrice.getTotalPrice());
                vo.setOrderInvoiceRequestVO(invoice);
            }
        }
        if (promotionCodeId != 0)vo.setUserPromotionCodeId(promotionCodeId);
        if (inquiry != null)vo.setInquiryId(inquiry.getId());
        vo.setUserBestSignId(contractDialog.getId() != 0 ? contractDialog.getId() : defaultAuthId);
        vo.setOrderChannel("zhulogic");
        OkHttpUtil.OkHttpPostJson(gson.toJson(vo),PrimaryBean.ORDER_CREATE_URL(inquiry.getId()),handler,2,this,true);
        // Disabled until reply 2 re-enables it, so the order cannot be posted twice while a create
        // request is pending.
        commit.setClickable(false);
    }
    /**
     * Recalculates prices from inquiry, deduction flag, address location and coupon; the reply
     * (case 4) updates orderPrice and the layout. Call it after any of those inputs changes.
     */
    private void request(){
        CalculateRequestVO vo = new CalculateRequestVO();
        if (inquiry != null){
            vo.setInquiryId(inquiry.getId());
        }
        vo.setNeedDeduce(needDeduce);
        if(address != null){
            vo.setLocationId(address.getLocationId());
        }
        if (promotionCodeId != 0){
            vo.setUserPromotionCodeId(promotionCodeId);
        }
        OkHttpUtil.OkHttpPostJson(gson.toJson(vo),"http://webapi.vendor.example/designer_api/stageOrders/calculate/v4",handler,4,this,true);
    }
    private void requestCoupon(){
        // Coupons are listed only after the cycle is known and only while points deduction is off.
        if (cycleId != 0 && !needDeduce ){
            OrderCouponRequestVO vo = new OrderCouponRequestVO();
            vo.setDimCycle(cycleId);
            if(inquiry != null) vo.setInquiryId(inquiry.getId());
            if (address != null)vo.setLocationId(address.getLocationId());
            OkHttpUtil.OkHttpPostJson(gson.toJson(vo),"http://webapi.vendor.example/designer_api/promotion_code/list/v2",handler,10,this,false);
        }
    }
    /**
     * Request codes: 1 shipping address, 2 ordinary invoice address, 3 VAT invoice address, 4
     * identity verification, 5 coupon, 6 contract confirmation, 7 invoice photo, 8 payment
     * channel, plus the Ping++ result. A cancelled result with an existing order opens that
     * order's details instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            if(requestCode == 1){
                Address address1 = (Address) data.getSerializableExtra("address");
                if (address1 != null){
                    username.setText(address1.getUserName() + "   " + address1.getUserMobile());
                    detailsAddress.setText(GeneralUtil.FormatAddress(address1.getDetailAddress()) + "");
                    // Unlike the EventBus path, this branch refreshes price and coupons but does
                    // not repeat the address validity check.
                    addressId = address1.getId();
                    address = address1;
                    request();
                    requestCoupon();
                }
            }else if(requestCode == 2){
                receipt_address = (Address) data.getSerializableExtra("address");
                if (receipt_address != null){
                    receiptDialog.setAddress(receipt_address);
                    if(selectView != null && addressView != null){
                        selectView.setVisibility(View.GONE);
                        addressView.setVisibility(View.VISIBLE);
                    }
                }
            }else if(requestCode == 3){
                receipt_address = (Address) data.getSerializableExtra("address");
                if(receipt_address != null){
                    vatInvoiceDialog.setAddress(receipt_address);
                    if(vatView != null && vatAddressView != null){
                        vatView.setVisibility(View.GONE);
                        vatAddressView.setVisibility(View.VISIBLE);
                    }
                }
            }else if (requestCode == 4){
                // Identity verification succeeded, so the order is committed right away.
                commitOrder();
            }else if(requestCode == 5){
                // A chosen coupon switches points deduction off because the two exclude each
                // other; with no coupon (0) deduction is left as it was, and prices are
                // recalculated either way.
                promotionCodeId = data.getIntExtra("id",0);
                if (promotionCodeId != 0){
                    needDeduce = false;
                    switchView.setOpened(false);
                }
                request();
            }else if(requestCode == 6){
                // Contract confirmed, so the payment info for the created order is fetched; reply
                // 11 then opens the payment screen.
                OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/stageOrders/payment_info/v2/"+payInfo.getOrderId(),handler,11,this,false);
            }else if(requestCode == 7){
                if (data.getStringExtra("path")!=null){
                    vatInvoiceDialog.setInvoiceImg(data.getStringExtra("path"));
                }
            }else if(requestCode == 8){
                // Marks a payment in progress so dismissing a dialog does not redirect to order
                // details.
                isIntent = false;
                String channel = data.getStringExtra("type");
                if ("offline".equals(channel)){
                    Intent intent = new Intent(this,OfflineTransferActivity.class);
                    intent.putExtra("payInfo",payInfo);
                    startActivity(intent);
                    finish();
                }else {
                    // Online channels send payInfo with the chosen channel to the payment
                    // endpoint; reply 3 starts Ping++.
                    payInfo.setChannel(channel);
                    json = gson.toJson(payInfo);
                    /*调用接口*/
                    OkHttpUtil.OkHttpPostJson(json,"http://webapi.vendor.example/designer_api/stageOrders/payment/v3",handler,3,this,true);
                }
            }else if(requestCode == Pingpp.REQUEST_CODE_PAYMENT){
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                if("invalid".equals(result) && "wx_app_not_installed".equals(errorMsg)){
                    GeneralUtil.showToast(this,"没有安装微信客户端");
                }else if("success".equals(result) && payInfo != null){
                    Intent intent = new Intent(this,PayingSuccessActivity.class);
                    intent.putExtra("id",payInfo.getOrderId());
                    startActivity(intent);
                    finish();
                }else if ("fail".equals(result)){
                    // Joins error and extra messages, for example "A" and "B" give "AB"; if both
                    // are empty the toast text is empty.
                    String info = "";
                    if(errorMsg == null || errorMsg.length() == 0){
                        info = "";
                    }else {
                        info += errorMsg;
                    }
                    if(extraMsg != null && extraMsg.length() != 0){
                        info += extraMsg;
                    }
                    GeneralUtil.showToast(this,info);
                    // After failure or cancellation the order exists unpaid, so a later dismissal
                    // may again open its details.
                    isIntent = true;
                }else if("cancel".equals(result)){
                    GeneralUtil.showToast(this,"取消支付");
                    isIntent = true;
                }
            }
        }else if(resultCode == RESULT_CANCELED){
            // The order already exists, so backing out of a step opens its details and closes this
            // screen.
            if(payInfo != null){
                intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("id",payInfo.getOrderId());
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Called by the ordinary receipt dialog once filled; the invoice is kept and the switch shown
     * on.
     */
    @Override
    public void invoiceMsg(Invoice invoice) {
        this.invoice = invoice;
        needInvoice = true;
        invoiceSwitchView.setOpened(true);
    }

    /**
     * Remembers the dialog's views so the address result (code 2) can swap the select view for the
     * address view.
     */
    @Override
    public void onSelectAddress(View v1,View v2) {
        selectView = v1;
        addressView = v2;
        intent = new Intent(this,SelectAddressActivity.class);
        startActivityForResult(intent,2);
    }

    /**
     * Called by the VAT invoice dialog once filled; same effect as invoiceMsg.
     */
    @Override
    public void onComplete(Invoice invoice) {
        this.invoice = invoice;
        needInvoice = true;
        invoiceSwitchView.setOpened(true);
    }

    /**
     * Same as onSelectAddress but for the VAT dialog, with request code 3.
     */
    @Override
    public void onSelectVATAddress(View v1,View v2) {
        vatView = v1;
        vatAddressView = v2;
        intent = new Intent(this,SelectAddressActivity.class);
        startActivityForResult(intent,3);
    }

    /**
     * Opens the created order's details and closes this screen only when an order exists and no
     * payment channel is in progress.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(isIntent && payInfo != null){
            intent = new Intent(this,OrderDetailsActivity.class);
            intent.putExtra("id",payInfo.getOrderId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Without camera permission it asks with code 2 and stops; the camera then opens from
     * onRequestPermissionsResult.
     */
    @Override
    public void onSelectPhoto() {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},2);
            return;
        }
        intent = new Intent(this,CameraActivity.class);
        intent.putExtra("invoice","");
        startActivityForResult(intent,7);
    }
    /**
     * Renders all prices from orderPrice, but only once both cycleId and orderPrice exist. Both
     * invoice dialogs get the total price, matching what commitOrder sets on the invoice.
     */
    private void discountLayout(){
        if (cycleId != 0 && orderPrice != null){
            if(orderPrice.getServiceCostRecord() != null && GeneralUtil.isNotEmpty(orderPrice.getServiceCostRecord().getDisplay())){
                reminder.setVisibility(View.VISIBLE);
                reminder.setText(orderPrice.getServiceCostRecord().getDisplay());
            }else {
                reminder.setVisibility(View.GONE);
            }
            totalMoney.setText("¥ " + GeneralUtil.FormatMoney2(orderPrice.getProductPrice()));
            serviceMoney.setText("¥ " + GeneralUtil.FormatMoney2(orderPrice.getServiceCost()));
            taxMoney.setText("¥ " + GeneralUtil.FormatMoney2(orderPrice.getTaxCost()));
            sumMoney.setText("¥ " + GeneralUtil.FormatMoney2(orderPrice.getTotalPrice()));
            price.setText("¥ " + GeneralUtil.FormatMoney2(orderPrice.getPayablePrice()));
            totalPrice.setText("¥ " + GeneralUtil.FormatMoney2(orderPrice.getPayablePrice()));
            receiptDialog.setMoney("¥ " + GeneralUtil.FormatMoney2(orderPrice.getTotalPrice()));
            vatInvoiceDialog.setMoney("¥ " + GeneralUtil.FormatMoney2(orderPrice.getTotalPrice()));
            // Points row appears only when the deduction fee is positive; the points count and fee
            // are passed as the substrings to recolor orange.
            if(orderPrice.getDeduceFee() > 0d){
                pointLinear.setVisibility(View.VISIBLE);
                dragon.setText("可用" + orderPrice.getDeducePoints() + "个恐龙蛋抵用" + GeneralUtil.FormatMoney2(orderPrice.getDeduceFee()) + "元");
                List<String> color = new ArrayList<>();
                color.add(orderPrice.getDeducePoints() + "");
                color.add(GeneralUtil.FormatMoney2(orderPrice.getDeduceFee()));
                dragon.setText(GeneralUtil.tvChangeColor(this,dragon.getText().toString(),R.color.orange,color));
            }else {
                pointLinear.setVisibility(View.GONE);
            }
            // Both branches show the same coupon count text; they differ in the hasCoupon label's
            // visibility and the badge background.
            if(needDeduce){
                hasCoupon.setVisibility(View.VISIBLE);
                if (accessCount > 0){
                    couponText.setText(accessCount + "个可用");
                }else {
                    couponText.setText("暂无可用");
                }
                couponText.setBackgroundResource(R.drawable.round_seven_radius3);
                couponText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
                couponText.setTextColor(ContextCompat.getColor(this,R.color.white));
            }else {
                hasCoupon.setVisibility(View.GONE);
                if (accessCount > 0){
                    couponText.setText(accessCount + "个可用");
                }else {
                    couponText.setText("暂无可用");
                }
                couponText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
                couponText.setBackgroundResource(R.drawable.round_orange);
                couponText.setTextColor(ContextCompat.getColor(this,R.color.white));
            }
            // When a coupon is applied with a non-zero discount and deduction is off, the badge is
            // replaced by the discount amount in red without a background.
            if (promotionCodeId != 0 && orderPrice.getPromotionCodeDiscount() != 0d && !needDeduce){
                couponText.setText("-¥" + GeneralUtil.FormatMoney2(orderPrice.getPromotionCodeDiscount()));
                couponText.setBackground(null);
                couponText.setTextColor(ContextCompat.getColor(this,R.color.simplePrice_red));
                couponText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            }
        }
    }

    /**
     * Unregisters the EventBus subscriber registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The reminder's cancel button leaves the order screen.
     */
    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
        finish();
    }
    /**
     * The reminder's confirm button opens the address picker with the current address, request
     * code 1.
     */
    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        intent = new Intent(this,SelectAddressActivity.class);
        intent.putExtra("address",address);
        startActivityForResult(intent,1);
    }

    /**
     * Single click handler for all bound views, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.agree_select, R.id.protocol, R.id.commit, R.id.control,R.id.select_identity, R.id.switchView, R.id.invoice_switchView, R.id.receipt, R.id.user_layout, R.id.verify_identity, R.id.dragon_layout,R.id.stage_layout, R.id.coupon_layout })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_identity:
                intent = new Intent(this,VipVerifyActivity.class);
                startActivity(intent);
                break;
            // Opens the stage breakdown only with both inquiry and address, passing the same
            // inputs that request() sends for calculation.
            case R.id.stage_layout:
                intent = new Intent(this,OrderStageActivity.class);
                if(inquiry != null && address != null){
                    CalculateRequestVO vo = new CalculateRequestVO();
                    vo.setInquiryId(inquiry.getId());
                    vo.setLocationId(address.getLocationId());
                    vo.setNeedDeduce(needDeduce);
                    if (promotionCodeId != 0){
                        vo.setUserPromotionCodeId(promotionCodeId);
                    }
                    intent.putExtra("calculateRequestVO",vo);
                    startActivity(intent);
                }
                break;
            // Opens coupon selection with the current cycle, coupon, inquiry and location; the
            // choice returns with request code 5.
            case R.id.coupon_layout:
                intent = new Intent(this,SelectCouponActivity.class);
                intent.putExtra("cycleId",cycleId);
                intent.putExtra("id",promotionCodeId);
                intent.putExtra("inquiry",inquiry);
                if(address != null)intent.putExtra("locationId",address.getLocationId());
                startActivityForResult(intent,5);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.agree_select:
                if(isAgree){
                    isAgree = false;
                    agreeSelect.setImageResource(R.mipmap.unselect);
                    commit.setBackgroundColor(ContextCompat.getColor(this,R.color.color_b5));
                    commit.setClickable(false);
                }else {
                    isAgree = true;
                    agreeSelect.setImageResource(R.mipmap.pay_select);
                    commit.setBackgroundColor(ContextCompat.getColor(this,R.color.orange));
                    commit.setClickable(true);
                }
                break;
            // The contract preview needs a known cycle; the link is disabled until reply 8
            // re-enables it.
            case R.id.protocol:
                if(cycleId != 0){
                    Contract contract = new Contract();
                    contract.setNeedDeduce(needDeduce);
                    contract.setAddressId(addressId);
                    contract.setCycleId(cycleId);
                    if (promotionCodeId !=0)contract.setUserPromotionCodeId(promotionCodeId);
                    if (inquiry != null)contract.setInquiryId(inquiry.getId());
                    OkHttpUtil.OkHttpPostJson(gson.toJson(contract),"http://webapi.vendor.example/designer_api/bestSign/preview_contract/v3",handler,8,this,true);
                    protocol.setClickable(false);
                }
                break;
            case R.id.control:
                if(inquiry != null){
                    intent = new Intent(this,OrderProductActivity.class);
                    intent.putExtra("inquiryId",inquiry.getId());
                    startActivity(intent);
                }
                break;
            case R.id.select_identity:
                // With identities loaded, the dialog lets the user pick one and writes the choice
                // into firstParty; with none, the user is sent to identity verification.
                if(CollUtil.isNotEmpty(identities)){
                    contractDialog.setData(identities);
                    contractDialog.show();
                    contractDialog.setView(firstParty);
                }else {
                    intent = new Intent(this,VipVerifyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.commit:
                // No address blocks the order; an identity from either source commits directly;
                // otherwise verification opens with code 4, which commits on success.
                if (addressId == 0){
                    GeneralUtil.showToast(this,"请选择收货地址");
                }else if (defaultAuthId != 0 || contractDialog.getId() != 0){
                    commitOrder();
                }else {
                    // This branch runs only when both ids are 0, so defaultAuthId stays 0.
                    defaultAuthId = contractDialog.getId();
                    GeneralUtil.showToast(this,"请先认证身份");
                    intent = new Intent(this,VipVerifyActivity.class);
                    startActivityForResult(intent,4);
                }
                break;
            case R.id.invoice_switchView:
                // Turning the switch off drops the invoice requirement; turning it on only opens
                // the type picker and keeps the switch off until an invoice dialog callback turns
                // it on.
                if (needInvoice){
                    invoiceSwitchView.setOpened(false);
                    needInvoice = false;
                }else {
                    selectReceiptDialog.show();
                    invoiceSwitchView.setOpened(false);
                }
                break;
            case R.id.switchView:
                // Reads the switch's current state; either way the coupon is cleared and prices
                // recalculated, because deduction and coupons exclude each other.
                if(switchView.isOpened()){
                    needDeduce = true;
                    promotionCodeId = 0;
                    request();
                }else {
                    needDeduce = false;
                    promotionCodeId = 0;
                    request();
                }
                break;
            case R.id.user_layout:
                // Opens the address picker with the current address; the result returns with
                // request code 1.
                intent = new Intent(this,SelectAddressActivity.class);
                intent.putExtra("address",address);
                startActivityForResult(intent,1);
                break;
            default:
                break;
        }
    }
}
