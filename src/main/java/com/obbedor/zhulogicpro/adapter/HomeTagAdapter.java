/*
 * Binds a list of strings into a RecyclerView through BaseRecyclerViewAdapter. Holder creation is
 * passed to the base class's onCreateViewHolder, and HomeTagHolder simply wraps the item view. The
 * context and the string list are stored at construction, and onBindViewHolder sets nothing on the
 * holder.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HomeTagAdapter extends BaseRecyclerViewAdapter<HomeTagAdapter.HomeTagHolder>{
    private List<String> stringList;
    private Context context;

    public HomeTagAdapter(Context context,List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public HomeTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HomeTagHolder holder, final int position) {

    }

    class HomeTagHolder extends RecyclerView.ViewHolder {
        public HomeTagHolder(View itemView) {
            super(itemView);
        }
    }
}
