/*
 * Shows a list of programs as center-cropped images in a RecyclerView, loaded through the caller's
 * RequestManager. Tapping an image opens ProgramDetailsActivity with the program id, the whole
 * list and the tapped position. Unlike the material program cards, the tap makes no login check
 * first.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ProgramDetailsActivity;
import com.obbedor.zhulogicpro.entity.Program;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

/**
 * 空间其它方案adapter
 */

public class OtherProgramAdapter extends RecyclerView.Adapter<OtherProgramAdapter.MyViewHolder>{

    private Context context;

    private List<Program> list;

    private RequestManager requestManager;

    public OtherProgramAdapter(Context context, List<Program> list, RequestManager requestManager) {
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
    }

    public void setList(List<Program> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's layout_ attributes, so the
        // RecyclerView's LayoutManager supplies default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.other_program_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Positions past the end of the list are left unbound.
        if (position < list.size()) {
            requestManager.load(list.get(position).getKey()).apply(new RequestOptions()
                    .centerCrop()).into(holder.iv);

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProgramDetailsActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    // The list is cast to Serializable, so it must be a serializable List
                    // implementation such as ArrayList, or the cast throws.
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder keeps only the image view with id image, found once per created holder.
            iv = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
