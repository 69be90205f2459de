/*
 * Binds program cards in a RecyclerView, each showing an image, name, style, badges for the files
 * the program has, and a collect count. onBindViewHolder wires three taps. The collect area
 * reports the position to an OnCollectListener set after construction. The image opens
 * ProgramDetailsActivity with the full list and position. The file row shows one reminder dialog
 * built in the constructor. The collect and image taps first check the static login token and open
 * LoginActivity when it is null. The adapter is also the dialog's listener and closes it on
 * cancel.
 */
package com.obbedor.zhulogicpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.ProgramDetailsActivity;
import com.obbedor.zhulogicpro.entity.Program;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.pinterestLikeAdapterView.SmartImageView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.List;

/**
 * 材质方案adapter
 */
public class MaterialProgramAdapter extends RecyclerView.Adapter<MaterialProgramAdapter.ViewHolder> implements RemindDialog.OnReminderClickListener {
    /**
     * Built once per adapter and shown again on each file-row tap.
     */
    private RemindDialog remindDialog;

    private Context context;

    private List<Program> list;

    private OnCollectListener onCollectListener;

    private RequestManager requestManager;

    public MaterialProgramAdapter(Context context, List<Program> list, RequestManager requestManager) {
        this.context = context;
        this.list = list;
        this.requestManager = requestManager;
        // The dialog tells the user that source files can't be downloaded on mobile and points to
        // the web version.
        remindDialog = new RemindDialog(context, true,
                "请去网页版下载源文件\n（http://b.example）",
                "移动端无法下载方案源文件", "我知道了", null);
        // Registering the adapter lets onReminderCancel close the dialog.
        remindDialog.setOnReminderClickListener(this);
    }

    public void setList(List<Program> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Must be set before a logged-in user taps a collect area, because the click handler calls it
     * without a null check.
     */
    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.material_program_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding is skipped for a position past the end of the list, which leaves the holder's
        // previous content in place.
        if (position < list.size()) {
            holder.iv.setRatio((float) (list.get(position).getWidth() / list.get(position).getHeight()));
            requestManager.load(list.get(position).getKey())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.iv);
            holder.space.setText(list.get(position).getName());
            holder.style.setText(list.get(position).getStyle());
            // A program with a source file shows exactly one of the PPT and PSD badges: PPT only
            // for the exact type string "ppt", PSD for any other type. Each branch sets both views
            // because holders are recycled.
            if (list.get(position).isHasPhotoShopFile()){
                if ("ppt".equals(list.get(position).getSourceFileType())) {
                    holder.iv_ppt.setVisibility(View.VISIBLE);
                    holder.iv_psd.setVisibility(View.GONE);
                } else {
                    holder.iv_psd.setVisibility(View.VISIBLE);
                    holder.iv_ppt.setVisibility(View.GONE);
                }
            }else {
                holder.iv_psd.setVisibility(View.GONE);
                holder.iv_ppt.setVisibility(View.GONE);
            }

            // The CAD and 3D badges follow their own flags, independently of the source-file
            // badge.
            if (list.get(position).isHasDrawingFile()){
                holder.iv_cad.setVisibility(View.VISIBLE);
            }else {
                holder.iv_cad.setVisibility(View.GONE);
            }

            if (list.get(position).isHasModelFile()){
                holder.iv_3d.setVisibility(View.VISIBLE);
            }else {
                holder.iv_3d.setVisibility(View.GONE);
            }

            // Appending "" makes the count text, so setText does not treat the int as a string
            // resource id.
            holder.readCount.setText(list.get(position).getCollectedNum()+"");
            if (list.get(position).isCollected()) {
                holder.collection_iv.setImageResource(R.mipmap.collected);
            } else {
                holder.collection_iv.setImageResource(R.mipmap.collect);
            }

            holder.collectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null token means no login: the tap opens LoginActivity with its slide-in
                    // animation instead of collecting.
                    if (User.accessToken == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                    } else {
                        onCollectListener.onCollect(position);
                    }
                }
            });

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 未登录，跳转到登录界面
                    if (User.accessToken == null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                    } else {
                        // The detail screen gets the program id, the whole list and the tapped
                        // index. The list is cast to Serializable, so it must be a serializable
                        // List such as ArrayList.
                        Intent intent = new Intent(context, ProgramDetailsActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                }
            });

            // The file row shows the reminder whether or not the user is logged in.
            holder.file_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remindDialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private SmartImageView iv;

        private ImageView collection_iv;

        private TextView space;

        private TextView style;

        private TextView readCount;

        private LinearLayout file_linear;

        private ImageView iv_psd;

        private ImageView iv_ppt;

        private ImageView iv_cad;

        private ImageView iv_3d;

        private LinearLayout collectLayout;

        private ImageView avatar;

        /**
         * Each child view is looked up once, when the holder is created, and reused on every later
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv = (SmartImageView) itemView.findViewById(R.id.iv);
            space = (TextView) itemView.findViewById(R.id.space);
            style = (TextView) itemView.findViewById(R.id.style);
            collection_iv = (ImageView) itemView.findViewById(R.id.collection_iv);
            readCount = (TextView) itemView.findViewById(R.id.readCount);
            file_linear = (LinearLayout) itemView.findViewById(R.id.file_linear);
            iv_psd = (ImageView) itemView.findViewById(R.id.iv_psd);
            iv_ppt = (ImageView) itemView.findViewById(R.id.iv_ppt);
            iv_cad = (ImageView) itemView.findViewById(R.id.iv_cad);
            iv_3d = (ImageView) itemView.findViewById(R.id.iv_3d);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            collectLayout = (LinearLayout) itemView.findViewById(R.id.collectLayout);
        }
    }

    /**
     * Gets the adapter position captured when the tapped card was last bound.
     */
    public interface OnCollectListener {
        void onCollect(int position);
    }

    @Override
    public void onReminderCancel() {
        // Only the cancel button closes the shared dialog from here.
        if (remindDialog != null) {
            remindDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {

    }
}
