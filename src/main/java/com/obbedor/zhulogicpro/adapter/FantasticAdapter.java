/*
 * Feeds an AdapterView with advertisement rows in one of three layouts, chosen by the type given
 * at construction. Type 0 is a fantastic_item card with title and optional subtitle, type 1 is a
 * front_item row with title and optional subtitle, and type 2 is a goods_item card with one title.
 * On first use, getView inflates the layout and stores a type-specific holder as the view's tag.
 * Recycled views reuse that tag, and then getView loads the centre-cropped, rounded cover with
 * Glide and fills the texts.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Advertisement;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FantasticAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same for every row: getItemViewType returns it for each position and getView switches on
     * it. As a result, a recycled view's tag holds the holder class for this type.
     */
    private int type;
    private List<Advertisement> list;
    /**
     * Starts as a centre-crop transform. On each bind it is replaced by options built from its
     * current value, adding memory-cache skipping, a decode size and the rounded-corner transform.
     */
    private RequestOptions requestOptions;

    public FantasticAdapter(Context context, int type, List<Advertisement> list) {
        this.context = context;
        this.type = type;
        this.list = list;
        requestOptions = RequestOptions.centerCropTransform();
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

    @Override
    public int getItemViewType(int i) {
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Three slots cover types 0, 1 and 2. The count must be larger than any value
        // getItemViewType returns.
        return 3;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Decode size for types 0 and 2 is the screen width minus 30dp, with half of that as
        // height. For example, 1080px with 30dp as 90px gives 990 by 495.
        int iWidth = DensityUtil.getScreenSize(context).x - DensityUtil.dip2px(context, 30);
        int iHeight = iWidth / 2;

        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;

        if (view == null){
            switch (type) {
                case 0:
                    holder1 = new ViewHolder1();
                    view = View.inflate(context, R.layout.fantastic_item, null);
                    holder1.iv = (ImageView)view.findViewById(R.id.image);
                    holder1.name =  (TextView)view.findViewById(R.id.name);
                    holder1.description = (TextView)view.findViewById(R.id.description);
                    // The image box takes the full row width and half the screen width as height,
                    // for example 540px on a 1080px screen. It is set only when the view is first
                    // created.
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenSize(context).x / 2);
                    holder1.iv.setLayoutParams(lp1);
                    view.setTag(holder1);
                    break;

                case 1:
                    holder2 = new ViewHolder2();
                    view = View.inflate(context, R.layout.front_item, null);
                    holder2.iv = (ImageView)view.findViewById(R.id.image);
                    holder2.name = (TextView)view.findViewById(R.id.name);
                    holder2.description = (TextView)view.findViewById(R.id.description);
                    view.setTag(holder2);
                    break;

                case 2:
                    holder3 = new ViewHolder3();
                    view = View.inflate(context, R.layout.goods_item, null);
                    holder3.iv = (ImageView)view.findViewById(R.id.image);
                    holder3.tv = (TextView)view.findViewById(R.id.tv);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenSize(context).x / 2);
                    holder3.iv.setLayoutParams(lp);
                    view.setTag(holder3);
                    break;
            }
        } else {
            // A recycled view already carries the holder built for this type, so only the tag cast
            // is needed.
            switch (type) {
                case 0:
                    holder1 = (ViewHolder1)view.getTag();
                    break;
                case 1:
                    holder2 = (ViewHolder2)view.getTag();
                    break;
                case 2:
                    holder3 = (ViewHolder3)view.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                requestOptions = requestOptions.skipMemoryCache(true)
                        .override(iWidth, iHeight)
                        .transform(new CenterCrop(), new RoundedCornersTransformation
                                (DensityUtil.dip2px(context, 6), 0));
                Glide.with(context)
                        .load(list.get(position).getCoverKey())
                        .apply(requestOptions)
                        .into(holder1.iv);
                holder1.name.setText(list.get(position).getBigTitle());
                // Only the literal four-letter text "null" hides the subtitle. Visibility is set
                // in both branches because a recycled row may carry the other state.
                if (!"null".equals(list.get(position).getSubTitle())) {
                    holder1.description.setVisibility(View.VISIBLE);
                    holder1.description.setText(list.get(position).getSubTitle());
                } else {
                    holder1.description.setVisibility(View.GONE);
                }
                break;

            case 1:
                // With one argument, override sets both decode width and height to 150dp. This
                // layout loads the spec cover key rather than the cover key.
                requestOptions = requestOptions.skipMemoryCache(true)
                        .override(DensityUtil.dip2px(context, 150))
                        .transform(new CenterCrop(), new RoundedCornersTransformation
                                (DensityUtil.dip2px(context, 6), 0));
                Glide.with(context)
                        .load(list.get(position).getSpecCoverKey())
                        .apply(requestOptions)
                        .into(holder2.iv);
                holder2.name.setText(list.get(position).getBigTitle());
                if (!"null".equals(list.get(position).getSubTitle())) {
                    holder2.description.setVisibility(View.VISIBLE);
                    holder2.description.setText(list.get(position).getSubTitle());
                } else {
                    holder2.description.setVisibility(View.GONE);
                }
                break;

            case 2:
                requestOptions = requestOptions.skipMemoryCache(true)
                        .override(iWidth, iHeight)
                        .transform(new CenterCrop(), new RoundedCornersTransformation
                                (DensityUtil.dip2px(context, 6), 0));
                Glide.with(context)
                        .load(list.get(position).getCoverKey())
                        .apply(requestOptions)
                        .into(holder3.iv);
                // The goods layout has no subtitle view, so only the title is set.
                holder3.tv.setText(list.get(position).getBigTitle());
                break;
        }
        return view;
    }

    /**
     * Holders for types 0, 1 and 2 in order. Each keeps the views found once in getView, so
     * recycled rows skip findViewById.
     */
    private class ViewHolder1 {
        ImageView iv;
        TextView name;
        TextView description;
    }

    private class ViewHolder2 {
        ImageView iv;
        TextView name;
        TextView description;
    }

    private class ViewHolder3 {
        ImageView iv;
        TextView tv;
    }
}
