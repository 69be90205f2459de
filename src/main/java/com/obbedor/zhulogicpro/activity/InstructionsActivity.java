/*
 * Shows a list of instruction entries loaded once from a web API when the screen is created.
 * onCreate sets up a vertical RecyclerView backed by couponInstructionsList and starts a GET
 * request whose reply reaches the handler. initData parses the reply with Gson and appends the
 * entries, all marked open. Taps reported by the adapter through open flip one entry's open flag
 * and pass the list back to the adapter. The adapter gets the same list object at construction,
 * and the activity only appends to it or changes its entries.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.InstructionsAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CouponInstructions;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InstructionsActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.OnOpenListener {

    private ImageView back;
    private TextView title;
    private RecyclerView recycler;
    private InstructionsAdapter instructionsAdapter;
    /**
     * This instance is handed to the adapter in onCreate; after changing it, the activity calls
     * setCouponInstructionsList so the adapter gets the updated contents.
     */
    private List<CouponInstructions> couponInstructionsList = new ArrayList();
    private Gson gson = GeneralUtil.getGsonInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instruction);

        back = findViewById(R.id.back);
        title = findViewById(R.id.my_title);
        recycler = findViewById(R.id.recycler);

        title.setText("使用说明");
        recycler.setLayoutManager(new LinearLayoutManager(InstructionsActivity.this, RecyclerView.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(InstructionsActivity.this, DividerItemDecoration.VERTICAL));
        instructionsAdapter = new InstructionsAdapter(InstructionsActivity.this, couponInstructionsList);
        recycler.setAdapter(instructionsAdapter);
        instructionsAdapter.setOpenListener(this);

        back.setOnClickListener(this);

        // initData only acts on messages whose what is 1, the same number passed here, and reads
        // the reply body from msg.obj.
        OkHttpUtil.OkHttpGet("http://webapi.app.example/designer_api/promotion_code/desc", handler, 1, InstructionsActivity.this, false);
    }

    private void initData(Message msg) {
        if (msg.what == 1) {
            if (msg.obj != null) {
                // The TypeToken keeps the full generic type, so Gson builds CouponInstructions
                // objects inside the list rather than plain maps.
                Type type = new TypeToken<ApiResult<List<CouponInstructions>>>() {
                }.getType();
                ApiResult apiResult = gson.fromJson(msg.obj.toString(), type);
                if (apiResult != null) {
                    // Unchecked cast that relies on the TypeToken above having fixed the element
                    // type.
                    List<CouponInstructions> couponInstructions = (List<CouponInstructions>) apiResult.getData();
                    // A null or empty data list leaves the list empty without error.
                    if (CollUtil.isNotEmpty(couponInstructions)) {
                        couponInstructionsList.addAll(couponInstructions);

                        // Every entry starts open, including any added by an earlier reply.
                        for (CouponInstructions u : couponInstructionsList) {
                            u.setIsOpen(true);
                        }

                        instructionsAdapter.setCouponInstructionsList(couponInstructionsList);
                    }
                }
            }
        }
    }

    /**
     * The handler is created during field initialization on the thread building the activity, so
     * initData and its adapter update run on that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void open(int position, int type) {
        // position indexes couponInstructionsList directly, so it must be within the list's
        // bounds; the type argument is not used here.
        if (couponInstructionsList.get(position).isOpen()) {
            couponInstructionsList.get(position).setIsOpen(false);
        } else {
            couponInstructionsList.get(position).setIsOpen(true);
        }
        instructionsAdapter.setCouponInstructionsList(couponInstructionsList);
    }
}
