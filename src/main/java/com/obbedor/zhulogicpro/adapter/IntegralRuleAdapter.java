/*
 * Lists point change entries, each row showing its change type text and the signed number of
 * points. The list is given once to the constructor and is never replaced, so showing a different
 * list needs a new adapter.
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
import com.obbedor.zhulogicpro.entity.Integral;

import java.util.List;

public class IntegralRuleAdapter extends BaseRecyclerViewAdapter<IntegralRuleAdapter.RuleHolder> {
    private Context context;
    private List<Integral> integralList;

    public IntegralRuleAdapter(Context context, List<Integral> integralList) {
        this.context = context;
        this.integralList = integralList;
    }

    @Override
    public int getItemCount() {
        return integralList.size();
    }

    @Override
    public RuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.integral_rule_item, parent, false);
        return new RuleHolder(v);
    }

    @Override
    public void onBindViewHolder(RuleHolder holder, int position) {
        holder.description.setText(integralList.get(position).getChangeType());
        // Zero and above get a plus sign, so 0 shows "+0", 10 shows "+10" and -5 shows "-5".
        // IntegralItemAdapter differs here and shows 0 without a sign.
        if (integralList.get(position).getChangePoint() >= 0) {
            holder.integral.setText("+"+integralList.get(position).getChangePoint());
        }else {
            holder.integral.setText(""+integralList.get(position).getChangePoint());
        }
    }

    /**
     * ButterKnife fills description and integral in the constructor.
     */
    class RuleHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.integral)
        TextView integral;

        public RuleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
