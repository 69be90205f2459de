/*
 * Centered dialog offering two downloads: a contract row that is always shown and a file row shown
 * only when setData supplied a non-empty id list. Taps on either row go to the listener's
 * onContractClick or onFileClick. The dialog stays open after those taps; only the close icon
 * dismisses it.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.List;

public class DownloadContractDialog extends Dialog {
    private Context context;
    private OnContractDownloadListener listener;
    /**
     * Read once, in onCreate, to choose the file row's visibility. Calling setData after the
     * dialog is first shown does not update the row.
     */
    private List<Integer> ids;

    public DownloadContractDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setData(List<Integer> ids){
        this.ids=ids;
    }

    public void setListener(OnContractDownloadListener listener){
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_contract);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = DownloadContractDialog.this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is two thirds of the screen, truncated. For example, 1080 px gives 719.
        lp.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        window.setAttributes(lp);

        // CollUtil.isEmpty is true for a null list as well as an empty one, so if setData is never
        // called the file row is hidden.
        if (CollUtil.isEmpty(ids)){
            downloadFile.setVisibility(View.GONE);
        }else {
            downloadFile.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.download_contract)
    RelativeLayout downloadContract;
    @BindView(R.id.download_file)
    RelativeLayout downloadFile;
    @OnClick({R.id.close, R.id.download_contract, R.id.download_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.download_contract:
                // The listener must be set through setListener before a row is tapped.
                listener.onContractClick();
                break;
            case R.id.download_file:
                listener.onFileClick();
                break;
        }
    }

    /**
     * Callbacks for the two download rows. Neither method receives the ids list.
     */
    public interface OnContractDownloadListener{
        void onContractClick();
        void onFileClick();
    }
}
