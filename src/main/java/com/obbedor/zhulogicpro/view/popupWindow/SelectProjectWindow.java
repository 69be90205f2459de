/*
 * Shows a list of projects in a popup window with a vertical RecyclerView. The constructor builds
 * the content view. The caller must then call setTextView, setOnWindowClickListener and
 * setProjectListVOList before any row can be tapped, because onItemClick uses all three. A tap
 * closes the popup, puts the project's name into the text view, marks only that row as selected,
 * stores its id for getTargetProjectId and passes the id to the listener.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.SelectProjectAdapter;
import com.obbedor.zhulogicpro.entity.ProjectListVO;

import java.util.List;

public class SelectProjectWindow extends PopupWindow implements BaseRecyclerViewAdapter.OnItemClickListener {
    private Activity activity;
    private RecyclerView recyclerView;
    private SelectProjectAdapter selectProjectAdapter;
    private TextView textView;
    private List<ProjectListVO> projectListVOList;
    private OnWindowClickListener onWindowClickListener;
    /**
     * Stays 0 until the first row is tapped.
     */
    private int targetProjectId;

    public int getTargetProjectId() {
        return targetProjectId;
    }

    public SelectProjectWindow(int weight, int height, boolean focusable, Activity activity) {
        this.activity = activity;
        init(weight, height, focusable);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnWindowClickListener(OnWindowClickListener onWindowClickListener) {
        this.onWindowClickListener = onWindowClickListener;
    }

    /**
     * Builds a new adapter on every call and replaces the old one. This works because init has
     * already created recyclerView in the constructor.
     */
    public void setProjectListVOList(List<ProjectListVO> projectListVOList) {
        this.projectListVOList = projectListVOList;
        selectProjectAdapter = new SelectProjectAdapter(activity, projectListVOList);
        selectProjectAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(selectProjectAdapter);
    }

    private void init(int weight, int height, boolean focusable) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.type_window, null);
        setContentView(contentView);
        setWidth(weight);
        setHeight(height);
        setFocusable(focusable);
        // The same flag also lets a touch outside the popup close it.
        setOutsideTouchable(focusable);
        // PopupWindow needs a non-null background for outside touches to close it, so an empty
        // BitmapDrawable is enough.
        setBackgroundDrawable(new BitmapDrawable());
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    public void showAsPop(View v, int x, int y) {
        showAsDropDown(v,x,y);
    }

    @Override
    public void onItemClick(int position) {
        dismiss();
        textView.setText(projectListVOList.get(position).getProjectName());
        // Clears every flag first so that only one project stays selected. For example, tapping
        // row 2 after row 0 leaves only row 2 true.
        for (ProjectListVO project : projectListVOList) {
            project.setSelect(false);
        }
        targetProjectId = projectListVOList.get(position).getProjectId();
        projectListVOList.get(position).setSelect(true);
        // Gives the same list back to the adapter so the new selection mark is drawn.
        selectProjectAdapter.setProjectListVOS(projectListVOList);
        onWindowClickListener.onWindowClick(projectListVOList.get(position).getProjectId());
    }

    public interface OnWindowClickListener {
        void onWindowClick(int projectId);
    }
}
