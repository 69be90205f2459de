/*
 * Shows a list of inspirations, passed in as an extra, in a two-column staggered grid. Tapping an
 * item opens InspirationDetailsActivity with the tapped position and the ids of every item in list
 * order, so the detail screen can move between them.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.MaterialInspirationAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.Inspirations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherPlansActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private List<Inspirations> inspirationsList;
    private MaterialInspirationAdapter inspirationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_plans);
        ButterKnife.bind(this);
        myTitle.setText("整套灵感");
        // Unchecked cast of the extra; a missing extra becomes an empty list, so the adapter and
        // the tap loop never see null.
        inspirationsList = (List<Inspirations>) getIntent().getSerializableExtra("list");
        if (inspirationsList == null) {
            inspirationsList = new ArrayList<>();
        }
        // Two columns, laid out vertically.
        recycler.setLayoutManager(new WrapStaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        inspirationAdapter = new MaterialInspirationAdapter(this, inspirationsList);
        inspirationAdapter.setOnItemClickListener(this);
        recycler.setAdapter(inspirationAdapter);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The ids are rebuilt on each tap in list order, so the adapter position indexes the same
        // item in ids. For example, with items of ids 7, 9 and 4, tapping position 1 sends 1 and
        // [7, 9, 4], which points at id 9.
        List<Integer> ids = new ArrayList<>();
        for (Inspirations inspirations : inspirationsList) {
            ids.add(inspirations.getId());
        }
        Intent intent = new Intent(this, InspirationDetailsActivity.class);
        intent.putExtra("position", position);
        // The cast selects the Serializable overload of putExtra; ArrayList implements
        // Serializable.
        intent.putExtra("list", (Serializable) ids);
        startActivity(intent);
    }
}
