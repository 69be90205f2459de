/*
 * Bottom sheet that lists OrderVO.OrderAdditionResponseVOBean entries in a vertical RecyclerView,
 * with a title and a close icon. The list must be set with setOrderAdditionResponseVOBeanList
 * before the dialog is first shown, because onCreate hands it to a ChargeDetailAdapter only once.
 * ButterKnife fills title, close and recycler in onCreate, so setTitle works only after that
 * point.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ChargeDetailAdapter;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;

import java.util.List;

//交易详情
public class ChargeDetailDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private Context context;
    /**
     * Replacing this field after onCreate does not change the list the adapter already holds.
     */
    private List<OrderVO.OrderAdditionResponseVOBean> orderAdditionResponseVOBeanList;

    public ChargeDetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOrderAdditionResponseVOBeanList(List<OrderVO.OrderAdditionResponseVOBean> orderAdditionResponseVOBeanList) {
        this.orderAdditionResponseVOBeanList = orderAdditionResponseVOBeanList;
    }

    public void setTitle(String title) {
        // Writes straight to the bound TextView, which is non-null only once ButterKnife.bind has
        // run in onCreate.
        this.title.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.charge_detail);
        ButterKnife.bind(this);
        setCancelable(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DensityUtil.getScreenSize(context).x;
        // Width is the full screen x and height is 60% of y, truncated; for y = 1920 the sheet is
        // 1152 px tall.
        attributes.height = (int) (DensityUtil.getScreenSize(context).y * 0.6);
        window.setAttributes(attributes);

        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Passes 20 dp converted to pixels by DensityUtil.dip2px, and the white color, to
        // RecycleViewDivider.
        recycler.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 20), ContextCompat.getColor(context, R.color.white)));
        recycler.setAdapter(new ChargeDetailAdapter(context, orderAdditionResponseVOBeanList));

        close.setOnClickListener((View view) -> {
            dismiss();
        });
    }
}
