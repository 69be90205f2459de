/*
 * Lists the user's collections in two columns. Each cell shows a name, a count and a square cover
 * image. A tap on the cell goes to the listener given to setOnItemClickListener, and the edit
 * label opens CreateOrEditCollectionActivity with that cell's item. setData replaces the list and
 * redraws every cell. setMoreData replaces it but redraws only from a given position onward, which
 * suits pages appended at the end.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CreateOrEditCollectionActivity;
import com.obbedor.zhulogicpro.entity.CollectListVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

public class CollectListAdapter extends BaseRecyclerViewAdapter<CollectListAdapter.CollectHolder> {

    private Context context;
    private List<CollectListVO> list;
    /**
     * Must be set before any cell is tapped, because the cell click calls it without checking for
     * null.
     */
    private OnItemClickListener onItemClickListener;

    public CollectListAdapter(Context context, List<CollectListVO> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<CollectListVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Position is the first row that changed. With a new list of 30 and position 20, only rows 20
     * to 29 are redrawn, and earlier rows keep their bound views.
     */
    public void setMoreData(List<CollectListVO> list, int position) {
        this.list = list;
        notifyItemRangeChanged(position, list.size() - position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public CollectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.collect_layout1, parent, false);
        return new CollectHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectHolder holder, final int position) {
        CollectListVO item = list.get(position);
        // A null entry binds nothing, so the holder keeps whatever a recycled cell last showed,
        // including its click listeners.
        if (item != null) {
            holder.name.setText(item.getName());
            // The count is turned into text by concatenation, because setText with a bare int
            // would treat it as a resource id.
            holder.collectCount.setText(item.getCount() + "");

            // 两列布局：按屏幕宽度减去边距后计算图片边长
            int width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 44)) / 2 - DensityUtil.dip2px(context, 16);
            // On a 1080px screen at density 3 this gives (1080 − 132) / 2 − 48 = 426px per side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            holder.iv.setLayoutParams(params);

            // Picks the picture in order: the item's cover file first, then its first collected
            // file. A load with no key is used only when both are absent.
            if (item.getCoverFile() != null) {
                Glide.with(context).load("http://cdn.example/" + item.getCoverFile().getKey()).apply(new RequestOptions().skipMemoryCache(true).centerCrop().override(width)).into(holder.iv);
            } else {
                if (CollUtil.isNotEmpty(item.getCollectedFiles())) {
                    Glide.with(context).load("http://cdn.example/" + item.getCollectedFiles().get(0).getKey()).apply(new RequestOptions().skipMemoryCache(true).centerCrop().override(width)).into(holder.iv);
                } else {
                    Glide.with(context).load("").apply(new RequestOptions().centerCrop().skipMemoryCache(true)).into(holder.iv);
                }
            }


            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this cell was bound.
                    onItemClickListener.onItemClick(position);
                }
            });

            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CreateOrEditCollectionActivity.class);
                    // The item is passed as Serializable, so CollectListVO must implement it or
                    // this cast fails.
                    intent.putExtra("collectListVO", (Serializable) list.get(position));
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching binding class.
     * They must stay non-private so that class can assign them.
     */
    class CollectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.collect_count)
        TextView collectCount;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.layout)
        LinearLayout layout;

        public CollectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
