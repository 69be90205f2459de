/*
 * Centered dialog that shows a number in eggCount and offers two ways onward: the
 * MyIntegralActivity screen or a mall page in WebViewActivity. Each of those links dismisses the
 * dialog before starting its activity. Close only dismisses.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MyIntegralActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;

public class EggSuccessDialog extends Dialog {

    public EggSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Turns the number into text by string concatenation, so 15 shows as "15". eggCount is bound
     * in onCreate, so call this after the dialog is shown.
     */
    public void setEggCount(int eggCount) {
        this.eggCount.setText(eggCount + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.egg_success);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = EggSuccessDialog.this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 90% of the screen width, truncated. For example, 720 px gives 648.
        lp.width = (int) (DensityUtil.getScreenSize(getContext()).x * 0.9);
        window.setAttributes(lp);
    }

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.egg_count)
    TextView eggCount;
    @BindView(R.id.to_egg)
    TextView toEgg;
    @BindView(R.id.to_mall)
    TextView toMall;

    @OnClick({R.id.close, R.id.to_egg, R.id.to_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.to_egg:
                dismiss();
                // Skips the launch when AppManager already tracks a MyIntegralActivity, so no
                // second copy is stacked on top.
                if (!AppManager.getAppManager().containActivity(MyIntegralActivity.class)){
                    Intent intent=new Intent(getContext(), MyIntegralActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.to_mall:
                dismiss();
                Intent intent=new Intent(getContext(),WebViewActivity.class);
                // The mall page address is passed under the extra key "url".
                intent.putExtra("url", "http://mall-h5.service.example");
                getContext().startActivity(intent);
                break;
        }
    }
}
