/*
 * Lists HomeActivity events in a RecyclerView, each with a cover image, place, title and date
 * range. setHomeActivityList replaces the list and redraws everything. setList expects the new
 * list to start with the rows already shown and announces only the appended ones, as when paging.
 * Tapping a row opens WebViewActivity with the event's share URL, title, description and, if there
 * is one, the cover image URL.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.HomeActivity;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeActivityAdapter extends BaseRecyclerViewAdapter<HomeActivityAdapter.HomeActListHolder> {

    private Context context;
    private List<HomeActivity> homeActivityList;

    public HomeActivityAdapter(Context mContext,List<HomeActivity> mHomeActivityList){
        context = mContext;
        homeActivityList = mHomeActivityList;
    }

    public void setHomeActivityList(List<HomeActivity> mHomeActivityList){
        homeActivityList = mHomeActivityList;
        notifyDataSetChanged();
    }

    /**
     * Keeps the first size rows (the old list) and inserts the rows from index size on. Going from
     * 10 to 15 items with size 10 inserts rows 10 to 14.
     */
    public void setList(List<HomeActivity> mArticleList,int size) {
        homeActivityList = mArticleList;
        notifyItemRangeInserted(size, mArticleList.size()-size);
    }

    @Override
    public int getItemCount() {
        return homeActivityList.size();
    }


    @Override
    public HomeActListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_act_item,parent,false);
        return new HomeActListHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeActListHolder holder, int position) {
        final HomeActivity homeActivity = homeActivityList.get(position);
        if (homeActivity != null){
            holder.location.setText(homeActivity.getPlace());
            holder.title.setText(homeActivity.getTitle());
            String startTime = GeneralUtil.FormatTimeDay(homeActivity.getStartTime(),"yyyy/MM/dd");
            String endTime = GeneralUtil.FormatTimeDay(homeActivity.getEndTime(),"yyyy/MM/dd");
            // The fixed prefix is the label shown before the start and end dates, both formatted
            // as yyyy/MM/dd.
            holder.time.setText("活动时间：" + startTime + "-" + endTime);

            // The width is the screen width less 30dp, and the height keeps a 1.67 ratio. For
            // example, a 990px width gives 990 / 1.67 = 592.8, truncated to 592px.
            int width = DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,30);
            int height = (int) (width / 1.67);
            // RelativeLayout params are used, so the image's parent in home_act_item is assumed to
            // be a RelativeLayout.
            holder.iv.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            if (homeActivity.getCoverFile() != null){
                String url = "http://assets.example/" + homeActivity.getCoverFile().getKeyTwo();
                // Decoded at exactly the computed size and cropped to fill it, with memory caching
                // skipped.
                Glide.with(context).load(url).apply(new RequestOptions().centerCrop().skipMemoryCache(true).override(width, height)).into(holder.iv);
            } else {
                // Cancels any load still pending for this recycled view.
                Glide.with(context).clear(holder.iv);
            }

            holder.layout.setOnClickListener(view -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",homeActivity.getShareUrl());
                if (homeActivity.getCoverFile() != null){
                    // The same URL as the cover load. It is only added when a cover exists, so the
                    // extra may be absent.
                    intent.putExtra("imagePath","http://assets.example/" + homeActivity.getCoverFile().getKeyTwo());
                }
                intent.putExtra("title",homeActivity.getTitle());
                intent.putExtra("describe",homeActivity.getDescription());
                context.startActivity(intent);
            });
        }
    }

    class HomeActListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.layout)
        LinearLayout layout;

        HomeActListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
