/*
 * A drop-down list of two fixed project types, personal and enterprise. A pick writes the chosen
 * name into a caller-given TextView and shows or hides a caller-given LinearLayout. The
 * constructor stores the activity and the starting type (1 personal, 2 enterprise), and init
 * builds both entries, marking the one that matches type. setIdentities sets the click rule. With
 * no identities, only the personal entry can be chosen and the enterprise entry opens
 * CompanyCertificationActivity. Otherwise either entry can be chosen, and type becomes position +
 * 1.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CompanyCertificationActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ProjectTypeAdapter;
import com.obbedor.zhulogicpro.entity.Identity;
import com.obbedor.zhulogicpro.entity.ProjectType;

import java.util.ArrayList;
import java.util.List;

public class ProjectTypeWindow extends PopupWindow implements BaseRecyclerViewAdapter.OnItemClickListener {
    private TextView textView;
    private Activity activity;
    private RecyclerView recyclerView;
    private ProjectTypeAdapter projectTypeAdapter;
    /**
     * Null until setIdentities runs. CollUtil.isEmpty treats null and an empty list alike, so both
     * give the restricted click rule.
     */
    private List<Identity> identities;
    private List<ProjectType> stringList = new ArrayList<>();
    private LinearLayout linearLayout;
    /**
     * 1 for the personal entry, 2 for the enterprise entry. It changes on each accepted pick and
     * is read back through getType.
     */
    private int type;
    /**
     * The implicit super() starts from PopupWindow's defaults, and init then sets the size, focus
     * and content.
     */
    public ProjectTypeWindow(int width, int height, boolean focusable, Activity context, int type) {
        activity = context;
        this.type = type;
        init(width, height, focusable, type);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Applies the current type at once: type 1 hides the layout, and any other value shows it. It
     * must be called before a pick, because onItemClick changes the layout's visibility.
     */
    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        if (type == 1) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    public int getType() {
        return type;
    }

    /**
     * projectTypeAdapter is created by init during construction, so this can be called at any time
     * afterwards.
     */
    public void setIdentities(List<Identity> identities) {
        this.identities = identities;
        projectTypeAdapter.setIdentityList(identities);
    }

    private void init(int width, int height, boolean focusable, int type) {

        View view = LayoutInflater.from(activity).inflate(R.layout.type_window, null);
        setContentView(view);
        setWidth(width);
        setHeight(height);
        setFocusable(focusable);
        setOutsideTouchable(focusable);
        setBackgroundDrawable(new BitmapDrawable());
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        //这句代码不能少
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Builds exactly two entries in order: index 0 is personal and index 1 is enterprise. A
        // type other than 1 or 2 leaves both unselected.
        for (int i = 0; i < 2; i++) {
            ProjectType projectType = new ProjectType();
            if (i == 0) {
                projectType.setName("个人项目（仅个人操作）");
                if (type == 1) {
                    projectType.setSelect(true);
                }
            } else {
                projectType.setName("企业项目（支持团队协作）");
                if (type == 2) {
                    projectType.setSelect(true);
                }
            }
            stringList.add(projectType);
        }
        projectTypeAdapter = new ProjectTypeAdapter(activity, stringList);
        recyclerView.setAdapter(projectTypeAdapter);
        projectTypeAdapter.setOnItemClickListener(this);
    }

    public void showAsPop(View anchor, int offsetX, int offsetY) {
        showAsDropDown(anchor, offsetX, offsetY);
    }

    @Override
    public void onItemClick(int position) {
        // Dismissal comes first in every branch, including the one that only launches another
        // activity.
        dismiss();
        // Without identities, position 0 selects personal, hides the layout and sets type 1.
        // Position 1 leaves type and selection unchanged and starts CompanyCertificationActivity.
        if (CollUtil.isEmpty(identities)) {
            if (position == 0) {
                textView.setText(stringList.get(position).getName());

                // Index 1 can be cleared directly because stringList always holds the two entries
                // built in init.
                stringList.get(1).setSelect(false);
                stringList.get(position).setSelect(true);
                projectTypeAdapter.setProjectTypeList(stringList);

                linearLayout.setVisibility(View.GONE);
                type = 1;
            } else {
                Intent intent = new Intent(activity, CompanyCertificationActivity.class);
                activity.startActivity(intent);
            }
        } else {
            // Position 0 gives type 1 and position 1 gives type 2, matching the constructor's
            // encoding.
            type = position + 1;
            textView.setText(stringList.get(position).getName());

            for (ProjectType projectType : stringList) {
                projectType.setSelect(false);
            }
            stringList.get(position).setSelect(true);
            projectTypeAdapter.setProjectTypeList(stringList);

            // Visibility follows the same rule as setLinearLayout: hidden for personal, shown for
            // enterprise.
            if (position == 0) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
