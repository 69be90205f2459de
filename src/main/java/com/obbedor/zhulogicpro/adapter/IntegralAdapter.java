/*
 * Lists integral records grouped by time, each row showing the group's display time above a nested
 * vertical list of that group's records. onBindViewHolder builds a new IntegralItemAdapter for the
 * group's record list on every bind. The nested RecyclerView's layout manager is set only once,
 * when the holder is created. setIntegralList swaps the backing list and redraws all rows.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MyIntegral;

import java.util.List;

public class IntegralAdapter extends BaseRecyclerViewAdapter<IntegralAdapter.IntegralHolder> {
    private Context context;
    private List<MyIntegral> integralList;

    public IntegralAdapter(Context context, List<MyIntegral> integralList) {
        this.context = context;
        this.integralList = integralList;
    }

    public void setIntegralList(List<MyIntegral> integralList) {
        this.integralList = integralList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return integralList.size();
    }

    @Override
    public IntegralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.integral_item, parent, false);
        return new IntegralHolder(v);
    }

    @Override
    public void onBindViewHolder(IntegralHolder holder, int position) {
        MyIntegral myIntegral = integralList.get(position);
        // A null entry is not bound at all.
        if (myIntegral != null) {
            holder.time.setText(myIntegral.getCreateTimeDisplay());

            // A new nested adapter is set only when the group has at least one record. An empty or
            // null record list clears the nested adapter.
            if (CollUtil.isNotEmpty(myIntegral.getRecordList())) {
                // A new adapter is made on each bind, so a recycled row shows the records of the
                // group it now holds, not the one it held before.
                IntegralItemAdapter adapter = new IntegralItemAdapter(context, myIntegral.getRecordList());
                holder.integralRecycler.setAdapter(adapter);
            } else {
                holder.integralRecycler.setAdapter(null);
            }
        }
    }

    /**
     * Declared as a non-static inner class so its constructor can use the adapter's context to
     * build the layout manager.
     */
    class IntegralHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.integral_recycler)
        RecyclerView integralRecycler;

        public IntegralHolder(View itemView) {
            super(itemView);
            // ButterKnife must fill time and integralRecycler before the next line can use
            // integralRecycler.
            ButterKnife.bind(this, itemView);
            // Set once per holder. A reused holder keeps this layout manager, and rebinding only
            // swaps the adapter.
            integralRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }
}
