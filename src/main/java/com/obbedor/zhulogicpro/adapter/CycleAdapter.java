/*
 * Backs an adapter-view list of Cycle options. Each row shows a name, a selected or unselected
 * icon, and a description. Rows reuse inflated views through a ViewHolder stored in the view's
 * tag. setIsAllHave does not call notifyDataSetChanged, so a new value shows only after the next
 * setData or redraw.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Cycle;

import java.util.List;

public class CycleAdapter extends BaseAdapter {

	private Context context;
	private List<Cycle> receiptList;

	public CycleAdapter(Context context, List<Cycle> receiptList) {
		this.context = context;
		this.receiptList = receiptList;

	}

	public void setData(List<Cycle> receiptList) {
		this.receiptList = receiptList;
		notifyDataSetChanged();
	}

	private boolean isAllHave;

	public void setIsAllHave(boolean isEnough) {
		this.isAllHave= isEnough;
	}

	@Override
	public int getCount() {
		return receiptList.size();
	}

	@Override
	public Object getItem(int position) {
		return receiptList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row, so one is inflated and its holder
		// attached. Otherwise the holder is read back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.cycle_item, null);
			holder.tv = (TextView) convertView.findViewById(R.id.tv);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			holder.description = (TextView) convertView.findViewById(R.id.description);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv.setText(receiptList.get(position).getName());
		if(receiptList.get(position).isSelect()){
			holder.iv.setImageResource(R.mipmap.selected);
		}else{
			holder.iv.setImageResource(R.mipmap.unselect);
		}

		// The description is blanked when discount equals exactly 1.0 (a plain double comparison)
		// or when isAllHave is true. Otherwise the cycle's describe text is shown.
		if (receiptList.get(position).getDiscount() == 1.0 || isAllHave) {
			holder.description.setText("");

		} else {
			holder.description.setText(receiptList.get(position).getDescribe());
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView iv;
		TextView tv;
		TextView description;
	}
}
