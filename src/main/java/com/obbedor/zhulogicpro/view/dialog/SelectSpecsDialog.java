/*
 * Presents a bottom sheet listing a product's specs, tracks which spec is chosen, and starts
 * AddProjectActivity or CreateProjectActivity for it. The caller fills the list with
 * setProductClassList before the first show, and may then call setType, reset and setSelfDialog.
 * setType and reset touch views and the adapter that exist only after onCreate. Taps on list rows
 * arrive through onItemClick, which moves the selection flag and updates currentProduct, while the
 * two buttons read currentProduct to build their intent. Choosing the last row hands off to the
 * custom-product dialog instead.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.AddProjectActivity;
import com.obbedor.zhulogicpro.activity.CreateProjectActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ProductSpecAdapter;
import com.obbedor.zhulogicpro.entity.ProductVO;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecsDialog extends Dialog implements BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.quote)
    TextView quote;
    /**
     * Holds the same spec objects the adapter renders; selection is stored in each bean's selected
     * flag rather than in this dialog.
     */
    private List<ProductVO.SpecsBean> specsBeanList=new ArrayList<>();
    private ProductSpecAdapter productTypeAdapter;
    private Activity context;
    /**
     * Spec read by the add and quote buttons; it is the first entry when the adapter is created.
     */
    private ProductVO.SpecsBean currentProduct;
    private SelfDialog selfDialog;

    public SelectSpecsDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The cast means this dialog must be built with an Activity, which later starts the
        // follow-up screens.
        this.context= (Activity) context;
    }

    public void setSelfDialog(SelfDialog selfDialog) {
        this.selfDialog = selfDialog;
    }

    public void setProductClassList(List<ProductVO.SpecsBean> specsBeanList) {
        this.specsBeanList = specsBeanList;
    }

    public ProductVO.SpecsBean getCurrentProduct() {
        return currentProduct;
    }

    /**
     * @param type 0--添加产品和生成报价都显示
     *             1--添加产品显示
     *             2--生成报价显示
     */
    public void setType(int type){
        if (type==0){
            add.setVisibility(View.VISIBLE);
            quote.setVisibility(View.VISIBLE);
            add.setBackgroundColor(ContextCompat.getColor(context,R.color.text_black));
            add.setTextColor(ContextCompat.getColor(context,R.color.white));
            quote.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e56a69));
            quote.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else if (type==1){
            add.setVisibility(View.VISIBLE);
            quote.setVisibility(View.GONE);
            add.setBackgroundColor(ContextCompat.getColor(context,R.color.text_black));
            add.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else if (type==2){
            add.setVisibility(View.GONE);
            quote.setVisibility(View.VISIBLE);
            quote.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e56a69));
            quote.setTextColor(ContextCompat.getColor(context,R.color.white));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_specs);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(getContext()).x;
        // Height is two thirds of the screen, multiplied before dividing in int arithmetic, e.g.
        // 2000 px gives 4000/3 = 1333.
        layoutParams.height = DensityUtil.getScreenSize(getContext()).y*2/3;
        window.setAttributes(layoutParams);

        recycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        // On first creation the first spec becomes current, so the list must hold at least one
        // entry or get(0) throws; otherwise the existing adapter just receives the list again.
        if (productTypeAdapter==null) {
            currentProduct = specsBeanList.get(0);
            productTypeAdapter = new ProductSpecAdapter(context, specsBeanList);
            productTypeAdapter.setOnItemClickListener(this);
            recycler.setAdapter(productTypeAdapter);
        }else {
            productTypeAdapter.setData(specsBeanList);
        }
    }

    /**
     * Returns the selection to the first spec, both in the flags the adapter draws and in
     * currentProduct; it needs the adapter, so it is only valid after onCreate.
     */
    public void reset(){
        for (ProductVO.SpecsBean productVO:specsBeanList){
            productVO.setSelected(false);
        }
        specsBeanList.get(0).setSelected(true);
        productTypeAdapter.setData(specsBeanList);
        currentProduct = specsBeanList.get(0);
    }

    @Override
    public void onItemClick(int position) {
        // All flags are cleared first so exactly one row is marked after the tap.
        for (ProductVO.SpecsBean productVO:specsBeanList){
            productVO.setSelected(false);
        }
        specsBeanList.get(position).setSelected(true);
        productTypeAdapter.setData(specsBeanList);

        // the last entry opens the custom product dialog
        if (position<specsBeanList.size()-1){
            currentProduct = specsBeanList.get(position);
        }else {
            selfDialog.show();
            dismiss();
        }
    }
    @OnClick({R.id.add, R.id.quote})
    public void onViewClicked(View view) {
        // Both buttons close the sheet and, when a spec is current, open their screen with its id,
        // a quantity of 1 and a from tag naming the button.
        switch (view.getId()) {
            case R.id.add:
                dismiss();
                if (currentProduct != null) {
                    Intent intent = new Intent(context, AddProjectActivity.class);
                    intent.putExtra("specId", currentProduct.getId());
                    intent.putExtra("num", 1);
                    intent.putExtra("from", "productDetailDialogAdd");
                    context.startActivity(intent);
                }
                break;
            case R.id.quote:
                dismiss();
                if (currentProduct != null) {
                    Intent intent = new Intent(context, CreateProjectActivity.class);
                    intent.putExtra("specId", currentProduct.getId());
                    intent.putExtra("num", 1);
                    intent.putExtra("from", "productDetailDialogQuote");
                    context.startActivity(intent);
                }
                break;
        }
    }
}
