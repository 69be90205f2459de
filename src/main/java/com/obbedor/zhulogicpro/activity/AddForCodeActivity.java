/*
 * Shows the add-by-QR-code screen, where the top-right icon opens a code options dialog only while
 * the agreement checkbox is ticked. ButterKnife binds the views and routes their clicks to
 * onViewClicked, which toggles isSelect and its icon or gates the dialog. The dialog reports its
 * buttons back to this activity through the listener set in onCreate.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.CodeOptionDialog;

public class AddForCodeActivity extends BaseActivity implements BaseDialog.OnDialogClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.select)
    ImageView select;

    private CodeOptionDialog codeoptiondialog;
    /**
     * Starts true, so the options dialog can open before the checkbox is ever tapped; each
     * checkbox tap flips it.
     */
    private boolean isSelect = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_for_code);
        // Binding must follow setContentView, because the binder looks the views up in the
        // window's content.
        ButterKnife.bind(this);
        myTitle.setText("二维码添加");
        rightImg.setImageResource(R.mipmap.more_pro);
        rightImg.setVisibility(View.VISIBLE);

        // The dialog is built once and reused on every icon tap instead of being created per
        // click.
        codeoptiondialog = new CodeOptionDialog(this,R.style.remind_dialog);
        codeoptiondialog.setOnDialogClickListener(this);
    }

    @OnClick({R.id.back, R.id.right_img, R.id.select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                // While the checkbox is cleared, show a toast asking the user to tick the
                // agreement, and do not open the dialog.
                if (!isSelect) {
                    GeneralUtil.showToast(this, "请勾选同意授权服务协议");
                } else {
                    codeoptiondialog.show();
                }
                break;
            case R.id.select:
                // Swap the icon and the flag together so the picture always matches the state that
                // the right_img branch checks.
                if (isSelect) {
                    select.setImageResource(R.mipmap.unselect);
                    isSelect = false;
                } else {
                    select.setImageResource(R.mipmap.selected);
                    isSelect = true;
                }
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }

}
