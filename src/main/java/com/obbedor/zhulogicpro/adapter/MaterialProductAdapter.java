/*
 * Shows products as a grid of cards whose images are sized from the screen width and from each
 * product's own width and height, along with name, first material, a stock marker and a formatted
 * read count. The caller owns the product list and passes new versions through setList,
 * collectRefresh or toNotify. Each of these replaces the reference and signals a different range
 * of rows. Images load through the RequestManager given at construction. Tapping a card image
 * opens login when no access token is held, and otherwise opens product detail with the whole list
 * and the tapped position.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.entity.Product;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

public class MaterialProductAdapter extends RecyclerView.Adapter<MaterialProductAdapter.ViewHolder> {

    private Context context;  //上下文
    private List<Product> list;  //集合
    private RequestManager requestManager;  //RequestManager,图片加载的工具类

    public MaterialProductAdapter(Context context, List<Product> list, RequestManager requestManager){
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
    }

    /**
     * 从index开始刷新列表
     * @param list
     * @param index
     */
    public void setList(List<Product> list,int index){
        // Marks rows from index to the end of the new list as changed: 30 products and index 20
        // rebind rows 20 to 29.
        this.list = list;
        notifyItemRangeChanged(index,list.size() - index);
    }

    /**
     * 移除所有产品
     */
    public void remove(){
        // Reports all list.size() rows as removed; the list reference itself is kept as it is.
        notifyItemRangeRemoved(0,list.size());
    }

    /**
     * 更新单个item
     * @param list
     * @param position
     */
    public void collectRefresh(List<Product> list,int position){
        // Only the row at position is rebound, so the new list must match the old one at every
        // other position.
        this.list = list;
        notifyItemChanged(position);
    }

    /**
     * 刷新全部数据
     * @param list
     */
    public void toNotify(List<Product> list){
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating without a parent drops the root's layout params from the XML, so the layout
        // manager supplies defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.material_product_item,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    /**
     * 为子布局item赋值
     * @param holder  子布局
     * @param position  具体位置
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or past the list size binds nothing and leaves the holder's earlier
        // content in place.
        if (position < list.size() ){
            //设置图片宽高
            ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
            // Half of the screen width after 38dp of spacing: a 1080px screen at 3x density gives
            // (1080 - 114) / 2 = 483px.
            layoutParams.width =(DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context,38)) / 2;
            // Landscape images get a square cell. Portrait images keep their ratio, so 600x900 in
            // a 483px cell gives 724px. A non-positive width falls back to square.
            if (list.get(position).getWidth() > list.get(position).getHeight()){
                layoutParams.height = layoutParams.width;
            }else{
                if (list.get(position).getWidth() > 0){
                    layoutParams.height = (int) (layoutParams.width * list.get(position).getHeight() / list.get(position).getWidth());
                }else{
                    layoutParams.height = layoutParams.width;
                }
            }

            //设置库存状态
            if (list.get(position).getStockStatus() == 0){
                holder.have.setVisibility(View.GONE);
            }else{
                holder.have.setVisibility(View.VISIBLE);
            }

            //使用Glide为ImageView加载图片 ,skipMemoryCache(true) 跳过内存缓存
            try {
                // keyTwo is loaded as given, scaled to fit inside the cell and requested at the
                // cell's size. An OutOfMemoryError thrown while starting the request is swallowed,
                // so the rest of the row still binds.
                requestManager.load(list.get(position).getKeyTwo()).apply(new RequestOptions().fitCenter().placeholder(GeneralUtil.randomColor()).skipMemoryCache(true).override(layoutParams.width,layoutParams.height)).into(holder.iv);
            }catch (OutOfMemoryError e){}

            //品名
            holder.tv.setText(list.get(position).getName());

            // Only the first product class supplies the material. A null or empty class list, or a
            // null or empty material, hides the label.
            if (list.get(position).getProductClassList() != null && list.get(position).getProductClassList().size() > 0){
                if (list.get(position).getProductClassList().get(0).getMaterial() != null && !"".equals(list.get(position).getProductClassList().get(0).getMaterial())){
                    holder.material.setText(list.get(position).getProductClassList().get(0).getMaterial());
                    holder.material.setVisibility(View.VISIBLE);
                }else{
                    holder.material.setVisibility(View.GONE);
                }
            }else{
                holder.material.setVisibility(View.GONE);
            }

            holder.collectCount.setText(GeneralUtil.formatReadNum(list.get(position).getReadNum()));
            //跳转到产品详情界面
            holder.iv.setOnClickListener(view -> {
                // The shared User.accessToken is read at tap time, not at bind time, so signing in
                // later changes where the same card leads.
                if (User.accessToken == null){
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id",list.get(position).getId());
                    // The cast succeeds only for a list type that implements Serializable, and its
                    // products must also be serializable when the intent is written out.
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ViewHolder  -->  一个封装对象,封装布局文件中的控件
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv;
        TextView tv;
        TextView have;
        TextView material;
        LinearLayout contentLayout;
        LinearLayout linear;
        TextView collectCount;
        LinearLayout collectLayout;
        ImageView collect;

        public ViewHolder(View view){
            super(view);
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv);
            have = view.findViewById(R.id.have);
            material = view.findViewById(R.id.material);
            contentLayout = view.findViewById(R.id.contentLayout);
            linear = view.findViewById(R.id.linear);
            collectCount = view.findViewById(R.id.collectCount);
            collectLayout = view.findViewById(R.id.collectLayout);
            collect = view.findViewById(R.id.collect);
        }

    }
}
