/*
 * Shows a grid of photo thumbnails, each with a selected or unselected mark. Selection is read
 * from the Inspiration objects. A tap on a row only reports its position to the
 * OnChildClickListener. Redrawing goes through setData for a whole new list or through setPosition
 * for one changed row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Inspiration;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    private Context context;
    private List<Inspiration> mList;

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Must be set before a row is tapped, because the click handler calls it without a null check.
     */
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void itemClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView select;
        RelativeLayout layout;

        /**
         * Views are looked up by hand here rather than through ButterKnife, so the ids iv,
         * selector and layout must exist in select_photo_item.
         */
        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv);
            select = (ImageView) view.findViewById(R.id.selector);
            layout = (RelativeLayout) view.findViewById(R.id.layout);

        }
    }

    public PhotoAdapter(Context context, List<Inspiration> mList) {
        this.context = context;
        this.mList = mList;

    }

    /**
     * Swaps the list and redraws it whole, so rows added or removed are reported too.
     */
    public void setData(List<Inspiration> mList, int start) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Only row i is refreshed. The new list must therefore match the old one in length and differ
     * at most at index i; otherwise other rows stay stale.
     */
    public void setPosition(List<Inspiration> mList, int i) {
        this.mList = mList;
        notifyItemChanged(i);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.select_photo_item, null);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inspiration inspiration = mList.get(position);
        // The thumbnail side is a third of getScreenSize(context).x after subtracting 40. For
        // example, 1080 gives (1080 - 40) / 3 = 346 after integer division.
        int size = (DensityUtil.getScreenSize(context).x - 40) / 3;
        // The load prefers getKeyTwo() and falls back to getKey() when getKeyTwo() is empty.
        if (GeneralUtil.isNotEmpty(inspiration.getKeyTwo())) {
            Glide.with(context).load(inspiration.getKeyTwo())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(size)).into(holder.image);
        }else {
            Glide.with(context).load(inspiration.getKey())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true).override(size)).into(holder.image);
        }

        if (inspiration.isSelected()) {
            holder.select.setImageResource(R.mipmap.selected);
        } else {
            holder.select.setImageResource(R.mipmap.unselect);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChildClickListener.itemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
