/*
 * Shows a list of Address entries in a RecyclerView, inflating address_item rows into
 * AddressHolder views bound by ButterKnife. onBindViewHolder fills the name, mobile, formatted
 * detail address and default badge, and wires two clicks. The edit icon opens
 * CreateOrEditAddressActivity with the address as the "address" extra, and the whole row passes
 * its position to the OnItemClickListener. The list given to the constructor or to setData is kept
 * by reference and read on every bind.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CreateOrEditAddressActivity;
import com.obbedor.zhulogicpro.entity.Address;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class ListAddressAdapter extends BaseRecyclerViewAdapter<ListAddressAdapter.AddressHolder> {

    /**
     * Read directly for the count and for binding, so it must not be null or getItemCount throws.
     */
    private List<Address> detailedLists;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ListAddressAdapter(Context context, List<Address> detailedLists) {
        this.context = context;
        this.detailedLists = detailedLists;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Address> detailedLists) {
        this.detailedLists = detailedLists;
        // notifyDataSetChanged rebinds every visible row, whatever changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return detailedLists.size();
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        holder.username.setText(detailedLists.get(position).getUserName());
        holder.phone.setText(detailedLists.get(position).getUserMobile());
        holder.detailsAddress.setText(GeneralUtil.FormatAddress(detailedLists.get(position).getDetailAddress()));
        // Only the value 1 shows the default badge; any other value hides it with GONE so it takes
        // no space in the row.
        if (detailedLists.get(position).getIsDefault() == 1) {
            holder.isDefault.setVisibility(View.VISIBLE);
        } else {
            holder.isDefault.setVisibility(View.GONE);
        }
        // Both listeners capture the position from this bind, so a click reads the list entry at
        // that index.
        holder.edit.setOnClickListener(view -> {
            Intent intent = new Intent(context, CreateOrEditAddressActivity.class);
            intent.putExtra("address", detailedLists.get(position));
            context.startActivity(intent);
        });
        // setOnItemClickListener must be called before a row is clicked, because the listener is
        // used without a null check.
        holder.mainLayout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit)
        ImageView edit;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.isDefault)
        TextView isDefault;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.details_address)
        TextView detailsAddress;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.left)
        LinearLayout left;
        @BindView(R.id.mainLayout)
        RelativeLayout mainLayout;

        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
