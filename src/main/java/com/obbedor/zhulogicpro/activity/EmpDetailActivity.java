/*
 * Shows one job seeker's resume. onCreate lays out the screen, makes back finish it, and sends an
 * asynchronous GET for the id in the intent, with the reply tagged what 1. The handler parses that
 * JSON into ApiResult<FindEmp> and fills in the name, sex, position, experience, education and
 * avatar views. The request goes out after setContentView, so the views the handler looks up
 * already exist.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.FindEmp;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;

/**
 * Resume details of the job seeker whose id comes in "id", loaded from the job_resume detail
 * endpoint (what 1).
 */
public class EmpDetailActivity extends BaseActivity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply is dropped if the activity is destroyed, the tag is not 1, or there is no
            // body, so no view is touched after destruction.
            if (isDestroyed() || msg.what != 1 || msg.obj == null) {
                return;
            }
            // The anonymous TypeToken subclass keeps the full generic type ApiResult<FindEmp> at
            // runtime, which Gson needs to build the nested data object.
            ApiResult<FindEmp> result = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                    new TypeToken<ApiResult<FindEmp>>() {
                    }.getType());
            // A null result or null data leaves every view as the layout defines it.
            FindEmp emp = result != null ? result.getData() : null;
            if (emp != null) {
                ((TextView) findViewById(R.id.name)).setText(emp.getName());
                ((TextView) findViewById(R.id.sex)).setText(emp.getSex() == 1 ? "男" : "女");
                ((TextView) findViewById(R.id.work_name)).setText(emp.getExpectPosition());
                ((TextView) findViewById(R.id.exp)).setText(emp.getExperienceDisplay());
                ((TextView) findViewById(R.id.edu)).setText(emp.getEducationDisplay());
                // With no avatar file, the layout's own image stays in place.
                if (emp.getAvatarFile() != null) {
                    // The memory cache is skipped so a cached bitmap is not reused. The image is
                    // resized to 45 dp converted to pixels.
                    Glide.with(EmpDetailActivity.this).load(GeneralUtil.getImagePath(emp.getAvatarFile()))
                            .apply(new RequestOptions().skipMemoryCache(true).override(DensityUtil.dip2px(EmpDetailActivity.this, 45)))
                            .into((ImageView) findViewById(R.id.avatar));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_detail);
        ((TextView) findViewById(R.id.my_title)).setText("简历详情");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // A missing id extra falls back to 0, and that request is still sent.
        OkHttpUtil.OkHttpGet(PrimaryBean.EMP_DETAILS_URL(getIntent().getIntExtra("id", 0)), handler, 1, this, false);
    }
}
