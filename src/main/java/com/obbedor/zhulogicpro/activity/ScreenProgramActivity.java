/*
 * Shows room-type ("space") and style choices as two grids of entries fetched from the server,
 * lets the user pick at most one entry in each, and hands the chosen ids back to the calling
 * screen. init wires the views and starts both requests, the handler turns each reply into a list
 * and builds that grid's adapter, and the click callbacks toggle the selection and the expanded
 * state of each grid. space_id and style_id are the state that both the selection code and the
 * result intent rely on.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ScreenAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Dictionary;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:筛选方案
 */
public class ScreenProgramActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    private ImageView close; //关闭
    private TextView reset;  //重置
    private RelativeLayout space_layout; //空间布局
    private RelativeLayout style_layout; //风格布局
    private TextView space_open; //空间文字
    private TextView style_open; //风格文字
    private ImageView arrow_space; //空间三角箭头
    private ImageView arrow_style; //风格三角箭头
    private GridView space_gridView; //空间容器
    private GridView style_gridView; //风格容器
    private TextView complete; //完成
    /**
     * Chosen ids, seeded from the caller's intent extras and returned as the result; 0 means
     * nothing is chosen, both by default and after a reset or a deselect.
     */
    private int space_id; //空间id
    private int style_id; //风格id
    /**
     * Whether a grid currently shows every entry; flipped by taps on its header layout and preset
     * to true when the preselected entry lies past the first eight.
     */
    private boolean isSpaceOpened; //是否展开空间list
    private boolean isStyleOpened; //是否展开风格list
    private Intent intent;
    /**
     * Position of the entry whose id matched the incoming id; it stays 0 when nothing matches,
     * which the collapse check in the handler counts as inside the first eight.
     */
    private int style_index;
    private int space_index;
    /**
     * Empty until a reply arrives, so the reset loops do nothing before then.
     */
    private List<Dictionary> style_list = new ArrayList<>(); //风格
    private List<Dictionary> space_list = new ArrayList<>(); //空间
    /**
     * Null until the matching reply is handled; the click code uses null to ignore taps on a grid
     * that is not loaded yet.
     */
    private ScreenAdapter spaceAdapter;
    private ScreenAdapter styleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_program);
        init();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("筛选方案");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("筛选方案");
        MobclickAgent.onPause(this);
    }

    private void init() {
        close = (ImageView) findViewById(R.id.close);
        reset = (TextView) findViewById(R.id.reset);
        space_layout = (RelativeLayout) findViewById(R.id.space_layout);
        style_layout = (RelativeLayout) findViewById(R.id.style_layout);
        space_open = (TextView) findViewById(R.id.space_open);
        style_open = (TextView) findViewById(R.id.style_open);
        arrow_space = (ImageView) findViewById(R.id.arrow_space);
        arrow_style = (ImageView) findViewById(R.id.arrow_style);
        style_gridView = (GridView) findViewById(R.id.style_gridView);
        space_gridView = (GridView) findViewById(R.id.space_gridView);
        complete = (TextView) findViewById(R.id.complete);

        // Missing extras give 0, so no entry is preselected unless some entry's id is 0.
        space_id = getIntent().getIntExtra("space_id", 0);
        style_id = getIntent().getIntExtra("style_id", 0);

        close.setOnClickListener(this);
        reset.setOnClickListener(this);
        space_layout.setOnClickListener(this);
        style_layout.setOnClickListener(this);
        complete.setOnClickListener(this);

        // The integer after the handler tags the reply: 1 for room types and 2 for styles, which
        // are the cases handleMessage switches on.
        OkHttpUtil.OkHttpGet("http://webapi.designer.example/designer_api/dictionaries/roomType", handler, 1,this, false);
        OkHttpUtil.OkHttpGet("http://webapi.designer.example/designer_api/dictionaries/style", handler, 2, this, false);

        style_gridView.setOnItemClickListener(this);
        space_gridView.setOnItemClickListener(this);
    }

    /**
     * Turns each reply into a dictionary list; a null body, a parse that yields null, a status
     * other than 200 or a missing list ends the handling silently and leaves that grid empty.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 1:
                    if(msg.obj == null)
                    {
                        return;
                    }
                    BaseBean<Dictionary> base = ResponseUtil.readDictionary(msg.obj.toString());
                    if(base == null || base.getStatus_code() != 200 || base.getList() == null)
                    {
                        return;
                    }
                    space_list = base.getList();
                    // Marks the entry matching the incoming id; if several ids match, each is
                    // marked and space_index keeps the last one.
                    for(int i = 0; i < space_list.size(); i++)
                    {
                        if(space_id == space_list.get(i).getId())
                        {
                            space_list.get(i).setIsSelect(true);
                            space_index = i;
                        }
                    }
                    // The grid is set up only for the first reply that passes the checks.
                    if(spaceAdapter == null)
                    {
                        spaceAdapter = new ScreenAdapter(ScreenProgramActivity.this, space_list);

                        // Example: with 12 entries and the match at index 3 the adapter gets
                        // setSize(8) and starts collapsed; with the match at index 10 it starts
                        // expanded and setSize is never called; with 6 entries neither branch
                        // runs.
                        if(space_list.size() > 8 && space_index < 8)
                        {
                            spaceAdapter.setSize(8);
                        }else if(space_index >= 8) //选中项在前8个之外，需展开更多，文字变黄并箭头朝上
                        {
                            isSpaceOpened = true;
                            space_open.setText("收起更多");
                            space_open.setTextColor(ContextCompat.getColor(ScreenProgramActivity.this, R.color.main_yellow));
                            arrow_space.setImageResource(R.mipmap.up);
                        }

                        space_gridView.setAdapter(spaceAdapter);
                    }
                    break;
                case 2:
                    if(msg.obj == null)
                    {
                        return;
                    }
                    BaseBean<Dictionary> base_style = ResponseUtil.readDictionary(msg.obj.toString());
                    if(base_style == null || base_style.getStatus_code() != 200 || base_style.getList() == null)
                    {
                        return;
                    }
                    style_list = base_style.getList();
                    // Same matching as for spaces: marks each style whose id equals style_id and
                    // keeps the last match's position.
                    for(int i = 0; i < style_list.size(); i++)
                    {
                        if(style_id == style_list.get(i).getId())
                        {
                            style_list.get(i).setIsSelect(true);
                            style_index = i;
                        }
                    }
                    if(styleAdapter == null)
                    {
                        styleAdapter = new ScreenAdapter(ScreenProgramActivity.this, style_list);

                        // Mirrors the space case: more than eight styles with the match in the
                        // first eight gives setSize(8), a match at position 8 or later starts the
                        // grid expanded.
                        if(style_list.size() > 8 && style_index < 8)
                        {
                            styleAdapter.setSize(8);
                        }else if(style_index >= 8) //选中项在前8个之外，需展开更多，文字变黄并箭头朝上
                        {
                            isStyleOpened = true;
                            style_open.setText("收起更多");
                            style_open.setTextColor(ContextCompat.getColor(ScreenProgramActivity.this, R.color.main_yellow));
                            arrow_style.setImageResource(R.mipmap.up);
                        }

                        style_gridView.setAdapter(styleAdapter);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.close: //关闭
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.login_activity_exit);
                break;
            // Clears both choices and publishes zeros right away without finishing, so leaving
            // later through close, which sets no result of its own, still reports the cleared
            // filter.
            case R.id.reset: //重置
                space_id = 0;
                style_id = 0;
                for(int i = 0; i < space_list.size(); i++)
                {
                    space_list.get(i).setIsSelect(false);
                }
                for(int i = 0; i < style_list.size(); i++)
                {
                    style_list.get(i).setIsSelect(false);
                }
                // Adapters may still be null here if a reply has not arrived yet.
                if(spaceAdapter != null)
                {
                    spaceAdapter.setData(space_list);
                }
                if(styleAdapter != null)
                {
                    styleAdapter.setData(style_list);
                }
                intent = new Intent();
                intent.putExtra("space_id", space_id);
                intent.putExtra("style_id", style_id);
                setResult(RESULT_OK, intent);
                break;
            // Toggles the space grid between collapsed and full, with matching header text, colour
            // and arrow.
            case R.id.space_layout: //空间布局
                if(spaceAdapter == null)
                {
                    return;
                }
                if(isSpaceOpened)
                {
                    isSpaceOpened = false;
                    space_open.setText("展开更多");
                    space_open.setTextColor(ContextCompat.getColor(this,R.color.seven));
                    arrow_space.setImageResource(R.mipmap.down);
                    // setSize(8) is passed only when there are more than eight entries; a shorter
                    // list keeps the size it already has.
                    if(space_list.size() > 8)
                    {
                        spaceAdapter.setSize(8);
                    }
                    spaceAdapter.setData(space_list);
                }else
                {
                    isSpaceOpened = true;
                    space_open.setText("收起更多");
                    space_open.setTextColor(ContextCompat.getColor(this, R.color.main_yellow));
                    arrow_space.setImageResource(R.mipmap.up);
                    // Expanding passes the full list size so every entry is shown.
                    spaceAdapter.setSize(space_list.size());
                    spaceAdapter.setData(space_list);
                }
                break;
            case R.id.style_layout: //风格布局
                if(styleAdapter == null)
                {
                    return;
                }
                // Same toggle for the style grid, keyed on isStyleOpened.
                if(isStyleOpened)
                {
                    isStyleOpened = false;
                    style_open.setText("展开更多");
                    style_open.setTextColor(ContextCompat.getColor(this, R.color.seven));
                    arrow_style.setImageResource(R.mipmap.down);
                    if(style_list.size() > 8)
                    {
                        styleAdapter.setSize(8);
                    }
                    styleAdapter.setData(style_list);
                }else
                {
                    isStyleOpened = true;
                    style_open.setText("收起更多");
                    style_open.setTextColor(ContextCompat.getColor(this, R.color.main_yellow));
                    arrow_style.setImageResource(R.mipmap.up);
                    styleAdapter.setSize(style_list.size());
                    styleAdapter.setData(style_list);
                }
                break;
            // Returns whatever ids are chosen now, 0 for a grid with no selection, then closes
            // with the same exit animation as close.
            case R.id.complete: //完成
                intent = new Intent();
                intent.putExtra("space_id", space_id);
                intent.putExtra("style_id", style_id);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_stay, R.anim.login_activity_exit);
                break;
        }
    }

    /**
     * Tells the grids apart by comparing the clicked grid's adapter with each stored adapter, then
     * keeps at most one selected entry per grid. Example: tapping an unselected entry at position
     * 2 clears all others, marks it and sets space_id to its id; tapping it again clears it and
     * leaves space_id at 0. Because position indexes space_list directly, a collapsed grid's
     * positions still match list indexes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getAdapter() == spaceAdapter) //选择空间
        {
            // Reset first, so only the branch that selects an entry puts an id back.
            space_id = 0;
            for(int i = 0; i < space_list.size(); i++)
            {
                if(i != position)
                {
                    space_list.get(i).setIsSelect(false);
                }
            }
            if(space_list.get(position).isSelect())
            {
                space_list.get(position).setIsSelect(false);
            }else
            {
                space_list.get(position).setIsSelect(true);
                space_id = space_list.get(position).getId();
            }
            spaceAdapter.setData(space_list);
        }else if(parent.getAdapter() == styleAdapter) //选择风格
        {
            // Same toggle for styles: style_id stays 0 unless the tapped entry becomes selected.
            style_id = 0;
            for(int i = 0; i < style_list.size(); i++)
            {
                if(i != position)
                {
                    style_list.get(i).setIsSelect(false);
                }
            }
            if(style_list.get(position).isSelect())
            {
                style_list.get(position).setIsSelect(false);
            }else
            {
                style_list.get(position).setIsSelect(true);
                style_id = style_list.get(position).getId();
            }
            styleAdapter.setData(style_list);
        }
    }
}
