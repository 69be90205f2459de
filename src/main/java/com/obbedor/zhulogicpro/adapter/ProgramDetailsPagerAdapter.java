/*
 * Pages through a list of Program entries, inflating one pager_item view per page, adding it to
 * the ViewPager container on instantiate and removing it on destroy. The page view itself is the
 * key object, which isViewFromObject matches by identity. A tap on a page's image turns the whole
 * list into Picture objects and opens MaterialPictureActivity at the tapped index.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MaterialPictureActivity;
import com.obbedor.zhulogicpro.entity.Picture;
import com.obbedor.zhulogicpro.entity.Program;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgramDetailsPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Program> list;

    public ProgramDetailsPagerAdapter(Context context, List<Program> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Every page gets a freshly inflated view, because nothing is recycled between pages.
        View view = View.inflate(context, R.layout.pager_item, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Picture list is built at tap time from the list's current contents. Each
                // entry copies the key as its path, plus the name, width and height.
                List<Picture> pictures = new ArrayList<Picture>();
                for (int i = 0; i < list.size(); i++) {
                    Picture pic = new Picture();
                    pic.setPath(list.get(i).getKey());
                    pic.setName(list.get(i).getName());
                    pic.setWidth(list.get(i).getWidth());
                    pic.setHeight(list.get(i).getHeight());
                    pictures.add(pic);
                }
                Intent intent = new Intent(context, MaterialPictureActivity.class);
                // ArrayList is Serializable, and Picture must be as well for the extra to be
                // written into the Intent.
                intent.putExtra("list", (Serializable) pictures);
                // The viewer starts on the tapped page. For example, a tap on page 2 of 5 opens at
                // index 2 of the five-picture list.
                intent.putExtra("position", position);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        // The view is added to the container before it is returned, as ViewPager expects
        // instantiateItem to do.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
