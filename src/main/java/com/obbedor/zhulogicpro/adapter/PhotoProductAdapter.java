/*
 * Fills a list with rows inflated from photo_product_item that carry no data. The row count is
 * fixed, the holder looks up no views, and binding leaves each row exactly as inflated.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;

public class PhotoProductAdapter extends BaseRecyclerViewAdapter<PhotoProductAdapter.PhotoProductHolder> {

    private Context context;

    public PhotoProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PhotoProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_product_item, parent, false);
        return new PhotoProductHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoProductHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always has 50 rows.
        return 50;
    }

    class PhotoProductHolder extends RecyclerView.ViewHolder {

        public PhotoProductHolder(View itemView) {
            super(itemView);
        }

    }
}
