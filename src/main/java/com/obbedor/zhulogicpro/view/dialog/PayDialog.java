/*
 * Bottom, full-width dialog that offers four payment rows; tapping any of them reports that row's
 * view id to the OnPayingListener set by the caller. The dialog neither dismisses itself nor maps
 * ids to payment methods, so the listener decides what each id means. setBankcard_pay and
 * setOnPayingListener only store state, which onCreate and onClick read later.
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
import android.widget.RelativeLayout;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class PayDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout bankcard_pay;
    private RelativeLayout ali_pay;
    private RelativeLayout weChat_pay;
    private RelativeLayout union_pay;
    private OnPayingListener onPayingListener;
    /**
     * Read only in onCreate, so setBankcard_pay must be called before the dialog is first shown to
     * affect the bank card row.
     */
    private boolean isHidden;

    public PayDialog(Context context, int theme_Dialog) {
        super(context, theme_Dialog);
    }

    public void setOnPayingListener(OnPayingListener onPayingListener) {
        this.onPayingListener = onPayingListener;
    }

    public void setBankcard_pay(boolean hidden) {
        isHidden = hidden;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        Window win = this.getWindow();
        win.setBackgroundDrawable(new BitmapDrawable());
        //底部显示
        win.setGravity(Gravity.BOTTOM);
        //动画
        win.setWindowAnimations(R.style.showDialog);
        //获取LayoutParams对象
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口大小
        params.width = DensityUtil.getScreenSize(getContext()).x;
        //设置
        win.setAttributes(params);
        // The views are looked up after setContentView. All four ids must exist in pay_dialog for
        // the visibility and listener calls below to run.
        bankcard_pay = this.findViewById(R.id.bankcard_pay);
        ali_pay = this.findViewById(R.id.ali_pay);
        weChat_pay = this.findViewById(R.id.weChat_pay);
        union_pay = this.findViewById(R.id.union_pay);
        if (isHidden) {
            bankcard_pay.setVisibility(View.GONE);
        } else {
            bankcard_pay.setVisibility(View.VISIBLE);
        }
        // The bank card row keeps its listener even when hidden, but a GONE view receives no taps.
        bankcard_pay.setOnClickListener(this);
        ali_pay.setOnClickListener(this);
        weChat_pay.setOnClickListener(this);
        union_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Forwards the tapped row's id unchanged; for example, tapping ali_pay calls
        // payClick(R.id.ali_pay). onPayingListener must be set before the first tap.
        switch (view.getId()) {
            case R.id.bankcard_pay:
                onPayingListener.payClick(R.id.bankcard_pay);
                break;
            case R.id.ali_pay:
                onPayingListener.payClick(R.id.ali_pay);
                break;
            case R.id.weChat_pay:
                onPayingListener.payClick(R.id.weChat_pay);
                break;
            case R.id.union_pay:
                onPayingListener.payClick(R.id.union_pay);
                break;
        }
    }

    /**
     * Receives the resource id of the tapped payment row as payCode.
     */
    public interface OnPayingListener {
        void payClick(int payCode);
    }

}
