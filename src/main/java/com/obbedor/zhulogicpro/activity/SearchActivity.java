/*
 * Runs the keyword search screen. It shows up to five past keywords loaded from shared
 * preferences, requests hot keywords over HTTP, and turns a typed, history or hot keyword into
 * either a new SearchResultActivity or a result returned to the caller. onCreate reads history
 * into localList, builds the history adapter, starts the hot-keyword request whose reply reaches
 * initData through handler, and wires the tag and editor listeners. localList is kept newest first
 * in memory but stored oldest first, so saveLocal and readLocal each reverse it. The camera button
 * and RemindDialog share one permission flow: commit requests the camera with code 1, and
 * onRequestPermissionsResult opens CameraActivity for that code.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.flowlayout.FlowAdapter;
import com.obbedor.zhulogicpro.view.flowlayout.FlowLayout;
import com.obbedor.zhulogicpro.view.flowlayout.TagFlowLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, RemindDialog.OnReminderClickListener {

    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.history_flow)
    TagFlowLayout historyFlow;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.hot_flow)
    TagFlowLayout hotFlow;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    /**
     * Each adapter is built once. The history one is built only when history exists at start, and
     * the hot one when a valid hot-keyword reply arrives.
     */
    private FlowAdapter historyAdapter;
    private FlowAdapter hotAdapter;
    private LayoutInflater inflater;

    private RemindDialog remindDialog;

    /**
     * Newest-first list of saved keywords. Positions in historyFlow index straight into it, so it
     * must match what the history adapter was given.
     */
    private List<String> localList = new ArrayList<>();
    /**
     * Filled only by initData; hot tag positions index into it.
     */
    private List<String> hotList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        ButterKnife.bind(this);

        localList = readLocal();

        inflater = LayoutInflater.from(this);

        // The history section is hidden when nothing is stored. The adapter is then never created,
        // so keywords added later on this screen never appear as tags.
        if (CollUtil.isNotEmpty(localList)) {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter = new FlowAdapter<String>(localList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = inflater.inflate(R.layout.search_item, null);
                    TextView textView = view.findViewById(R.id.tv);
                    textView.setText(s);
                    return view;
                }
            };

            historyFlow.setAdapter(historyAdapter);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // The last three arguments pair with handler: the reply arrives as a Message whose what is
        // 1, which is the only case initData handles.
        OkHttpUtil.OkHttpGet("http://webapi.sample.example/designer_api/inspirations/hot_search", handler, 1, this, false);
        // A tapped history tag is used like a submitted keyword, but the history list is neither
        // reordered nor saved.
        historyFlow.setOnSelectListener((view, position, parent) -> {
            Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
            intent.putExtra("keyword", localList.get(position));
            if (getIntent().getStringExtra("tag") != null) {
                setResult(RESULT_OK, new Intent().putExtra("keyword", localList.get(position)));
                finish();
            } else {
                startActivity(intent);
                finish();
            }
        });

        hotFlow.setOnSelectListener((view, position, parent) -> {
            Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
            intent.putExtra("keyword", hotList.get(position));
            if (getIntent().getStringExtra("tag") != null) {
                setResult(RESULT_OK, new Intent().putExtra("keyword", hotList.get(position)));
                finish();
            } else {
                startActivity(intent);
                finish();
            }
        });

        edit.setOnEditorActionListener(this);

        // The guide overlay shows when GeneralUtil.isFirst returns true for "guide_search";
        // tapping it hides it.
        if (GeneralUtil.isFirst(this, "guide_search")) {
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }

        // Built once here and reused for every camera tap; this activity receives its cancel and
        // commit callbacks.
        remindDialog = new RemindDialog(this, false, "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机", "开启相机权限", "暂不开启", "开启权限");
        remindDialog.setOnReminderClickListener(this);
    }

    /**
     * Created with the default constructor, so messages are handled on the looper of the thread
     * that builds the activity. Replies that arrive after the activity is destroyed are dropped,
     * so initData never touches views of a dead screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isDestroyed()) {
                initData(msg);
            }
        }
    };

    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    String response = msg.obj.toString();
                    BaseBean baseBean = ResponseUtil.readHotSearch(response);
                    // A reply counts only with status code 200 and a non-null list. Anything else
                    // leaves the hot tags empty without any error shown.
                    if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null) {
                        hotList.addAll(baseBean.getList());
                        hotAdapter = new FlowAdapter<String>(hotList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                View view = inflater.inflate(R.layout.search_item, null);
                                TextView textView = view.findViewById(R.id.tv);
                                textView.setText(s);
                                return view;
                            }
                        };

                        hotFlow.setAdapter(hotAdapter);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Empty text and keywords already saved are not added, and a repeat stays at its old
            // position. Example: with [b, a], searching a leaves [b, a], while searching c gives
            // [c, b, a]. Empty text still goes on to the navigation below with an empty keyword.
            if (!"".equals(edit.getText().toString()) && !localList.contains(edit.getText().toString())) {
                localList.add(0, edit.getText().toString());
                // Caps history at five. Example: 5 saved plus a new one makes 6, and removing the
                // last (oldest) entry brings it back to 5.
                if (localList.size() > 5) {
                    localList.remove(localList.size() - 1);
                }
                // Saved as a reversed copy so localList stays newest first. For example, [c, b, a]
                // in memory is stored as [a, b, c], and readLocal reverses it back.
                List<String> saved = new ArrayList<>(localList);
                Collections.reverse(saved);
                saveLocal(saved);
            }
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("keyword", edit.getText().toString());
            // When opened with a "tag" extra, hand the keyword back to the caller instead of opening results
            if (getIntent().getStringExtra("tag") != null) {
                setResult(RESULT_OK, new Intent().putExtra("keyword", edit.getText().toString()));
                finish();
            } else {
                startActivity(intent);
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the whole list as one JSON string under "keyword" in the "local_history" preferences.
     * commit writes synchronously on the calling thread.
     */
    private void saveLocal(List<String> list) {
        SharedPreferences sp = getSharedPreferences("local_history", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("keyword", GeneralUtil.getGsonInstance().toJson(list));
        editor.commit();
    }

    /**
     * Returns an empty list when nothing is stored. Otherwise it reads the stored oldest-first
     * JSON array and reverses it to newest first to match localList.
     */
    private List<String> readLocal() {
        SharedPreferences sp = getSharedPreferences("local_history", MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        String json = sp.getString("keyword", null);
        if (json == null) {
            return list;
        }
        list = GeneralUtil.getGsonInstance().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        Collections.reverse(list);
        return list;
    }

    /**
     * Removes only the stored key. The delete click also empties localList for this screen
     * instance.
     */
    private void clearLocal() {
        SharedPreferences sp = getSharedPreferences("local_history", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("keyword");
        editor.commit();
    }

    @OnClick({R.id.camera, R.id.cancel, R.id.delete, R.id.guide_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera:
                // Without the camera permission the dialog explains the need first; CameraActivity
                // opens only once the permission is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    remindDialog.show();
                    return;
                }
                startActivity(new Intent(SearchActivity.this, CameraActivity.class));
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.delete:
                clearLocal();
                // The saved key and the in-memory list are both cleared so they agree, and the
                // section is hidden.
                localList.clear();
                historyLayout.setVisibility(View.GONE);
                break;
            case R.id.guide_layout:
                guideLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the request made in onReminderCommit; other codes go to the base class.
        switch (requestCode) {
            case 1:
                // An empty grantResults, as from an interrupted request, is treated as a denial
                // and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(SearchActivity.this, CameraActivity.class));
                } else {
                    GeneralUtil.showToast(this, "请打开相机权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    /**
     * The permission is asked for only after the user accepts the explanation; the answer comes
     * back in onRequestPermissionsResult.
     */
    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }
}
