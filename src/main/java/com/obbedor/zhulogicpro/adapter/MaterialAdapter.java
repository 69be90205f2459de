/*
 * Binds a two-column grid of material cards, each with an image, name, origin line, stock label
 * and collect count with icon. getView sizes each image from the material's width and height,
 * loads it through the caller's RequestManager, then fills the text and icons. The shared
 * isCollect flag hides the collect control and turns both collect taps into no-ops. Otherwise
 * those taps open LoginActivity when there is no access token, or report the position to
 * OnCollectListener. Taps on the content area always go to OnMaterialItemClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.entity.Material;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.pinterestLikeAdapterView.SmartImageView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MaterialAdapter extends MyBaseAdapter {
    /**
     * Read on every bind and every click. setIsCollect does not redraw, so cells already on screen
     * keep their old collect visibility until they are bound again.
     */
    private boolean isCollect;// 是否为收藏中的模块

    private Context context;

    private List<Material> materialList;

    private OnCollectListener collectListener;

    /**
     * Supplied by the caller, so the image loads follow that caller's Glide lifecycle.
     */
    private RequestManager requestManager;

    private OnMaterialItemClickListener onMaterialItemClickListener;

    public MaterialAdapter(Context context, List<Material> materialList, OnCollectListener collectListener,
                           RequestManager requestManager, OnMaterialItemClickListener onMaterialItemClickListener) {
        this.context = context;
        this.materialList = materialList;
        this.collectListener = collectListener;
        this.requestManager = requestManager;
        this.onMaterialItemClickListener = onMaterialItemClickListener;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Keeps the list by reference and redraws. The positions passed to both listeners index into
     * this list.
     */
    public void setMaterialList(List<Material> materialList) {
        this.materialList = materialList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return materialList.size();
    }

    @Override
    public Object getItem(int position) {
        return materialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled cell carries its ViewHolder as its tag, so the eight lookups happen once per
        // inflated cell.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.material_item, parent, false);
            viewHolder.iv = (SmartImageView) convertView.findViewById(R.id.iv);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.material = (TextView) convertView.findViewById(R.id.material);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
            viewHolder.collectCount = (TextView) convertView.findViewById(R.id.collectCount);
            viewHolder.collectLayout = (LinearLayout) convertView.findViewById(R.id.collectLayout);
            viewHolder.collect = (ImageView) convertView.findViewById(R.id.collect);
            viewHolder.have = (TextView) convertView.findViewById(R.id.have);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Column width in pixels: the screen width minus 30 dp (converted by DensityUtil) of
        // spacing, halved for two columns.
        int width = (DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30)) / 2;
        int height = 0;
        // With a known width and height the cell keeps the image's aspect ratio: an 800x400 image
        // in a 495 column gives 495 * 400 / 800 = 247. Without either the cell is square.
        if (materialList.get(position).getWidth() > 0 && materialList.get(position).getHeight() > 0) {
            height = (int) (width * materialList.get(position).getHeight() / materialList.get(position).getWidth());
            viewHolder.iv.setRatio((float) (materialList.get(position).getWidth() / materialList.get(position).getHeight()));
        } else {
            viewHolder.iv.setRatio(1.0f);
            height = width;
        }
        // The image is loaded at exactly the computed cell size, with a placeholder from
        // GeneralUtil.randomColor() and without the memory cache. An OutOfMemoryError thrown while
        // starting the load is caught and dropped, so the cell still binds its text and controls.
        try {
            requestManager.load(materialList.get(position).getKey())
                    .apply(new RequestOptions().fitCenter().placeholder(GeneralUtil.randomColor()).skipMemoryCache(true).override(width, height))
                    .into(viewHolder.iv);
        } catch (OutOfMemoryError e) {
        }
        // The flag is applied on every bind so a recycled cell never keeps a stale visibility.
        if (isCollect) {
            viewHolder.collectLayout.setVisibility(View.GONE);
        } else {
            viewHolder.collectLayout.setVisibility(View.VISIBLE);
        }
        // getMaterialName must not return null here, since length() is called on it. An empty name
        // hides the title view.
        if (materialList.get(position).getMaterialName().length() > 0) {
            viewHolder.tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv.setVisibility(View.GONE);
        }
        viewHolder.tv.setText(materialList.get(position).getMaterialName());
        // A missing origin, or the literal string "null", leaves the line empty. Type 3 gets the
        // prefix "from：". Any other type shows the origin as is.
        if (materialList.get(position).getOrigin() != null && !"null".equals(materialList.get(position).getOrigin())) {
            if (materialList.get(position).getType() == 3) {// 类型为3：网址
                viewHolder.material.setText("from：" + materialList.get(position).getOrigin());// 显示from：
                if ((materialList.get(position).getOrigin().startsWith("http://") || materialList.get(position).getOrigin().startsWith("https://"))
                            && materialList.get(position).getOrigin().length() > 8) {// origin为网址
                    if (materialList.get(position).getOrigin().indexOf("/", 8) != -1) {// 包含“/”，显示“/”之前的域名
                        viewHolder.material.setText("from：" + materialList.get(position).getOrigin().substring(0, materialList.get(position).getOrigin().indexOf("/", 8)));// 显示from：
                    }
                }
            } else {// 类型不为3
                viewHolder.material.setText(materialList.get(position).getOrigin());// 显示描述
            }
        } else {
            viewHolder.material.setText("");
        }
        // A stock status of 0 hides the stock label; any other value shows it.
        if (materialList.get(position).getStockStatus() == 0) {
            viewHolder.have.setVisibility(View.GONE);
        } else {
            viewHolder.have.setVisibility(View.VISIBLE);
        }
        // Appending "" turns the count into text. Passing the int directly would pick
        // setText(int), which reads it as a string resource id.
        viewHolder.collectCount.setText(materialList.get(position).getCollectedNum() + "");
        if (materialList.get(position).isCollected()) {
            viewHolder.collect.setImageResource(R.mipmap.collected);
        } else {
            viewHolder.collect.setImageResource(R.mipmap.collect);
        }
        // position is the final parameter captured at this bind, so the listener gets the index
        // the cell had when it was last bound.
        viewHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCollect) {
                    if (User.accessToken == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                    } else {
                        // collectListener is called without a null check, so the constructor must
                        // receive a non-null one.
                        collectListener.onCollect(position);
                    }
                }
            }
        });
        // The origin text starts the same collect flow as the collect area, with the same
        // collect-mode and login checks.
        viewHolder.material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCollect) {
                    if (User.accessToken == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                    } else {
                        collectListener.onCollect(position);
                    }
                }
            }
        });
        // Content taps skip both the login check and isCollect; the listener decides what happens.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMaterialItemClickListener.materialItemClick(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private SmartImageView iv;

        private TextView tv;

        private TextView material;

        private LinearLayout contentLayout;

        private TextView collectCount;

        private ImageView collect;

        private LinearLayout collectLayout;

        private TextView have;
    }

    /**
     * Reports a tap on a card's content area, with the card's index in the current list.
     */
    public interface OnMaterialItemClickListener {
        void materialItemClick(int position);
    }
}
