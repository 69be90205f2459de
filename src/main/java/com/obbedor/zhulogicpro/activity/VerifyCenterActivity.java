/*
 * Shows the user's real-name, company and designer verification states and opens the matching
 * certification or result screen when a row is tapped. The starting state is a UserInfo passed in
 * the launching intent. Afterwards, one of four EventBus strings starts a GET whose reply arrives
 * through the handler, replaces userInfo and refreshes the three status labels. Registration with
 * EventBus happens in onCreate and is undone in onDestroy, so events reach only an activity that
 * has not been destroyed.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyCenterActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.authentication)
    TextView authentication;
    @BindView(R.id.realName_status)
    TextView realNameStatus;
    @BindView(R.id.realName_layout)
    RelativeLayout realNameLayout;
    @BindView(R.id.company_status)
    TextView companyStatus;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;
    @BindView(R.id.designer_status)
    TextView designerStatus;
    @BindView(R.id.designer_layout)
    RelativeLayout designerLayout;

    /**
     * Shared by the click handler and the refresh path; it stays null when the intent carried none
     * and no reply has been parsed, and then onCreate leaves the status labels untouched.
     */
    private UserInfo userInfo;
    private Intent intent;
    /**
     * Passed to OkHttpUtil together with the code 1 in Event; every message it receives goes to
     * initData, which acts only on what == 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_center);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        myTitle.setText("认证中心");
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            designerStatus.setText(checkStatus(userInfo.getDesignerAuthStatus()));
            realNameStatus.setText(checkStatus(userInfo.getRealAuthStatus()));
            companyStatus.setText(checkStatus(userInfo.getCompanyAuthStatus()));
            designerStatus.setVisibility(View.VISIBLE);
            companyStatus.setVisibility(View.VISIBLE);
            realNameStatus.setVisibility(View.VISIBLE);
        }
    }

    private void initData(Message msg) {
        // The reply can arrive after the activity is gone, so the view updates are skipped then.
        if (isDestroyed()) return;
        // Only a message with what 1 and a non-null body is parsed; anything else leaves userInfo
        // and the labels as they were. Visibility is not changed here, only the text.
        if (msg.what == 1 && msg.obj != null) {
            userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
            designerStatus.setText(checkStatus(userInfo.getDesignerAuthStatus()));
            realNameStatus.setText(checkStatus(userInfo.getRealAuthStatus()));
            companyStatus.setText(checkStatus(userInfo.getCompanyAuthStatus()));
        }
    }

    /**
     * Runs on the main thread; strings other than the four listed are ignored, and each of those
     * four triggers a fresh user-info fetch that refreshes all three labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String success) {
        if ("designer".equals(success) || "company".equals(success) || "editMessage".equals(success) || "personal".equals(success)) {
            OkHttpUtil.OkHttpGet("http://webapi.design-portal.example/designer_api/user/info", handler, 1, this, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back, R.id.realName_layout, R.id.company_layout, R.id.designer_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.realName_layout:
                if (userInfo != null) {
                    // Status 0 (not verified) or 3 (rejected) opens real-name certification with
                    // the current userInfo; any other status, such as 1 or 2, opens the success
                    // screen. A null userInfo does nothing.
                    if (userInfo.getRealAuthStatus() == 0 || userInfo.getRealAuthStatus() == 3) {
                        intent = new Intent(this, PersonCertificationActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, CertificationSuccessActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.company_layout:
                // Only a known status of 0 opens the company certification form; a null userInfo
                // or any other status goes to the business list instead.
                if (userInfo != null && userInfo.getCompanyAuthStatus() == 0) {
                    intent = new Intent(this, CompanyCertificationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BusinessListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.designer_layout:
                // Status 3 (rejected) shows the designer result screen; every other case,
                // including a null userInfo, opens the certification form, whose userInfo extra is
                // then null.
                if (userInfo != null && userInfo.getDesignerAuthStatus() == 3) {
                    intent = new Intent(this, DesignerResultActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, DesignerCertificationActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Maps 0 to "not verified", 1 to "under review", 2 to "verified" and 3 to "rejected"; any
     * other code returns the empty string, which blanks the label.
     */
    private String checkStatus(int status) {
        String string = "";
        switch (status) {
            case 0:
                string = "未认证";
                break;
            case 1:
                string = "审核中";
                break;
            case 2:
                string = "已认证";
                break;
            case 3:
                string = "未通过";
                break;
        }
        return string;
    }
}
