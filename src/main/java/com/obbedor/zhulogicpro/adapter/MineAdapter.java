/*
 * Feeds the rows of a list through BaseAdapter, each with a label, an icon, an optional point and
 * a count text. Rows 0 to 3 have fixed meanings by position. Row 0 shows one of two texts from the
 * isVip flag, and rows 1 to 3 show counts read from the MyPage given at construction or by
 * setPage. Each setter replaces its value and calls notifyDataSetChanged so the list redraws.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Mine;
import com.obbedor.zhulogicpro.entity.MyPage;

import java.util.List;

public class MineAdapter extends BaseAdapter {

    private Context context;
    private List<Mine> mineList;
    private MyPage myPage;
    private boolean isVip;

    public MineAdapter(Context context, List<Mine> mineList,MyPage myPage){
        this.context = context;
        this.mineList = mineList;
        this.myPage = myPage;
    }

    public void setVip(boolean isVip){
        this.isVip = isVip;
        notifyDataSetChanged();
    }

    public void setMineList(List<Mine> mineList){
        this.mineList = mineList;
        notifyDataSetChanged();
    }

    public void setPage(MyPage myPage){
        this.myPage = myPage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mineList.size();
    }

    @Override
    public Object getItem(int i) {
        return mineList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as its id, so ids change when rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are inflated only when no recycled row is passed in, and the holder stored as the
        // tag saves finding the views again.
        if (view == null){
           holder = new ViewHolder();
           view =  View.inflate(context, R.layout.mine_item, null);
           holder.tv = (TextView) view.findViewById(R.id.text);
           holder.image = (ImageView) view.findViewById(R.id.image);
           holder.point = (ImageView) view.findViewById(R.id.msg_point);
           holder.count = (TextView) view.findViewById(R.id.count);
           view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.tv.setText(mineList.get(i).getText());
        holder.image.setImageResource(mineList.get(i).getImageResource());
        // Row 0 always shows its count text, choosing both text and color from isVip.
        if (i == 0){
            holder.count.setVisibility(View.VISIBLE);
            if (isVip){
                holder.count.setText("已开通");
                holder.count.setTextColor(ContextCompat.getColor(context,R.color.seven));
            }else{
                holder.count.setText("立即开通");
                holder.count.setTextColor(ContextCompat.getColor(context,R.color.orange));
            }
        }else if (i == 1 && myPage.getOrdersNum() != 0){
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(myPage.getOrdersNum() + "条");
        }else if (i == 2 && myPage.getExchangeOrderNum() != 0){
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(myPage.getExchangeOrderNum() + "条");
        }else if (i == 3 && myPage.getCollectionNum() != 0){
            holder.count.setVisibility(View.VISIBLE);
            // The collection count is shown as a bare number, without the unit used for orders.
            holder.count.setText(myPage.getCollectionNum() + "");
        }else{
            // Every other case hides the count, which also removes a count left on a recycled row.
            holder.count.setVisibility(View.GONE);
        }
        // The point is set on every row, both shown and hidden, so recycled rows never keep a
        // stale one.
        if (mineList.get(i).isHasPoint()){
            holder.point.setVisibility(View.VISIBLE);
        }else{
            holder.point.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        TextView tv;  //文本
        ImageView image;  //图标
        ImageView point;  //消息点
        TextView count;  //统计
    }
}
