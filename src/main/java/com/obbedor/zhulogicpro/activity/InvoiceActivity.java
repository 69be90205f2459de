/*
 * Shows the invoice details of an order passed in the starting intent under "orderVO". onCreate
 * binds the views and reads the order. When the order has an invoice, it hides all optional
 * company rows and then uses the invoice type to decide which rows to show and fill. The price,
 * content and receiver rows are filled whenever an invoice is present. Without an order or an
 * invoice, the layout stays as inflated. The back icon closes the screen, and the right icon is
 * hidden.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class InvoiceActivity extends BaseActivity {


    /**
     * All fields below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.invoice_title_type)
    TextView invoiceTitleType;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.invoice_name)
    TextView invoiceName;
    @BindView(R.id.invoice_name_layout)
    LinearLayout invoiceNameLayout;
    @BindView(R.id.invoice_code)
    TextView invoiceCode;
    @BindView(R.id.invoice_code_layout)
    LinearLayout invoiceCodeLayout;
    @BindView(R.id.invoice_register_address)
    TextView invoiceRegisterAddress;
    @BindView(R.id.invoice_register_address_layout)
    LinearLayout invoiceRegisterAddressLayout;
    @BindView(R.id.invoice_register_tel)
    TextView invoiceRegisterTel;
    @BindView(R.id.invoice_register_tel_layout)
    LinearLayout invoiceRegisterTelLayout;
    @BindView(R.id.invoice_bankInfo)
    TextView invoiceBankInfo;
    @BindView(R.id.invoice_bankInfo_layout)
    LinearLayout invoiceBankInfoLayout;
    @BindView(R.id.invoice_bankAccount)
    TextView invoiceBankAccount;
    @BindView(R.id.invoice_bankAccount_layout)
    LinearLayout invoiceBankAccountLayout;
    @BindView(R.id.invoice_price)
    TextView invoicePrice;
    @BindView(R.id.invoice_content)
    TextView invoiceContent;
    @BindView(R.id.invoice_username)
    TextView invoiceUsername;
    @BindView(R.id.invoice_phone)
    TextView invoicePhone;
    @BindView(R.id.invoice_details_address)
    TextView invoiceDetailsAddress;
    @BindView(R.id.taitou)
    LinearLayout taitou;
    @BindView(R.id.invoice_iv)
    ImageView invoiceIv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.back)
    ImageView back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_activity);
        ButterKnife.bind(this);

        // getSerializableExtra returns null when the key is absent; the check below then leaves
        // the screen unfilled.
        order = (OrderVO) getIntent().getSerializableExtra("orderVO");

        myTitle.setText("发票信息");
        // The icon is given an image but stays hidden on this screen.
        rightImg.setImageResource(R.mipmap.online_custom);
        rightImg.setVisibility(View.GONE);


        if (order != null && order.getOrderInvoice() != null) {
            // Every optional row starts hidden, so each type branch only has to show the rows it
            // uses; an unknown type shows none of them and keeps the layout's type text.
            invoiceNameLayout.setVisibility(View.GONE);
            invoiceCodeLayout.setVisibility(View.GONE);
            invoiceRegisterAddressLayout.setVisibility(View.GONE);
            invoiceRegisterTelLayout.setVisibility(View.GONE);
            invoiceBankInfoLayout.setVisibility(View.GONE);
            invoiceBankAccountLayout.setVisibility(View.GONE);

            // Type 0 keeps the taitou row and puts only the invoice title in it.
            if (order.getOrderInvoice().getType() == 0) {
                invoiceTitleType.setText("发票类型：纸质普通发票");
                invoice.setText("发票抬头：" + order.getOrderInvoice().getTitle());
            } else if (order.getOrderInvoice().getType() == 1) {
                taitou.setVisibility(View.GONE);
                invoiceNameLayout.setVisibility(View.VISIBLE);
                invoiceName.setText("单位名称：" + order.getOrderInvoice().getTitle());
                invoiceTitleType.setText("发票类型：纸质普通发票");
                invoiceCodeLayout.setVisibility(View.VISIBLE);
                invoiceCode.setText("纳税人识别号：" + order.getOrderInvoice().getIdentityCode());
            } else if (order.getOrderInvoice().getType() == 2) {
                invoiceTitleType.setText("发票类型：增值税专用发票");
                taitou.setVisibility(View.GONE);

                if (order.getOrderInvoice().getCoverFile() != null) {
                    invoiceCodeLayout.setVisibility(View.GONE);
                    invoiceRegisterAddressLayout.setVisibility(View.GONE);
                    invoiceRegisterTelLayout.setVisibility(View.GONE);
                    invoiceBankInfoLayout.setVisibility(View.GONE);

                    invoiceCodeLayout.setVisibility(View.GONE);
                    invoiceBankInfoLayout.setVisibility(View.GONE);
                    invoiceBankAccountLayout.setVisibility(View.GONE);

                    invoiceIv.setVisibility(View.VISIBLE);
                    // The image address is a fixed host joined with the cover file's key;
                    // fitCenter scales the image to fit inside the view.
                    Glide.with(InvoiceActivity.this).load("http://oss.app.example/" + order.getOrderInvoice().getCoverFile().getKey()).apply(new RequestOptions().fitCenter()).into(invoiceIv);
                } else {
                    taitou.setVisibility(View.GONE);
                    invoiceTitleType.setText("发票类型：增值税专用发票");
                    invoiceNameLayout.setVisibility(View.VISIBLE);
                    invoiceName.setText("单位名称：" + order.getOrderInvoice().getTitle());

                    // All rows are shown first, then each one whose value is missing is hidden
                    // again.
                    invoiceCodeLayout.setVisibility(View.VISIBLE);
                    invoiceRegisterAddressLayout.setVisibility(View.VISIBLE);
                    invoiceRegisterTelLayout.setVisibility(View.VISIBLE);
                    invoiceBankInfoLayout.setVisibility(View.VISIBLE);
                    invoiceBankAccountLayout.setVisibility(View.VISIBLE);

                    invoiceCode.setText("纳税人识别号：" + order.getOrderInvoice().getIdentityCode());
                    // A value counts as missing when it is null, empty or the literal text "null";
                    // for example, a registerAddress of "null" hides the address row instead of
                    // printing it.
                    if (StrUtil.isNotEmpty(order.getOrderInvoice().getRegisterAddress()) && !"null".equals(order.getOrderInvoice().getRegisterAddress())) {
                        invoiceRegisterAddress.setText("注册地址：" + order.getOrderInvoice().getRegisterAddress());
                    } else {
                        invoiceRegisterAddressLayout.setVisibility(View.GONE);
                    }
                    if (StrUtil.isNotEmpty(order.getOrderInvoice().getRegisterTel()) && !"null".equals(order.getOrderInvoice().getRegisterTel())) {
                        invoiceRegisterTel.setText("注册电话：" + order.getOrderInvoice().getRegisterTel());
                    } else {
                        invoiceRegisterTelLayout.setVisibility(View.GONE);
                    }
                    if (StrUtil.isNotEmpty(order.getOrderInvoice().getBankInfo()) && !"null".equals(order.getOrderInvoice().getBankInfo())) {
                        invoiceBankInfo.setText("开户银行：" + order.getOrderInvoice().getBankInfo());
                    } else {
                        invoiceBankInfoLayout.setVisibility(View.GONE);
                    }
                    if (StrUtil.isNotEmpty(order.getOrderInvoice().getBankAccount()) && !"null".equals(order.getOrderInvoice().getBankAccount())) {
                        invoiceBankAccount.setText("银行账户：" + order.getOrderInvoice().getBankAccount());
                    } else {
                        invoiceBankAccountLayout.setVisibility(View.GONE);
                    }
                }
            }

            // The price goes through GeneralUtil.FormatMoney2 and the address through
            // GeneralUtil.FormatAddress before display.
            invoicePrice.setText("发票金额：" + GeneralUtil.FormatMoney2(order.getOrderInvoice().getInvoicePrice()) + "（订单金额）");
            invoiceContent.setText("发票内容：家居产品");
            invoiceUsername.setText("收票人：" + order.getOrderInvoice().getReceiverName());
            invoicePhone.setText("收票人手机号：" + order.getOrderInvoice().getReceiverPhone());
            invoiceDetailsAddress.setText("收票人地址：" + GeneralUtil.FormatAddress(order.getOrderInvoice().getReceiverAddress()));
        }
    }


    /**
     * Set once in onCreate from the intent extra and read only there.
     */
    private OrderVO order;
    private Handler handler = new Handler();

    /**
     * Both back and right_img are bound here, but only back has a case, so a tap on the right icon
     * does nothing.
     */
    @OnClick({R.id.back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }
}
