/*
 * Shows a read-only list of Advertisement entries handed over in the intent's "data" extra, with a
 * title chosen by the "type" extra (0, 1 or 2). Loading is turned off in effect: only scroll
 * loading is enabled and it is told there is no more data, and both refresh callbacks merely end
 * their spinner after 1.5 seconds. Tapping an entry opens WebViewActivity with that entry's link,
 * cover image and titles.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.FantasticAdapter;
import com.obbedor.zhulogicpro.entity.Advertisement;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshBase;
import com.obbedor.zhulogicpro.view.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class FantasticActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {

    private ImageView back;
    private TextView title;
    private ListView listView;
    private PullToRefreshListView pullToRefreshListView;
    private int type;
    private List<Advertisement> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        pullToRefreshListView = findViewById(R.id.pullToRefreshListView);
        // With scroll loading on but hasMoreData false, the footer never requests more; the list
        // is exactly what the intent carried.
        pullToRefreshListView.setScrollLoadEnabled(true);
        pullToRefreshListView.setPullLoadEnabled(false);
        pullToRefreshListView.setPullRefreshEnabled(false);
        pullToRefreshListView.setHasMoreData(false);
        listView = pullToRefreshListView.getRefreshableView();
        // The 15 dp padding is set on all sides with clipping off, so items scroll through the
        // padding rather than being cut at its edge.
        listView.setClipToPadding(false);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        listView.setPadding(DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15));
        // Removing the drawable and keeping a 15 dp height leaves an empty gap between cards.
        listView.setDivider(null);
        listView.setDividerHeight(DensityUtil.dip2px(this, 15));
        listView.setSelector(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
        pullToRefreshListView.setOnRefreshListener(this);
        type = getIntent().getIntExtra("type", 0);
        list = (List<Advertisement>) getIntent().getSerializableExtra("data");
        // Any other type value leaves the layout's default title.
        switch (type) {
            case 0:
                title.setText("逻辑圈");
                break;
            case 1:
                title.setText("设计前沿");
                break;
            case 2:
                title.setText("实用干货");
                break;
        }
        // A null or empty list leaves the ListView without an adapter, so it shows no rows and no
        // item clicks can occur.
        if (list != null && list.size() > 0) {
            listView.setAdapter(new FantasticAdapter(this, type, list));
        }

        back.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("逻辑圈,设计前沿,实用干货");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("逻辑圈,设计前沿,实用干货");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // No data is fetched; the delay only lets the refresh indicator show before being closed.
        pullToRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshListView.onPullDownRefreshComplete();
            }
        }, 1500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pullToRefreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshListView.onPullUpRefreshComplete();
            }
        }, 1500);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", list.get(position).getTargetUrl());
        // Type 1 entries use the spec cover image and every other type the regular cover, matching
        // how the adapter is told the type.
        if (type == 1) {
            intent.putExtra("imagePath", list.get(position).getSpecCoverKey());
        } else {
            intent.putExtra("imagePath", list.get(position).getCoverKey());
        }
        intent.putExtra("title", list.get(position).getBigTitle());
        intent.putExtra("describe", list.get(position).getSubTitle());
        startActivity(intent);
    }
}
