/*
 * Drives an expandable list of Dictionary groups, each with a label header and a single child row
 * holding a GridView of that group's sub-entries, shown through ScreenAdapter. Group headers
 * change their text, color and arrow icon according to the expansion state. A tap on a grid cell
 * is forwarded to OnChildItemClickListener as the group index plus the cell's index within that
 * group's children. setData replaces the group list and refreshes the view.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Dictionary;

import java.util.List;

public class ScreenTypeAdapter extends BaseExpandableListAdapter {

    private List<Dictionary> dictionaryList;
    private Context context;
    private OnChildItemClickListener onChildItemClickListener;

    public ScreenTypeAdapter(Context context, List<Dictionary> dictionaryList) {
        this.context = context;
        this.dictionaryList = dictionaryList;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void setData(List<Dictionary> dictionaryList) {
        this.dictionaryList = dictionaryList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return dictionaryList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child, because all of its sub-entries are shown together in a
        // single grid row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dictionaryList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the first sub-entry whatever childPosition is; an empty children list makes
        // get(0) throw IndexOutOfBoundsException.
        return dictionaryList.get(groupPosition).getChildren().get(0);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Since each group has only one child, childPosition and therefore this id are always 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        ParentHolder holder = null;
        if (convertView == null) {
            holder = new ParentHolder();
            convertView = View.inflate(context, R.layout.screen_type_parent, null);
            holder.tv = (TextView) convertView.findViewById(R.id.parent_text);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow_type);
            holder.open = (TextView) convertView.findViewById(R.id.open);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        holder.tv.setText(dictionaryList.get(groupPosition).getLabel());

        // When expanded, the header shows the collapse label in main_yellow with an up arrow; when
        // collapsed, it shows the expand label in seven with a down arrow. Both branches set all
        // three views, so a recycled header keeps no old state.
        if (isExpanded) {
            holder.open.setText("收起更多");
            holder.open.setTextColor(ContextCompat.getColor(context, R.color.main_yellow));
            holder.arrow.setImageResource(R.mipmap.up);
        } else {
            holder.open.setText("展开更多");
            holder.open.setTextColor(ContextCompat.getColor(context, R.color.seven));
            holder.arrow.setImageResource(R.mipmap.down);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = View.inflate(context, R.layout.screen_type_child, null);
            holder.style_gridView = (GridView) convertView.findViewById(R.id.style_gridView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The first bind of a grid creates its ScreenAdapter. A recycled grid already has one, so
        // it only receives this group's children through setData, and the cast assumes no other
        // adapter type was set on the grid.
        if (holder.style_gridView.getAdapter() == null) {
            holder.style_gridView.setAdapter(new ScreenAdapter(context, dictionaryList.get
                    (groupPosition).getChildren()));
        } else {
            ((ScreenAdapter) holder.style_gridView.getAdapter()).setData(dictionaryList.get
                    (groupPosition).getChildren());
        }
        // The listener is replaced on each bind to capture the current groupPosition, since a
        // recycled grid may now show a different group. It is called without a null check, so
        // setOnChildItemClickListener must run before the first tap.
        holder.style_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChildItemClickListener.onChildItemClick(groupPosition, position);
            }
        });

        return convertView;
    }

    private class ParentHolder {
        TextView tv;
        ImageView arrow;
        TextView open;
    }

    private class ChildHolder {
        GridView style_gridView;
    }

    /**
     * Receives the group index and the index of the tapped cell within that group's children.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(int groupPosition, int position);
    }
}
