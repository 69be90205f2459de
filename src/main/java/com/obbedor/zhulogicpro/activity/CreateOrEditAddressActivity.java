/*
 * Form screen that either creates a delivery address or edits the one passed in the "address"
 * extra. init fills the form from that address, or for a new one keeps the "inquiry" and
 * "inquiryList" extras. It then loads the region tree, either from the network or from the cached
 * GeneralUtil.LOCATION, and both routes arrive at handler case 1. The region picker sets
 * locationId and three picker indices. complete validates the form and then POSTs (what 2) or PUTs
 * (what 3). The handler either posts the resulting Address on EventBus or, for a new address
 * started from an inquiry, opens OrderMessageActivity; case 4 handles the reply to the delete sent
 * by the remind dialog.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.ConfirmProduct;
import com.obbedor.zhulogicpro.entity.DeliveryAddressRequestVO;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.SwitchView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateOrEditAddressActivity extends BaseActivity implements RemindDialog.OnReminderClickListener {


    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.default_text)
    TextView defaultText;
    @BindView(R.id.default_address)
    RelativeLayout defaultAddress;
    @BindView(R.id.address)
    EditText addressEdit;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Either 0 or 1, flipped by the switch and sent unchanged as the request's default flag.
     */
    private int isDefault;
    /**
     * 0 means no region has been chosen, and complete refuses to submit in that state.
     */
    private int locationId;
    private int addressId;
    private Address address;
    private ProvinceBean provinceBean;
    /**
     * The three picker indices of the current region, passed to setSelectOptions so the picker
     * reopens on the last choice.
     */
    private int currentOptions1;
    private int currentOptions2;
    private int currentOptions3;
    private RemindDialog remindDialog;
    private List<Province> provinceList;
    /**
     * A single filter instance shared by the name, phone and address fields.
     */
    private MyInputFilter myInputFilter = new MyInputFilter();
    private List<ConfirmProduct> inquiryDetails;
    private InquiryList inquiry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Message codes: 1 is the region list, 2 the create reply, 3 the edit reply and 4 the delete
     * reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // Kept as a field because the location click does nothing until this is
                        // non-null, and the picker reads its lists.
                        provinceBean = ResponseUtil.readLocation(msg.obj.toString());
                        if (provinceBean != null && provinceBean.getStatus_code() == 200) {
                            provinceList = provinceBean.getProvinces();
                            if (provinceList != null && provinceList.size() > 0) {
                                // init disabled the region field; it becomes tappable only once a
                                // non-empty province list has arrived.
                                location.setClickable(true);
                                // In edit mode, shows the stored region's name and converts its id
                                // into picker indices so the picker opens on that region.
                                if (locationId != 0) {
                                    location.setText(GeneralUtil.getLocationName(provinceList, locationId));
                                    location.setTextColor(ContextCompat.getColor(CreateOrEditAddressActivity.this, R.color.five));
                                    int[] trids = GeneralUtil.indexOfLocation(provinceList, locationId);
                                    // The indices are used only when all three levels were found;
                                    // otherwise they stay at 0 and the picker starts at the first
                                    // entries.
                                    if (trids.length == 3) {
                                        currentOptions1 = trids[0];
                                        currentOptions2 = trids[1];
                                        currentOptions3 = trids[2];
                                    }
                                }
                            }
                            // Saves the raw response string. This also runs on the cached path,
                            // where the string came from GeneralUtil.LOCATION.
                            GeneralUtil.saveLocationMessage(CreateOrEditAddressActivity.this, msg.obj.toString());
                        }

                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        Address mAddress;
                        mAddress = ResponseUtil.responseAddress(msg.obj.toString());
                        // Success is judged by the server returning an address with a non-null,
                        // non-zero id. Any other reply only re-enables the button.
                        if (mAddress != null && mAddress.getId() != null && mAddress.getId() != 0) {
                            GeneralUtil.showToast(CreateOrEditAddressActivity.this, "新增地址成功");

                            // A new address entered from an inquiry continues to the order screen,
                            // carrying the inquiry, its product list and the new address.
                            if (getIntent().getSerializableExtra("inquiry") != null) {
                                Intent intent = new Intent(CreateOrEditAddressActivity.this, OrderMessageActivity.class);
                                intent.putExtra("inquiry", inquiry);
                                intent.putExtra("inquiryList", (Serializable) inquiryDetails);
                                intent.putExtra("address", mAddress);
                                startActivity(intent);
                                finish();
                            } else {
                                // Otherwise the new address is sent to EventBus subscribers and
                                // the screen closes.
                                EventBus.getDefault().post(mAddress);
                                finish();
                            }

                        }
                    }
                    // Re-enabled after every create reply, so a failed request can be retried.
                    complete.setClickable(true);
                    break;
                case 3:
                    if (msg.obj != null) {
                        Address mAddress;
                        mAddress = ResponseUtil.responseAddress(msg.obj.toString());

                        if (mAddress != null && mAddress.getId() != null && mAddress.getId() != 0) {
                            GeneralUtil.showToast(CreateOrEditAddressActivity.this, "修改地址成功");
                            EventBus.getDefault().post(mAddress);
                            finish();
                        }
                    }
                    complete.setClickable(true);
                    break;
                case 4:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null) {
                            if (status.getStatus_code() == 200) {
                                // Posts the address this screen was opened with, not the server
                                // reply, once the delete returns status 200.
                                EventBus.getDefault().post(address);
                                finish();
                            }
                        }
                    }
                    break;

            }
        }
    };

    private void init() {
        remindDialog = new RemindDialog(CreateOrEditAddressActivity.this, true, null, "确定要删除该地址吗？", "取消", "删除");
        remindDialog.setOnReminderClickListener(this);
        // Whether this extra is present decides edit mode versus create mode for the whole screen.
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) {
            myTitle.setText("编辑收货地址");
            locationId = address.getLocationId();
            addressId = address.getId();
            // The stored detail address goes through GeneralUtil.SplitAddress before it is shown
            // for editing.
            addressEdit.setText(GeneralUtil.SplitAddress(address.getDetailAddress()));
            name.setText(address.getUserName());
            phone.setText(address.getUserMobile());
            // isDefault stays 0 unless the stored address has its default flag set to 1.
            if (address.getIsDefault() == 1) {
                isDefault = 1;
                switchView.setOpened(true);
            }

        } else {
            myTitle.setText("新增收货地址");
            // These extras are read only in create mode, and handler case 2 uses them when
            // "inquiry" is present.
            inquiryDetails = (List<ConfirmProduct>) getIntent().getSerializableExtra("inquiryList");
            inquiry = (InquiryList) getIntent().getSerializableExtra("inquiry");
        }


        // Blocks the picker until handler case 1 has loaded the region list.
        location.setClickable(false);

        if (GeneralUtil.LOCATION == null) {
            OkHttpUtil.OkHttpGet("http://webapi.designstore.example/designer_api/location", handler, 1, CreateOrEditAddressActivity.this, false);
        } else {
            // The cached path is queued through the same handler instead of being handled
            // directly, so it runs after init returns, just like a network reply.
            Message message = new Message();
            message.obj = GeneralUtil.LOCATION;
            message.what = 1;
            handler.sendMessage(message);

        }


        // Each field gets the shared filter plus a length cap: 10 characters for the name, 11 for
        // the phone and 50 for the address.
        name.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(10)});
        phone.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(11)});
        addressEdit.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(50)});
    }

    @OnClick({R.id.back, R.id.location, R.id.switchView, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                CreateOrEditAddressActivity.this.finish();
                break;
            case R.id.location:
                // Does nothing until the region data has loaded.
                if (provinceBean != null) {
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                        // Joins the picked names from the three parallel lists with spaces. For
                        // example, picks (0, 2, 1) give pList[0] + " " + cList[0][2] + " " +
                        // dList[0][2][1].
                        String tx = provinceBean.getpList().get(options1)
                                + " "
                                + provinceBean.getcList()
                                .get(options1).get(options2)
                                + " " +
                                provinceBean.getdList()
                                        .get(options1).get(options2).get(options3);
                        location.setText(tx);
                        currentOptions1 = options1;
                        currentOptions2 = options2;
                        currentOptions3 = options3;
                        location.setTextColor(ContextCompat.getColor(this, R.color.five));
                        // The id is looked up from the three chosen names in the province list,
                        // not from the indices.
                        locationId = GeneralUtil.getLocationId(provinceBean.getProvinces(), provinceBean.getpList().get(options1)
                                , provinceBean.getcList()
                                        .get(options1).get(options2)
                                , provinceBean.getdList()
                                        .get(options1).get(options2).get(options3));


                    })
                            .setSubmitText("确定")
                            .setCancelText("取消")
                            .setSubCalSize(14)
                            .setOutSideCancelable(true)
                            .setSubmitColor(ContextCompat.getColor(this, R.color.orange))
                            .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                            .setTextColorCenter(ContextCompat.getColor(this, R.color.six))
                            .setLineSpacingMultiplier((float) 1.6)

                            .setSelectOptions(currentOptions1, currentOptions2, currentOptions3)
                            .isCenterLabel(false)
                            .setCyclic(false, false, false)

                            .build();
                    pvOptions.setPicker(provinceBean.getpList(), provinceBean.getcList(), provinceBean.getdList());
                    pvOptions.show();
                }

                break;
            case R.id.switchView:

                // Flips between 0 and 1 and keeps the switch's appearance in step with the value.
                if (isDefault == 0) {
                    isDefault = 1;
                    switchView.setOpened(true);
                } else {
                    isDefault = 0;
                    switchView.setOpened(false);
                }

                break;

            case R.id.complete:
                // The checks run in order, and the first one that fails shows its toast and stops.
                // A text field counts as empty when CheckUtil.isAllSpace returns an empty string,
                // and that same processed string is what gets sent.
                if (locationId == 0) {
                    GeneralUtil.showToast(this, "请选择所在地区");
                } else if (CheckUtil.isAllSpace(addressEdit.getText().toString()).length() == 0) {
                    GeneralUtil.showToast(this, "请填写详细地址");
                } else if (CheckUtil.isAllSpace(name.getText().toString()).length() == 0) {
                    GeneralUtil.showToast(this, "请填写收货人姓名");
                } else if (CheckUtil.isAllSpace(phone.getText().toString()).length() == 0) {
                    GeneralUtil.showToast(this, "请填写手机号");
                } else if (!CheckUtil.isMobileNO(CheckUtil.isAllSpace(phone.getText().toString()))) {
                    GeneralUtil.showToast(this, "请填写正确手机号");
                } else if (address != null) {
                    // This local variable shadows the address field; the field only decided edit
                    // mode, and the local is the request body.
                    DeliveryAddressRequestVO address = new DeliveryAddressRequestVO();
                    address.setDetailAddress(CheckUtil.isAllSpace(addressEdit.getText().toString()));
                    address.setLocationId(locationId);
                    address.setUserName(CheckUtil.isAllSpace(name.getText().toString()));
                    address.setUserMobile(CheckUtil.isAllSpace(phone.getText().toString()));
                    address.setIsDefault(isDefault);
                    // Only the edit request carries addressId, which identifies the record the PUT
                    // updates.
                    address.setAddressId(addressId);
                    String json = new Gson().toJson(address);
                    OkHttpUtil.OkHttpPut(json, "http://webapi.designstore.example/designer_api/delivery_addresses", handler, 3, CreateOrEditAddressActivity.this, true);
                    // Disabled until handler case 3 receives the reply, to prevent duplicate
                    // updates.
                    complete.setClickable(false);

                } else {
                    DeliveryAddressRequestVO address = new DeliveryAddressRequestVO();
                    address.setDetailAddress(CheckUtil.isAllSpace(addressEdit.getText().toString()));
                    address.setLocationId(locationId);
                    address.setUserName(CheckUtil.isAllSpace(name.getText().toString()));
                    address.setUserMobile(CheckUtil.isAllSpace(phone.getText().toString()));
                    address.setIsDefault(isDefault);
                    String json = new Gson().toJson(address);
                    OkHttpUtil.OkHttpPostJson(json, "http://webapi.designstore.example/designer_api/delivery_addresses", handler, 2, CreateOrEditAddressActivity.this, true);
                    // Disabled until handler case 2 receives the reply, to prevent creating the
                    // address twice.
                    complete.setClickable(false);
                }
                break;

        }
    }

    // 删除弹窗监听
    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }


    // 删除地址
    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // Uses the id of the address passed in, so this must run only in edit mode, where that
        // field is non-null.
        OkHttpUtil.OkHttpDelete("", "http://webapi.designstore.example/designer_api/delivery_addresses/" + address.getId(), handler, 4, this);
    }
}
