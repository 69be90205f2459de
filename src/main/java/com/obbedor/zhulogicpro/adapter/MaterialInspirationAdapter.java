/*
 * Shows inspiration entries as RecyclerView cards, each with a cover image sized to half the
 * screen width, an optional description, a formatted read count and a badge. setInspirationsList
 * swaps the list whole and setList extends it, and onBindViewHolder reads each entry by position
 * from whichever list is current. Taps on a card's root layout go to the listener from
 * setOnItemClickListener, which receives the row position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MaterialInspirationAdapter extends BaseRecyclerViewAdapter<MaterialInspirationAdapter.InspirationHolder> {

    private Context context;
    private List<Inspirations> inspirationsList;
    /**
     * Called on every card tap with the bound position, so it must be set before rows can be
     * tapped.
     */
    private OnItemClickListener onItemClickListener;

    public MaterialInspirationAdapter(Context context, List<Inspirations> inspirationsList){
        this.context = context;
        this.inspirationsList = inspirationsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list and redraws every row; use this when earlier rows changed, not only when
     * rows were appended.
     */
    public void setInspirationsList(List<Inspirations> inspirationsList){
        this.inspirationsList = inspirationsList;
        notifyDataSetChanged();
    }

    /**
     * Inserts rows from index, the old list size, to the end of the new list. A list of 20 with
     * index 12 gives 8 inserted rows; rows before index are not rebound.
     */
    public void setList(List<Inspirations> inspirationsList,int index){
        this.inspirationsList = inspirationsList;
        notifyItemRangeInserted(index,inspirationsList.size() - index);
    }

    @Override
    public int getItemCount() {
        return inspirationsList.size();
    }

    @Override
    public InspirationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.inspiration_item,parent,false);
        InspirationHolder holder = new InspirationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(InspirationHolder holder, int position) {
        Inspirations inspirations = inspirationsList.get(position);
        // A null entry binds nothing for this row.
        if (inspirations != null){
            // The badge shows only when belongToWorks is exactly 1; null or any other value hides
            // it.
            if (inspirations.getBelongToWorks()!=null&&inspirations.getBelongToWorks()==1){
                holder.all.setVisibility(View.VISIBLE);
            }else{
                holder.all.setVisibility(View.GONE);
            }
            if (inspirations.getInspirationFile() != null){
                ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
                // Half of the screen width left after 30dp of spacing: a 1080px screen at 3x
                // density gives (1080 - 90) / 2 = 495px.
                layoutParams.width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,30)) / 2;
                // The cell keeps the image's aspect ratio: a 800x1200 image in a 495px cell gets
                // 742px. A non-positive width or height gives a square cell.
                if (inspirations.getInspirationFile().getWidth() > 0 && inspirations.getInspirationFile().getHeight() > 0){
                    layoutParams.height = (int) (layoutParams.width * inspirations.getInspirationFile().getHeight() / inspirations.getInspirationFile().getWidth());
                }else{
                    layoutParams.height = layoutParams.width;
                }
                // The image URL is a fixed storage base address followed by keyTwo. The image is
                // cropped to fill the cell and requested at the cell's exact size, and the memory
                // cache is skipped, so each bind decodes again.
                Glide.with(context).load("http://oss.files.example/"+inspirations.getInspirationFile().getKeyTwo()).apply(new RequestOptions().centerCrop().skipMemoryCache(true).override(layoutParams.width,layoutParams.height)).into(holder.iv);
            }else{
                // Clearing the request keeps a pending load for a recycled holder's earlier entry
                // from landing in this cell after it is rebound.
                Glide.with(context).clear(holder.iv);
                holder.iv.setImageDrawable(null);
            }
            // An empty description hides the name row rather than leaving a blank line.
            if (GeneralUtil.isNotEmpty(inspirations.getDescribe())){
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(inspirations.getDescribe());
            }else{
                holder.name.setVisibility(View.GONE);
            }
            holder.readCount.setText(GeneralUtil.formatReadNum(inspirations.getReadNum()));
            // The listener gets the position captured when this row was bound.
            holder.rootLayout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
        }
    }

    /**
     * Each annotated field is filled by ButterKnife.bind from the view with the matching id inside
     * the item view.
     */
    class InspirationHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.readCount)
        TextView readCount;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        @BindView(R.id.all)
        TextView all;

        public InspirationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
