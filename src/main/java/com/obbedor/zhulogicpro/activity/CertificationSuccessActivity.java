/*
 * Shows the user's personal real-name authentication record. On creation it requests the record,
 * and the single handler reply fills the name and ID number views and sets a fixed ID type label.
 * The back view finishes the screen.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.RealNameAuthResponseVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.type)
    TextView codeType;
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * Created on the main thread during construction, so init runs there and may set view text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            init(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success);
        ButterKnife.bind(this);
        myTitle.setText("个人实名认证");
        // The reply comes back to the handler as what 1.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/auth/personal", handler, 1, this, false);
    }

    private void init(Message msg) {
        switch (msg.what) {
            case 1:
                if (null != msg.obj) {
                    // The TypeToken keeps the generic type, so Gson builds an ApiResult holding a
                    // RealNameAuthResponseVO.
                    Type type = new TypeToken<ApiResult<RealNameAuthResponseVO>>() {
                    }.getType();
                    ApiResult<RealNameAuthResponseVO> apiResult = gson.fromJson(msg.obj.toString(), type);
                    RealNameAuthResponseVO data = apiResult.getData();
                    // A reply without data leaves the views as the layout defines them.
                    if (null != data) {
                        realName.setText(data.getRealName());
                        code.setText(data.getIdNumber());
                        // The type label is fixed text, not read from the response.
                        codeType.setText("身份证");
                    }
                }
                break;
        }
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
