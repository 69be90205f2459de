/*
 * Shows the point records of one group, each row with the display text of its change type and the
 * signed point change. IntegralAdapter creates one of these for each group row and passes in that
 * group's record list. The list is held by reference and never replaced here.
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
import com.obbedor.zhulogicpro.entity.MyIntegral;

import java.util.List;

public class IntegralItemAdapter extends BaseRecyclerViewAdapter<IntegralItemAdapter.IntegralItemHolder> {
    private Context context;
    private List<MyIntegral.RecordListBean> recordListBeans;

    public IntegralItemAdapter(Context context, List<MyIntegral.RecordListBean> recordListBeans) {
        this.context = context;
        this.recordListBeans = recordListBeans;
    }

    @Override
    public int getItemCount() {
        return recordListBeans.size();
    }

    @Override
    public IntegralItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.integral_child_item, parent, false);
        return new IntegralItemHolder(v);
    }

    @Override
    public void onBindViewHolder(IntegralItemHolder holder, int position) {
        MyIntegral.RecordListBean recordListBean = recordListBeans.get(position);
        // A null record is not bound.
        if (recordListBean != null) {
            holder.content.setText(recordListBean.getChangeTypeDisplay());

            // Only a positive change gets a plus sign, and zero or a negative prints as the number
            // alone. For example, 5 shows "+5", 0 shows "0" and -3 shows "-3". IntegralRuleAdapter
            // instead puts a plus sign on zero as well.
            if (recordListBean.getChangePoint() > 0) {
                holder.integral.setText("+"+recordListBean.getChangePoint());
            }else {
                holder.integral.setText(""+recordListBean.getChangePoint());
            }
        }
    }

    /**
     * ButterKnife fills content and integral in the constructor.
     */
    class IntegralItemHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.integral)
        TextView integral;

        public IntegralItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
