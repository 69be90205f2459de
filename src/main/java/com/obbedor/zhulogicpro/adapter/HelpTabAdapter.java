/*
 * Shows HelpType tabs in a RecyclerView. The selected tab is drawn in a highlight color with a
 * visible underline, and the others are drawn in black with no underline. Selection is read from
 * each item's isSelect flag, so the caller changes the flags and then calls setHelpTypeList to
 * redraw. Taps on a tab's text are reported by position to the item click listener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.HelpType;

import java.util.List;

public class HelpTabAdapter extends BaseRecyclerViewAdapter<HelpTabAdapter.HelpHolder> {

    private Context context;
    private List<HelpType> helpTypeList;
    private OnItemClickListener onItemClickListener;

    public HelpTabAdapter(Context mContext, List<HelpType> mHelpTypeList) {
        context = mContext;
        helpTypeList = mHelpTypeList;
    }

    public void setHelpTypeList(List<HelpType> mHelpTypeList) {
        helpTypeList = mHelpTypeList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HelpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the item's root are not applied from
        // the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.help_item, null);
        return new HelpHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpHolder holder, final int position) {
        holder.text.setText(helpTypeList.get(position).getTypeDisplay());
        // Both branches set color and visibility, because a recycled holder may still show the
        // state of a different tab.
        if (helpTypeList.get(position).isSelect()) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
            holder.underLine.setVisibility(View.VISIBLE);
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            holder.underLine.setVisibility(View.GONE);
        }

        // Only the text is clickable, not the whole item. The listener must be set before a tap,
        // since it is called without a check.
        holder.text.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here.
        return helpTypeList.size();
    }


    class HelpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.underLine)
        View underLine;

        HelpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
