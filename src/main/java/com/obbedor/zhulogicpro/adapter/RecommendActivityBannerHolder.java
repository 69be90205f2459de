/*
 * Draws one banner page. createView inflates the page and keeps its image view and page label in
 * fields, and onBind then fills those same views. The image comes from the cover file's second key
 * with center-crop. A tap opens WebViewActivity with the banner's share URL, image path, name and
 * description as extras. The page label is shown only when setMaxSize was given more than one
 * page.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.entity.HomeBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ms.banner.holder.BannerViewHolder;

public class RecommendActivityBannerHolder implements BannerViewHolder<HomeBanner> {

    private ImageView iv;
    private TextView pageNum;
    /**
     * Total page count. It stays 0 until setMaxSize is called, which keeps the page label hidden.
     */
    private int maxSize;

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        iv = view.findViewById(R.id.img);
        pageNum = view.findViewById(R.id.pageNum);
        return view;
    }

    @Override
    public void onBind(Context context, int i, HomeBanner banner) {
        if (banner != null) {
            // Without a cover file no load is started and the imagePath extra is left out of the
            // intent.
            if (banner.getCoverFile() != null) {
                Glide.with(context)
                        .load("http://oss.images.example/" + banner.getCoverFile().getKeyTwo())
                        .apply(new RequestOptions().centerCrop())
                        .into(iv);
            }

            iv.setOnClickListener(v -> {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", banner.getShareUrl());
                if (banner.getCoverFile() != null) {
                    intent.putExtra("imagePath", "http://oss.images.example/" + banner.getCoverFile().getKeyTwo());
                }
                intent.putExtra("title", banner.getName());
                intent.putExtra("describe", banner.getDescription());
                context.startActivity(intent);
            });

            if (maxSize > 1) {
                // Integer addition happens before string concatenation, so i = 0 with maxSize 3
                // gives "1/3".
                pageNum.setText(i + 1 + "/" + maxSize);
                pageNum.setVisibility(View.VISIBLE);
            } else {
                pageNum.setVisibility(View.GONE);
            }
        }
    }

}
