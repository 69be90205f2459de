/*
 * Lists the quote history of one detailed list and lets the user restore entries. onCreate fetches
 * HISTORY_URL for the "id" extra. Replies reach one shared handler, where what 1 carries history
 * JSON and what 2 carries a restore status. Restore-all and the per-row reset both post the item
 * ids as JSON to RESET_HISTORY_URL with what 2. A 200 status re-fetches the history, so the list
 * always comes back from the server rather than being edited locally. onDestroy broadcasts "edit".
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.HistoryAdapter;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProductClass;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：报价历史管理页面
 */
public class QuoteHistoryActivity extends BaseActivity implements View.OnClickListener, HistoryAdapter.OnResetClickListener {

    private ImageView back;
    private TextView allReset;
    private ListView listView;
    private Toast toast;
    private Gson gson = new Gson();
    private HistoryAdapter historyAdapter;
    /**
     * Zero when the extra is absent, and still used in both URLs.
     */
    private int detailedListId;
    //可还原的itemList
    private List<Integer> detailedListItemIds = new ArrayList<>();
    private List<ProductClass> productClassList = new ArrayList<>();
    private LinearLayout empty_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quote_history);
        back = (ImageView) findViewById(R.id.back);
        allReset = (TextView) findViewById(R.id.allReset);
        listView = (ListView) findViewById(R.id.listView);
        empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
        back.setOnClickListener(this);
        allReset.setOnClickListener(this);
        //获取清单id
        detailedListId = getIntent().getIntExtra("id", 0);
        //获取历史数据
        OkHttpUtil.OkHttpGet(PrimaryBean.HISTORY_URL(detailedListId), handler, 1, this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("报价历史");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报价历史");
        MobclickAgent.onPause(this);
    }

    /**
     * Created on the main thread, so it uses the main looper and initData can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    //初始化数据
    private void initData(Message msg) {
        switch (msg.what) {
            case 1:   //获取历史记录
                if (msg.obj != null) {
                    // An unparsable reply returns null and leaves the previous list and adapter
                    // untouched.
                    List<ProductClass> parsedList = ResponseUtil.readQuoteHistory(msg.obj.toString());
                    if (parsedList != null) {
                        productClassList = parsedList;
                        // The first reply builds the adapter. Re-fetches after a restore only swap
                        // its list.
                        if (historyAdapter == null) {
                            historyAdapter = new HistoryAdapter(this, productClassList);
                            historyAdapter.setOnResetClickListener(this);
                            listView.setAdapter(historyAdapter);
                        } else {
                            historyAdapter.setList(productClassList);
                        }
                        // An empty history shows the empty layout and hides restore-all, so the
                        // button is not offered with nothing to restore.
                        if (productClassList.size() > 0) {
                            empty_layout.setVisibility(View.GONE);
                            allReset.setVisibility(View.VISIBLE);
                        } else {
                            empty_layout.setVisibility(View.VISIBLE);
                            allReset.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2:   //还原成功后通知数据源更新
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // Any other status code, or an unparsable status, leaves the list as it was.
                    if (status != null && status.getStatus_code() == 200) {
                        OkHttpUtil.OkHttpGet(PrimaryBean.HISTORY_URL(detailedListId), handler, 1, QuoteHistoryActivity.this, false);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.allReset:
                detailedListItemIds.clear();
                //获取可还原的数据的id
                for (int i = 0; i < productClassList.size(); i++) {
                    detailedListItemIds.add(productClassList.get(i).getDetailedListItemId());
                }
                if (detailedListItemIds.size() > 0) {
                    //进行还原操作
                    Map<String, List<Integer>> map = new HashMap<>();
                    // Gson writes the map as an object, for example
                    // {"detailedListItemIds":[11,15]}. The string is built before the call, so the
                    // shared id list can be cleared later without changing the sent body.
                    map.put("detailedListItemIds", detailedListItemIds);
                    OkHttpUtil.OkHttpPostJson(gson.toJson(map), PrimaryBean.RESET_HISTORY_URL(detailedListId), handler, 2, this, true);
                } else {
                    // The one Toast is reused, so repeated taps update a single message instead of
                    // stacking new ones.
                    if (toast == null) {
                        toast = Toast.makeText(this, "没有可还原的产品", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("没有可还原的产品");
                    }
                    toast.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReset(int position) {
        detailedListItemIds.clear();
        //获取点击的还原的item的id
        detailedListItemIds.add(productClassList.get(position).getDetailedListItemId());
        Map<String, List<Integer>> map = new HashMap<>();
        map.put("detailedListItemIds", detailedListItemIds);
        OkHttpUtil.OkHttpPostJson(gson.toJson(map), PrimaryBean.RESET_HISTORY_URL(detailedListId), handler, 2, this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether or not anything was restored.
        sendBroadcast(new Intent("edit"));
    }
}
