/*
 * Feeds a ListView of detailed lists in which each row takes one of two layouts. Rows whose list
 * holds products show the name, a content count and an image grid from DetailListGridAdapter.
 * Mode-2 rows with no products show only the name, a quote status and a reject link.
 * getItemViewType picks the layout, and getView inflates a new holder or reuses the one in the
 * recycled view's tag. One RemindDialog, made in the constructor, is shared by every product-less
 * row, and this adapter listens to its buttons.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.RejectDetailActivity;
import com.obbedor.zhulogicpro.entity.DetailedList;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;

import java.util.List;

public class DetailListAdapter extends BaseAdapter implements RemindDialog.OnReminderClickListener{
    private Context context;
    private List<DetailedList> list;
    /**
     * Row type for lists whose products can be shown as images; ListView needs type values from 0
     * to getViewTypeCount minus one.
     */
    private final int TYPE_LIST = 0;
    // 仅存Excel
    private final int TYPE_EXCEL = 1;
    /**
     * A single dialog is reused for every tap on a product-less row and is closed through
     * onReminderCancel.
     */
    private RemindDialog remindDialog;

    public DetailListAdapter(Context context, List<DetailedList> list) {
        this.context = context;
        this.list = list;

        // Built once, with the message that the original list must be downloaded and viewed on the
        // web side, and 我知道了 ('got it') as the confirm label.
        remindDialog = new RemindDialog(context,true,null,"原始清单请到网页端下载查看","我知道了",null);
        remindDialog.setOnReminderClickListener(this);
    }

    public void setData(List<DetailedList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Two types make ListView keep recycled views apart by layout, so a convertView passed to
     * getView carries the holder class of the requested type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Mode 2 with a null or empty product list gives TYPE_EXCEL, and every other case gives
     * TYPE_LIST. For example, mode 2 with 0 products is TYPE_EXCEL, mode 2 with 3 products is
     * TYPE_LIST, and mode 1 with no products is also TYPE_LIST.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getMode() == 2 && (list.get(position).getList() == null || list.get(position).getList().size() == 0)) {
            return TYPE_EXCEL;
        } else {
            return TYPE_LIST;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ExcelHolder excelHolder = null;
        Holder holder = null;
        int type = getItemViewType(position);
        // New rows inflate the layout of their type and store its holder as the view's tag.
        // Recycled rows read the holder back, and the cast matches because recycling is kept per
        // type.
        if (convertView == null) {
            switch (type) {
                case TYPE_LIST:
                    holder = new Holder();
                    convertView = View.inflate(context, R.layout.detail_list_layout, null);
                    holder.gridView = (GridView) convertView.findViewById(R.id.myGrid);
                    holder.listName = (TextView) convertView.findViewById(R.id.listName);
                    holder.listSize = (TextView) convertView.findViewById(R.id.listSize);
                    convertView.setTag(holder);
                    break;
                case TYPE_EXCEL:
                    excelHolder = new ExcelHolder();
                    convertView = View.inflate(context, R.layout.detail_list_item, null);
                    excelHolder.listName =  (TextView) convertView.findViewById(R.id.listName);
                    excelHolder.listStatus = (TextView) convertView.findViewById(R.id.listStatus);
                    excelHolder.reject = (TextView) convertView.findViewById(R.id.reject);
                    excelHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
                    convertView.setTag(excelHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_LIST:
                    holder = (Holder) convertView.getTag();
                    break;
                case TYPE_EXCEL:
                    excelHolder = (ExcelHolder) convertView.getTag();
                    break;
            }
        }
        view = convertView;
        switch (type) {
            case TYPE_LIST:
                holder.listName.setText(list.get(position).getName());
                // Shows the entity's getNum value followed by 个内容 ('items'), rather than the size
                // of the product list.
                holder.listSize.setText(list.get(position).getNum() + "个内容");
                // A new grid adapter per bind keeps a reused row from showing the previous list's
                // images, and the grid is then disabled so it takes no clicks of its own.
                DetailListGridAdapter adapter = new DetailListGridAdapter(list.get(position).getList(), context);
                holder.gridView.setAdapter(adapter);
                holder.gridView.setClickable(false);
                holder.gridView.setPressed(false);
                holder.gridView.setEnabled(false);
                break;
            case TYPE_EXCEL:
                excelHolder.listName.setText(list.get(position).getName());
                // Status 1 shows 报价中 ('quoting') with the reject link hidden. Status 3 shows 报价失败
                // ('quote failed') with the link shown so the reason can be opened.
                if (list.get(position).getStatus() == 1) {
                    excelHolder.listStatus.setText("报价中");
                    excelHolder.reject.setVisibility(View.GONE);
                } else if ( list.get(position).getStatus() == 3) {
                    excelHolder.listStatus.setText("报价失败");
                    excelHolder.reject.setVisibility(View.VISIBLE);
                }

                // Opens RejectDetailActivity with the row's status change time and reason under
                // the extra keys time and reason.
                excelHolder.reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(context, RejectDetailActivity.class);
                        intent1.putExtra("time", list.get(position).getStatusChangeTime());
                        intent1.putExtra("reason", list.get(position).getReason());
                        context.startActivity(intent1);
                    }
                });

                // Tapping the row shows the shared dialog instead of opening the list.
                excelHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remindDialog.show();
                    }
                });
                break;
        }
        return view;
    }

    private class Holder {
        GridView gridView;
        TextView listName;
        TextView listSize;
    }

    private class ExcelHolder {
        LinearLayout layout;
        TextView listName;
        TextView listStatus;
        TextView reject;
    }

    @Override
    public void onReminderCommit() {

    }

    /**
     * Closes the shared dialog when it reports cancel.
     */
    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }
}
