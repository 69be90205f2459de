/*
 * Pages through a fixed array of drawable ids in a ViewPager, one loading_item page per id. Pages
 * are inflated when the pager asks for them and removed when destroyed, and the inflated view
 * itself is the page key. Only the last page gets a click handler. That handler starts
 * MainActivity with the "start" extra set to true, applies the loading_in/loading_out transition
 * and finishes the current activity, so context must be an Activity.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MainActivity;

/**
 * 描述：页面加载适配器
 */
public class LoadingPagerAdapter extends PagerAdapter {

    private Context context;
    private int[] imagePath;

    public LoadingPagerAdapter(int[] imagePath, Context context) {
        this.imagePath = imagePath;
        this.context = context;
    }

    @Override
    public int getCount() {
        // 返回值是图片的个数
        return imagePath.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated page view as its key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 隐藏的时候会被调用, 从布局中移除图片对应的imageView对象
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 显示哪个, 就会将哪个ImageView对象添加到ViewPager中
        View view = View.inflate(context, R.layout.loading_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        imageView.setImageResource(imagePath[position]);
        // With three images, only position 2 gets the listener.
        if (position == imagePath.length - 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("start", true);
                    context.startActivity(intent);
                    activity.overridePendingTransition(R.anim.loading_in, R.anim.loading_out);
                    activity.finish();
                }
            });
        }
        container.addView(view);
        return view;
    }

}
