/*
 * Edit screen for a name. It shows the current name as the hint of a field limited to 8 characters
 * and returns the typed text under "name" when the title text is tapped. ButterKnife.bind must run
 * after setContentView so the annotated fields exist before onCreate uses them.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.MyInputFilter;
import com.obbedor.zhulogicpro.util.GeneralUtil;

public class SetNameActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.edit)
    EditText edit;

    private String name;
    private MyInputFilter myInputFilter = new MyInputFilter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_name);
        ButterKnife.bind(this);

        title.setText("设置名字");
        titleText.setText("完成");

        name = getIntent().getStringExtra("name");
        edit.setHint(name);
        // setFilters replaces any existing filters; MyInputFilter runs first, then LengthFilter
        // caps the text at 8 characters.
        edit.setFilters(new InputFilter[]{
                myInputFilter,
                new InputFilter.LengthFilter(8)
        });
    }

    @OnClick({R.id.back, R.id.title_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_text:
                // The hint is not text, so leaving the field untouched counts as empty and shows a
                // toast instead of returning the old name.
                if (edit.getText().length() > 0){
                    Intent intent = new Intent();
                    intent.putExtra("name",edit.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else
                    GeneralUtil.showToast(this,"名称不能为空");
                break;
        }
    }
}
