/*
 * Renders each fabric of a product as one text row that joins name, consumption, an optional unit
 * price and use position with slashes. Two choices set the format. A name equal to the literal
 * checked in onBindViewHolder gets ft2 units and every other name gets m. The hasFabric flag,
 * given at construction, decides for all rows whether the unit price segment appears.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductFabrics;
import com.obbedor.zhulogicpro.util.GeneralUtil;

import java.util.List;

public class FabricAdapter extends BaseRecyclerViewAdapter<FabricAdapter.FabricHolder> {

    private Context context;
    private List<ProductFabrics> fabricsList;
    /**
     * Fixed for the adapter's lifetime. When true, every row gets a unit price segment in 元 per
     * unit.
     */
    private boolean hasFabric;

    public FabricAdapter(Context context, List<ProductFabrics> fabricsList, boolean hasFabric) {
        this.context = context;
        this.fabricsList = fabricsList;
        this.hasFabric = hasFabric;
    }

    @Override
    public int getItemCount() {
        return fabricsList.size();
    }

    @Override
    public FabricHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fabric_item, parent, false);
        return new FabricHolder(view);
    }

    @Override
    public void onBindViewHolder(FabricHolder holder, int position) {
        // Example for a non-matching name: with hasFabric true the text is
        // name/<consumption>m/<price>元/m/<position>. With hasFabric false the price segment is
        // dropped, leaving name/<consumption>m/<position>. Both numbers go through
        // GeneralUtil.FormatMoney.
        if ("真皮".equals(fabricsList.get(position).getFabricName())) {
            if (hasFabric) {
                holder.textView.setText(fabricsList.get(position).getFabricName() + "/"
                        + GeneralUtil.FormatMoney(fabricsList.get(position).getFabricConsumption()) + "ft2/"
                        + GeneralUtil.FormatMoney(fabricsList.get(position).getFabricUnitPrice()) + "元/ft2/"
                        + fabricsList.get(position).getFabricUsePosition());
            } else {
                holder.textView.setText(fabricsList.get(position).getFabricName() + "/"
                        + GeneralUtil.FormatMoney(fabricsList.get(position).getFabricConsumption()) + "ft2/"
                        + fabricsList.get(position).getFabricUsePosition());
            }
        } else {
            if (hasFabric) {
                holder.textView.setText(fabricsList.get(position).getFabricName() + "/"
                        + GeneralUtil.FormatMoney(fabricsList.get(position).getFabricConsumption()) + "m/"
                        + GeneralUtil.FormatMoney(fabricsList.get(position).getFabricUnitPrice()) + "元/m/"
                        + fabricsList.get(position).getFabricUsePosition());
            } else {
                holder.textView.setText(fabricsList.get(position).getFabricName() + "/"
                        + GeneralUtil.FormatMoney(fabricsList.get(position).getFabricConsumption()) + "m/"
                        + fabricsList.get(position).getFabricUsePosition());
            }
        }
    }

    class FabricHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public FabricHolder(View itemView) {
            super(itemView);
            // Looked up by hand rather than with ButterKnife, so fabric_item is expected to hold a
            // TextView under R.id.text.
            textView = (TextView)itemView.findViewById(R.id.text);
        }
    }
}
