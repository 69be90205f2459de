/*
 * Shows whether the user's personal and company verification are done, using a UserInfo passed in
 * the "userInfo" extra or, when none is passed, one fetched from the user-info endpoint. The fetch
 * result comes back through handler as message 1, is parsed by ResponseUtil, and fills both status
 * labels. The activity registers with EventBus in onCreate and unregisters in onDestroy. While
 * registered, a String event of "personal" or "company" triggers a fresh fetch. Clicks on the two
 * rows open the matching certification screens and pass along the current userInfo where needed.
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

public class VipVerifyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.person_status)
    TextView personStatus;
    @BindView(R.id.person_layout)
    RelativeLayout personLayout;
    @BindView(R.id.business_status)
    TextView businessStatus;
    @BindView(R.id.business_layout)
    RelativeLayout businessLayout;

    /**
     * Reused for each navigation in onViewClicked; only the latest Intent is kept.
     */
    private Intent intent;
    /**
     * Set from the launch extra, then replaced by every parsed fetch result, even a null one.
     * Stays null until one of these supplies a value.
     */
    private UserInfo userInfo;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * handleMessage can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // The field is replaced before the status check. The labels change only
                        // when the parse gives a non-null result with status_code 200.
                        userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                        if (userInfo != null && userInfo.getStatus_code() == 200) {
                            personStatus.setText(checkStatus(userInfo.getRealAuthStatus()));
                            businessStatus.setText(checkStatus(userInfo.getCompanyAuthStatus()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_verify);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        title.setText("实名认证");
        // A passed-in UserInfo lets the screen skip the network round trip.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            personStatus.setText(checkStatus(userInfo.getRealAuthStatus()));
            businessStatus.setText(checkStatus(userInfo.getCompanyAuthStatus()));
        } else {
            // The response is delivered to handler with what = 1, which is the only case it
            // handles.
            OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/user/info", handler, 1, this, false);
        }
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread, so the setText calls below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String flag) {
        // Any other flag value does not fetch, but it still redraws from the current userInfo
        // below.
        if ("personal".equals(flag) || "company".equals(flag)) {
            OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/user/info", handler, 1, this, false);
        }
        // The redraw uses data already held; fresh data from the fetch above arrives later through
        // handler.
        if (userInfo != null) {
            personStatus.setText(checkStatus(userInfo.getRealAuthStatus()));
            businessStatus.setText(checkStatus(userInfo.getCompanyAuthStatus()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back, R.id.person_layout, R.id.business_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.person_layout:
                intent = new Intent(this, PersonCertificationActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.business_layout:
                // Company status 0 (not yet verified) opens the certification form. Any other
                // status, or a null userInfo, opens the business list instead.
                if (userInfo != null && userInfo.getCompanyAuthStatus() == 0) {
                    intent = new Intent(this, CompanyCertificationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BusinessListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Maps status codes 0 to 3 to their display labels, e.g. 1 gives the "审核中" label. Any other
     * code falls through the switch and returns the empty string.
     */
    private String checkStatus(int flag) {
        String status = "";
        switch (flag) {
            case 0:
                status = "未认证";
                break;
            case 1:
                status = "审核中";
                break;
            case 2:
                status = "已认证";
                break;
            case 3:
                status = "未通过";
                break;
        }
        return status;
    }
}
