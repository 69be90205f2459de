/*
 * Shows a checkout screen: it reads an amount from the launching intent, lists two or three
 * payment choices with the first one preselected, and returns the chosen payment type to the
 * caller as an activity result. onCreate binds the views, fills the header and calls initData,
 * which builds the list and registers this activity as the adapter's item-click listener.
 * onItemClick moves the single selection flag and records its index. The pay button maps that
 * index to a type string and finishes with RESULT_OK.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.PayAdapter;
import com.obbedor.zhulogicpro.entity.Payment;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

//支付方式
public class PaymentActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pay_now)
    TextView payNow;

    /**
     * Amount taken from the "money" extra, or 0 when the extra is absent; it is only displayed,
     * formatted by FormatMoney2.
     */
    private double money;

    private List<Payment> paymentList = new ArrayList<>();
    private PayAdapter payAdapter;
    /**
     * Index of the chosen row. Its default of 0 matches the row initData marks selected, so paying
     * without tapping any row still returns the first type.
     */
    private int select_position;
    private Intent intent;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment);
        ButterKnife.bind(this);

        myTitle.setText("住逻辑收银台");
        money = getIntent().getDoubleExtra("money",0);
        rightImg.setImageResource(R.mipmap.online_custom);
        // The image is set but the view is hidden, so the right_img branch in onViewClicked gets
        // no clicks while it stays GONE.
        rightImg.setVisibility(View.GONE);
        payMoney.setText("¥ " + GeneralUtil.FormatMoney2(money));

        recycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        initData();
    }

    private void initData() {
        String from = getIntent().getStringExtra("from");
        // The "from" extra decides the row count: "integral" or "vip" give 2 rows (indices 0 and
        // 1), and anything else, including a missing extra, gives 3. With 2 rows, case 2 in
        // onViewClicked cannot be reached.
        int numbers = 3;
        if("integral".equals(from) || "vip".equals(from)){
            numbers = 2;
        }

        for (int i=0; i<numbers; i++){
            Payment payment = new Payment();
            if(i == 0){
                payment.setName("支付宝");
                payment.setSource(R.mipmap.zfb);
                // Only row 0 starts selected, which keeps the list flags in step with
                // select_position's default.
                payment.setSelect(true);
            }
            if(i == 1){
                payment.setName("微信支付");
                payment.setSource(R.mipmap.wechat);
            }
            if(i == 2){
                payment.setName("线下汇款");
                payment.setSource(R.mipmap.transfer);
            }


            paymentList.add(payment);
        }
        payAdapter = new PayAdapter(this,paymentList);
        payAdapter.setOnItemClickListener(this);
        recycler.setAdapter(payAdapter);
    }

    @OnClick({R.id.back, R.id.pay_now, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                break;
            case R.id.pay_now:
                // The initial value covers any index outside 0..2; with the rows built in
                // initData, select_position is always one of those cases.
                String payType = "alipay";
                switch (select_position){
                    case 0:
                        payType = "alipay";
                        break;
                    case 1:
                        payType = "wx";
                        break;
                    case 2:
                        payType = "offline";
                        break;
                }
                intent = new Intent();
                intent.putExtra("type",payType);
                // The caller gets RESULT_OK with the type string under the "type" extra; the back
                // button finishes without setting a result.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clear every flag before setting the tapped one, so exactly one row is marked selected
        // afterwards.
        for (Payment payment : paymentList) {
            payment.setSelect(false);
        }

        paymentList.get(position).setSelect(true);
        // The same list object, now updated, is passed back to the adapter so the rows reflect the
        // new selection.
        payAdapter.setPaymentList(paymentList);
        select_position = position;
    }
}
