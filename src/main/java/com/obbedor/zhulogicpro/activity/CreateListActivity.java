/*
 * Creates a named list by posting the typed name, then acts on the created list returned in the
 * response (what 1). With a "create" extra it broadcasts "edit" and closes. With a nonzero "id" it
 * posts that product spec, with quantity "count", into the new list (what 2) and closes with
 * RESULT_OK. Otherwise it returns the new list to the caller. The complete button is disabled
 * while the create request runs and enabled again when its response arrives.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.DetailedList;
import com.obbedor.zhulogicpro.entity.DetailedListProductItemRequestVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private ImageView complete;
    private EditText listName;
    /**
     * Quantity from the "count" extra, defaulting to 1 when absent; AddToListActivity passes its
     * own num here in add mode.
     */
    private int num;
    private List<DetailedListProductItemRequestVO> list = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean baseBean = null;
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        baseBean = ResponseUtil.readList(msg.obj.toString());

                        // The response must hold at least one list; the first element is taken as
                        // the list just created.
                        if (baseBean != null && baseBean.getStatus_code() == 200 && baseBean.getList() != null && baseBean.getList().size() > 0) {
                            if (getIntent().getStringExtra("create") == null) {
                                if (getIntent().getIntExtra("id", 0) != 0) {
                                    list.clear();
                                    DetailedListProductItemRequestVO detailedListProductItemRequestVO = new DetailedListProductItemRequestVO();
                                    DetailedList detailedList = (DetailedList) baseBean.getList().get(0);
                                    detailedListProductItemRequestVO.setDetailedListId(detailedList.getId());
                                    detailedListProductItemRequestVO.setNum(num);
                                    detailedListProductItemRequestVO.setProductSpecId(getIntent().getIntExtra("id", 0));
                                    detailedListProductItemRequestVO.setType(1);
                                    list.add(detailedListProductItemRequestVO);
                                    // The add body has the same shape as in AddToListActivity: one
                                    // item with the list id, num, the product spec id and type 1.
                                    OkHttpUtil.OkHttpPostJson(new Gson().toJson(list), PrimaryBean.LIST_ADD_PRODUCT_URL(detailedList.getId()), handler, 2, CreateListActivity.this, true);
                                } else {
                                    Intent intent = new Intent();
                                    // Cast to Serializable so the list is stored as a serializable
                                    // extra; AddToListActivity reads it back with
                                    // getSerializableExtra under request code 2.
                                    intent.putExtra("detailedLists", (Serializable) baseBean.getList().get(0));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                sendBroadcast(new Intent("edit"));
                                finish();
                            }
                        }
                    }
                    // Runs after every create response, successful or not, so the user can submit
                    // again.
                    complete.setClickable(true);
                    break;
                case 2:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());

                        if (status != null) {
                            if (status.getStatus_code() == 200) {
                                Toast toast = Toast.makeText(CreateListActivity.this, "添加成功", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // The empty result matches AddToListActivity's request code 1
                                // branch, which only checks RESULT_OK and then closes itself.
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_list);
        init();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.back);
        listName = (EditText) findViewById(R.id.listName);
        complete = (ImageView) findViewById(R.id.complete);
        num = getIntent().getIntExtra("count", 1);
        // The name field takes focus first, so the keyboard shown by the delayed toggle types into
        // it.
        listName.requestFocus();
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        // Posted 100 ms later instead of run in init; toggleSoftInput flips the keyboard, showing
        // it here while it is hidden.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("创建清单");
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("创建清单");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                // An empty name is rejected locally with a toast and no request.
                if (listName.getText().length() > 0) {
                    complete.setClickable(false);
                    // escape the user-entered name properly in the request body
                    JsonObject body = new JsonObject();
                    body.addProperty("name", listName.getText().toString());
                    OkHttpUtil.OkHttpPostJson(body.toString(), "http://webapi.shop.example/designer_api/detailed_lists", handler, 1, this, true);
                } else {
                    Toast toast = Toast.makeText(this, "清单名称不能为空", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }
}
