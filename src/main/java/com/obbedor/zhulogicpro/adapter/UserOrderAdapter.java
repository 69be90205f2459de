/*
 * Shows a short preview strip of photos for an order, with at most three cells. The first two
 * cells load photos from their keys and the third shows a fixed option icon. getItemCount sets the
 * cap, and onBindViewHolder picks a photo or the icon by position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UserOrderAdapter extends BaseRecyclerViewAdapter<UserOrderAdapter.OrderHolder> {

    private List<Photo> photoList;
    private Context context;

    public UserOrderAdapter(Context context, List<Photo> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: five photos give three cells, two photos give two, and an empty
        // list gives none.
        if(photoList.size() > 2){
            return 3;
        }
        return photoList.size();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_order_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // Positions 0 and 1 load the photo at that index. Position 2 exists only when more than
        // two photos are present, and it shows the icon instead.
        if(position < 2){
            Glide.with(context)
                    .load("http://oss.images.example/" + photoList.get(position).getKey())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .skipMemoryCache(true))
                    .into(holder.iv);
        }else{
            holder.iv.setImageResource(R.mipmap.option);
        }

    }

    class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        SmartImageView iv;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iv.setRatio(1.f);
        }
    }
}
