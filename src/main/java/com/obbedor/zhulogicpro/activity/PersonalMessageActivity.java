/*
 * Lets the user edit a login name and sex shown from a UserInfo passed under "user", then saves
 * them with a JSON post whose reply arrives on `handler` with `what` 1. The name is edited in
 * SetNameActivity, started for a result with request code 1, and the new value comes back through
 * onActivityResult. Sex is chosen from a two-item picker. On a successful save the updated
 * UserInfo is returned as the activity result and "editMessage" is posted on EventBus before the
 * screen closes.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.entity.UserInfoRequest;
import com.obbedor.zhulogicpro.util.CheckUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalMessageActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.identity_layout)
    RelativeLayout identityLayout;
    private UserInfo userInfo;
    /**
     * Index 0 is "男" and index 1 is "女". `currentSexOptions` indexes into this list and seeds the
     * picker's default.
     */
    private List<String> sexList = new ArrayList<>();
    private int currentSexOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_message);
        ButterKnife.bind(this);
        myTitle.setText("个人信息");
        rightText.setText("完成");
        rightText.setVisibility(View.VISIBLE);
        sexList.add("男");
        sexList.add("女");
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        if (userInfo != null) {
            username.setText(userInfo.getLoginName());
            sex.setText(userInfo.getSex());
            // Any sex other than exactly "男", including null, makes index 1 the picker default.
            if ("男".equals(userInfo.getSex())) {
                currentSexOptions = 0;
            } else {
                currentSexOptions = 1;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is read. The returned name changes just the displayed
        // text; `userInfo` itself is updated only after a successful save.
        if (resultCode == RESULT_OK && requestCode ==1){
            username.setText(data.getStringExtra("name"));
        }
    }

    /**
     * Shared by the name editor launch and the result returned after a save.
     */
    private Intent intent;
    @OnClick({R.id.back, R.id.right_text, R.id.sex_layout, R.id.user_layout, R.id.phone_layout, R.id.identity_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                // The login name goes through `CheckUtil.isAllSpace` before being sent, while sex
                // is sent exactly as displayed.
                userInfoRequest.setLoginName(CheckUtil.isAllSpace(username.getText().toString()));
                userInfoRequest.setSex(sex.getText().toString());
                Gson gson = new Gson();
                OkHttpUtil.OkHttpPostJson(gson.toJson(userInfoRequest), "https://webapi.example/designer_api/user/info",
                        handler, 1, this, true);
                // Blocks repeat saves until the `what` 1 branch of `handler` enables it again,
                // whether or not the save succeeded.
                rightText.setClickable(false);
                break;
            case R.id.sex_layout:
                // Each confirmed choice updates both the shown text and `currentSexOptions`, so
                // the picker reopens on the last selection.
                OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = sexList.get(options1);
                        currentSexOptions = options1;
                        sex.setText(tx);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setSubCalSize(14)//确定和取消文字大小
                        .setOutSideCancelable(true)//点击外部dismiss
                        .setSubmitColor(ContextCompat.getColor(this, R.color.orange))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))//取消按钮文字颜色
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.six))//设置选中项文字颜色
                        .setLineSpacingMultiplier(1.6f)//设置两横线间倍数
                        .setSelectOptions(currentSexOptions)//默认选中项
                        .isCenterLabel(false)
                        .setCyclic(false, false, false)
                        .build();
                optionsPickerView.setPicker(sexList);//一级选择器
                optionsPickerView.show();
                break;
            case R.id.phone_layout:
                break;
            case R.id.identity_layout:
                break;
            case R.id.user_layout:
                // The current name is passed only when a user was given. The edited name returns
                // through onActivityResult under request code 1.
                intent = new Intent(this, SetNameActivity.class);
                if (userInfo != null){
                    intent.putExtra("name",userInfo.getLoginName());
                }
                startActivityForResult(intent,1);
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    // Only status code 200 is success. Any other reply just enables the button
                    // again.
                    if (status != null && status.getStatus_code() == 200) {
                        GeneralUtil.showToast(PersonalMessageActivity.this, "编辑成功");
                        // When a user was passed in, copies the displayed values into userInfo so
                        // the caller receives exactly what was saved.
                        if (userInfo != null) {
                            userInfo.setLoginName(username.getText().toString());
                            userInfo.setSex(sex.getText().toString());
                        }
                        intent = new Intent();
                        // If no user was passed in, `userInfo` is null and the "user" extra
                        // carries null.
                        intent.putExtra("user",userInfo);
                        setResult(RESULT_OK,intent);
                        EventBus.getDefault().post("editMessage");
                        finish();
                    }
                }
                rightText.setClickable(true);
            }
        }
    };
}
