/*
 * Gives a RecyclerView a fixed count of ten rows inflated from one item layout, with MyViewHolder
 * binding their image, title and description through ButterKnife. onBindViewHolder sets nothing,
 * so each row shows what the layout itself defines and reused rows keep whatever their views
 * already hold.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.view.RoundImageView;

public class WonderfulActivityAdapter extends RecyclerView.Adapter<WonderfulActivityAdapter.MyViewHolder> {

    private Context context;

    public WonderfulActivityAdapter(Context context) {
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wonderful_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so ten rows are always created.
        return 10;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        RoundImageView iv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
