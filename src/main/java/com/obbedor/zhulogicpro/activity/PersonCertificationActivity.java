/*
 * Shows a personal identity verification screen. On creation it fetches the existing verification
 * record (reply with `what` 2) and fills the name and ID fields from it; the complete button posts
 * both fields as JSON (reply with `what` 1). Both replies come back through the same Handler,
 * which tells them apart by `msg.what`. Whether the fields can be edited depends on the UserInfo
 * passed under "userInfo": status 0 or 3 keeps them editable and shows the complete button, and
 * any other status locks them. A picker sets the identity type label from `identityTypeList`.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.entity.RealNameAuthResponseVO;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonCertificationActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.identity_type)
    TextView identityType;
    /**
     * Options for the identity type picker, filled in onCreate. The loop there adds an entry only
     * when i is 0, so the list holds exactly one item and the picker can only return index 0.
     */
    private List<String> identityTypeList = new ArrayList<>();
    private UserInfo userInfo;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Index last chosen in the identity type picker. It starts at 0 and is passed back as the
     * default selection, so reopening the picker shows the previous choice.
     */
    private int currentSexOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person);
        ButterKnife.bind(this);
        title.setText("个人认证");
        // `myInputFilter` is an instance field, so it is set up before onCreate runs even though
        // it is declared further down. Both EditTexts share that one filter, each with its own
        // length cap: 15 characters for the name and 20 for the ID number.
        realName.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(15)});
        code.setFilters(new InputFilter[]{myInputFilter, new InputFilter.LengthFilter(20)});
        // Sent before `userInfo` is read. Its reply arrives later on `handler` with `what` == 2
        // and overwrites both fields with the stored name and ID number.
        OkHttpUtil.OkHttpGet("https://webapi.example/designer_api/auth/personal", handler, 2, this, false);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null){
            // Status 0 or 3 allows submission. Any other value greys both fields, hides the button
            // and removes focusability so the text cannot be edited. With no "userInfo" extra the
            // layout keeps its default state.
            if (userInfo.getRealAuthStatus() == 0 || userInfo.getRealAuthStatus() == 3) {
                realName.setBackgroundResource(R.drawable.round_edit_cc_r2);
                code.setBackgroundResource(R.drawable.round_edit_cc_r2);
                complete.setVisibility(View.VISIBLE);
            } else {
                realName.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                code.setBackgroundResource(R.drawable.round_edit_cc_r2_unable);
                complete.setVisibility(View.GONE);
                realName.setFocusable(false);
                code.setFocusable(false);
            }
        }
        for (int i = 0; i < 4; i++) {
            if (i == 0)
                identityTypeList.add("身份证");
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so `handleMessage` can touch views directly. `what` 1 is the submit reply and `what`
     * 2 is the initial fetch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (msg.obj != null) {
                    // Only a parsed status with code 200 counts as success. On success it shows a
                    // toast, posts "personal" on EventBus for subscribers and closes the screen.
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200) {
                        GeneralUtil.showToast(PersonCertificationActivity.this, "认证成功");
                        EventBus.getDefault().post("personal");
                        finish();
                    }
                }
                // Runs after success and failure alike, undoing the setClickable(false) from the
                // submit click so a failed request can be retried.
                complete.setClickable(true);
            } else if (msg.what == 2) {
                if (msg.obj != null) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // an ApiResult holding a RealNameAuthResponseVO rather than a raw map.
                    Type type = new TypeToken<ApiResult<RealNameAuthResponseVO>>() {
                    }.getType();
                    ApiResult<RealNameAuthResponseVO> realNameAuthResponseVOApiResult;
                    try {
                        realNameAuthResponseVOApiResult = gson.fromJson(msg.obj.toString(), type);
                    } catch (JsonParseException e) {
                        // Malformed JSON is dropped silently and the fields keep whatever they
                        // already showed.
                        return;
                    }
                    // A null result or null data leaves both fields untouched.
                    RealNameAuthResponseVO realNameAuthResponseVO = realNameAuthResponseVOApiResult == null ? null : realNameAuthResponseVOApiResult.getData();
                    if (realNameAuthResponseVO != null) {
                        realName.setText(realNameAuthResponseVO.getRealName());
                        code.setText(realNameAuthResponseVO.getIdNumber());
                    }
                }
            }
        }
    };

    private MyInputFilter myInputFilter = new MyInputFilter();


    @OnClick({R.id.back, R.id.complete, R.id.identity_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回键
                finish();
                break;
            case R.id.complete://完成
                // Only emptiness is checked, so whitespace-only input passes and is sent as it is.
                if (realName.getText().toString().length() == 0) {
                    GeneralUtil.showToast(PersonCertificationActivity.this, "请输入姓名");
                    return;
                }
                if (code.getText().toString().length() == 0) {
                    GeneralUtil.showToast(PersonCertificationActivity.this, "请输入身份证号");
                    return;
                }
                JsonObject json = new JsonObject();
                json.addProperty("idNumber", code.getText().toString());
                json.addProperty("realName", realName.getText().toString());
                String str = json.toString();
                OkHttpUtil.OkHttpPostJson(str, "https://webapi.example/designer_api/auth/personal", handler, 1, PersonCertificationActivity.this, true);
                // Disabled right after the post so repeated taps do not send duplicates. The
                // `what` == 1 branch of `handler` enables it again.
                complete.setClickable(false);
                break;
            case R.id.identity_type://证件类型
                OptionsPickerView optionsPickerView = new OptionsPickerView
                        .Builder(PersonCertificationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Saved so the next picker opens on this index. With the single-entry list
                        // it is always 0.
                        currentSexOptions = options1;
                        identityType.setText(identityTypeList.get(options1));
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setSubCalSize(14)//确定和取消文字大小
                        .setOutSideCancelable(true)//点击外部dismiss
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_e56a69))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_707070))//取消按钮文字颜色
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.text_black))//设置选中项文字颜色
                        .setTitleText("选择证件类型")
                        .setTitleColor(ContextCompat.getColor(this, R.color.text_black))
                        .setLineSpacingMultiplier(1.6f)//设置两横线间倍数
                        .setSelectOptions(currentSexOptions)//默认选中项
                        .isCenterLabel(false)
                        .setCyclic(false, false, false)
                        .build();
                optionsPickerView.setPicker(identityTypeList);//一级选择器
                optionsPickerView.show();
                break;
        }
    }
}
