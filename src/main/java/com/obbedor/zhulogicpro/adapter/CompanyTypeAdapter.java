/*
 * Lists the identities a project can belong to, one row each. Type 1 is shown as a personal
 * project. Any other type is shown as a company project named by its auth name, or, when its auth
 * id is 0, as the bare auth name with the toIdentify label visible. The selected row is drawn gray
 * and the others white. Selection is stored in each Identity, so after changing it the caller
 * passes the list to setIdentities to redraw all rows.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Identity;

import java.util.List;

public class CompanyTypeAdapter extends BaseRecyclerViewAdapter<CompanyTypeAdapter.ProjectTypeHolder> {

    private Context context;
    private List<Identity> identities;
    private OnItemClickListener onItemClickListener;

    public CompanyTypeAdapter(Context context, List<Identity> identities) {
        this.context = context;
        this.identities = identities;
    }

    public void setIdentities(List<Identity> identities) {
        this.identities = identities;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return identities.size();
    }

    @Override
    public ProjectTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_type_item, parent, false);
        return new ProjectTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectTypeHolder holder, final int position) {

        Identity item = identities.get(position);

        if (item != null) {

            // Hidden by default on every bind, so a recycled row shows it only when the current
            // item needs it.
            holder.toIdentify.setVisibility(View.GONE);

            if (item.getType() == 1) {
                holder.text.setText("个人项目（仅个人操作）");
            } else {
                // An auth id of 0 shows the raw auth name plus the toIdentify label. Any other id
                // wraps the name in the company-project text.
                if (item.getAuthId() == 0) {
                    holder.text.setText(item.getAuthName());
                    holder.toIdentify.setVisibility(View.VISIBLE);
                } else {
                    holder.text.setText("企业项目（" + item.getAuthName() + "）");
                }
            }

            //如果选中
            if (item.isSelect()) {
                // Both colors are set on every bind, so a recycled row never keeps an old
                // highlight.
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f1f1f1));
            } else {
                holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

        }

        //点击事件
        holder.layout.setOnClickListener(view -> {
            // This listener is attached even when the item is null, and it reports the position
            // captured at bind time.
            onItemClickListener.onItemClick(position);
        });
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching binding class,
     * so they must stay non-private.
     */
    class ProjectTypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.toIdentify)
        TextView toIdentify;

        public ProjectTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
