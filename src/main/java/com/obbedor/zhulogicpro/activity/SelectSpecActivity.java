/*
 * Lets the user pick one specification of a ProjectProductItem passed under "projectProductItem"
 * and returns it under "specs". init preselects the first visible spec and attaches an adapter
 * showing the item. onItemClick moves the selection among visible specs, and commit takes the
 * first spec whose select flag is true. The selection lives on the Specifications objects that the
 * adapter also reads.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ProductTypeAdapter;
import com.obbedor.zhulogicpro.entity.ProjectProductItem;
import com.obbedor.zhulogicpro.entity.Specifications;

public class SelectSpecActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView commit;
    private ImageView back;

    private ProductTypeAdapter productTypeAdapter;
    private ProjectProductItem projectProductItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_spec);
        init();
    }

    private void init() {
        back = (ImageView)findViewById(R.id.back);
        commit = (TextView) findViewById(R.id.commit);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        back.setOnClickListener(this);

        projectProductItem = (ProjectProductItem)getIntent().getSerializableExtra("projectProductItem");
        // The first visible spec is preselected, so committing without a tap still returns one. The
        // adapter is created only when there is at least one spec.
        if (projectProductItem != null && projectProductItem.getSpecs() != null && projectProductItem.getSpecs().size() > 0){
            for (Specifications item : projectProductItem.getSpecs()) {
                if (item.isVisible()) {
                    item.setSelect(true);
                    break;
                }
            }
            productTypeAdapter = new ProductTypeAdapter(this, projectProductItem);
            productTypeAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(productTypeAdapter);
        }

        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // When the item or its spec list is missing no result is set, so the caller
                // receives the activity's default RESULT_CANCELED.
                if (projectProductItem != null && projectProductItem.getSpecs() != null){
                    Specifications specs = null;
                    for (Specifications item : projectProductItem.getSpecs()) {
                        // getSelect returns a Boolean that may be null; the null check avoids an
                        // unboxing NullPointerException and treats null as not selected.
                        if (item.getSelect() != null && item.getSelect()){
                            specs = item;
                            break;
                        }
                    }
                    Intent intent = new Intent();
                    // specs stays null when no spec is flagged, for example when every spec is
                    // hidden; the result is still RESULT_OK with a null extra.
                    intent.putExtra("specs",specs);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
        }
    }

    /**
     * Clears the flag only on visible specs, then selects the tapped position if it is visible.
     * Example: specs [A visible and selected, B hidden, C visible]; tapping C leaves only C
     * selected, while tapping B clears A and C and does not refresh the adapter.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < projectProductItem.getSpecs().size(); i++) {
            if (projectProductItem.getSpecs().get(i).isVisible())
                projectProductItem.getSpecs().get(i).setSelect(false);
        }

        if (projectProductItem.getSpecs().get(position).isVisible()){
            projectProductItem.getSpecs().get(position).setSelect(true);
            productTypeAdapter.setPosition(projectProductItem);
        }
    }
}
