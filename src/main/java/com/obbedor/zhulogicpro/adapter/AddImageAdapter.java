/*
 * Recycler adapter for image items that hands the item count and holder creation to
 * BaseRecyclerViewAdapter and binds nothing itself, while each holder keeps the item view's
 * ImageView.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;

public class AddImageAdapter extends BaseRecyclerViewAdapter<AddImageAdapter.ImageHolder> {
    private Context context;

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {

    }

    /**
     * Holds the ImageView with id iv, looked up once when the holder is built so binding need not
     * search the view tree again.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public ImageHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
