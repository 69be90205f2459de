/*
 * Shows CoverFile images in a RecyclerView grid of square tiles, loaded with Glide from the
 * storage host plus each file's second key. The tile side comes from the screen width and the
 * margin, gap and column values passed to the constructor, so those must match the layout's real
 * spacing. Null entries still take a row but skip sizing and loading.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LogImageAdapter extends BaseRecyclerViewAdapter<LogImageAdapter.LogImageHolder> {

    private Context context;
    private List<CoverFile> coverFileList;
    private int edgeMarginSize;
    private int dividerSize;
    private int columnNum;

    public LogImageAdapter(Context context, List<CoverFile> coverFileList, int edgeMarginSize, int dividerSize, int columnNum) {
        this.context = context;
        this.coverFileList = coverFileList;
        this.edgeMarginSize = edgeMarginSize;
        this.dividerSize = dividerSize;
        this.columnNum = columnNum;
    }

    @Override
    public LogImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.log_image_item, parent, false);
        return new LogImageHolder(view);
    }

    @Override
    public void onBindViewHolder(LogImageHolder holder, final int position) {
        CoverFile coverFile = coverFileList.get(position);
        if (coverFile != null) {
            // The width left after the margins and columnNum - 1 gaps is split evenly; with
            // 1080px, 40px of margins, 10px gaps and 3 columns this is (1080 - 40 - 20) / 3 =
            // 340px. columnNum must not be 0.
            int size = (DensityUtil.getScreenSize(context).x - edgeMarginSize - dividerSize * (columnNum - 1)) / columnNum;
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // The memory cache is skipped, so each bind loads the image again from Glide's disk
            // cache or the network.
            Glide.with(context).load("http://oss.vendor.example/" + coverFile.getKeyTwo()).apply(new RequestOptions().skipMemoryCache(true).centerCrop().override(size)).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return coverFileList.size();
    }

    class LogImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundImageView image;

        public LogImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
