/*
 * Shows a list of selectable items in a popup window with a vertical RecyclerView and passes the
 * tapped item's id to a callback. The constructor sets up the window. setProjectListVOList creates
 * the adapter on its first call and updates that same adapter on later calls. setTextView and
 * setOnWindowClickListener must be called before a row is tapped, because onItemClick uses them
 * without checking for null. A tap closes the popup, shows the item's name, leaves only that item
 * selected and notifies the listener.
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
import com.obbedor.zhulogicpro.adapter.SelectProjectsAdapter;
import com.obbedor.zhulogicpro.entity.SelectProject;

import java.util.List;

public class SelectProjectsWindow extends PopupWindow implements BaseRecyclerViewAdapter.OnItemClickListener {
    private Activity activity;
    private RecyclerView recyclerView;
    private SelectProjectsAdapter selectProjectAdapter;
    private TextView textView;
    private List<SelectProject> projectListVOList;
    private OnWindowClickListener onWindowClickListener;

    public SelectProjectsWindow(int weight, int height, boolean focusable, Activity activity) {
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
     * Creates and wires the adapter only once. Later calls hand the new list to that adapter, and
     * the click listener stays attached.
     */
    public void setProjectListVOList(List<SelectProject> projectListVOList) {
        this.projectListVOList = projectListVOList;
        if (selectProjectAdapter == null){
            selectProjectAdapter = new SelectProjectsAdapter(activity, projectListVOList);
            selectProjectAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(selectProjectAdapter);
        }else {
            selectProjectAdapter.setProjectListVOS(projectListVOList);
        }
    }

    private void init(int weight, int height, boolean focusable) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.type_window, null);
        setContentView(contentView);
        setWidth(weight);
        setHeight(height);
        setFocusable(focusable);
        // When the window is focusable, touching outside it also closes it.
        setOutsideTouchable(focusable);
        // The empty BitmapDrawable gives the popup the non-null background that closing on an
        // outside touch needs.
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
        textView.setText(projectListVOList.get(position).getName());
        // Clears every selection flag before setting the tapped one, so only one item is marked.
        // For example, tapping row 1 after row 3 leaves only row 1 selected.
        for (SelectProject project : projectListVOList) {
            project.setSelect(false);
        }
        projectListVOList.get(position).setSelect(true);
        selectProjectAdapter.setProjectListVOS(projectListVOList);
        // The listener receives the item's getId value. Unlike SelectProjectWindow, this class
        // does not keep that id.
        onWindowClickListener.onWindowClick(projectListVOList.get(position).getId());
    }

    public interface OnWindowClickListener {
        void onWindowClick(int phaseId);
    }
}
