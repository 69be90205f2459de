/*
 * Loads a two-level category dictionary into an expandable list, opens it with the caller's
 * current type preselected, and returns the type the user picks. The reply handler builds the
 * adapter once and then marks and expands the group that holds the incoming type_id. A child tap
 * keeps at most one child selected across all groups: selecting one returns its id and label and
 * closes the screen, while tapping the selected one only clears it.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ScreenTypeAdapter;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Dictionary;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择类型
 */
public class SelectTypeActivity extends BaseActivity implements View.OnClickListener, ScreenTypeAdapter.OnChildItemClickListener
{
    private ImageView back;
    private ExpandableListView expandList;
    private List<Dictionary> dictionaryList = new ArrayList<>();
    private ScreenTypeAdapter screenTypeAdapter;
    /**
     * Incoming type id from the caller, replaced by the id of the child the user selects.
     */
    private int type_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_type);
        init();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("选择类型");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择类型");
        MobclickAgent.onPause(this);
    }

    private void init() {
        back = (ImageView) findViewById(R.id.back);
        expandList = (ExpandableListView) findViewById(R.id.expandList);
        back.setOnClickListener(this);
        type_id = getIntent().getIntExtra("type_id", 0);

        // Tag 1 is the only case the handler handles.
        OkHttpUtil.OkHttpGet("http://webapi.designer.example/designer_api/dictionaries/category", handler, 1, this, false);
    }

    /**
     * Ignores a null body, a parse that yields null, a status other than 200 or a missing list,
     * leaving the list empty.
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
                    dictionaryList = base.getList();
                    // The listener and the preselection run only when the adapter is first
                    // created.
                    if(screenTypeAdapter == null)
                    {
                        screenTypeAdapter = new ScreenTypeAdapter(SelectTypeActivity.this, dictionaryList);
                        expandList.setAdapter(screenTypeAdapter);
                        screenTypeAdapter.setOnChildItemClickListener(SelectTypeActivity.this);
                        setExpandListViewStatus();
                    }
                    break;
            }
        }
    };

    //选中当前类型并展开其所在分组
    private void setExpandListViewStatus()
    {
        // Walks every child of every group; each child whose id equals type_id is marked and its
        // group expanded, so with the default 0 nothing is marked unless a child has id 0.
        for(int i = 0; i < dictionaryList.size(); i++)
        {
            for(int j = 0; j < dictionaryList.get(i).getChildren().size(); j++)
            {
                if(type_id == dictionaryList.get(i).getChildren().get(j).getId())
                {
                    dictionaryList.get(i).getChildren().get(j).setIsSelect(true);
                    expandList.expandGroup(i);
                    screenTypeAdapter.setData(dictionaryList);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Returns RESULT_OK with no extras, so the caller receives no type_id or type_text
            // from this path.
            case R.id.back:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Clears every child except the tapped one before toggling it, so at most one child stays
     * selected across all groups.
     */
    @Override
    public void onChildItemClick(int groupPosition, int childPosition) {
        //除当前项外全部置为未选中
        for(int i = 0; i < dictionaryList.size(); i++)
        {
            for(int j = 0; j < dictionaryList.get(i).getChildren().size(); j++)
            {
                if(i != groupPosition || j != childPosition)
                {
                    dictionaryList.get(i).getChildren().get(j).setIsSelect(false);
                }
            }
        }
        //如果当前已选中，此处需取消选中
        if(dictionaryList.get(groupPosition).getChildren().get(childPosition).isSelect())
        {
            // Deselecting keeps the screen open and leaves type_id at its last selected value.
            dictionaryList.get(groupPosition).getChildren().get(childPosition).setIsSelect(false);
            screenTypeAdapter.setData(dictionaryList);
        }else //当前未选中，此处需要选中，并跳转返回
        {
            // Selecting records the id, refreshes the list, returns the id and the child's label
            // as type_id and type_text, and closes the screen.
            dictionaryList.get(groupPosition).getChildren().get(childPosition).setIsSelect(true);
            type_id = dictionaryList.get(groupPosition).getChildren().get(childPosition).getId();
            screenTypeAdapter.setData(dictionaryList);
            Intent intent = new Intent();
            intent.putExtra("type_id", type_id);
            intent.putExtra("type_text", dictionaryList.get(groupPosition).getChildren().get(childPosition).getLabel());
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
