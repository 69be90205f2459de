/*
 * A filter popup where the user toggles color and style entries in two four-column grids; the
 * selected id lists are reported after every change. The constructor casts the Context to an
 * Activity and runs init. init sizes the window to full width and 63% of screen height, wires the
 * adapters and click handlers, and then starts both dictionary requests. Responses arrive on the
 * Handler, which passes them to initData to replace the matching list and update its adapter. Item
 * clicks flip a Dictionary's select flag and add or remove its id; reset clears every selection,
 * and commit dismisses.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ScreenAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Dictionary;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductScreenWindow extends PopupWindow implements View.OnClickListener {
    /**
     * This is the constructor's Context cast to Activity; a non-Activity context fails with
     * ClassCastException at that cast.
     */
    private Activity context;
    private TextView reset, commit;
    private RecyclerView colorRecycler, styleRecycler;
    /**
     * Grid data. initData swaps in the fetched list, and the click listeners read the field, so
     * they work on the current list rather than the initial empty one.
     */
    private List<Dictionary> color_list = new ArrayList<>();
    private List<Dictionary> style_list = new ArrayList<>();
    private ScreenAdapter colorAdapter, styleAdapter;
    /**
     * Selected ids. These same list objects go to the listener on each change and are only cleared
     * in place, never reassigned, so the listener keeps seeing later edits.
     */
    private List<Integer> colorIds = new ArrayList<>(), styleIds = new ArrayList<>();
    private OnScreenSelectListener onScreenSelectListener;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the window, so
     * initData runs there. msg.what is 1 for colors and 2 for styles, matching the codes passed in
     * request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    public ProductScreenWindow(Context context) {
        super(context);
        this.context = (Activity) context;
        init();
    }

    public void setOnScreenSelectListener(OnScreenSelectListener onScreenSelectListener) {
        this.onScreenSelectListener = onScreenSelectListener;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.screen_dialog, null);

        setContentView(view);
        setWidth(DensityUtil.getScreenSize(context).x);
        // Height is 63% of the screen height, truncated to int. For a screen 1920 pixels tall,
        // that is (int) 1209.6 = 1209.
        setHeight((int) (DensityUtil.getScreenSize(context).y * 0.63));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        colorRecycler = (RecyclerView) view.findViewById(R.id.color_recycler);
        styleRecycler = (RecyclerView) view.findViewById(R.id.style_recycler);
        reset = (TextView) view.findViewById(R.id.reset);
        commit = (TextView) view.findViewById(R.id.commit);

        reset.setOnClickListener(this);
        commit.setOnClickListener(this);

        colorRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        styleRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        colorAdapter = new ScreenAdapter(context, color_list);
        colorRecycler.setAdapter(colorAdapter);
        styleAdapter = new ScreenAdapter(context, style_list);
        styleRecycler.setAdapter(styleAdapter);

        // Toggle rule: a selected item is unflagged and every copy of its id is removed from
        // colorIds, while an unselected item is flagged and its id appended. For example, clicking
        // the item with id 7 twice adds 7 and then removes it. The listener is called
        // unconditionally, so it must be set before the first click.
        colorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (color_list.get(position).isSelect()) {
                    color_list.get(position).setIsSelect(false);

                    // Iterator.remove is used because removing from the list inside a for-each
                    // loop would throw ConcurrentModificationException. Null entries are skipped.
                    Iterator<Integer> iterator = colorIds.iterator();
                    while (iterator.hasNext()) {
                        Integer color = iterator.next();
                        if (color != null && color.equals(color_list.get(position).getId())) {
                            iterator.remove();
                        }
                    }
                } else {
                    color_list.get(position).setIsSelect(true);
                    colorIds.add(color_list.get(position).getId());
                }

                // Hands the list back to the adapter so the changed select flag is shown.
                colorAdapter.setData(color_list);
                onScreenSelectListener.onSelect(colorIds, styleIds);
            }
        });

        // Same toggle rule as the color grid, applied to style_list and styleIds.
        styleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (style_list.get(position).isSelect()) {
                    style_list.get(position).setIsSelect(false);

                    Iterator<Integer> iterator = styleIds.iterator();
                    while (iterator.hasNext()) {
                        Integer style = iterator.next();
                        if (style != null && style.equals(style_list.get(position).getId())) {
                            iterator.remove();
                        }
                    }
                } else {
                    style_list.get(position).setIsSelect(true);
                    styleIds.add(style_list.get(position).getId());
                }

                styleAdapter.setData(style_list);
                onScreenSelectListener.onSelect(colorIds, styleIds);
            }
        });

        // The requests start only after both adapters exist, because initData calls setData on
        // them.
        request();

    }

    private void request()
    {
        // Both GETs go through OkHttpUtil with the shared handler. Codes 1 and 2 come back as
        // msg.what and decide which list initData fills.
        OkHttpUtil.OkHttpGet("http://api.shop.example/designer_api/dictionaries/color", handler, 1, context, false);
        OkHttpUtil.OkHttpGet("http://api.shop.example/designer_api/dictionaries/style", handler, 2, context, false);
    }

    /**
     * A list is replaced only when the message has a body, the parsed BaseBean has status_code 200
     * and its list is non-null. An empty list still replaces the field but leaves the adapter's
     * earlier data. Any other what value is ignored.
     */
    private void initData(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readDictionary(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200) {
                        if (baseBean.getList() != null) {
                            color_list = baseBean.getList();
                            if (CollUtil.isNotEmpty(color_list)) {
                                colorAdapter.setData(color_list);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readDictionary(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200) {
                        if (baseBean.getList() != null) {
                            style_list = baseBean.getList();
                            if (CollUtil.isNotEmpty(style_list)) {
                                styleAdapter.setData(style_list);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reset and commit handler invoked through ProductScreenWindow_ViewBinding; it does the same
     * steps as onClick.
     */
    @OnClick({R.id.reset, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset:

                // Reset clears both id lists in place and unflags every item in each non-empty
                // list, then refreshes that list's adapter. Last, it reports the two now-empty
                // lists.
                colorIds.clear();
                styleIds.clear();

                if (CollUtil.isNotEmpty(style_list)) {
                    for (Dictionary dictionary : style_list) {
                        dictionary.setIsSelect(false);
                    }
                    styleAdapter.setData(style_list);
                }
                if (CollUtil.isNotEmpty(color_list)) {
                    for (Dictionary dictionary : color_list) {
                        dictionary.setIsSelect(false);
                    }
                    colorAdapter.setData(color_list);
                }
                onScreenSelectListener.onSelect(colorIds, styleIds);

                break;
            // Commit only dismisses, because the selection was already reported on each change.
            case R.id.commit:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * init attaches this listener to reset and commit; it performs the same steps as
     * onViewClicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.reset:

                colorIds.clear();
                styleIds.clear();

                if (CollUtil.isNotEmpty(style_list)) {
                    for (Dictionary dictionary : style_list) {
                        dictionary.setIsSelect(false);
                    }
                    styleAdapter.setData(style_list);
                }
                if (CollUtil.isNotEmpty(color_list)) {
                    for (Dictionary dictionary : color_list) {
                        dictionary.setIsSelect(false);
                    }
                    colorAdapter.setData(color_list);
                }
                onScreenSelectListener.onSelect(colorIds, styleIds);

                break;
            case R.id.commit:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the live id lists after each toggle and after each reset.
     */
    public interface OnScreenSelectListener
    {
        void onSelect(List<Integer> colorIds, List<Integer> styleIds);
    }
}
