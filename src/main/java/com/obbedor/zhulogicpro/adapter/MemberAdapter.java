/*
 * Lists members in a RecyclerView with an avatar, login and real name, and a selected or
 * unselected icon read from each member's select flag. The list is replaced only through
 * setMemberLists, which redraws everything. Taps on a row are passed by position to the listener
 * from setOnItemClickListener.
 */
package com.obbedor.zhulogicpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MemberList;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MemberAdapter extends BaseRecyclerViewAdapter<MemberAdapter.MemberHolder> {

    private Context context;
    private List<MemberList> memberLists;
    private OnItemClickListener onItemClickListener;

    public MemberAdapter(Context context, List<MemberList> memberLists){
        this.context = context;
        this.memberLists = memberLists;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }

    public void setMemberLists(List<MemberList> memberLists){
        this.memberLists = memberLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return memberLists.size();
    }

    @Override
    public MemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.member_item,parent,false);
        MemberHolder holder = new MemberHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        // Shows the login name followed by the real name in full-width parentheses: login u01 and
        // real name Sam give u01（Sam）, and a null real name prints as null.
        holder.name.setText(memberLists.get(position).getLoginName()+"（"+memberLists.get(position).getRealName()+"）");
        if (memberLists.get(position).getAvatarFile() != null){
            // The avatar comes from the fixed storage base address plus keyTwo. It is cropped and
            // requested as a square 24dp wide, converted to pixels.
            Glide.with(context).load("http://oss.files.example/"+memberLists.get(position).getAvatarFile().getKeyTwo()).apply(new RequestOptions().centerCrop().override(DensityUtil.dip2px(context,24))).into(holder.avatar);
        }else{
            // Without an avatar file, the pending request is cancelled and the image emptied, so a
            // recycled row does not keep the previous member's avatar.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }
        // The icon follows the select flag only when the row is bound, so a changed flag shows
        // after the list is notified.
        if (memberLists.get(position).isSelect()){
            holder.select.setImageResource(R.mipmap.selected);
        }else{
            holder.select.setImageResource(R.mipmap.unselect);
        }
        // The listener receives the position captured at bind time.
        holder.layout.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    class MemberHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.layout)
        RelativeLayout layout;

        public MemberHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
