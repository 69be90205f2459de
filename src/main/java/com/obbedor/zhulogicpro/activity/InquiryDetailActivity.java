/*
 * Shows the detail screen for one inquiry: a list header with name, code, status, creation time
 * and location, a list of quoted items, a footer total, and a commit button that starts an order.
 * Every network call goes through OkHttpUtil with the shared handler and a numeric code. initData
 * dispatches on that code: 1 is the inquiry detail, 2 the item list, 3 region data, 4 the share
 * path, 5 addresses, 6 confirm products, 7 the fabric change and 8 user info. Ordering runs as a
 * chain through the handler, from 8 to 6 to 5, and ends in the address editor or the order screen.
 * The inquiry field is filled by code 1 and read by the share, copy, detail-dialog, commit and
 * location steps.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.InquiryProductAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ConfirmProduct;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.InquiryType;
import com.obbedor.zhulogicpro.entity.NullStringToEmptyAdapterFactory;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;
import com.obbedor.zhulogicpro.view.dialog.InquiryDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 报价详情页
 */
public class InquiryDetailActivity extends BaseActivity implements RemindDialog.OnReminderClickListener, InquiryDialog.OnSelectFabricListener {
    /**
     * Dialog for the fabric choice. Its select callback sends the change as code 7, and while it
     * is open it is refreshed with every code 1 reply.
     */
    private InquiryDialog inquiryDialog;
    private UserInfo userInfo;
    /**
     * Shown after a code 8 reply when the designer auth status is neither 2 nor 1 and the user is
     * not VIP. Its confirm button opens designer certification.
     */
    private RemindDialog verifyDialog;
    /**
     * Shown after a code 8 reply when the designer auth status is 1. It is built with only a
     * cancel label.
     */
    private RemindDialog verifyingDialog;
    private InquiryList inquiry;
    private ShareDialog shareDialog;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.hasFabric)
    TextView hasFabric;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    /**
     * Inquiry id taken from the launching intent, 0 if absent. It is used in the detail, item,
     * share, fabric and confirm-product requests.
     */
    private int id;
    /**
     * Backing list handed to the adapter. Code 2 clears and refills it in place, and commit only
     * proceeds while it is not empty.
     */
    private List<InquiryType> inquiryDetails = new ArrayList<>();
    private InquiryProductAdapter inquiryListAdapter;
    /**
     * Products returned by code 6. They are carried as an extra into whichever screen code 5
     * opens.
     */
    private List<ConfirmProduct> confirmProductList;
    private Gson gson;
    /**
     * Receives every network reply and the cached region data. msg.what picks the branch in
     * initData, and msg.obj is read through toString.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            initData(msg);
        }

    };
    private InquiryHeader header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_detail);
        ButterKnife.bind(this);
        myTitle.setText("报价详情页");
        rightImg.setImageResource(R.mipmap.share);
        // NullStringToEmptyAdapterFactory is registered here, and this instance parses every
        // ApiResult below.
        gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Object>()).create();
        id = getIntent().getIntExtra("id", 0);
        shareDialog = new ShareDialog(this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), ContextCompat.getColor(this, R.color.app_bg)));
        // attachToRoot is false, so mainLayout only supplies layout params; the recycler adds this
        // view itself as its header.
        View inquiryHeader = LayoutInflater.from(this).inflate(R.layout.inquiry_header, mainLayout,false);
        header = new InquiryHeader(inquiryHeader);
        inquiryListAdapter = new InquiryProductAdapter(this, inquiryDetails);
        recycler.addHeaderView(inquiryHeader);
        recycler.setAdapter(inquiryListAdapter);
        // Caps the name at screen width minus 60dp. For example, a 1080px screen at density 3
        // gives 1080 minus 180, which is 900px.
        header.inquiryName.setMaxWidth(DensityUtil.getScreenSize(this).x-DensityUtil.dip2px(this,60));
        verifyDialog = new RemindDialog(this, true, "您还不是设计师，请先认证设计师身份后下单", null, "暂不认证", "去认证");
        verifyingDialog = new RemindDialog(this, true, "您的设计师身份尚在审核中，需要审核通过后下单", null, "我知道了", null);
        verifyDialog.setOnReminderClickListener(this);
        verifyingDialog.setOnReminderClickListener(this);
        inquiryDialog = new InquiryDialog(this, R.style.remind_dialog);
        inquiryDialog.setOnSelectFabricListener(this);
        // Starts both the detail request (code 1) and the item request (code 2). initData handles
        // each reply on its own.
        request();
    }

    @OnClick({R.id.back, R.id.right_img, 2131296558, R.id.commit, R.id.detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                // Fetches the share path for this id. Case 4 opens the dialog only if both the
                // path and the inquiry are present.
                OkHttpUtil.OkHttpGet(PrimaryBean.INQUIRY_SHARE_URL(id), handler, 4, this, true);
                break;
            case R.id.detail:
                // The detail dialog needs the loaded inquiry, so a tap before the code 1 reply
                // does nothing.
                if(inquiry != null) {
                    inquiryDialog.show();
                    inquiryDialog.setData(inquiry);
                }
                break;
            case R.id.commit:
                if(inquiry!=null) {
                    // Role id 2 may not order. The same role also hides the share icon in case 1.
                    if (inquiry.getRoleId() == 2) {
                        GeneralUtil.showToast(this, "无下单权限");
                    } else if(CollUtil.isNotEmpty(inquiryDetails)) {
                        // Ordering begins with a check of the user's designer status (code 8). The
                        // button is disabled so repeat taps are ignored until that reply enables
                        // it again.
                        OkHttpUtil.OkHttpGet("https://webapi.zhulogic.com/designer_api/user/info", handler, 8, this, false);
                        commit.setClickable(false);
                    }
                }
                break;
        }
    }

    /**
     * 对话框选择是否有面料
     *
     * @param type true 有面料
     */
    @Override
    public void select(boolean type) {
        // Sends the choice as JSON; for example, type true and id 15 gives {"hasFabric":
        // true,"id": 15}. The reply arrives as code 7, which reloads the page on success.
        OkHttpUtil.OkHttpPut("{\"hasFabric\": " + type + ",\"id\": " + id + "}", "http://webapi.zhulogic.com/designer_api/inquiry/has_fabric", handler, 7, this, false);
    }

    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.zhulogic.com/designer_api/inquiry/" + id, handler, 1, this, false);
        OkHttpUtil.OkHttpPostJson("{\"id\": " + id + "}", "http://webapi.zhulogic.com/designer_api/inquiry/item/v1", handler, 2, this, false);
    }

    private void requestLocation() {
        // GeneralUtil.LOCATION caches region data. When it is set, the cache is posted as a code 3
        // message, so both paths share the same parsing in case 3.
        if (GeneralUtil.LOCATION == null) {
            OkHttpUtil.OkHttpGet("http://webapi.zhulogic.com/designer_api/location", handler, 3, this, false);
        } else {
            Message message = new Message();
            message.obj = GeneralUtil.LOCATION;
            message.what = 3;
            handler.sendMessage(message);
        }
    }

    private void initData(Message msg) {
        // Replies that arrive after the activity is destroyed are dropped, so no views are
        // touched.
        if (!isDestroyed()) {
            switch (msg.what) {
                //报价详情
                case 1:
                    if (msg.obj != null) {
                        // The anonymous TypeToken subclass keeps the generic ApiResult type, which
                        // Gson needs to build the nested data.
                        Type type = new TypeToken<ApiResult<InquiryList>>() {
                        }.getType();
                        ApiResult<InquiryList> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null) {
                            inquiry = result.getData();
                            if (inquiry != null) {
                                // Role 2 hides the share icon. Every other role shows it again,
                                // which matters when the detail is reloaded.
                                if (inquiry.getRoleId() == 2) {
                                    rightImg.setVisibility(View.GONE);
                                } else {
                                    rightImg.setVisibility(View.VISIBLE);
                                }
                                header.inquiryName.setText(inquiry.getName());
                                header.inquiryCode.setText(inquiry.getCode());
                                header.createTime.setText("创建时间：" + GeneralUtil.FormatTimeDay(inquiry.getCreateTime(), "yyyy/MM/dd"));
                                // Status 1 with valid 1 shows as awaiting or in progress, status 2
                                // with valid 1 as complete, and status 3 as cancelled. Only the
                                // complete case makes commit clickable. Other combinations leave
                                // the previous look in place.
                                if (inquiry.getStatus() == 1 && inquiry.getValid() == 1) {
                                    if (inquiry.isQuoting()) {
                                        header.inquiryStatus.setText("报价中");
                                    } else {
                                        header.inquiryStatus.setText("待报价");
                                    }
                                    header.inquiryStatus.setVisibility(View.VISIBLE);
                                    header.inquiryStatus.setBackgroundResource(R.drawable.round_all_ffe6e6);
                                    header.inquiryStatus.setTextColor(ContextCompat.getColor(this, R.color.color_EC6464));
                                    commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D3D0CB));
                                    commit.setClickable(false);
                                } else if (inquiry.getStatus() == 2 && inquiry.getValid() == 1) {
                                    header.inquiryStatus.setText("报价完成");
                                    header.inquiryStatus.setVisibility(View.VISIBLE);
                                    header.inquiryStatus.setBackgroundResource(R.drawable.round_all_fff1df);
                                    header.inquiryStatus.setTextColor(ContextCompat.getColor(this, R.color.orange));
                                    commit.setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
                                    commit.setClickable(true);
                                } else if (inquiry.getStatus() == 3) {
                                    header.inquiryStatus.setText("已取消");
                                    header.inquiryStatus.setVisibility(View.VISIBLE);
                                    header.inquiryStatus.setBackgroundResource(R.drawable.round_all_f2);
                                    commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D3D0CB));
                                    commit.setClickable(false);
                                }
                                // Runs after the status chain, so an invalid quote (valid 2)
                                // overrides whatever that chain set, a cancelled one included. It
                                // also tells the adapter to mark the items invalid.
                                if (inquiry.getValid() == 2) {
                                    header.inquiryStatus.setText("报价失效");
                                    header.inquiryStatus.setVisibility(View.VISIBLE);
                                    header.inquiryStatus.setBackgroundResource(R.drawable.round_all_f2);
                                    commit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D3D0CB));
                                    commit.setClickable(false);
                                    inquiryListAdapter.setInvalid(true);
                                } else {
                                    inquiryListAdapter.setInvalid(false);
                                }
                                if (inquiry.isShowFabricButton()) {
                                    hasFabric.setVisibility(View.VISIBLE);
                                } else {
                                    hasFabric.setVisibility(View.GONE);
                                }
                                if (inquiry.isInquiryHasFabric()) {
                                    hasFabric.setText("含面料");
                                } else {
                                    hasFabric.setText("不含面料");
                                }
                                // A positive total shows as money unless the quote is invalid. A
                                // total of zero or less shows the quoting state when status is 1
                                // and valid is 1, and is otherwise still formatted as money: total
                                // 0 with status 3 gives "¥" plus FormatMoney2 of 0.
                                if (inquiry.getTotalPrice() > 0) {
                                    if (inquiry.getValid() == 2) {
                                        totalPrice.setText("已失效");
                                    } else {
                                        totalPrice.setText("¥" + GeneralUtil.FormatMoney2(inquiry.getTotalPrice()));
                                    }
                                } else {
                                    if (inquiry.getStatus() == 1 && inquiry.getValid() == 1) {
                                        if (inquiry.isQuoting()) {
                                            totalPrice.setText("报价中");
                                        } else {
                                            totalPrice.setText("待报价");
                                        }
                                    } else {
                                        totalPrice.setText("¥" + GeneralUtil.FormatMoney2(inquiry.getTotalPrice()));
                                    }
                                }
                                // Keeps an open detail dialog in step with data reloaded after a
                                // fabric change.
                                if (inquiryDialog != null && inquiryDialog.isShowing()) inquiryDialog.setData(inquiry);
                                // Region data is requested only after the inquiry is known,
                                // because the location name needs its locationId.
                                requestLocation();
                            }
                        }
                    }
                    break;
                //报价项列表详情
                case 2:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<InquiryType>>>() {
                        }.getType();
                        ApiResult<List<InquiryType>> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null) {
                            List<InquiryType> data = result.getData();
                            // The list is cleared before the null check, so an empty or missing
                            // list empties the screen instead of leaving stale rows.
                            inquiryDetails.clear();
                            if (CollUtil.isNotEmpty(data)) {
                                inquiryDetails.addAll(data);
                            }
                            inquiryListAdapter.setProductList(inquiryDetails);
                        }
                    }
                    break;
                //获取地区信息
                case 3:
                    if (msg.obj != null) {
                        ProvinceBean bean = ResponseUtil.readLocation(msg.obj.toString());
                        if (bean != null) {
                            if (bean.getStatus_code() == 200) {
                                List<Province> provinces = bean.getProvinces();
                                if (provinces != null && provinces.size() > 0) {
                                    if (inquiry != null) {
                                        // Maps the inquiry's locationId to a city name using the
                                        // province list.
                                        String cityName = GeneralUtil.getLocationCityName(provinces, inquiry.getLocationId());
                                        header.location.setText("项目所在地：" + cityName);
                                    }
                                }
                                // Saved whenever the status code is 200, even if the province list
                                // is empty or the inquiry has not loaded.
                                GeneralUtil.saveLocationMessage(this, msg.obj.toString());
                            }
                        }
                    }
                    break;
                //获取分享地址
                case 4:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<String>>() {
                        }.getType();
                        ApiResult<String> result = gson.fromJson(msg.obj.toString(), type);
                        String path = result != null ? result.getData() : null;
                        if (path != null && inquiry != null) {
                            // Opened only when both the path and the inquiry are known, since the
                            // inquiry name goes into the share data.
                            shareDialog.setData("b.zhulogic.com", path, inquiry.getName(), R.mipmap.ic_launcher);
                            shareDialog.show();
                        }
                    }
                    break;
                //获取默认地址
                case 5:
                    // Enables again the button that case 6 disabled when it requested addresses.
                    commit.setClickable(true);
                    if (msg.obj != null) {
                        List<Address> data = ResponseUtil.readAddressList(msg.obj.toString()).getList();
                        // With no saved address, the address editor opens with the inquiry and
                        // products so the order can continue after an address is created.
                        if (data == null || data.size() == 0) {
                            Intent intent = new Intent(this, CreateOrEditAddressActivity.class);
                            intent.putExtra("create", "");
                            intent.putExtra("inquiry", inquiry);
                            intent.putExtra("inquiryList", (Serializable) confirmProductList);
                            startActivity(intent);
                        } else {
                            Address address = null;
                            // The last address flagged as default wins, and the first is used if
                            // none is flagged. For example, flags 0, 1, 1 pick the third address.
                            for (Address item : data) {
                                if (item.getIsDefault() == 1) {
                                    address = item;
                                }
                            }
                            if (address == null) {
                                address = data.get(0);
                            }
                            Intent intent = new Intent(this, OrderMessageActivity.class);
                            intent.putExtra("address", address);
                            intent.putExtra("inquiry", inquiry);
                            intent.putExtra("inquiryList", (Serializable) confirmProductList);
                            startActivity(intent);
                        }
                    }
                    break;
                //立即下单
                case 6:
                    commit.setClickable(true);
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<ConfirmProduct>>>() {
                        }.getType();
                        ApiResult<List<ConfirmProduct>> result = gson.fromJson(msg.obj.toString(), type);
                        // Addresses are requested only when at least one confirm product comes
                        // back. Otherwise the flow stops here with the button enabled.
                        if (result.getData() != null && result.getData().size() > 0) {
                            confirmProductList = result.getData();
                            //获取用户地址
                            OkHttpUtil.OkHttpGet("http://webapi.zhulogic.com/designer_api/delivery_addresses", handler, 5, this, false);
                            // Disabled again until the address reply (code 5) arrives.
                            commit.setClickable(false);
                        }
                    }
                    break;
                //修改是否含面料
                case 7:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null) {
                            if (status.getStatus_code() == 200) {
                                // Posts the string event "project" on the default EventBus, then
                                // reloads both the detail and the items.
                                EventBus.getDefault().post("project");
                                request();
                            }
                        }
                    }
                    break;
                //获取用户信息
                case 8:
                    commit.setClickable(true);
                    if (msg.obj != null) {
                        userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                        if (userInfo != null) {
                            if (userInfo.getStatus_code() == 200) {
                                // Certified designers (auth status 2) and VIP users go on to fetch
                                // confirm products (code 6). Auth status 1 shows the review
                                // notice, and any other status asks for certification.
                                if (userInfo.getDesignerAuthStatus() == 2 || userInfo.getIsVip() == 1) {
                                    commit.setClickable(false);
                                    OkHttpUtil.OkHttpGet("http://webapi.zhulogic.com/designer_api/stageOrders/confirm_products?inquiryId=" + id, handler, 6, this, true);
                                } else if (userInfo.getDesignerAuthStatus() == 1) {
                                    verifyingDialog.show();
                                } else {
                                    verifyDialog.show();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holds the views of the list header. It is bound by the generated binding class, and as an
     * inner class it reads the activity's inquiry and starts activities through it.
     */
    class InquiryHeader {
        @BindView(R.id.inquiryName)
        TextView inquiryName;
        @BindView(R.id.info)
        ImageView info;
        @BindView(R.id.inquiryCode)
        TextView inquiryCode;
        @BindView(R.id.copy)
        TextView copy;
        @BindView(R.id.inquiryStatus)
        TextView inquiryStatus;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.location_layout)
        LinearLayout locationLayout;


        public InquiryHeader(View view) {
            // Hands this header to its generated binding, which fills the fields and wires the
            // info and copy clicks.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.info, R.id.copy})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.info:
                    Intent intent = new Intent(InquiryDetailActivity.this, InquiryReminderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.copy:
                    // The code is copied only after the detail has loaded; before that the tap
                    // does nothing.
                    if (inquiry != null) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", inquiry.getCode());
                        clipboard.setPrimaryClip(clip);
                        GeneralUtil.showToast(InquiryDetailActivity.this, "复制成功");
                    }
                    break;
            }
        }
    }

    @Override
    public void onReminderCancel() {
        // Dismisses whichever verification dialog is showing, checking verifyDialog first.
        if (verifyDialog.isShowing()) {
            verifyDialog.dismiss();
        } else if (verifyingDialog.isShowing()) {
            verifyingDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // Confirm only acts while verifyDialog is showing, and then opens designer certification
        // after dismissing it.
        if (verifyDialog.isShowing()) {
            verifyDialog.dismiss();
            startActivity(new Intent(this, DesignerCertificationActivity.class));
        }
    }
}
