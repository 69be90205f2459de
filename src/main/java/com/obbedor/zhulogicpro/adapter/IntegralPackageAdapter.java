/*
 * Lists point packages the user can pick, each row showing the price and the number of points. A
 * check mark appears when the package is marked selected, and a recommend tag appears on the last
 * row only. A tap on a row passes its position to the OnItemClickListener set through
 * setOnItemClickListener. The adapter itself never changes which package is selected, so the mark
 * moves only after the list is updated and rebound, for example through setIntegralPackageList.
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
import com.obbedor.zhulogicpro.entity.IntegralPackage;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class IntegralPackageAdapter extends BaseRecyclerViewAdapter<IntegralPackageAdapter.ViewHolder> {
    private Context context;
    private List<IntegralPackage> integralPackageList;
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener;


    public IntegralPackageAdapter(Context context, List<IntegralPackage> integralPackageList) {
        this.context = context;
        this.integralPackageList = integralPackageList;
    }

    public void setIntegralPackageList(List<IntegralPackage> integralPackageList) {
        this.integralPackageList = integralPackageList;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is tapped, because the click handler calls the listener with no
     * null check.
     */
    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return integralPackageList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.package_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The money is formatted by GeneralUtil.FormatMoney2 with a yuan sign in front. The points
        // are joined to an empty string so they are shown as text.
        holder.price.setText("¥" + GeneralUtil.FormatMoney2(integralPackageList.get(position).getMoney()));
        holder.count.setText("" +integralPackageList.get(position).getPoints());
        if (integralPackageList.get(position).isSelect()) {
            holder.select.setVisibility(View.VISIBLE);
        }else {
            holder.select.setVisibility(View.GONE);
        }
        // The recommend tag goes only on the last position, so with four packages it appears on
        // position 3. If packages are added after it, the new last row takes the tag on the next
        // full redraw.
        if (position ==integralPackageList.size()-1) {
            holder.recommend.setVisibility(View.VISIBLE);
        }else {
            holder.recommend.setVisibility(View.GONE);
        }
        // The lambda captures the position this row was bound with, and each rebind replaces it
        // with the current one.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.recommend)
        TextView recommend;
        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.select)
        ImageView select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
