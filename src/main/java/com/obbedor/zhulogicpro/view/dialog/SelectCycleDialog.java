/*
 * Bottom-sheet list of Cycle entries. A tap marks the tapped entry as the only selected one,
 * reports its position to OnSelectCycleListener and closes the dialog. The list passed to the
 * constructor is both the one the adapter shows and the one whose selection flags each tap
 * rewrites.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.CycleAdapter;
import com.obbedor.zhulogicpro.entity.Cycle;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.List;

public class SelectCycleDialog extends Dialog implements AdapterView.OnItemClickListener {

    private ListView listView;
    private CycleAdapter cycleAdapter;
    private List<Cycle> cycleList;
    private OnSelectCycleListener onSelectCycleListener;
    private boolean isAllHave;

    public SelectCycleDialog(@NonNull Context context, int themeResId, List<Cycle> cycleList) {
        super(context, themeResId);
        this.cycleList = cycleList;
    }

    public void setOnSelectCycleListener(OnSelectCycleListener onSelectCycleListener) {
        this.onSelectCycleListener = onSelectCycleListener;
    }

    /**
     * Only read in onCreate when the adapter is built, so it must be called before the dialog is
     * first shown.
     */
    public void setIsAllHave(boolean isAllHave) {
        this.isAllHave = isAllHave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_cycle);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.getScreenSize(getContext()).x;
        // Full width and half the screen height; for example, a 1920px-high screen gives 960.
        lp.height = DensityUtil.getScreenSize(getContext()).y / 2;
        window.setAttributes(lp);
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // The adapter is built once; the null check keeps a later onCreate from replacing it.
        if (cycleAdapter == null) {
            cycleAdapter = new CycleAdapter(getContext(), cycleList);
            cycleAdapter.setIsAllHave(isAllHave);
            listView.setAdapter(cycleAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every flag is cleared first so exactly one entry ends up selected. setData then hands
        // the same list back to refresh the rows before the callback runs and the dialog closes.
        for (int i = 0; i < cycleList.size(); i++) {
            cycleList.get(i).setIsSelect(false);
        }
        cycleList.get(position).setIsSelect(true);
        cycleAdapter.setData(cycleList);
        onSelectCycleListener.select(position);
        dismiss();
    }

    public interface OnSelectCycleListener {
        void select(int position);
    }
}
