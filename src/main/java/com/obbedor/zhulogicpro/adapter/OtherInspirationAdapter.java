/*
 * Shows inspiration thumbnails and opens the detail screen when one is tapped. setList swaps the
 * list and redraws every row. Each bind either starts an image load for the row's file or clears
 * the image view. The click handler then passes the detail activity the ids of all items together
 * with the tapped index.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.InspirationDetailsActivity;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherInspirationAdapter extends RecyclerView.Adapter<OtherInspirationAdapter.MyViewHolder> {

    private Context context;
    private List<Inspirations> list;

    public OtherInspirationAdapter(Context context, List<Inspirations> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Inspirations> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.other_program_item,null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (position < list.size()) {

            int size = DensityUtil.dip2px(context, 80);
            if (list.get(position).getInspirationFile() != null) {

                // The URL is a fixed host prefix plus the file's getKeyTwo() value. override(size)
                // with a single value makes the requested width and height both equal size.
                // Center-crop fills that square, and the result is kept out of the memory cache.
                Glide.with(context)
                        .load("http://oss.imagehost.example/" + list.get(position).getInspirationFile().getKeyTwo())
                        .apply(new RequestOptions().centerCrop().skipMemoryCache(true).override(size))
                        .into(holder.image);
            } else {
                // Clearing the Glide request cancels any load still pending for the row this
                // recycled holder showed before. Without it, that row's picture could arrive after
                // the drawable is set to null.
                Glide.with(context).clear(holder.image);
                holder.image.setImageDrawable(null);
            }

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id list is rebuilt from the whole current list on each tap, in list
                    // order. This makes the "position" extra, captured at bind time, index the
                    // same row inside the "list" extra.
                    List<Integer> IdList = new ArrayList<>();

                    for (Inspirations inspirations : list) {
                        IdList.add(inspirations.getId());
                    }

                    Intent intent = new Intent(context, InspirationDetailsActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("list", (Serializable) IdList);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        RoundImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
