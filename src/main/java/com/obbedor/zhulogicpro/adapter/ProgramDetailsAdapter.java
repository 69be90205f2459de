/*
 * Shows Program entries as rows inflated from program_details_item, recycling each row through a
 * ViewHolder kept in its tag. Each bind sets the name, style, collection count and a collected or
 * uncollected icon. A tap on the collect area goes to the OnCollectListener set through
 * setOnCollectListener, and a tap on mainLayout goes to the OnProgramItemClickListener given to
 * the constructor, each with the row position. No login check is made before either callback.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Program;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ProgramDetailsAdapter extends MyBaseAdapter {

    private List<Program> list;
    private Context context;
    private OnCollectListener onCollectListener;
    private OnProgramItemClickListener onProgramItemClickListener;
    private RequestManager requestManager;

    public ProgramDetailsAdapter(Context context, List<Program> list,
                                 RequestManager requestManager, OnProgramItemClickListener
                                         onProgramItemClickListener) {
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
        this.onProgramItemClickListener = onProgramItemClickListener;
    }

    /**
     * Swaps the list reference and triggers a rebind of the visible rows.
     */
    public void setData(List<Program> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is only meaningful for the current list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is nothing to recycle, and a reused row gets its
        // cached holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.program_details_item, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.space = (TextView) convertView.findViewById(R.id.space);
            holder.style = (TextView) convertView.findViewById(R.id.style);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            holder.collectCount = (TextView) convertView.findViewById(R.id.collectCount);
            holder.collectLayout = (LinearLayout) convertView.findViewById(R.id.collectLayout);
            holder.collection_iv = (ImageView) convertView.findViewById(R.id.collection_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is set in both branches, so a recycled row never keeps the previous item's
        // collected state.
        if (list.get(position).isCollected()) {
            holder.collection_iv.setImageResource(R.mipmap.collected);
        } else {
            holder.collection_iv.setImageResource(R.mipmap.collect);
        }

        holder.space.setText(list.get(position).getName());
        holder.style.setText(list.get(position).getStyle());

        // Appending "" makes the count a String, so setText does not treat it as a resource id.
        holder.collectCount.setText(list.get(position).getCollectedNum() + "");

        // Captures this bind's position. onCollect is called with no null check, so
        // setOnCollectListener must run before the first tap.
        holder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCollectListener.onCollect(position);
            }
        });

        // A tap anywhere on the row's main area reports the position to the listener passed to the
        // constructor.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProgramItemClickListener.onProgramClick(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView space;
        TextView style;
        TextView collectCount;
        LinearLayout collectLayout;
        LinearLayout mainLayout;
        ImageView collection_iv;
    }

    /**
     * Callback for a tap on a row's main area, receiving the index into the adapter's current
     * list.
     */
    public interface OnProgramItemClickListener {
        void onProgramClick(int position);
    }
}
