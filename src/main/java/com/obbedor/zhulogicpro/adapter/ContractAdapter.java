/*
 * Shows a list of Identity entries as tappable rows in a RecyclerView. Each row shows the entity's
 * auth name and a checked or unchecked icon chosen by isSelect. Tapping the row's layout reports
 * the row's position to the OnItemClickListener. setIdentities swaps the list reference and
 * redraws every row.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Identity;

import java.util.List;

public class ContractAdapter extends BaseRecyclerViewAdapter<ContractAdapter.ContractHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<Identity> identities;

    public ContractAdapter(Context context, List<Identity> identities) {
        this.context = context;
        this.identities = identities;
    }

    public void setIdentities(List<Identity> identities) {
        this.identities = identities;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ContractHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.firstParty)
        TextView firstParty;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public ContractHolder(View itemView) {
            super(itemView);
            // The generated ContractAdapter$ContractHolder_ViewBinding fills the three annotated
            // fields here, so they are set before onBindViewHolder first uses them.
            ButterKnife.bind(this,itemView);
        }

    }

    @Override
    public int getItemCount() {
        // Neither the constructor nor setIdentities checks its argument, so a null list throws
        // here on the first layout pass.
        return identities.size();
    }

    @Override
    public ContractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contract_item, parent, false);
        return new ContractHolder(view);
    }

    @Override
    public void onBindViewHolder(ContractHolder holder, int position) {
        Identity identity = identities.get(position);
        // For a null entry nothing is rebound, so a recycled row keeps the text, icon and click
        // listener it last showed.
        if (identity != null) {
            holder.firstParty.setText(identity.getAuthName());
            if (identity.isSelect()) {
                holder.image.setImageResource(R.mipmap.xuanzhong);
            } else {
                holder.image.setImageResource(R.mipmap.xuanzhong_off);
            }
            // The listener must be set before the first tap, or the tap throws. The position is
            // captured when the row is bound, not looked up when it is tapped.
            holder.layout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

}
