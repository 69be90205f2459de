/*
 * Shows one fabric or color-board entry of an order in a sheet at the bottom of the screen, taking
 * two thirds of the screen height. It shows the entry's name, code, position, properties, main
 * image and an optional part image overlaid on the main image. setData fills the views and
 * remembers the entry and its list position, so it must be called after onCreate has bound the
 * views. The confirm button acts only while the entry is unconfirmed. It then closes the sheet and
 * reports the position to the listener.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.entity.OrderProduceData;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 确认数据对话框
 */
public class OrderProductDataDialog extends Dialog{


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.use_position)
    TextView usePosition;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.attribute)
    TextView attribute;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.part_iv)
    ImageView partIv;
    private Context context;
    private OrderProduceData.ItemsBean.ColorsBean colorsBean;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;
    private int position;
    /**
     * Image width in pixels: screen width minus 30 dp. For example, 1080 px at density 3 gives
     * 1080 - 90 = 990.
     */
    private int width;
    private String typeName;

    public OrderProductDataDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        width = DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A type of 2 labels the entry as fabric, and any other value labels it as a color board. The
     * label is used in the code line and on the confirm button.
     */
    public void setData(OrderProduceData.ItemsBean.ColorsBean colorsBean, int type, int position) {
        this.colorsBean = colorsBean;
        this.position = position;
        if(type == 2){
            typeName = "面料";
        }else {
            typeName = "色板";
        }
        name.setText(colorsBean.getName());
        code.setText(typeName + "编号：" + colorsBean.getCode());
        usePosition.setText("使用部位：" + colorsBean.getPosition());
        attribute.setText("属性：" + colorsBean.getNature());
        // A confirmed entry gets a greyed "已确认" button, and onViewClicked then ignores taps on it.
        if (colorsBean.isConfirmed()) {
            commit.setText("已确认");
            commit.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e7));
            commit.setTextColor(ContextCompat.getColor(context,R.color.color_BDBDBD));
        } else {
            commit.setText("确认" + typeName);
            commit.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e56a69));
            commit.setTextColor(ContextCompat.getColor(context,R.color.white));
        }

        // skipMemoryCache makes Glide skip its in-memory cache for this image.
        Glide.with(context).load(GeneralUtil.getImagePath(colorsBean.getImageFile()))
                .apply(new RequestOptions().centerCrop().skipMemoryCache(true)).into(iv);

        // With no part file, the overlay image is hidden.
        if(colorsBean.getPartFile() != null){
            partIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(GeneralUtil.getImagePath(colorsBean.getPartFile()))
                    .apply(new RequestOptions().centerCrop().skipMemoryCache(true)).into(partIv);
        }else {
            partIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_data_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DensityUtil.getScreenSize(getContext()).x;
        wl.height = (int) (DensityUtil.getScreenSize(getContext()).y * 0.66);
        window.setAttributes(wl);
        // The main image keeps a 1.725 aspect ratio; a width of 990 gives (int)573.9 = 573 px.
        // These new params carry no rules, so any positioning this view had in the layout file is
        // replaced.
        iv.setLayoutParams(new RelativeLayout.LayoutParams(width,(int)(width/1.725)));


        // The overlay is a square of width / 2.46, which is 402 px for a width of 990. The two
        // rules pin it to the main image's bottom-right corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(width/2.46),(int)(width/2.46));
        params.addRule(RelativeLayout.ALIGN_RIGHT,iv.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM,iv.getId());
        partIv.setLayoutParams( params);
    }

    @OnClick({R.id.close, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                this.dismiss();
                break;
            case R.id.commit:
                // The listener is called only for an unconfirmed entry, so it must be set before
                // such an entry is tapped. It receives the position given to setData.
                if (!colorsBean.isConfirmed()) {
                    this.dismiss();
                    onItemClickListener.onItemClick(position);
                }
                break;
        }
    }
}
