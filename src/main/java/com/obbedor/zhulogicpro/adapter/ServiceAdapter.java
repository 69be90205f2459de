/*
 * Lists ProductVO detail entries as rows with a name and a content line. The type fixed at
 * construction decides whether the content line is shown. The list is taken once in the
 * constructor and read on every bind. Row views are recycled through a holder in the view tag.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ProductVO;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {
    private int type;
    private List<ProductVO.DetailPageResponseVOSBean> list;
    private Context context;

    public ServiceAdapter(Context context, List<ProductVO.DetailPageResponseVOSBean> list, int type){
        this.context = context;
        this.list = list;
        this.type = type;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two text views are cached in a holder. A recycled row
        // reuses the cached views instead of looking them up again.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.serviece_item, null);
            holder.textView = convertView.findViewById(R.id.text);
            holder.description = convertView.findViewById(R.id.description);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Type 1 hides the description with GONE so that it takes no space. Any other value, such
        // as 0 or 2, shows it. Visibility is set on every bind, so a recycled row cannot carry
        // over the other state. The content text is still assigned when it is hidden.
        if(type == 1) holder.description.setVisibility(View.GONE);
        else holder.description.setVisibility(View.VISIBLE);

        holder.textView.setText(list.get(position).getName());
        holder.description.setText(list.get(position).getContent());
        return convertView;
    }

    private class ViewHolder{
        TextView textView;
        TextView description;
    }
}
