/*
 * Centered list of identities for a contract. Before showing, the caller supplies the list with
 * setData and a target TextView with setView. A tap marks that identity as the only selected one,
 * writes its auth name into the TextView, records its id for getId and closes the dialog.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ContractAdapter;
import com.obbedor.zhulogicpro.entity.Identity;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.List;

//合同身份列表
public class ContractDialog extends Dialog implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private Context context;
    private List<Identity> identities;
    private TextView textView;
    private ContractAdapter adapter;
    private int id;

    public ContractDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;

    }

    /**
     * Returns 0 until an identity has been tapped.
     */
    public int getId() {
        return id;
    }

    /**
     * Read in onCreate to build the adapter, so it must be set before the first show.
     */
    public void setData(List<Identity> identities){
        this.identities=identities;
    }

    public void setView(TextView textView){
        this.textView=textView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_list);
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Two thirds of the screen width, truncated: 1080 * 0.666 = 719.28 gives 719 pixels.
        layoutParams.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        window.setAttributes(layoutParams);
        recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        adapter=new ContractAdapter(context,identities);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Every flag is cleared first so that only one identity stays selected.
        for(Identity identity:identities){
            identity.setSelect(false);
        }
        identities.get(position).setSelect(true);
        adapter.setIdentities(identities);
        textView.setText(identities.get(position).getAuthName());
        id=identities.get(position).getId();
        dismiss();
    }
}
