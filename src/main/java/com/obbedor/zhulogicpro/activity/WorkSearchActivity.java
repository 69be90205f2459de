/*
 * Search input screen whose "from" extra (default 1) chooses both the hint text and the screen the
 * keyword goes to. A value of 1 targets FindWorkActivity; any other value targets FindEmpActivity.
 * On the keyboard's search action, a launch with a "tag" extra returns the keyword as an activity
 * result. Without that extra, the keyword is sent to the target screen. Either way the screen then
 * finishes.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;

public class WorkSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.cancel)
    TextView cancel;

    private Intent intent;
    /**
     * Set once in onCreate and read again in onEditorAction, so the hint and the target always
     * agree.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_search);
        ButterKnife.bind(this);
        from = getIntent().getIntExtra("from", 1);
        if (from == 1) {
            edit.setHint("请输入职位或公司名称");
        } else {
            edit.setHint("请输入职位名称");
        }
        edit.setOnEditorActionListener(this);
        // The keyboard is toggled half a second after creation. toggleSoftInput flips the current
        // state rather than forcing it open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    @OnClick(R.id.cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other IME action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (from == 1) {
                intent = new Intent(this, FindWorkActivity.class);
            } else {
                intent = new Intent(this, FindEmpActivity.class);
            }
            intent.putExtra("keyword", edit.getText().toString());
            // The "tag" extra means the caller expects a result, so the keyword comes back through
            // setResult instead of opening a new screen.
            if (getIntent().getStringExtra("tag") != null) {
                setResult(RESULT_OK, new Intent().putExtra("keyword", edit.getText().toString()));
                finish();
            } else {
                startActivity(intent);
                finish();
            }
            // Returning true marks the search action as consumed.
            return true;
        }
        return false;
    }
}
