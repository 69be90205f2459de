/*
 * Bottom-sheet dialog that collects invoice details in one of two modes: personal (a title plus a
 * receiver) or business (company name, tax code plus a receiver). When the complete button passes
 * validation, it hands a filled Invoice to the InvoiceListener. Typing into the company name sends
 * a keyword search; the reply comes back through the handler as message 1 and fills a
 * ListPopupWindow of matches. Picking a match requests that enterprise's details as message 2,
 * which fill the name and tax code. The isFinish flag is shared by the text watcher, the popup
 * click and the handler, and stops the watcher from starting a new search while a request is
 * pending. Address picking is left to the listener, which reports back through setAddress.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BusinessMatchAdapter;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.entity.Business;
import com.obbedor.zhulogicpro.entity.Enterprise;
import com.obbedor.zhulogicpro.entity.Invoice;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDialog extends Dialog implements View.OnClickListener, TextWatcher {

    private InvoiceListener invoiceListener;
    private TextView personal, business, complete, money, username, phone, details_address, company_username, company_phone,
            company_details_address, company_money;
    private RelativeLayout select_address, address_layout, company_select_address, company_address_layout;
    private LinearLayout personal_layout, business_layout;
    /**
     * Amount text cached so that onCreate can show it when setMoney runs before the views exist;
     * it is written to both the personal and the business amount views.
     */
    private String price;
    /**
     * True while the business panel is chosen and false at start. It decides which panel
     * setAddress toggles and which branch the complete button validates.
     */
    private boolean isBusiness;
    private EditText receiverName, companyName, identityCode;
    private Invoice invoice;
    private Address address;
    private Toast toast;
    /**
     * Latest search matches. The adapter reads this same list and the popup click looks entries up
     * by position, so it is refilled in place rather than replaced.
     */
    private List<Business> businesses = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private BusinessMatchAdapter businessMatchAdapter;
    /**
     * True when no search or enterprise-info request started here is awaiting its reply.
     * afterTextChanged only searches while it is true, and the popup click clears it before
     * writing the chosen name so that this write does not start a search.
     */
    private boolean isFinish = true;

    public ReceiptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setInvoiceListener(InvoiceListener invoiceListener) {
        this.invoiceListener = invoiceListener;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown for the form to be
     * prefilled.
     */
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Before onCreate binds the views (username is still null), only the field is stored, and
     * onCreate does not read it. The address therefore reaches the screen only when set after the
     * dialog has been created. Both panels get the receiver texts, but only the current mode's
     * panel switches between the pick prompt and the filled address layout.
     */
    public void setAddress(Address address) {
        this.address = address;
        if (username != null) {
            if (address != null) {
                username.setText(address.getUserName());
                phone.setText(address.getUserMobile());
                // The label prefix ending in a full-width colon stays in the view; the complete
                // button later drops everything up to that colon to get the address back.
                details_address.setText("发票收件地址：" + GeneralUtil.FormatAddress(address.getDetailAddress()));
                company_username.setText(address.getUserName());
                company_phone.setText(address.getUserMobile());
                company_details_address.setText("发票收件地址：" + GeneralUtil.FormatAddress(address.getDetailAddress()));
                if (isBusiness) {
                    company_select_address.setVisibility(View.GONE);
                    company_address_layout.setVisibility(View.VISIBLE);
                } else {
                    select_address.setVisibility(View.GONE);
                    address_layout.setVisibility(View.VISIBLE);
                }
            } else {
                username.setText("");
                phone.setText("");
                details_address.setText("发票收件地址：");
                company_username.setText("");
                company_phone.setText("");
                company_details_address.setText("发票收件地址：");
                if (isBusiness) {
                    company_select_address.setVisibility(View.VISIBLE);
                    company_address_layout.setVisibility(View.GONE);
                } else {
                    select_address.setVisibility(View.VISIBLE);
                    address_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt);
        Window window = this.getWindow();
        // An empty BitmapDrawable replaces the themed window background, so only the layout's own
        // drawing shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width and two thirds of the screen height. The division runs first in
        // integer math, so a 2000px screen gives 2000/3 = 666, times 2 = 1332.
        lp.width = DensityUtil.getScreenSize(getContext()).x;
        lp.height = DensityUtil.getScreenSize(getContext()).y / 3 * 2;
        window.setAttributes(lp);
        personal = findViewById(R.id.personal);
        business = findViewById(R.id.business);
        complete = findViewById(R.id.complete);
        personal_layout = findViewById(R.id.personal_layout);
        business_layout = findViewById(R.id.business_layout);
        receiverName = findViewById(R.id.receiverName);
        companyName = findViewById(R.id.companyName);
        identityCode = findViewById(R.id.identityCode);
        money = findViewById(R.id.money);
        username = findViewById(R.id.username);
        phone = findViewById(R.id.phone);
        details_address = findViewById(R.id.details_address);
        company_money = findViewById(R.id.company_money);
        company_username = findViewById(R.id.company_username);
        company_phone = findViewById(R.id.company_phone);
        company_details_address = findViewById(R.id.company_details_address);
        select_address = findViewById(R.id.select_address);
        address_layout = findViewById(R.id.address_layout);//有地址的显示布局
        company_select_address = findViewById(R.id.company_select_address);
        company_address_layout = findViewById(R.id.company_address_layout);
        // price and invoice are applied here because their setters may run before the views exist.
        // These writes happen before the text watcher is attached, so filling companyName does not
        // trigger a search.
        if (price != null) {
            money.setText(price);
            company_money.setText(price);
        }
        if (invoice != null) {
            // The saved title fills both the personal title and the company name field, and a
            // saved invoice shows the filled address layout in both panels.
            receiverName.setText(invoice.getTitle());
            companyName.setText(invoice.getTitle());
            identityCode.setText(invoice.getIdentityCode());
            username.setText(invoice.getReceiverName());
            phone.setText(invoice.getReceiverPhone());
            details_address.setText("发票收件地址：" + GeneralUtil.FormatAddress(invoice.getReceiverAddress()));
            company_username.setText(invoice.getReceiverName());
            company_phone.setText(invoice.getReceiverPhone());
            company_details_address.setText("发票收件地址：" + GeneralUtil.FormatAddress(invoice.getReceiverAddress()));
            company_select_address.setVisibility(View.GONE);
            company_address_layout.setVisibility(View.VISIBLE);
            select_address.setVisibility(View.GONE);
            address_layout.setVisibility(View.VISIBLE);
        }
        // Suggestion popup anchored under the company name field and 150dp tall.
        // INPUT_METHOD_NOT_NEEDED means it does not need the soft keyboard, and modal makes it
        // receive the touch and key input while shown.
        listPopupWindow = new ListPopupWindow(getContext());
        listPopupWindow.setHeight(DensityUtil.dip2px(getContext(), 150));
        listPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.invoice_bg));
        listPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        listPopupWindow.setAnchorView(companyName);
        listPopupWindow.setModal(true);


        personal.setOnClickListener(this);
        business.setOnClickListener(this);
        complete.setOnClickListener(this);
        select_address.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        company_select_address.setOnClickListener(this);
        company_address_layout.setOnClickListener(this);

        companyName.addTextChangedListener(this);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared before setText so the afterTextChanged that follows skips the keyword
                // search; the message 2 reply sets it back to true.
                isFinish = false;
                companyName.setText(businesses.get(i).getEntname());
                listPopupWindow.dismiss();
                // Requests details for the chosen match by its id; the reply is handled as message
                // 2 in initData.
                OkHttpUtil.OkHttpGet("https://api.designer.example/designer_api/enterprise_ticket/info?id=" + businesses.get(i).getId(), handler, 2, getContext(), false);
            }
        });
    }

    /**
     * Created when the dialog is constructed, so it runs on the looper of the constructing thread;
     * every network reply passes through initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Message 1 carries a keyword search reply and message 2 an enterprise info reply, each with
     * the raw body in obj. Both cases set isFinish back to true whether or not parsing yields
     * anything. A null or empty reply therefore leaves the previous matches and fields untouched
     * but lets the next search run. Other what values are ignored and leave isFinish unchanged.
     */
    public void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    List<Business> bs = ResponseUtil.readEnterprise(msg.obj.toString());
                    if (bs != null && bs.size() > 0) {
                        businesses.clear();
                        businesses.addAll(bs);
                        // Each reply gets a new adapter over the refreshed list. The popup is
                        // shown only while the dialog is on screen, so a reply arriving after
                        // dismissal changes data only.
                        businessMatchAdapter = new BusinessMatchAdapter(getContext(), businesses);
                        if (isShowing()) showPop();
                    }
                }
                isFinish = true;
                break;
            case 2:
                if (msg.obj != null) {
                    Enterprise enterprise = ResponseUtil.readEnterpriseInfo(msg.obj.toString());
                    if (enterprise != null) {
                        // isFinish is still false at this point, so writing the returned name does
                        // not start another search.
                        companyName.setText(enterprise.getEntName());
                        identityCode.setText(enterprise.getTaxNumber());
                    }
                }
                isFinish = true;
                break;
        }
    }

    /**
     * Before onCreate this only caches the value, which onCreate then applies; afterwards it also
     * updates both amount views directly.
     */
    public void setMoney(String price) {
        this.price = price;
        if (money != null && company_money != null) {
            money.setText(price);
            company_money.setText(price);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.personal:
                isBusiness = false;
                personal.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                personal.setBackgroundResource(R.drawable.round_red_solid);
                business.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bf));
                business.setBackgroundResource(R.drawable.round_screen_other);
                personal_layout.setVisibility(View.VISIBLE);
                business_layout.setVisibility(View.GONE);
                break;
            case R.id.business:
                isBusiness = true;
                personal.setTextColor(ContextCompat.getColor(getContext(), R.color.color_bf));
                personal.setBackgroundResource(R.drawable.round_screen_other);
                business.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                business.setBackgroundResource(R.drawable.round_red_solid);
                personal_layout.setVisibility(View.GONE);
                business_layout.setVisibility(View.VISIBLE);
                break;
            // The listener gets the clicked view and the layout that displays a chosen address, so
            // it can open a picker and later call setAddress. When the filled layout itself is
            // tapped, both arguments are the same view.
            case R.id.select_address:
                invoiceListener.onSelectAddress(select_address, address_layout);
                break;
            case R.id.address_layout:
                invoiceListener.onSelectAddress(address_layout, address_layout);
                break;
            case R.id.company_select_address:
                invoiceListener.onSelectAddress(company_select_address, company_address_layout);
                break;
            case R.id.company_address_layout:
                invoiceListener.onSelectAddress(company_address_layout, company_address_layout);
                break;
            // Checks the visible panel's fields in order and stops at the first empty one with a
            // toast. Only a complete form builds a new Invoice, passes it to invoiceListener and
            // dismisses the dialog.
            case R.id.complete:
                if (isBusiness) {
                    // A CheckUtil.isAllSpace result of length 0 counts as missing, and that same
                    // helper's result is the value stored in the Invoice.
                    if (CheckUtil.isAllSpace(companyName.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(getContext(), "请输入单位名称");
                    } else {
                        if (CheckUtil.isAllSpace(identityCode.getText().toString()).length() == 0) {
                            GeneralUtil.showToast(getContext(), "请输入税号或统一社会信用代码");
                        } else {
                            if (CheckUtil.isAllSpace(company_username.getText().toString()).length() == 0 || CheckUtil.isAllSpace(company_phone.getText().toString()).length() == 0
                                    || CheckUtil.isAllSpace(company_details_address.getText().toString()).length() == 0) {
                                GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                            } else {
                                Invoice inv = new Invoice();
                                inv.setTitle(CheckUtil.isAllSpace(companyName.getText().toString()));
                                inv.setIdentityCode(CheckUtil.isAllSpace(identityCode.getText().toString()));
                                inv.setReceiverName(CheckUtil.isAllSpace(company_username.getText().toString()));
                                inv.setReceiverPhone(CheckUtil.isAllSpace(company_phone.getText().toString()));
                                // Everything up to and including the first full-width colon is
                                // dropped, so a text like "label：Some Road 1" yields "Some Road
                                // 1". Without a colon the whole text is kept.
                                if (details_address.getText().toString().indexOf("：") != -1) {
                                    inv.setReceiverAddress(company_details_address.getText().toString().substring(company_details_address.getText().toString().indexOf("：") + 1));
                                } else {
                                    inv.setReceiverAddress(company_details_address.getText().toString());
                                }
                                // Type 1 marks a business invoice, which carries an identity code;
                                // the personal branch sends type 0 without one.
                                inv.setType(1);
                                invoiceListener.invoiceMsg(inv);
                                dismiss();
                            }
                        }
                    }
                } else {
                    // Personal mode needs only a title plus the receiver fields; the identity code
                    // stays unset.
                    if (CheckUtil.isAllSpace(receiverName.getText().toString()).length() == 0) {
                        GeneralUtil.showToast(getContext(), "请输入发票抬头");
                    } else {
                        if (CheckUtil.isAllSpace(username.getText().toString()).length() == 0 || CheckUtil.isAllSpace(phone.getText().toString()).length() == 0
                                || CheckUtil.isAllSpace(details_address.getText().toString()).length() == 0) {
                            GeneralUtil.showToast(getContext(), "请选择发票收货地址");
                        } else {
                            Invoice inv = new Invoice();
                            inv.setTitle(CheckUtil.isAllSpace(receiverName.getText().toString()));
                            inv.setReceiverName(CheckUtil.isAllSpace(username.getText().toString()));
                            inv.setReceiverPhone(CheckUtil.isAllSpace(phone.getText().toString()));
                            if (details_address.getText().toString().indexOf("：") != -1) {
                                inv.setReceiverAddress(details_address.getText().toString().substring(details_address.getText().toString().indexOf("：") + 1));
                            } else {
                                inv.setReceiverAddress(details_address.getText().toString());
                            }
                            inv.setType(0);
                            invoiceListener.invoiceMsg(inv);
                            dismiss();
                        }
                    }
                }
                break;
        }
    }

    public interface InvoiceListener {
        void onSelectAddress(View target, View target2);

        void invoiceMsg(Invoice invoice);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Searches only when the name has at least two characters and no request is pending. Typing
     * one character sends nothing, and the second character sends the whole text, URI-encoded, as
     * the keyword. An edit made while a request is pending is not searched later unless the text
     * changes again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (companyName.getText().length() >= 2 && isFinish) {
            isFinish = false;
            OkHttpUtil.OkHttpGet("https://api.designer.example/designer_api/enterprise_ticket/name?keyword=" + Uri.encode(companyName.getText().toString()), handler, 1, getContext(), false);
        }
    }

    /**
     * The adapter must be set before show. getListView returns null until the popup is showing,
     * which is why the divider is cleared after show and behind a null check.
     */
    private void showPop() {
        listPopupWindow.setAdapter(businessMatchAdapter);
        listPopupWindow.show();
        ListView listView = listPopupWindow.getListView();
        if (listView != null) {
            listView.setDivider(ContextCompat.getDrawable(getContext(), R.color.transparent));
        }
    }
}
