/*
 * Shows one job position loaded by the int "id" extra and lets the user send a resume or open the
 * company page. The handler sorts replies by code: 1 carries the position details, which fill the
 * labels and store workDetail, and 2 carries the result of sending a resume. Sending needs a
 * non-null User.accessToken; without one the login screen opens instead. The company page opens
 * only after the details have loaded, because it gets the loaded WorkDetail.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.WorkDetail;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ResumeDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.salary)
    TextView salary;
    @BindView(R.id.exp)
    TextView exp;
    @BindView(R.id.edu)
    TextView edu;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.requirement)
    TextView requirement;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.send)
    TextView send;
    /**
     * Overlay covering the content until details arrive; it is hidden only on a successful load.
     */
    @BindView(R.id.cover)
    LinearLayout cover;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;
    /**
     * Defaults to 0 when the extra is missing, and that 0 is used in both request URLs.
     */
    private int id;
    private Gson gson;
    /**
     * Stays null until the first successful reply; while null, taps on the company area do
     * nothing.
     */
    private WorkDetail workDetail;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_detail);
        ButterKnife.bind(this);
        gson = GeneralUtil.getGsonInstance();
        myTitle.setText("职位详情");
        id = getIntent().getIntExtra("id", 0);
        OkHttpUtil.OkHttpGet("http://webapi.sample-site.example/designer_api/job_position/" + id, handler, 1, this, false);
    }

    private void initData(Message msg) {
        // Ignores replies that arrive after the activity is destroyed.
        if (isDestroyed()) return;
        switch (msg.what){
            case 1:
                if (msg.obj != null){
                    Type type = new TypeToken<ApiResult<WorkDetail>>(){}.getType();
                    ApiResult<WorkDetail> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null){
                        WorkDetail data = apiResult.getData();
                        if (data != null){
                            this.workDetail = data;
                            // Hidden only when data is non-null, so a failed or empty reply leaves
                            // the overlay showing.
                            cover.setVisibility(View.GONE);
                            name.setText(data.getName());
                            salary.setText(data.getSalaryDisplay());
                            exp.setText(data.getExperienceDisplay());
                            edu.setText(data.getEducationDisplay());
                            content.setText(data.getPositionDescription());
                            requirement.setText(data.getRequirements());
                            address.setText(data.getPositionDetailAddress());
                            companyName.setText(data.getCompany());
                            // The avatar loads only when a file is present, bypassing the memory
                            // cache and sized to 45dp in pixels.
                            if (data.getAvatarFile() != null){
                                Glide.with(this).load(GeneralUtil.getImagePath(data.getAvatarFile())).apply(new RequestOptions().skipMemoryCache(true).override(DensityUtil.dip2px(this, 45))).into(avatar);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null){
                    // Only status 200 shows the toast and closes the screen; any other reply
                    // leaves the screen open with no message.
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200){
                        GeneralUtil.showToast(this, "简历发送成功");
                        finish();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.company_layout, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_layout:
                if (workDetail != null){
                    Intent intent = new Intent(this, CompanyActivity.class);
                    intent.putExtra("workDetail", workDetail);
                    startActivity(intent);
                }
                break;
            case R.id.send:
                // A null static token is treated as not logged in, so the login screen opens and
                // no request is sent.
                if (User.accessToken == null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    // Posts an empty body to the same position URL; the reply comes back as
                    // message code 2.
                    OkHttpUtil.OkHttpPostJson("", "http://webapi.sample-site.example/designer_api/job_position/" + id, handler, 2, this, true);
                }
                break;
        }
    }
}
