/*
 * Binds a list of Program entries to rows inflated from program_item, recycling each row through a
 * ProgramHolder stored in the row's tag. For each row, getView sets the image through the supplied
 * Glide RequestManager, sized by the item's width-to-height ratio, and fills in the name, style,
 * file-type badges, collection count and collect icon. Taps on the collect area or the style text
 * go to the OnCollectListener with the row position when User.accessToken is set, and otherwise
 * open LoginActivity. setData swaps the backing list by reference and asks the attached view to
 * redraw.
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
import com.obbedor.zhulogicpro.entity.Program;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.view.pinterestLikeAdapterView.SmartImageView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProgramBaseAdapter extends MyBaseAdapter {

    /**
     * Backing list, indexed directly by every position passed to getView and getItem; getCount
     * calls size on it, so it must not be null.
     */
    private List<Program> list;
    private Context context;
    private OnCollectListener onCollectListener;
    private RequestManager requestManager;

    public ProgramBaseAdapter(Context context, List<Program> list, RequestManager requestManager) {
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the attached view re-queries
     * getCount and rebinds the visible rows.
     */
    public void setData(List<Program> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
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
        // Ids are just positions, so an item's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProgramHolder holder = null;
        // The first-time path inflates a row and caches its child views in the tag, and recycled
        // rows read the holder back instead. Because rows are reused, every view state below is
        // set in both branches of each condition.
        if (convertView == null) {
            holder = new ProgramHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.program_item, null);
            holder.iv = (SmartImageView) convertView.findViewById(R.id.iv);
            holder.space = (TextView) convertView.findViewById(R.id.space);
            holder.style = (TextView) convertView.findViewById(R.id.style);
            holder.collection_iv = (ImageView) convertView.findViewById(R.id.collection_iv);
            holder.readCount = (TextView) convertView.findViewById(R.id.readCount);
            holder.file_linear = (LinearLayout) convertView.findViewById(R.id.file_linear);
            holder.iv_psd = (ImageView) convertView.findViewById(R.id.iv_psd);
            holder.iv_ppt = (ImageView) convertView.findViewById(R.id.iv_ppt);
            holder.iv_cad = (ImageView) convertView.findViewById(R.id.iv_cad);
            holder.iv_3d = (ImageView) convertView.findViewById(R.id.iv_3d);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.collectLayout = (LinearLayout) convertView.findViewById(R.id.collectLayout);
            convertView.setTag(holder);
        } else {
            holder = (ProgramHolder) convertView.getTag();
        }
        // The ratio is the item's width divided by its height. It is set on each bind before the
        // load, so a recycled row takes this item's ratio and not the last one's.
        holder.iv.setRatio((float) (list.get(position).getWidth() / list.get(position).getHeight()));

        // The item's key is passed to Glide as the image source, with fitCenter scaling. Loading
        // into a recycled view replaces any earlier request Glide made for that view.
        requestManager.load(list.get(position).getKey())
                .apply(new RequestOptions().fitCenter())
                .into(holder.iv);

        holder.space.setText(list.get(position).getName());
        holder.style.setText(list.get(position).getStyle());

        // The ppt icon shows only when the source type is exactly "ppt". Any other type, including
        // null, shows the psd icon, because "ppt".equals(null) is false. With no such file, both
        // icons are hidden.
        if (list.get(position).isHasPhotoShopFile()) {
            if ("ppt".equals(list.get(position).getSourceFileType())) {
                holder.iv_ppt.setVisibility(View.VISIBLE);
                holder.iv_psd.setVisibility(View.GONE);
            } else {
                holder.iv_psd.setVisibility(View.VISIBLE);
                holder.iv_ppt.setVisibility(View.GONE);
            }
        } else {
            holder.iv_psd.setVisibility(View.GONE);
            holder.iv_ppt.setVisibility(View.GONE);
        }
        if (list.get(position).isHasDrawingFile()) {
            holder.iv_cad.setVisibility(View.VISIBLE);
        } else {
            holder.iv_cad.setVisibility(View.GONE);
        }
        if (list.get(position).isHasModelFile()) {
            holder.iv_3d.setVisibility(View.VISIBLE);
        } else {
            holder.iv_3d.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the count into a String. A bare int passed to setText would
        // be read as a string resource id.
        holder.readCount.setText(list.get(position).getCollectedNum() + "");
        // A new listener is made on each bind, so it captures this call's position. With no token,
        // the tap opens LoginActivity with a custom enter transition, which needs context to be an
        // Activity for the cast. Otherwise it calls onCollect directly, so a listener must be set
        // before any tap.
        holder.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.accessToken == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.login_activity_enter, R.anim.
                            activity_stay);
                } else {
                    onCollectListener.onCollect(position);
                }
            }
        });

        // A tap on the style text runs the same login check and the same onCollect call as the
        // collect area.
        holder.style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.accessToken == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.login_activity_enter, R.anim.
                            activity_stay);
                } else {
                    onCollectListener.onCollect(position);
                }
            }
        });

        // The collect icon follows the item's isCollected flag and is reset on every bind, so
        // recycled rows never show another item's state.
        if (list.get(position).isCollected()) {
            holder.collection_iv.setImageResource(R.mipmap.collected);
        } else {
            holder.collection_iv.setImageResource(R.mipmap.collect);
        }

        return convertView;
    }

    /**
     * Holds a row's child views so rebinding does not repeat the findViewById lookups.
     */
    private class ProgramHolder {
        SmartImageView iv;
        TextView space;
        TextView style;
        LinearLayout file_linear;
        ImageView iv_psd;
        ImageView iv_ppt;
        ImageView iv_cad;
        ImageView iv_3d;
        ImageView avatar;
        TextView readCount;
        ImageView collection_iv;
        LinearLayout collectLayout;
    }
}
