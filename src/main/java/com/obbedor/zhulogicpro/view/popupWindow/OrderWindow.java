/*
 * Shows a small bubble menu, 100dp wide, that lists the given strings and reports taps by
 * position. At construction isDown chooses between the bubble_down and bubble backgrounds.
 * showDown drops the menu below the anchor, shifted 15dp left. showUp places it 15dp from the
 * window's left edge and above a given y. Taps go from the adapter to onItemClick and then to the
 * OnOrderWindowClickListener.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.OrderWindowAdapter;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;

import java.util.List;

public class OrderWindow extends PopupWindow implements BaseRecyclerViewAdapter.OnItemClickListener {

    private Activity activity;
    private OrderWindowAdapter windowAdapter;
    private RecyclerView recyclerView;
    private LinearLayout layout;
    private List<String> stringList;
    private boolean isDown;
    private OnOrderWindowClickListener onOrderWindowClickListener;

    /**
     * Receives the index of the tapped row in the list passed to the constructor.
     */
    public interface OnOrderWindowClickListener {
        void onWindowClick(int position);
    }

    public void setOnOrderWindowClickListener(OnOrderWindowClickListener listener) {
        this.onOrderWindowClickListener = listener;
    }

    public OrderWindow(Activity activity, List<String> stringList, boolean isDown) {
        super();
        this.activity = activity;
        this.stringList = stringList;
        this.isDown = isDown;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.order_window, null);
        this.setContentView(view);
        this.setWidth(DensityUtil.dip2px(activity, 100));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        layout = view.findViewById(R.id.layout);
        if (isDown) {
            layout.setBackgroundResource(R.drawable.bubble_down);
        } else {
            layout.setBackgroundResource(R.drawable.bubble);
        }

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Separates rows with 1dp lines in color_e7.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(activity, 1),
                ContextCompat.getColor(activity, R.color.color_e7)));
        windowAdapter = new OrderWindowAdapter(activity, stringList);
        recyclerView.setAdapter(windowAdapter);
        windowAdapter.setOnItemClickListener(this);
    }

    /**
     * With NO_GRAVITY, the offsets are measured from the window's top-left. The top edge sits
     * viewHeight pixels above location[1]; for example, location[1] = 800 and viewHeight = 300 put
     * it at y = 500. The x position is fixed at 15dp, and location[0] is not used.
     */
    public void showUp(View anchor, int viewHeight, int[] location) {
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, DensityUtil.dip2px(activity, 15),
                location[1] - viewHeight);
    }

    public void showDown(View anchor) {
        // The negative x offset moves the menu 15dp left of the anchor's left edge.
        this.showAsDropDown(anchor, -DensityUtil.dip2px(activity, 15), 0);
    }

    @Override
    public void onItemClick(int position) {
        // A listener must be registered before the first tap. The window is not dismissed here, so
        // closing it is left to the listener.
        onOrderWindowClickListener.onWindowClick(position);
    }
}
