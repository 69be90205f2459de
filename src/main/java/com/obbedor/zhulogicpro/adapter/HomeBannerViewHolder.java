/*
 * Draws one page of a banner: it loads a CoverFile image and shows a zero-padded page counter such
 * as 03/12. createView must run before onBind, because it sets the iv and pageNum fields that
 * onBind writes to. The total in the counter comes from setMaxSize, which must be called with the
 * page count. Until that is done, maxSize stays at zero and the counter is hidden.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ms.banner.holder.BannerViewHolder;

public class HomeBannerViewHolder implements BannerViewHolder<CoverFile> {

    private ImageView iv;
    private TextView pageNum;
    private int maxSize;

    public void setMaxSize(int maxSize){
        this.maxSize = maxSize;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.mall_banner_item,null);
        iv = view.findViewById(R.id.img);
        pageNum = view.findViewById(R.id.pageNum);

        return view;
    }

    @Override
    public void onBind(Context context, int position, CoverFile coverFile) {
        if (coverFile != null){
            String url = "http://assets.example/" + coverFile.getKeyTwo();

            Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(iv);
            // With one page or none, the counter is hidden.
            if (maxSize > 1){
                // The position is zero-based, so index 2 of 12 shows 03/12.
                String num =getNum(position+1) + "/" + getNum(maxSize);
                pageNum.setText(num);
                pageNum.setVisibility(View.VISIBLE);
            }else {
                pageNum.setVisibility(View.GONE);
            }
        }
    }

    // Pads single-digit page numbers with a leading zero
    private String getNum(int i){
        // Only one zero is added, so 100 gives "100", and 0 would give "00".
        if (i > 9){
            return i + "";
        }else {
            return "0" + i;
        }
    }
}
