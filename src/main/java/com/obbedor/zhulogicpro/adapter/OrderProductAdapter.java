/*
 * Shows a preview of at most four cells for a list of cover files. getItemCount caps the count at
 * four. onBindViewHolder sizes every cell from the screen width and loads the file's image with
 * Glide into the first three cells. In a fourth cell it hides the image and shows optionIv
 * instead.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderProductAdapter extends BaseRecyclerViewAdapter<OrderProductAdapter.OrderProductHolder> {

    private Context context;
    private List<CoverFile> coverFileList;

    public OrderProductAdapter(Context context, List<CoverFile> coverFileList) {
        this.context = context;
        this.coverFileList = coverFileList;
    }

    @Override
    public OrderProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_iv_item, null);
        OrderProductHolder viewHolder = new OrderProductHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final OrderProductHolder holder, final int position) {
        //屏幕宽度除以3乘以2为图片展示的宽度
        int width = (DensityUtil.getScreenSize(context).x / 3 * 2 - DensityUtil.dip2px(context, 10) * 3) / 4;
        // Example of the width computed above: on a 1080 px screen where 10 dp is 30 px, 1080 / 3
        // * 2 = 720, minus 90 gives 630, and / 4 gives 157 px per square cell. Integer division
        // truncates at each step.
        holder.iv.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        // optionIv is a vertically centered square of width / 1.75. For example, 157 / 1.75 =
        // 89.7, which is truncated to 89 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (width / 1.75), (int) (width / 1.75));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.optionIv.setLayoutParams(layoutParams);
        // Only positions 0 to 2 load an image. Position 3 exists only when there are more than
        // three files.
        if (position < 3) {
            Glide.with(context)
                    .load(GeneralUtil.getImagePath(coverFileList.get(position)))
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(width))
                    .into(holder.iv);
            holder.iv.setVisibility(View.VISIBLE);
            holder.optionIv.setVisibility(View.INVISIBLE);
        } else {
            holder.iv.setVisibility(View.INVISIBLE);
            holder.optionIv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // More than three files collapse to four cells: three images and the optionIv cell.
        if (coverFileList.size() > 3) {
            return 4;
        } else {
            return coverFileList.size();
        }
    }



    class OrderProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        SmartImageView iv;
        @BindView(R.id.option_iv)
        ImageView optionIv;

        public OrderProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
