/*
 * Shows the user's point balance, a paged history of point entries, the avatar and login name, and
 * lets the user redeem an exchange code by scanning a QR code or a picked image. Each network call
 * here passes the shared handler and a what code (1 history page, 2 balance, 3 user info, 4
 * exchange result, 5 expiring points), and initData dispatches on that code. Code 6 is a delayed
 * self-message that places the first-run guide. Paging state lives in pageNum and isRefresh:
 * onRefresh, onLoadMore and the purchase-screen result set it before request() runs, and case 1
 * reads it when the page arrives. Scanning passes a camera permission check, opens the QR screen
 * for result 2, and then sends a POST whose reply lands in case 4.
 */
package com.obbedor.zhulogicpro.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.IntegralAdapter;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ExchangeEgg;
import com.obbedor.zhulogicpro.entity.MyIntegral;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.entity.VaildEgg;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.EggFailDialog;
import com.obbedor.zhulogicpro.view.RunNumberTextView;
import com.obbedor.zhulogicpro.view.dialog.EggSuccessDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own pull-to-refresh and load-more listener, and as the listener for the
 * camera-permission reminder dialog.
 */
public class MyIntegralActivity extends BaseActivity implements OnRefreshLoadMoreListener, RemindDialog.OnReminderClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.guide_egg)
    ImageView guideEgg;
    @BindView(R.id.guide_exchange)
    ImageView guideExchange;
    @BindView(R.id.valid_egg)
    TextView validEgg;
    /**
     * The single list shared with the adapter. Each page is appended to it, and it is cleared only
     * when a reply arrives while isRefresh is true.
     */
    private List<MyIntegral> integralList=new ArrayList<>();
    private IntegralAdapter integralAdapter;
    private Intent intent;
    /**
     * A 1-based page number sent with pageSize=30. onLoadMore advances it, refresh and the
     * purchase result reset it to 1, and case 1 steps it back when a later page fails to load.
     */
    private int pageNum=1;
    /**
     * True while the next history reply should replace the list rather than extend it.
     */
    private boolean isRefresh;
    private Gson gson= GeneralUtil.getGsonInstance();
    @BindView(R.id.exchange)
    TextView exchange;
    @BindView(R.id.egg_count)
    RunNumberTextView eggCount;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.exchange_layout)
    LinearLayout exchangeLayout;
    /**
     * Every request reply and the delayed guide message arrive here. The handler is built during
     * field initialisation on the activity's thread, so initData runs where views may be touched.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };
    private EggSuccessDialog eggSuccessDialog;
    private EggFailDialog eggFailDialog;
    private RemindDialog remindDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_integral);
        ButterKnife.bind(this);
        // Both result dialogs are built once and reused for every exchange attempt.
        eggSuccessDialog=new EggSuccessDialog(this,R.style.remind_dialog);
        eggFailDialog=new EggFailDialog(this,R.style.remind_dialog);
        // The fail dialog gets 2, the same request code the QR scan result uses in
        // onActivityResult.
        eggFailDialog.setRequestCode(2);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTypeface(Typeface.DEFAULT_BOLD);
        rightText.setText("使用规则");
        rightText.setTextColor(ContextCompat.getColor(this,R.color.color_e56a69));
        myTitle.setText("我的恐龙蛋");
        recycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recycler.setAdapter(integralAdapter=new IntegralAdapter(this,integralList));
        refreshLayout.setRefreshHeader(new ClassHeader(this));
        refreshLayout.setRefreshFooter(new ClassFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Fires the first history page and the expiring-points query, then the balance and
        // user-info queries. Their replies may arrive in any order and each is handled on its own.
        request();
        OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/points/balance",
                handler,2,this,false);
        OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/user/info",
                handler,3,this,false);
        // show the exchange guide once the layout has settled
        handler.sendEmptyMessageDelayed(6,2000);
        // Shown when the camera permission is missing. Its commit button leads to the runtime
        // request in onReminderCommit.
        remindDialog=new RemindDialog(this,false,
                "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机",
                "开启相机权限","暂不开启","开启权限");
        remindDialog.setOnReminderClickListener(this);
    }

    /**
     * Callers must set pageNum and isRefresh first, because case 1 uses them to decide between
     * append and replace. The expiring-points query is repeated with every page.
     */
    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/points/detail/v2" +"?pageSize=30&pageNum="+ pageNum,
                handler,1,this,false);
        OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/points/valid/points",
                handler,5,this,false);
    }

    private void initData(Message msg) {
        // Replies that arrive after the activity is destroyed are dropped, so no dead views get
        // updated.
        if (!isDestroyed()) {
            switch (msg.what) {
                case 1: {
                    // Stays false when the reply is absent, fails to parse into an ApiResult, or
                    // carries no data.
                    boolean loaded=false;
                    if (msg.obj != null) {
                        Type apiResultType=new TypeToken<ApiResult<ApiListResult<MyIntegral>>>(){}.getType();
                        ApiResult<ApiListResult<MyIntegral>> apiResult=gson.fromJson(msg.obj.toString(),apiResultType);
                        if (apiResult != null) {
                            ApiListResult<MyIntegral> listResult=apiResult.getData();
                            if (listResult!=null){
                                loaded=true;
                                List<MyIntegral> list = listResult.getList();
                                // On refresh the old rows go before page 1 is added, so a
                                // pull-to-refresh does not duplicate entries.
                                if (isRefresh){
                                    integralList.clear();
                                    integralAdapter.notifyDataSetChanged();
                                }
                                integralList.addAll(list);
                                if(CollUtil.isNotEmpty(integralList)) {
                                    integralAdapter.setIntegralList(integralList);
                                }
                                total.setText(listResult.getTotal()+"条");
                                // More pages remain only while the server's page count exceeds the
                                // current page. For example, pages=5 with pageNum=4 keeps
                                // load-more on, and pageNum=5 turns it off.
                                if (listResult.getPages() > pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again. For example, page 3 fails, pageNum goes back to 2, and the next
                    // load-more requests 3.
                    if (!loaded && !isRefresh && pageNum>1) {
                        pageNum-=1;
                    }
                    // Both finish calls run on every outcome, so the header and footer spinners
                    // always stop. The refresh header closes after a 1500 ms delay.
                    refreshLayout.finishRefresh(1500);
                    refreshLayout.finishLoadMore();
                    break;
                }
                case 2:
                    if (msg.obj != null) {
                        // The full balance is shown, but the run count passed to the view is
                        // capped at 50. A balance of 120 gives 50, and 30 gives 30.
                        int count= ResponseUtil.responseData(msg.obj.toString());
                        eggCount.setShowNum(count + "",0);
                        if (count>50) {
                            eggCount.setRunCount(50);
                        } else {
                            eggCount.setRunCount(count);
                        }
                        eggCount.startRun();
                    }
                    break;
                case 3:
                    if (msg.obj != null) {
                        UserInfo userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                        // The avatar is loaded only for status_code 200 with a non-null key, and
                        // falls back to a random color resource on load error. Any other user-info
                        // reply shows only the color and leaves the name unchanged.
                        if (userInfo != null && userInfo.getStatus_code() == 200 && userInfo.getKey() != null) {
                            Glide.with(this).load("http://oss.designer-app.example/" + userInfo.getKey())
                                    .apply(new RequestOptions().centerCrop()
                                            .error(GeneralUtil.randomColor())).into(avatar);
                            name.setText(userInfo.getLoginName());
                        } else {
                            avatar.setImageResource(GeneralUtil.randomColor());
                        }
                    }
                    break;
                case 4:
                    if (msg.obj!=null){
                        Type apiResultType=new TypeToken<ApiResult<ExchangeEgg>>(){}.getType();
                        ApiResult<ExchangeEgg> apiResult=gson.fromJson(msg.obj.toString(),apiResultType);
                        if (apiResult!=null){
                            ExchangeEgg exchangeEgg=apiResult.getData();
                            if (exchangeEgg!=null){
                                // On success the dialog shows the received count and the balance
                                // is fetched again through case 2, so the header reflects the
                                // redemption. On failure the server's message goes into the fail
                                // dialog.
                                if (exchangeEgg.isSuccess()){
                                    eggSuccessDialog.show();
                                    eggSuccessDialog.setEggCount(exchangeEgg.getEgg());
                                    OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/points/balance",
                                            handler,2,this,false);
                                }else {
                                    eggFailDialog.show();
                                    eggFailDialog.setErrorMsg(exchangeEgg.getMsg());
                                }
                            }
                        }
                    }
                    break;
                case 5:
                    if (msg.obj!=null){
                        Type apiResultType=new TypeToken<ApiResult<VaildEgg>>(){}.getType();
                        ApiResult<VaildEgg> apiResult=gson.fromJson(msg.obj.toString(),apiResultType);
                        if (apiResult!=null){
                            VaildEgg validEggs = apiResult.getData();
                            // The expiry notice appears only for a positive point count with its
                            // date formatted as yyyy.MM.dd. A zero count or missing data hides it.
                            if (validEggs!=null && validEggs.getPointNum()>0) {
                                validEgg.setVisibility(View.VISIBLE);
                                validEgg.setText("您有"+validEggs.getPointNum()+"恐龙蛋 到"+
                                        GeneralUtil.FormatTimeDay(validEggs.getValidDate(),"yyyy.MM.dd")
                                        +"就过期了");
                            }else {
                                validEgg.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 6:
                    // The guide is placed only when GeneralUtil.isFirst reports a first visit for
                    // the key guide_egg.
                    if (GeneralUtil.isFirst(this,"guide_egg")) {
                        int distances[]=new int[2];
                        // topMargin is the exchange view's screen top minus its own height, which
                        // puts the guide one view-height above it. For example, a top at 800 px
                        // with a height of 60 px gives 740 px.
                        exchange.getLocationOnScreen(distances);
                        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.topMargin=distances[1]-exchange.getHeight();
                        // The 15 dp right inset is converted to pixels for the current screen
                        // density.
                        params.rightMargin= DensityUtil.dip2px(this,15.0f);
                        guideExchange.setLayoutParams(params);
                        guideLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from either screen are ignored.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                // Returning from the purchase screen reloads page 1 in replace mode and refetches
                // the balance, so new points show at once.
                case 1:
                    isRefresh=true;
                    pageNum=1;
                    request();
                    OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/points/balance",
                            handler,2,this,false);
                    break;
                case 2:
                    if (data!=null){
                        Bundle bundle=data.getExtras();
                        if (bundle==null)
                            return;
                        // result_type 1 carries the decoded text, 2 means the scan failed, and any
                        // other value is read as an image path under the "result" extra.
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            if (result!=null){
                                // Only text containing the exchange-code marker is accepted, and
                                // the code is whatever follows the last '='. For example,
                                // "x?ZLGExchangeCode=AB12" sends "AB12".
                                if (result.indexOf("ZLGExchangeCode=")!=-1) {
                                    String url="http://webapi.designer-app.example/designer_api/dinosaur_card/exchange?exchangeCode="+result.
                                            substring(result.lastIndexOf("=")+1);
                                    // The code travels as a query parameter with an empty JSON
                                    // body, and the reply is handled by case 4.
                                    OkHttpUtil.OkHttpPostJson("",url,handler,
                                            4,this,true);
                                }else {
                                    GeneralUtil.showToast(this,"请扫描正确的恐龙蛋二维码");
                                }
                            }
                        } else if (bundle.getInt("result_type") == 2) {
                            GeneralUtil.showToast(this,"扫码失败");
                        } else {
                            String path=data.getStringExtra("result");
                            if (path!=null){
                                // Decodes a QR code from the chosen image file, then applies the
                                // same marker check and POST as the live-scan branch.
                                CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                                    @Override
                                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                        if (result!=null){
                                            if (result.indexOf("ZLGExchangeCode=")!=-1) {
                                                String url="http://webapi.designer-app.example/designer_api/dinosaur_card/exchange?exchangeCode="+result.
                                                        substring(result.lastIndexOf("=")+1);
                                                OkHttpUtil.OkHttpPostJson("",url,handler,
                                                        4,MyIntegralActivity.this,true);
                                            }else {
                                                GeneralUtil.showToast(MyIntegralActivity.this,"请扫描正确的恐龙蛋二维码");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAnalyzeFailed() {
                                        GeneralUtil.showToast(MyIntegralActivity.this,"解析二维码失败");
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * One click handler for all bound views, dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.buy, R.id.iv,R.id.right_text,R.id.guide_egg,R.id.guide_layout,
            R.id.exchange_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy:
            case R.id.iv:
                // Both views open the purchase screen with request code 1, so returning with
                // RESULT_OK reloads the list and balance.
                intent=new Intent(this,BuyIntegralActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.right_text:
                intent=new Intent(this,IntegralRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.guide_egg:
                guideEgg.setVisibility(View.GONE);
                break;
            case R.id.guide_layout:
                guideLayout.setVisibility(View.GONE);
                break;
            case R.id.exchange_layout:
                // Without camera permission the reminder dialog is shown first. Otherwise the
                // scanner opens directly with the "egg" flag and request code 2.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
                    remindDialog.show();
                }else {
                    Intent intent=new Intent(this,QRCodeActivity.class);
                    intent.putExtra("egg",true);
                    startActivityForResult(intent,2);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the camera request from onReminderCommit. When granted, it opens the
        // scanner exactly as the click path does, and other codes go to the superclass.
        if (requestCode==1){
            if (grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                Intent intent=new Intent(this,QRCodeActivity.class);
                intent.putExtra("egg",true);
                startActivityForResult(intent,2);
            }else {
                GeneralUtil.showToast(this,"请打开相机权限后重试");
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for the next page in append mode. If that page fails, case 1 steps pageNum back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum+=1;
        isRefresh=false;
        request();
    }

    /**
     * Reloads page 1 in replace mode and also refreshes the balance header.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum=1;
        isRefresh=true;
        request();
        OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/points/balance",
                handler,2,this,false);
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // The runtime permission request exists only from API 23 on, so on older versions the
        // dialog simply closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA}, 1);
        }
    }
}
