/*
 * Fetches the user's company certifications and shows each one as a name followed by a status
 * label, with an empty-state layout when there are none. companyList and rows are rebuilt together
 * in the handler, so a row position indexes the same record that a tap sends to
 * CompanyCertificationActivity as "data". The fetch runs in onCreate and again whenever the string
 * "company" is posted on EventBus. The screen registers with EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.IdentityVerifyCompanyVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's company certifications with their review status. A row opens its record in
 * CompanyCertificationActivity, "添加" starts a new one; the list reloads on the "company" event.
 */
public class BusinessListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * One label per status code, indexed 0 to 3; a code outside that range shows no label.
     */
    private static final String[] STATUS = {"未认证", "审核中", "已认证", "未通过"};
    private List<IdentityVerifyCompanyVO> companyList = new ArrayList<>();
    /**
     * The same list instance the adapter holds, so it is cleared and refilled rather than
     * replaced.
     */
    private List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private View emptyLayout;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && msg.obj != null && !isDestroyed()) {
                ApiResult<List<IdentityVerifyCompanyVO>> apiResult = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                        new TypeToken<ApiResult<List<IdentityVerifyCompanyVO>>>() {}.getType());
                // A reply without data leaves the current rows and companyList untouched.
                if (apiResult != null && apiResult.getData() != null) {
                    companyList = apiResult.getData();
                    rows.clear();
                    for (IdentityVerifyCompanyVO vo : companyList) {
                        int status = vo.getStatus();
                        // Example: status 2 gives the name, two spaces and STATUS[2]; status 4 or
                        // -1 gives the name followed by two spaces only.
                        rows.add(vo.getCompanyName() + "  " + (status >= 0 && status < STATUS.length ? STATUS[status] : ""));
                    }
                    adapter.notifyDataSetChanged();
                    // The empty-state layout is shown only when the fetched list is empty.
                    emptyLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_list);
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.my_title)).setText("企业认证");
        TextView rightText = findViewById(R.id.right_text);
        rightText.setText("添加");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        emptyLayout = findViewById(R.id.empty_layout);
        ListView listView = findViewById(R.id.listView);
        // Each row inflates R.layout.item and puts its text in the R.id.tv view.
        adapter = new ArrayAdapter<>(this, R.layout.item, R.id.tv, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        request();
    }

    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/auth/company", handler, 1, this, false);
    }

    /**
     * Receives every posted String on the main thread; only "company" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String flag) {
        if ("company".equals(flag)) request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CompanyCertificationActivity.class);
        // Passes the record behind the tapped row; the add button opens the same screen without
        // "data".
        intent.putExtra("data", companyList.get(position));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_text) {
            startActivity(new Intent(this, CompanyCertificationActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
