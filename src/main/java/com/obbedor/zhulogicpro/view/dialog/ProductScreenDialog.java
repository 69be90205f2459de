/*
 * Right-side filter dialog that loads color and style dictionaries over HTTP, shows each in a
 * three-column grid and lets the user toggle entries. Tapping an entry flips its isSelect flag,
 * adds or removes its id in the matching id list, and then reports both id lists to the
 * OnScreenSelectListener; reset clears everything and reports empty lists. Responses arrive
 * through the handler, which swaps in the fetched lists and refreshes the adapters. The listener
 * must be set before the user taps an entry or reset, because each of those paths calls it
 * directly.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class ProductScreenDialog extends Dialog {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null until then.
     */
    @BindView(R.id.color_recycler)
    RecyclerView colorRecycler;
    @BindView(R.id.style_recycler)
    RecyclerView styleRecycler;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.commit)
    TextView commit;

    private Context context;
    /**
     * These start empty so the adapters can be built before the dictionary responses arrive;
     * initData replaces these references with the fetched lists.
     */
    private List<Dictionary> color_list = new ArrayList<>();
    private List<Dictionary> style_list = new ArrayList<>();
    //color和style选中的item的id存在该list中
    private List<Integer> colorIds = new ArrayList<>();
    private List<Integer> styleIds = new ArrayList<>();
    private ScreenAdapter colorAdapter, styleAdapter;

    /**
     * Receives the id lists after every toggle and after reset; the lists passed are these live
     * fields themselves.
     */
    private OnScreenSelectListener onScreenSelectListener;


    public void setOnScreenSelectListener(OnScreenSelectListener onScreenSelectListener) {
        this.onScreenSelectListener = onScreenSelectListener;
    }


    public ProductScreenDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_dialog);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // An empty BitmapDrawable replaces the default window background.
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.productScreenDialog);

        WindowManager.LayoutParams lp = window.getAttributes();
        Point size = DensityUtil.getScreenSize(context);
        // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 5 = 216, times 4 =
        // 864 pixels, so the panel covers four fifths of the width against the right edge.
        lp.width = size.x / 5 * 4;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        colorRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        styleRecycler.setLayoutManager(new GridLayoutManager(context, 3));

        // Each adapter starts with the current, still empty list; later data is pushed in with
        // setData rather than by rebuilding the adapter.
        colorAdapter = new ScreenAdapter(context, color_list);
        colorRecycler.setAdapter(colorAdapter);

        styleAdapter = new ScreenAdapter(context, style_list);
        styleRecycler.setAdapter(styleAdapter);

        colorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (color_list.get(position).isSelect()) {
                    color_list.get(position).setIsSelect(false);
                    for (Iterator<Integer> i = colorIds.iterator(); i.hasNext(); ) {
                        Integer id = i.next();
                        if (id != null && id.equals(color_list.get(position).getId())) {
                            i.remove();
                        }
                    }
                } else {
                    color_list.get(position).setIsSelect(true);
                    colorIds.add(color_list.get(position).getId());
                }
                // The grid is redrawn with the new flags, and then both id lists are reported,
                // including the unchanged style ids.
                colorAdapter.setData(color_list);
                onScreenSelectListener.onSelect(ProductScreenDialog.this, colorIds, styleIds);
            }
        });

        // Same toggle logic as the color grid, applied to style_list and styleIds.
        styleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (style_list.get(position).isSelect()) {
                    style_list.get(position).setIsSelect(false);
                    for (Iterator<Integer> i = styleIds.iterator(); i.hasNext(); ) {
                        Integer id = i.next();
                        if (id != null && id.equals(style_list.get(position).getId())) {
                            i.remove();
                        }
                    }
                } else {
                    style_list.get(position).setIsSelect(true);
                    styleIds.add(style_list.get(position).getId());
                }
                styleAdapter.setData(style_list);
                onScreenSelectListener.onSelect(ProductScreenDialog.this, colorIds, styleIds);
            }
        });

        // Runs after the adapters exist, so the responses have something to fill.
        request();
    }


    /**
     * commit is null until onCreate binds the views, so earlier calls change nothing. With no ids
     * selected the label is plain; otherwise the count is appended, so a total of 12 gives
     * 确定（12件）.
     */
    public void setTotal(int total) {
        if (commit != null) {
            if (CollUtil.isEmpty(colorIds) && CollUtil.isEmpty(styleIds))
                commit.setText("确定");
            else
                commit.setText("确定（" + total + "件）");
        }

    }

    /**
     * Codes 1 (color) and 2 (style) tag the two requests, and initData switches on the same codes,
     * so the two must stay in step.
     */
    private void request() {
        String urlDictionary = "http://webapi.shop.example/designer_api/dictionaries/color";
        OkHttpUtil.OkHttpGet(urlDictionary, handler, 1, context, false);


        urlDictionary = "http://webapi.shop.example/designer_api/dictionaries/style";
        OkHttpUtil.OkHttpGet(urlDictionary, handler, 2, context, false);
    }


    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that creates the
     * dialog, so handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            initData(message);
        }
    };


    /**
     * A response replaces the list only when it parses, has status_code 200 and a non-null list;
     * otherwise the previous list is kept. The adapter is refreshed only when the new list has
     * entries.
     */
    private void initData(Message message) {
        switch (message.what) {
            case 1:
                if (message.obj != null) {
                    BaseBean baseBean = ResponseUtil.readDictionary(message.obj.toString());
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
                if (message.obj != null) {
                    BaseBean baseBean = ResponseUtil.readDictionary(message.obj.toString());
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

    @OnClick({R.id.reset, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset:
                // Reset empties both id lists and clears every isSelect flag, redraws only the
                // grids that have entries, and then reports the now empty lists.
                colorIds.clear();
                styleIds.clear();
                if (CollUtil.isNotEmpty(style_list)) {
                    for (Dictionary info : style_list) {
                        info.setIsSelect(false);
                    }
                    styleAdapter.setData(style_list);
                }
                if (CollUtil.isNotEmpty(color_list)) {
                    for (Dictionary info : color_list) {
                        info.setIsSelect(false);
                    }
                    colorAdapter.setData(color_list);
                }
                onScreenSelectListener.onSelect(ProductScreenDialog.this, colorIds, styleIds);
                break;
            // Commit only closes the dialog; the listener has already received the selection on
            // each change.
            case R.id.commit:
                this.dismiss();
                break;
        }
    }


    /**
     * The dialog itself is passed so the receiver can call setTotal on it.
     */
    public interface OnScreenSelectListener {
        public void onSelect(ProductScreenDialog screenDialog, List<Integer> colorIds, List<Integer> styleIds);
    }

}
