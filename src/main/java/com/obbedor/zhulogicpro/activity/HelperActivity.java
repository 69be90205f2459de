/*
 * Help center screen. onCreate sets up a horizontal tab row backed by helpTypeList and requests
 * the help types, which arrive tagged what 1. When they do, the handler refills the list and
 * selects the first tab through onItemClick. onItemClick marks the chosen type, refreshes the
 * adapter and requests that type's question, which arrives tagged what 2. The handler then shows
 * the question's name and its HTML content. The top-right text opens customer-service chat only
 * when the user is signed in.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;
import cn.udesk.UdeskSDKManager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.HelpTabAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.HelpType;
import com.obbedor.zhulogicpro.entity.Question;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心: a row of help-type tabs; the selected tab's question text is shown below. The right
 * text opens customer service.
 */
public class HelperActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private TextView name;
    private TextView content;
    /**
     * HelpTabAdapter is given this same list instance, so clearing and refilling it here changes
     * what the tabs show.
     */
    private List<HelpType> helpTypeList = new ArrayList<>();
    private HelpTabAdapter helpTabAdapter;

    /**
     * what 1 is the list of help types, what 2 the question of the selected type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both kinds of reply are ignored after destruction or when they have no body.
            if (isDestroyed() || msg.obj == null) return;
            if (msg.what == 1) {
                ApiResult<List<HelpType>> apiResult = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                        new TypeToken<ApiResult<List<HelpType>>>() {}.getType());
                // If the result is empty or fails to parse, the old tabs stay and nothing is
                // selected. This guard keeps onItemClick(0) from reading an empty list.
                if (apiResult != null && CollUtil.isNotEmpty(apiResult.getData())) {
                    helpTypeList.clear();
                    helpTypeList.addAll(apiResult.getData());
                    // Selecting the first tab also fetches its question, so content appears
                    // without a tap.
                    onItemClick(0);
                }
            } else if (msg.what == 2) {
                Question question = ResponseUtil.readQuestion(msg.obj.toString());
                // A failed parse gives an empty Question. Both views are still overwritten, so the
                // previous tab's text does not stay on screen.
                if (question == null) question = new Question();
                name.setText(question.getName());
                // Empty paragraphs written as <p><br></p> are removed first so they add no blank
                // lines. A null body becomes empty text.
                String s = question.getContent() == null ? "" : question.getContent().replace("<p><br></p>", "");
                content.setText(Html.fromHtml(s));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helper);
        ((TextView) findViewById(R.id.my_title)).setText("帮助中心");
        TextView rightText = findViewById(R.id.right_text);
        rightText.setText("在线客服");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        name = findViewById(R.id.name);
        content = findViewById(R.id.content);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        helpTabAdapter = new HelpTabAdapter(this, helpTypeList);
        helpTabAdapter.setOnItemClickListener(this);
        recycler.setAdapter(helpTabAdapter);
        // The reply is handled as what 1.
        OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/questions/names", handler, 1, this, false);
    }

    /**
     * Selects the tapped tab and loads its question.
     */
    @Override
    public void onItemClick(int position) {
        // Only the type at position ends up selected. position must be a valid index into
        // helpTypeList.
        for (int i = 0; i < helpTypeList.size(); i++) {
            helpTypeList.get(i).setSelect(i == position);
        }
        helpTabAdapter.setHelpTypeList(helpTypeList);
        // The type's code is appended to the questions path, and the reply is handled as what 2.
        OkHttpUtil.OkHttpGet("https://webapi.app.example/designer_api/questions/" + helpTypeList.get(position).getType(),
                handler, 2, this, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.right_text) {
            // Customer service opens only once the user is signed in to it (see GeneralUtil.initUdesk).
            if (User.isLoginUdesk) {
                UdeskSDKManager.getInstance().entryChat(this);
            } else {
                // Without a signed-in session, a toast asks the user to log in first.
                GeneralUtil.showToast(this, "请先登录");
            }
        }
    }
}
