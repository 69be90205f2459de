/*
 * Lists DesignerStory entries as cards with a cover image, a title and a description. Tapping a
 * card opens WebViewActivity with the story's url, cover path, title and description as extras.
 * There are two update paths. setDesignerStoryList replaces the list and rebinds everything, while
 * setList announces only a newly added tail. The image size is computed from the screen width on
 * each bind, so every card keeps the same aspect ratio.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.DesignerStory;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StoryListAdapter extends BaseRecyclerViewAdapter<StoryListAdapter.StoryHolder> {
    private Context context;
    private List<DesignerStory> designerStoryList;

    public StoryListAdapter(Context context, List<DesignerStory> designerStoryList){
        this.context = context;
        this.designerStoryList = designerStoryList;
    }

    public void setDesignerStoryList(List<DesignerStory> designerStoryList){
        this.designerStoryList = designerStoryList;
        notifyDataSetChanged();
    }

    /**
     * Inserts positions i, the old list size, through the end. With 20 items and i = 10, positions
     * 10 to 19 are inserted. i must lie between 0 and the list size, and rows before i keep their
     * old binding.
     */
    public void setList(List<DesignerStory> designerStoryList, int i){
        this.designerStoryList = designerStoryList;
        notifyItemRangeInserted(i, designerStoryList.size()-i);
    }

    class StoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundImageView image;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.layout)
        LinearLayout layout;

        public StoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return designerStoryList.size();
    }

    @NonNull
    @Override
    public StoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root's layout_* attributes and
        // leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.designer_story_item, parent, false);
        return new StoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryHolder holder, int position) {
        DesignerStory designerStory = designerStoryList.get(position);
        // A null entry binds nothing, so the row's views keep whatever they showed before.
        if(designerStory != null){
            holder.content.setText(designerStory.getTitle());
            holder.description.setText(designerStory.getDescription());

            // The width is the screen width minus 30dp, and the height is the width divided by
            // 1.67. On a 1080 px screen where dip2px gives 90 for 30dp, the width is 990 and the
            // height is (int)(990 / 1.67) = 592.
            int width = DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30);
            int height = (int) (width / 1.67);
            // The fresh RelativeLayout.LayoutParams carries none of the layout rules the image had
            // from the layout file.
            holder.image.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

            // With a cover, the image is loaded from the files host plus getKeyTwo(),
            // centre-cropped at exactly the computed size. Without a cover, the Glide request and
            // the drawable are both cleared. This stops a pending load for the row's previous
            // story from landing here and removes its old image.
            if (designerStory.getCoverFile() != null){
                Glide.with(context).load("http://files.example/" + designerStory.getCoverFile().getKeyTwo())
                        .apply(new RequestOptions()
                                .centerCrop()
                                .skipMemoryCache(true)
                                .override(width, height))
                        .into(holder.image);
            } else {
                Glide.with(context).clear(holder.image);
                holder.image.setImageDrawable(null);
            }

            // The listener is replaced on every bind and captures this designerStory, so a tap
            // opens the story the card currently shows. The imagePath extra is added only when a
            // cover exists.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", designerStory.getTargetUrl());
                    if (designerStory.getCoverFile() != null)
                        intent.putExtra("imagePath","http://files.example/" + designerStory.getCoverFile().getKeyTwo());
                    intent.putExtra("title", designerStory.getTitle());
                    intent.putExtra("describe", designerStory.getDescription());
                    context.startActivity(intent);
                }
            });
        }
    }
}
