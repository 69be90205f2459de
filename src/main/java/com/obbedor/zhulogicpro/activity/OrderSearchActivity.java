package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obbedor.zhulogicpro.R;

/**
 * Order search box. The keyword opens the order list in search mode, or, when the caller passed
 * "tag", goes back to it as the "keyword" result.
 */
public class OrderSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_search);
        EditText edit = findViewById(R.id.edit);
        edit.setHint("请输入订单编号或产品名称");
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String keyword = edit.getText().toString();
            if (getIntent().getStringExtra("tag") != null) {
                setResult(RESULT_OK, new Intent().putExtra("keyword", keyword));
            } else {
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("keyword", keyword));
            }
            finish();
            return true;
        });
    }
}
