/*
 * Lets the user pick one promotion code for an inquiry, or choose to use none, and returns that
 * choice to the calling screen. onCreate reads the cycle id, inquiry, current code id and optional
 * location id from the launching intent, and posts a request only when both the cycle id and the
 * inquiry are present. The reply comes back through the handler to initData, which fills
 * couponList and marks the code the caller had already chosen. Tapping an accessible coupon or the
 * "not use" row sets a RESULT_OK result with an "id" extra and finishes; the "not use" row returns
 * id 0.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.CouponAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Coupon;
import com.obbedor.zhulogicpro.entity.CouponResponse;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.OrderCouponRequestVO;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnOpenListener, View.OnClickListener {
    private ImageView back,select_none;
    private TextView title,right_title;
    private RelativeLayout not_use;

    /**
     * The same list instance is given to the adapter in onCreate and passed again through
     * setCouponList after each change, so selection flags set here are what the rows show.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private RecyclerView recyclerView;
    private CouponAdapter couponAdapter;

    //是否选择不使用优惠券
    private boolean isSelect_none;

    /**
     * Missing extra gives 0, and a 0 cycle id stops the coupon request from being sent.
     */
    private int cycleId;
    private InquiryList inquiry;
    /**
     * Id of the code the caller already picked; 0 means none. It is compared with each loaded
     * coupon's id to preselect a row.
     */
    private int promotionCodeId;

    private LinearLayout empty_layout;

    private Intent intent;

    private int locationId; //上一个页面选中的地址id

    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * Created without a looper argument, so it binds to the thread constructing the activity, the
     * main thread; every message, whatever its what code, goes to initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_coupon);

        back = (ImageView)findViewById(R.id.back);
        title = (TextView)findViewById(R.id.my_title);
        right_title = (TextView)findViewById(R.id.right_text);

        not_use = (RelativeLayout)findViewById(R.id.not_use);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        select_none = (ImageView)findViewById(R.id.select_none);
        empty_layout = (LinearLayout)findViewById(R.id.empty_layout);

        right_title.setVisibility(View.VISIBLE);
        right_title.setText("使用说明");
        title.setText("选择优惠券");

        // This local shadows the intent field, which only the instructions click uses.
        Intent intent = getIntent();
        cycleId = intent.getIntExtra("cycleId",0);
        inquiry = (InquiryList)intent.getSerializableExtra("inquiry");
        promotionCodeId = intent.getIntExtra("id",0);

        locationId = intent.getIntExtra("locationId",0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        couponAdapter = new CouponAdapter(this,couponList,0,true);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnOpenListener(this);

        back.setOnClickListener(this);
        right_title.setOnClickListener(this);
        not_use.setOnClickListener(this);

        // Without both values no request is made, couponList stays empty and empty_layout keeps
        // the visibility set in the layout.
        if (cycleId != 0 && inquiry != null){
            OrderCouponRequestVO vo = new OrderCouponRequestVO();
            vo.setDimCycle(cycleId);
            vo.setInquiryId(inquiry.getId());

            // A location id of 0 counts as not chosen, so the field is left unset in the request.
            if (locationId != 0)
                vo.setLocationId(locationId);
            // The 1 passed here is the message code that initData handles in case 1.
            OkHttpUtil.OkHttpPostJson(gson.toJson(vo),"http://webapi.example/designer_api/promotion_code/list/v2", handler, 1, this, true);
        }
    }

    /**
     * Parses msg.obj as text into ApiResult<CouponResponse>; a null obj, null result or null data
     * changes nothing on screen.
     */
    private void initData(Message msg) {
        switch (msg.what){
            case 1:
                if (msg.obj != null){
                    // The TypeToken keeps the generic parameter so Gson builds a CouponResponse
                    // for the data field instead of a generic map.
                    Type type = new TypeToken<ApiResult<CouponResponse>>(){}.getType();
                    ApiResult<CouponResponse> apiResult = gson.fromJson(msg.obj.toString(),type);
                    if (apiResult != null && apiResult.getData() != null){
                        CouponResponse couponResponse = apiResult.getData();
                        if (couponResponse.getProCodeList() != null){
                            // addAll appends, so a second reply would add its coupons after the
                            // first set.
                            couponList.addAll(couponResponse.getProCodeList());
                            // Example: with promotionCodeId 12, only the coupon whose id is 12
                            // gets setSelect(true); the other entries keep the select state they
                            // were parsed with.
                            if (promotionCodeId != 0){
                                for (int i = 0; i < couponList.size(); i++) {
                                    if (couponList.get(i).getId() == promotionCodeId)
                                        couponList.get(i).setSelect(true);
                                }
                            }

                            couponAdapter.setCouponList(couponList);
                        }

                        // A null proCodeList also ends here with an empty list, which shows the
                        // empty layout.
                        if (couponList.size() > 0){
                            empty_layout.setVisibility(View.GONE);
                        }else{
                            empty_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Adapter callback; it acts only for taps on the select_layout view, and only when the tapped
     * coupon is accessible, so taps on inaccessible coupons do nothing.
     */
    @Override
    public void open(int position, int viewType) {
        if (R.id.select_layout == viewType){
            if (couponList.get(position).isAccess()){
                // Clears every flag first so exactly one coupon is marked selected.
                for (int i = 0; i < couponList.size(); i++) {
                    couponList.get(i).setSelect(false);
                }
                select_none.setImageResource(R.mipmap.select_unable);
                isSelect_none = false;

                couponList.get(position).setSelect(true);
                couponAdapter.setCouponList(couponList);

                // The chosen coupon's id goes back under "id"; setResult is called before finish
                // so the caller receives it.
                Intent intent = new Intent();
                intent.putExtra("id",couponList.get(position).getId());
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // Opens the usage-instructions screen without closing this one.
            case R.id.right_text:
                intent = new Intent(this,InstructionsActivity.class);
                startActivity(intent);
                break;
            case R.id.not_use:
                // Both branches fall through to return id 0 and finish, so the toggle only changes
                // the icon and flags just before the screen closes.
                if (isSelect_none){
                    select_none.setImageResource(R.mipmap.select_unable);
                    isSelect_none = false;
                }else{
                    select_none.setImageResource(R.mipmap.select_enable);
                    isSelect_none = true;

                    for (int i = 0; i < couponList.size(); i++) {
                        couponList.get(i).setSelect(false);
                    }
                    couponAdapter.setCouponList(couponList);
                }

                // An id of 0 tells the caller no coupon is used, the same value the caller sends
                // when nothing is preselected.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("id",0);
                setResult(RESULT_OK,resultIntent);
                finish();
                break;
        }
    }
}
