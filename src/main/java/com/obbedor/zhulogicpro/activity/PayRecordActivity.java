/*
 * Lists the payment records passed in under "recordList", one row each, separated by 10dp dividers
 * in the app background color. When the list is null or empty, no adapter is set and an
 * empty-state layout shows instead.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.PayRecordAdapter;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.RecycleViewDivider;

import java.util.List;

public class PayRecordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private List<OrderVO.OrderReceiveListBean> orderReceiveListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_record);
        ButterKnife.bind(this);
        // Unchecked cast; this stays null when the extra is absent, which the isNotEmpty check
        // below covers.
        orderReceiveListBeans = (List<OrderVO.OrderReceiveListBean>) getIntent().getSerializableExtra("recordList");
        myTitle.setText("支付记录");
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 10dp converted to pixels for the current screen density, so the gap looks the same size
        // across devices.
        recycler.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10),
                ContextCompat.getColor(this, R.color.app_bg)));
        // Both null and an empty list take the else branch and show the empty view.
        if (CollUtil.isNotEmpty(orderReceiveListBeans)) {
            PayRecordAdapter adapter = new PayRecordAdapter(this, orderReceiveListBeans);
            recycler.setAdapter(adapter);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
