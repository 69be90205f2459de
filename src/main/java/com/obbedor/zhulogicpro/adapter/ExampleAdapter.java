/*
 * Shows example articles as RecyclerView rows. Each row has a cover image sized so two fit across
 * the screen, a title, a formatted read count, and a click that opens the article in
 * WebViewActivity. The adapter reads from whatever list it last received. setExampleList replaces
 * that list and redraws every row, while setList replaces it and announces only the appended page.
 * Row views are found by ButterKnife in the holder's constructor.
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

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.HomeExample;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExampleAdapter extends BaseRecyclerViewAdapter<ExampleAdapter.ExampleHolder> {

    private Context context;
    /**
     * Stored by reference, and getItemCount and onBindViewHolder read it directly, so callers must
     * pass a non-null list.
     */
    private List<HomeExample> exampleList;

    public ExampleAdapter(Context context, List<HomeExample> exampleList) {
        this.context = context;
        this.exampleList = exampleList;
    }

    public void setExampleList(List<HomeExample> exampleList) {
        this.exampleList = exampleList;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list with a page appended from start, the old size, to the end. For
     * example, start 20 with 30 items inserts rows 20 to 29. Rows before start are assumed
     * unchanged, and start must not exceed list.size().
     */
    public void setList(List<HomeExample> list, int start){
        this.exampleList = list;
        notifyItemRangeInserted(start, list.size()-start);
    }

    @Override
    public int getItemCount() {
        return exampleList.size();
    }

    @Override
    public ExampleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.example_item, parent, false);
        return new ExampleHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExampleHolder holder, int position) {
        // A null entry leaves the recycled holder showing whatever row it was last bound to,
        // including that row's click listener.
        final HomeExample homeExample = exampleList.get(position);
        if (homeExample != null) {

            holder.name.setText(homeExample.getTitle());

            holder.readCount.setText(GeneralUtil.formatReadNum(homeExample.getReadNum()));

            // Two cards per screen width after 30dp of margins, with height width/1.58. For
            // example, on a 1080px screen where 30dp is 90px, this gives (1080 - 90) / 2 = 495px
            // wide and (int)(495 / 1.58) = 313px high.
            int iWidth = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30)) / 2;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iWidth, (int)(iWidth/1.58));
            holder.iv.setLayoutParams(lp);
            // With no cover, any earlier load is cleared and the image view is emptied.
            if (homeExample.getCoverFile() != null) {
                Glide.with(context)
                        .load("http://oss.cdn-host.example/" + homeExample.getCoverFile().getKeyTwo())
                        .apply(new RequestOptions().centerCrop())
                        .into(holder.iv);
            } else {
                Glide.with(context).clear(holder.iv);
            }

            // The listener captures this row's item, so a click opens the entry bound here. The
            // imagePath extra is put only when a cover exists, while url, title and describe are
            // put on every intent.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, WebViewActivity.class);
                    i.putExtra("url", homeExample.getTargetUrl());
                    if (homeExample.getCoverFile() != null) {
                        i.putExtra("imagePath", "http://oss.cdn-host.example/" + homeExample.getCoverFile().getKeyTwo());
                    }
                    i.putExtra("title", homeExample.getTitle());
                    i.putExtra("describe", homeExample.getDescription());
                    context.startActivity(i);
                }
            });
        }
    }

    class ExampleHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.readCount)
        TextView readCount;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ExampleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
