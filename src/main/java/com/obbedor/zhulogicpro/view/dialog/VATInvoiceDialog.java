/*
 * Bottom-anchored dialog that collects VAT invoice details and hands a filled Invoice to
 * OnCompleteListener. Typing a company name sends keyword searches whose results fill a
 * ListPopupWindow under the field, and picking one fetches that enterprise's details into the
 * form. Every network reply comes back through one Handler and is routed by message code in
 * initData: 1 for search results, 2 for enterprise details, 3 for an uploaded photo. An uploaded
 * photo hides the form, so completing then needs only the receiver address. setInvoice must be
 * called before the dialog is first created for its values to be filled in.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.PictureActivity;
import com.obbedor.zhulogicpro.adapter.BusinessMatchAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Business;
import com.obbedor.zhulogicpro.entity.Enterprise;
import com.obbedor.zhulogicpro.entity.Invoice;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VATInvoiceDialog extends Dialog implements View.OnClickListener, TextWatcher {
    private EditText companyName, code, registerAddress, registerPhone, bank, bankName;//单位名称，纳税人识别号，注册地址，注册电话，开户行，开户行账号
    private ListPopupWindow listPopupWindow;
    private BusinessMatchAdapter businessMatchAdapter;
    /**
     * Latest company search results. The popup adapter is built on this same list, which is
     * cleared and refilled in place, and item clicks index into it.
     */
    private List<Business> strings = new ArrayList<>();
    private RelativeLayout img_layout, select_address, address_layout;
    private TextView money, complete, username, phone, details_address;
    private ImageView camera, invoice_img, delete;
    private OnCompleteListener onCompleteListener;
    private OnPhotoListener onPhotoListener;
    private Address address;
    private Toast toast;
    /**
     * Gate for the company search. True means no search or detail request is pending, so
     * afterTextChanged may send one. It is set false when a request goes out and back to true when
     * a code 1 or 2 reply is handled.
     */
    private boolean isFinish = true;
    /**
     * Upload results. While non-empty, the complete button takes the photo path and uses the id of
     * the first entry as the cover file.
     */
    private List<Photo> photoList = new ArrayList<>();
    private LinearLayout content;
    /**
     * Holds the amount passed to setMoney so onCreate can show it if it was set before the views
     * existed.
     */
    private String price;
    private Invoice invoice;
    private Activity activity;

    /**
     * The context is cast to Activity, so it must be one. The activity is later used to start the
     * picture viewer.
     */
    public VATInvoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        activity = (Activity) context;
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        onCompleteListener = completeListener;
    }

    public void setOnPhotoListener(OnPhotoListener onPhotoListener) {
        this.onPhotoListener = onPhotoListener;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Wraps the single file in a list and posts it for upload. The reply comes back to the handler
     * with code 3, where the uploaded photo is shown.
     */
    public void setInvoiceImg(String filePath) {
        List<File> fileList = new ArrayList<>();
        File file = new File(filePath);
        fileList.add(file);
        OkHttpUtil.OkHttpPostFile(fileList, "https://webapi.service.example/designer_api/files/upload", handler, 3, 35,
                getContext());
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);

        }
    };

    /**
     * Dispatches on msg.what. msg.obj carries the response text, and a null obj leaves the form
     * untouched.
     */
    public void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    List<Business> eList = ResponseUtil.readEnterprise(msg.obj.toString());
                    if (eList != null && eList.size() > 0) {
                        // An empty or unreadable result keeps the previous suggestions. The popup
                        // opens only while the dialog is visible, so a reply after dismissal just
                        // updates the list.
                        strings.clear();
                        strings.addAll(eList);
                        if (isShowing()) showPop();
                    }
                }
                // Reset even when the reply is null or empty, so the next keystroke can search
                // again.
                isFinish = true;
                break;
            case 2:
                if (msg.obj != null) {
                    Enterprise enterprise = ResponseUtil.readEnterpriseInfo(msg.obj.toString());
                    if (enterprise != null) {
                        // Setting companyName here fires afterTextChanged, but isFinish is still
                        // false at that point, so no new search is sent. It is reset just below.
                        companyName.setText(enterprise.getEntName());
                        code.setText(enterprise.getTaxNumber());
                        registerAddress.setText(enterprise.getOpLoc());
                    }
                }
                isFinish = true;
                break;
            case 3:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                    // Only a 200 status with at least one photo replaces the list. The form
                    // content is then hidden, and the first photo's key is loaded into the
                    // thumbnail.
                    if (baseBean != null && baseBean.getStatus_code() == 200) {
                        if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                            photoList.clear();
                            photoList.addAll(baseBean.getList());
                            img_layout.setVisibility(View.VISIBLE);
                            content.setVisibility(View.GONE);
                            Glide.with(getContext()).load(photoList.get(0).getKey())
                                    .apply(new RequestOptions().centerCrop()).into(invoice_img);
                        }
                    }
                }
                // Upload replies do not touch isFinish, so an upload never blocks or unblocks the
                // company search.
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vat_invoice);

        //设置window背景
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置窗口位置和弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置窗口宽度为屏幕宽度，高度为屏幕高度的三分之二
        attributes.width = DensityUtil.getScreenSize(getContext()).x;
        // Division happens before multiplying. A 1920-pixel-tall screen gives 1920 / 3 * 2 = 1280,
        // and a 1000-pixel one gives 333 * 2 = 666.
        attributes.height = DensityUtil.getScreenSize(getContext()).y / 3 * 2;
        window.setAttributes(attributes);

        companyName = findViewById(R.id.companyName);
        // Suggestion popup, 150dp tall and anchored under the company name field. Being modal, it
        // takes touches until an item is chosen or it is dismissed.
        listPopupWindow = new ListPopupWindow(getContext());
        listPopupWindow.setHeight(DensityUtil.dip2px(getContext(), 150));
        listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.invoice_bg));
        listPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        listPopupWindow.setAnchorView(companyName);
        listPopupWindow.setModal(true);
        // The adapter shares the strings list, so refilling that list and calling setBusinessList
        // in showPop updates what the popup shows.
        businessMatchAdapter = new BusinessMatchAdapter(getContext(), strings);
        listPopupWindow.setAdapter(businessMatchAdapter);

        code = findViewById(R.id.code);
        registerAddress = findViewById(R.id.registerAddress);
        registerPhone = findViewById(R.id.registerPhone);
        bank = findViewById(R.id.bank);
        bankName = findViewById(R.id.bankName);
        money = findViewById(R.id.money);

        select_address = findViewById(R.id.select_address);
        address_layout = findViewById(R.id.address_layout);
        complete = findViewById(R.id.complete);
        camera = findViewById(R.id.camera);
        username = findViewById(R.id.username);
        phone = findViewById(R.id.phone);
        details_address = findViewById(R.id.details_address);
        img_layout = findViewById(R.id.img_layout);
        invoice_img = findViewById(R.id.invoice_img);
        delete = findViewById(R.id.delete);
        content = findViewById(R.id.content);

        complete.setOnClickListener(this);
        select_address.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        camera.setOnClickListener(this);
        delete.setOnClickListener(this);

        // Applies values stored by setMoney and setInvoice before onCreate ran.
        if (price != null) {
            money.setText(price);
        }
        // Prefill happens before the text watcher is attached below, so filling the company name
        // here does not start a search.
        if (invoice != null) {
            companyName.setText(invoice.getTitle());
            code.setText(invoice.getIdentityCode());
            registerAddress.setText(invoice.getRegisterAddress());
            registerPhone.setText(invoice.getRegisterTel());
            bank.setText(invoice.getBankInfo());
            bankName.setText(invoice.getBankAccount());
            username.setText(invoice.getReceiverName());
            phone.setText(invoice.getReceiverPhone());
            // The receiver address is shown behind a label ending in a full-width colon. The
            // complete handler strips everything up to that colon to recover the bare address.
            details_address.setText("发票收件地址：" + GeneralUtil.FormatAddress(invoice.getReceiverAddress()));
            select_address.setVisibility(View.GONE);
            address_layout.setVisibility(View.VISIBLE);
        }
        companyName.addTextChangedListener(this);
        invoice_img.setOnClickListener(this);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared before setText so the text change this causes does not start another
                // search. The code 2 reply sets it back.
                isFinish = false;
                companyName.setText(strings.get(i).getEntname());
                listPopupWindow.dismiss();
                OkHttpUtil.OkHttpGet("https://webapi.service.example/designer_api/enterprise_ticket/info?id="
                        + strings.get(i).getId(), handler, 2, getContext(), false);
            }
        });
    }

    /**
     * Works before or after onCreate. The value is always stored and, once the money view exists,
     * shown at once.
     */
    public void setMoney(String str) {
        price = str;
        if (money != null) {
            money.setText(str);
        }
    }

    /**
     * Before onCreate the views are null, so only the field is stored. A null address shows the
     * select prompt again and clears the receiver fields.
     */
    public void setAddress(Address address) {
        this.address = address;
        if (username != null) {
            if (address != null) {
                username.setText(address.getUserName() + "");
                phone.setText(address.getUserMobile());
                details_address.setText("发票收件地址：" + GeneralUtil.FormatAddress(address.getDetailAddress()));
                select_address.setVisibility(View.GONE);
                address_layout.setVisibility(View.VISIBLE);
            } else {
                select_address.setVisibility(View.VISIBLE);
                address_layout.setVisibility(View.GONE);
                username.setText("");
                phone.setText("");
                details_address.setText("");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // Photo path: only the receiver fields are checked, and the Invoice carries the
                // cover file id instead of company details.
                if (photoList != null && photoList.size() > 0) {
                    //上传了发票照片，只需要选择发票收货地址
                    if (username.getText().length() == 0) {
                        GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                        return;
                    }
                    if (phone.getText().length() == 0) {
                        GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                        return;
                    }
                    if (details_address.getText().length() == 0) {
                        GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                        return;
                    }
                    Invoice invoice = new Invoice();
                    invoice.setCoverFileId(photoList.get(0).getId());
                    invoice.setReceiverName(CheckUtil.isAllSpace(username.getText().toString()));
                    invoice.setReceiverPhone(CheckUtil.isAllSpace(phone.getText().toString()));
                    // Strips the label. For "发票收件地址：X" the first full-width colon ends the label,
                    // so taking the substring from the next index gives "X". Text without that
                    // colon is used whole.
                    if (details_address.getText().toString().indexOf("：") != -1) {
                        invoice.setReceiverAddress(details_address.getText().toString()
                                .substring(details_address.getText().toString().indexOf("：") + 1));
                    } else {
                        invoice.setReceiverAddress(details_address.getText().toString());
                    }
                    invoice.setType(2);
                    // onCompleteListener is called without a null check, so it must be set before
                    // the user can tap complete or an address view.
                    onCompleteListener.onComplete(invoice);
                    dismiss();
                    return;
                }
                // Form path. Company name and tax code must be non-empty after
                // CheckUtil.isAllSpace, while the register address, register phone and bank fields
                // may be left empty.
                if (CheckUtil.isAllSpace(companyName.getText().toString()).length() == 0) {
                    GeneralUtil.showToast(getContext(), "请输入单位名称");
                    return;
                }
                if (CheckUtil.isAllSpace(code.getText().toString()).length() == 0) {
                    GeneralUtil.showToast(getContext(), "请输入税号或统一社会信用代码");
                    return;
                }
                // All three receiver checks show the same prompt, since one address choice fills
                // all three fields together.
                if (username.getText().length() == 0) {
                    GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                    return;
                }
                if (phone.getText().length() == 0) {
                    GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                    return;
                }
                if (details_address.getText().length() == 0) {
                    GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                    return;
                }
                Invoice invoice = new Invoice();
                invoice.setTitle(CheckUtil.isAllSpace(companyName.getText().toString()));
                invoice.setIdentityCode(CheckUtil.isAllSpace(code.getText().toString()));
                invoice.setRegisterAddress(CheckUtil.isAllSpace(registerAddress.getText().toString()));
                invoice.setRegisterTel(CheckUtil.isAllSpace(registerPhone.getText().toString()));
                invoice.setBankInfo(CheckUtil.isAllSpace(bank.getText().toString()));
                invoice.setBankAccount(CheckUtil.isAllSpace(bankName.getText().toString()));
                invoice.setReceiverName(CheckUtil.isAllSpace(username.getText().toString()));
                invoice.setReceiverPhone(CheckUtil.isAllSpace(phone.getText().toString()));
                if (details_address.getText().toString().indexOf("：") != -1) {
                    invoice.setReceiverAddress(details_address.getText().toString()
                            .substring(details_address.getText().toString().indexOf("：") + 1));
                } else {
                    invoice.setReceiverAddress(details_address.getText().toString());
                }
                invoice.setType(2);
                onCompleteListener.onComplete(invoice);
                dismiss();
                break;
            case R.id.camera:
                onPhotoListener.onSelectPhoto();
                break;
            case R.id.select_address:
                // The first argument is the view that was tapped, and the second is always
                // address_layout.
                onCompleteListener.onSelectVATAddress(select_address, address_layout);
                break;
            case R.id.address_layout:
                onCompleteListener.onSelectVATAddress(address_layout, address_layout);
                break;
            case R.id.invoice_img:
                // Collects the keys of all uploaded photos and passes them to PictureActivity
                // under "list". ArrayList is Serializable, so the cast holds.
                List<String> stringList = new ArrayList<>();
                for (Photo p : photoList) {
                    stringList.add(p.getKey());
                }
                Intent intent = new Intent(activity, PictureActivity.class);
                intent.putExtra("list", (Serializable) stringList);
                activity.startActivity(intent);
                break;
            // Returns to the form and empties photoList, so the next complete takes the form path.
            case R.id.delete:
                content.setVisibility(View.VISIBLE);
                img_layout.setVisibility(View.GONE);
                photoList.clear();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Sends a keyword search once the name has at least two characters and no request is pending.
     * Keystrokes made while a request is pending are not searched. Uri.encode escapes the name for
     * the query string.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (companyName.getText().length() >= 2 && isFinish) {
            isFinish = false;
            OkHttpUtil.OkHttpGet("https://webapi.service.example/designer_api/enterprise_ticket/name?keyword="
                    + Uri.encode(companyName.getText().toString()), handler, 1, getContext(), false);
        }
    }

    /**
     * Refreshes the adapter from strings and shows the popup if it is hidden. ListPopupWindow
     * builds its list view only when shown, so the styling below must come after show.
     */
    private void showPop() {
        businessMatchAdapter.setBusinessList(strings);
        if (!listPopupWindow.isShowing()) {
            listPopupWindow.show();
        }
        ListView listView = listPopupWindow.getListView();
        if (listView != null) {
            listView.setDivider(ContextCompat.getDrawable(getContext(), R.color.transparent));
            listView.setDividerHeight(DensityUtil.dip2px(getContext(), 0));
            listView.setSelector(R.color.transparent);

            // Adds a 7dp top and bottom margin only when the list sits in a FrameLayout. Other
            // layout parameter types are left as they are.
            if (listView.getLayoutParams() instanceof android.widget.FrameLayout.LayoutParams) {
                android.widget.FrameLayout.LayoutParams params = null;
                try {
                    params = (android.widget.FrameLayout.LayoutParams) listView.getLayoutParams();
                    params.setMargins(0, DensityUtil.dip2px(getContext(), 7), 0, DensityUtil.dip2px(getContext(), 7));
                    listView.setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Raised when the camera icon is tapped, and must be set before that tap.
     */
    public interface OnPhotoListener {
        void onSelectPhoto();
    }

    /**
     * onComplete receives the built Invoice just before the dialog dismisses. onSelectVATAddress
     * is raised by either address view.
     */
    public interface OnCompleteListener {
        void onComplete(Invoice invoice);

        void onSelectVATAddress(View addressView, View select_address);
    }
}
