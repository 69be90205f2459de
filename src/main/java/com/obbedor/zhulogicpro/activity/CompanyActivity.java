/*
 * Shows a company's details from the job that was passed in, and lists that company's open
 * positions fetched from the server. onCreate fills the header from the WorkDetail extra and
 * starts an OkHttp GET, passing the handler and code 1, which the handler checks for. The handler
 * parses the reply with Gson and replaces the shared findWorkList, which both the adapter and the
 * click listener read. Tapping a row opens ResumeDetailActivity with that position's id.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.FindWorkAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.FindWork;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.WorkDetail;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Company page of the job passed as "workDetail": its logo, name and address, and the positions
 * it has open, found by the company name (what 1). A position opens its details.
 */
public class CompanyActivity extends BaseActivity {

    /**
     * One list is shared by the adapter and the click listener, so a clicked position indexes the
     * same rows that are shown.
     */
    private List<FindWork> findWorkList = new ArrayList<>();
    private FindWorkAdapter findWorkAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen is destroyed, carries another code or has no
            // body is dropped.
            if (isDestroyed() || msg.what != 1 || msg.obj == null) {
                return;
            }
            ApiResult<ApiListResult<FindWork>> result = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                    new TypeToken<ApiResult<ApiListResult<FindWork>>>() {
                    }.getType());
            // An unparseable or empty reply leaves the previous list in place. A good reply
            // replaces the list entirely rather than appending to it.
            if (result != null && result.getData() != null && result.getData().getList() != null) {
                findWorkList.clear();
                findWorkList.addAll(result.getData().getList());
                findWorkAdapter.setFindWorkList(findWorkList);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company);
        ((TextView) findViewById(R.id.my_title)).setText("公司详情");
        findViewById(R.id.back).setOnClickListener(v -> finish());

        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is assigned here, before the request at the end of onCreate, because the
        // handler uses findWorkAdapter when the reply comes in.
        recycler.setAdapter(findWorkAdapter = new FindWorkAdapter(this, findWorkList));
        findWorkAdapter.setOnItemClickListener(position ->
                startActivity(new Intent(this, ResumeDetailActivity.class).putExtra("id", findWorkList.get(position).getId())));

        // Without a WorkDetail the header stays empty and no request is made, so the list stays
        // empty.
        WorkDetail workDetail = (WorkDetail) getIntent().getSerializableExtra("workDetail");
        if (workDetail != null) {
            ((TextView) findViewById(R.id.companyName)).setText(workDetail.getCompany());
            ((TextView) findViewById(R.id.address)).setText(workDetail.getPositionDetailAddress());
            // The logo loads only when there is a file. It skips Glide's memory cache and is sized
            // to 45dp.
            if (workDetail.getAvatarFile() != null) {
                Glide.with(this).load(GeneralUtil.getImagePath(workDetail.getAvatarFile()))
                        .apply(new RequestOptions().skipMemoryCache(true).override(DensityUtil.dip2px(this, 45)))
                        .into((ImageView) findViewById(R.id.avatar));
            }
            // Only the first page of 20 results is requested, searched by company name. Uri.encode
            // keeps reserved characters in the name from breaking the query string: for example
            // "A&B" is sent as "A%26B".
            OkHttpUtil.OkHttpGet(PrimaryBean.FIND_WORK_URL + "?pageNum=1&pageSize=20&keyword=" + Uri.encode(workDetail.getCompany()),
                    handler, 1, this, false);
        }
    }
}
