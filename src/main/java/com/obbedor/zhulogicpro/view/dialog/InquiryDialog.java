/*
 * Shows the price breakdown of one inquiry in a full-width panel at the top of the screen.
 * onCreate binds the views with ButterKnife. setData, which needs those bindings, fills in the
 * quoted count, the fabric checkbox, the prices and an optional service-cost note from an
 * InquiryList. Tapping the fabric row flips the checkbox, disables the row and reports the new
 * state to OnSelectFabricListener, and the row becomes tappable again on the next setData.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;

/**
 * @描述 报价详情对话框
 */
public class InquiryDialog extends Dialog {

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.service_price)
    TextView servicePrice;
    @BindView(R.id.tax_price)
    TextView taxPrice;
    @BindView(R.id.hasFabric)
    LinearLayout hasFabric;
    @BindView(R.id.display)
    TextView display;

    /**
     * Checkbox state; taken from the inquiry in setData and flipped by each accepted tap.
     */
    private boolean isSelect;

    private OnSelectFabricListener onSelectFabricListener;

    private Context context;

    public InquiryDialog(@NonNull Context context, int themeResId){
        super(context,themeResId);
        this.context = context;
    }

    public interface OnSelectFabricListener{
        void select(boolean isSelect);
    }

    public void setOnSelectFabricListener(OnSelectFabricListener onSelectFabricListener){
        this.onSelectFabricListener = onSelectFabricListener;
    }

    /**
     * Call only after onCreate, since the view fields are bound there.
     */
    public void setData(InquiryList inquiryList){

        count.setText("已报价数量："+inquiryList.getQuotedNum());

        isSelect = inquiryList.isInquiryHasFabric();

        if(inquiryList.isInquiryHasFabric()){
            select.setImageResource(R.mipmap.selected);
        }else{
            select.setImageResource(R.mipmap.unselect);
        }

        // A positive total shows the amount; otherwise status 1 with valid 1 shows 报价中 or 待报价
        // depending on isQuoting, and anything else shows ¥-. For example, total 0, status 1,
        // valid 1 and not quoting gives 待报价.
        if(inquiryList.getTotalPrice() > 0){
            totalPrice.setText("¥"+ GeneralUtil.FormatMoney2(inquiryList.getTotalPrice()));
        }else if(inquiryList.getStatus() == 1 && inquiryList.getValid() == 1){
            if(inquiryList.isQuoting()){
                totalPrice.setText("报价中");
            }else{
                totalPrice.setText("待报价");
            }

        }else{
            totalPrice.setText("¥-");
        }

        // valid 2 overrides all four price texts, including the total set above, so an expired
        // inquiry with a total of 500 still reads 已失效.
        if(inquiryList.getValid() == 2){
            productPrice.setText("产品总价：已失效");
            servicePrice.setText("供应链服务费：已失效");
            taxPrice.setText("税金：已失效");
            totalPrice.setText("已失效");
        }else{
            productPrice.setText("产品总价：¥" + GeneralUtil.FormatMoney2(inquiryList.getProductPrice()));
            servicePrice.setText("供应链服务费：¥" + GeneralUtil.FormatMoney2(inquiryList.getServiceCost()));
            taxPrice.setText("税金：¥" + GeneralUtil.FormatMoney2(inquiryList.getTaxCost()));
        }

        if(inquiryList.isShowFabricButton()){
            hasFabric.setVisibility(View.VISIBLE);
        }else{
            hasFabric.setVisibility(View.GONE);
        }


        // The note shows only when the service-cost record exists and its display text is
        // non-empty; otherwise it is hidden.
        if(inquiryList.getServiceCostRecord() != null
                && StrUtil.isNotEmpty(inquiryList.getServiceCostRecord().getDisplay())){
            display.setVisibility(View.VISIBLE);
            display.setText(inquiryList.getServiceCostRecord().getDisplay());
        }else{
            display.setVisibility(View.GONE);
        }

        // Re-enables the fabric row that a tap disabled.
        hasFabric.setClickable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_detail_dialog);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.showTopDialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenSize(context).x;
        window.setAttributes(lp);
    }

    @OnClick({R.id.hasFabric})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hasFabric:
                isSelect = !isSelect;
                if (isSelect) {
                    select.setImageResource(R.mipmap.selected);
                } else {
                    select.setImageResource(R.mipmap.unselect);
                }

                // The row stays untappable until setData runs again, so further taps do nothing in
                // between.
                hasFabric.setClickable(false);

                // The listener is called directly, so it must be set before the row can be tapped.
                onSelectFabricListener.select(isSelect);
                break;
        }
    }
}
