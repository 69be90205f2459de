/*
 * Shows a filter panel where the user picks a space, one of its sub-spaces and a style. request
 * loads both dictionaries at construction, and the handler routes what code 1 to the space list
 * and code 2 to the style list. Picking a space that has children shows them and auto-selects the
 * first one. That auto-selection, tapping a child or a style, and reset each post an ExampleBus on
 * the default EventBus carrying the current spaceId, styleId and tag, so subscribers react at
 * once. Commit only dismisses the window.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ExampleScreenAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Dictionary;
import com.obbedor.zhulogicpro.entity.ExampleBus;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExampleScreenWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private RecyclerView styleRecycler;
    private RecyclerView colorRecycler;
    private LinearLayout spaceChild;
    private RecyclerView recycler;
    private TextView reset;
    private TextView commit;
    /**
     * Copied into every posted ExampleBus. Events carry whatever value it holds when they are
     * posted, so set it before the user interacts.
     */
    private String tag;

    private ExampleScreenAdapter styleAdapter;
    private ExampleScreenAdapter spaceAdapter;
    private ExampleScreenAdapter spaceChildAdapter;

    /**
     * Holds the id of the selected sub-space (a child entry), not the top-level space. It is 0
     * before any choice and after reset.
     */
    private int spaceId;
    private int styleId;


    /**
     * Both lists are replaced wholesale by server replies. The click listeners read the fields at
     * click time, so they see the latest list, not the empty one given to the adapters.
     */
    private List<Dictionary> space_list = new ArrayList<>();
    private List<Dictionary> style_list = new ArrayList<>();

    public int getSpaceId() {
        return spaceId;
    }

    public int getStyleId() {
        return styleId;
    }

    public ExampleScreenWindow(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.example_screen_dialog, null);
        this.setContentView(view);
        // Full screen width and 63% of the screen height, truncated by the int cast. On a
        // 1920px-tall screen, 1920 * 0.63 = 1209.6 becomes 1209px.
        this.setWidth(DensityUtil.getScreenSize(context).x);
        this.setHeight((int) (DensityUtil.getScreenSize(context).y * 0.63));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        styleRecycler = view.findViewById(R.id.style_recycler);
        colorRecycler = view.findViewById(R.id.color_recycler);
        spaceChild = view.findViewById(R.id.space_child);
        recycler = view.findViewById(R.id.recycler);
        reset = view.findViewById(R.id.reset);
        commit = view.findViewById(R.id.commit);

        // All three grids use four columns.
        colorRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        styleRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        recycler.setLayoutManager(new GridLayoutManager(context, 4));

        spaceAdapter = new ExampleScreenAdapter(context, space_list);
        spaceAdapter.setType(1);
        // Selecting a space only moves the highlight and rebuilds the child grid; spaceId changes
        // inside initChild. A space without children therefore keeps the previous spaceId.
        spaceAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (Dictionary dictionary : space_list) {
                    dictionary.setIsSelect(false);
                }
                space_list.get(position).setIsSelect(true);
                spaceAdapter.setDictionaryList(space_list);
                initChild(space_list.get(position).getChildren());
            }
        });
        // The space adapter is attached to the recycler with id color_recycler. Styles go to
        // style_recycler, and sub-spaces go to recycler.
        colorRecycler.setAdapter(spaceAdapter);

        styleAdapter = new ExampleScreenAdapter(context, style_list);
        styleAdapter.setType(2);
        styleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (Dictionary dictionary : style_list) {
                    dictionary.setIsSelect(false);
                }
                style_list.get(position).setIsSelect(true);
                // The post pairs the new styleId with whatever spaceId is current, so one event
                // carries both choices.
                styleId = style_list.get(position).getId();
                styleAdapter.setDictionaryList(style_list);

                ExampleBus bus = new ExampleBus();
                bus.setSpaceId(spaceId);
                bus.setStyleId(styleId);
                bus.setTag(tag);
                EventBus.getDefault().post(bus);
            }
        });
        styleRecycler.setAdapter(styleAdapter);

        reset.setOnClickListener(this);
        commit.setOnClickListener(this);

        request();
    }

    /**
     * Both requests run at once and may answer in either order. The what codes 1 and 2 keep the
     * replies apart.
     */
    private void request() {
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/dictionaries/space", handler, 1, context, false);
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/dictionaries/style", handler, 2, context, false);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * A reply is used only if it parses, has status code 200 and a non-null list. An empty list
     * still replaces the field but leaves the adapter unchanged.
     */
    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readDictionary(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null) {
                        space_list = baseBean.getList();
                        if (CollUtil.isNotEmpty(space_list)) {
                            spaceAdapter.setDictionaryList(space_list);
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readDictionary(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null) {
                        style_list = baseBean.getList();
                        if (CollUtil.isNotEmpty(style_list)) {
                            styleAdapter.setDictionaryList(style_list);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Given a space's children, selects the first child, makes it the spaceId and posts that
     * choice, so the filter applies its first sub-space right away. An empty or null list hides
     * the child row instead and posts nothing.
     */
    private void initChild(final List<Dictionary> dictionaries) {
        if (CollUtil.isNotEmpty(dictionaries)) {
            spaceChild.setVisibility(View.VISIBLE);
            for (Dictionary dictionary : dictionaries) {
                dictionary.setIsSelect(false);
            }
            // Flags are cleared first, so a child picked on an earlier visit to this space is not
            // highlighted alongside the first one.
            dictionaries.get(0).setIsSelect(true);
            // The child adapter is created once and reused; later calls only swap its data.
            if (spaceChildAdapter == null) {
                spaceChildAdapter = new ExampleScreenAdapter(context, dictionaries);
                spaceChildAdapter.setType(3);
                recycler.setAdapter(spaceChildAdapter);
            } else {
                spaceChildAdapter.setDictionaryList(dictionaries);
            }
            spaceId = dictionaries.get(0).getId();

            ExampleBus bus = new ExampleBus();
            bus.setSpaceId(spaceId);
            bus.setStyleId(styleId);
            bus.setTag(tag);
            EventBus.getDefault().post(bus);

            // The listener is reattached on every call so it closes over the current dictionaries.
            // Otherwise a tap would index the previous space's children.
            spaceChildAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (Dictionary dictionary : dictionaries) {
                        dictionary.setIsSelect(false);
                    }
                    dictionaries.get(position).setIsSelect(true);
                    spaceId = dictionaries.get(position).getId();
                    spaceChildAdapter.setDictionaryList(dictionaries);

                    ExampleBus bus = new ExampleBus();
                    bus.setSpaceId(spaceId);
                    bus.setStyleId(styleId);
                    bus.setTag(tag);
                    EventBus.getDefault().post(bus);
                }
            });
        } else {
            spaceChild.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                // Both ids are zeroed and posted before the flags are cleared, so subscribers get
                // the unfiltered state immediately.
                spaceId = 0;
                styleId = 0;
                commit.setText("确定");

                ExampleBus bus = new ExampleBus();
                bus.setSpaceId(spaceId);
                bus.setStyleId(styleId);
                bus.setTag(tag);
                EventBus.getDefault().post(bus);

                for (Dictionary dictionary : style_list) {
                    dictionary.setIsSelect(false);
                }
                // Child flags are cleared too, so reopening a space does not show an old sub-space
                // highlighted.
                for (Dictionary dictionary : space_list) {
                    dictionary.setIsSelect(false);
                    if (CollUtil.isNotEmpty(dictionary.getChildren())) {
                        for (Dictionary d : dictionary.getChildren()) {
                            d.setIsSelect(false);
                        }
                    }
                }
                spaceAdapter.setDictionaryList(space_list);
                styleAdapter.setDictionaryList(style_list);
                // An empty list makes initChild hide the child row without posting a second event.
                initChild(new ArrayList<Dictionary>());
                break;
            // Commit posts nothing because each selection was already posted when it was made.
            case R.id.commit:
                dismiss();
                break;
        }
    }
}
