/*
 * Feeds a RecyclerView with home recommendation articles. Each row shows the title, the relative
 * release time, the read count, a cover image sized from the screen width and up to three label
 * tags. The adapter keeps the list it is handed and reads it again at bind and at click time, so
 * changes must be followed by setArticleList for a full refresh or by setList for rows appended at
 * the end. Tapping a row opens WebViewActivity with the article's URL, title, description and
 * cover address.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.Article;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.obbedor.zhulogicpro.view.flowlayout.FlowAdapter;
import com.obbedor.zhulogicpro.view.flowlayout.FlowLayout;
import com.obbedor.zhulogicpro.view.flowlayout.TagFlowLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐列表
 */
public class HomeRecommendAdapter extends BaseRecyclerViewAdapter<HomeRecommendAdapter.HomeRecListHolder> {

    /**
     * Used for inflation, screen size lookups, Glide requests and starting the web activity.
     */
    private Context context;
    /**
     * This is the caller's list itself; every count, bind and click reads from it.
     */
    private List<Article> articleList;
    /**
     * Inflates the tag chips; it is created once from the adapter's context.
     */
    private LayoutInflater inflater;

    public HomeRecommendAdapter(Context context, List<Article> articleList) {
        this.context = context;
        this.articleList = articleList;
        inflater = LayoutInflater.from(context);
    }

    public void setArticleList(List<Article> articleList) {
        // Swapping the reference and calling notifyDataSetChanged makes every visible row rebind
        // against the new list.
        this.articleList = articleList;
        notifyDataSetChanged();
    }

    /**
     * Inserts the rows from position, the old list size, to the end of the new list. position is
     * expected to lie between 0 and the list size, so the count passed on is not negative.
     */
    public void setList(List<Article> articleList, int position) {
        this.articleList = articleList;
        notifyItemRangeInserted(position, articleList.size() - position);
    }

    @Override
    public int getItemCount() {
        return articleList.size();
    }

    @Override
    public HomeRecListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, so the row gets RecyclerView's layout
        // params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_rec_item, parent, false);
        return new HomeRecListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeRecListHolder holder, final int position) {
        holder.title.setText(articleList.get(position).getTitle());
        // "前" is appended after the formatted gap between the release time and now, so the text
        // reads as an age.
        holder.time.setText(GeneralUtil.FormatDifferentTime(articleList.get(position).getReleaseTime(), System.currentTimeMillis()) + "前");
        holder.readCount.setText(GeneralUtil.formatReadNum(articleList.get(position).getReadNum()));

        int width = DensityUtil.getScreenSize(context).x;
        // Integer division runs before the multiply. With a 1080 px screen and 30 dp converting to
        // 90 px, (1080 - 90) / 5 = 198, and 198 × 2 = 396 px. Then 396 / 1.68 truncates to a 235
        // px height.
        int ivWidth = (width - DensityUtil.dip2px(context, 30)) / 5 * 2;
        double value = 1.68;
        int ivHeight = (int) (ivWidth / value);

        // New params are set on every bind, so any rules or margins the layout gave this view are
        // replaced by just this width and height.
        holder.iv.setLayoutParams(new RelativeLayout.LayoutParams(ivWidth, ivHeight));
        // Without a cover file, no image is loaded and the view is cleared.
        if (articleList.get(position).getCoverFile() != null) {
            Glide.with(context).load("http://oss.example/" + articleList.get(position).getCoverFile().getKeyTwo())
                    .apply(new RequestOptions().centerCrop()).into(holder.iv);
        } else {
            // Holders are reused, so without this a row with no cover could keep the previous
            // row's image.
            Glide.with(context).clear(holder.iv);
        }

        // Continuing the example with 12 dp as 36 px, 235.7 - 36 truncates to a 199 px minimum
        // height for the text column.
        holder.contentLayout.setMinimumHeight((int) (ivWidth / value - DensityUtil.dip2px(context, 12)));

        // Tags show at most the first three labels. A null or empty label list hides the tag
        // area.
        if (CollUtil.isNotEmpty(articleList.get(position).getLabels())) {
            holder.flow.setVisibility(View.VISIBLE);
            List<String> strings = new ArrayList<>();
            if (articleList.get(position).getLabels().size() > 3) {
                // Walks the whole list but copies only indexes 0 to 2, keeping their order.
                for (int i = 0; i < articleList.get(position).getLabels().size(); i++) {
                    if (i < 3) {
                        strings.add(articleList.get(position).getLabels().get(i));
                    }
                }
            } else {
                strings.addAll(articleList.get(position).getLabels());
            }

            // A new tag adapter is built on every bind. Inside getView, position is the tag index
            // and shadows the row position.
            FlowAdapter<String> rec = new FlowAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = inflater.inflate(R.layout.home_tag_item, null);
                    TextView textView = view.findViewById(R.id.text);
                    textView.setText(s);
                    return view;
                }
            };
            holder.flow.setAdapter(rec);
        } else {
            holder.flow.setVisibility(View.GONE);
        }

        /* 标签区域的触摸事件交给条目布局处理 */
        holder.flow.setOnTouchListener((View v, MotionEvent event) -> holder.layout.onTouchEvent(event));

        // When tapped, the listener reads the current articleList at the position captured at bind
        // time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", articleList.get(position).getTargetUrl());
                if (articleList.get(position).getCoverFile() != null) {
                    // imagePath is added only when the article has a cover.
                    intent.putExtra("imagePath", "http://oss.example/" + articleList.get(position).getCoverFile().getKeyTwo());
                }
                intent.putExtra("title", articleList.get(position).getTitle());
                intent.putExtra("describe", articleList.get(position).getDescription());
                context.startActivity(intent);
            }
        });
    }

    /**
     * An inner class, so it can reach the adapter's context and inflater. Its annotated fields are
     * filled from the row view in the constructor.
     */
    class HomeRecListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.bottom)
        RelativeLayout bottom;
        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.readCount)
        TextView readCount;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.flow)
        TagFlowLayout flow;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.tagLayout)
        LinearLayout tagLayout;

        public HomeRecListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
