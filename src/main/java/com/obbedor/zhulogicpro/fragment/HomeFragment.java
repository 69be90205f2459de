/*
 * Runs the app's home screen: a five-page ViewPager of child fragments under a tab header whose
 * text styling follows the selected page, plus search, messages, QR scanning, camera and filter
 * buttons. Every network call goes through OkHttpUtil with the shared handler and a numeric code,
 * and each reply comes back as a Message whose what value initData switches on. Scanned QR text is
 * routed by marker substring in onActivityResult to a lookup or post request, and the matching
 * reply case opens a detail screen or shows a dialog or toast. A version check at start may show
 * an optional or forced update dialog, and camera access is gated by a reminder dialog before the
 * system permission request.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CameraActivity;
import com.obbedor.zhulogicpro.activity.InquiryDetailActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.MessageActivity;
import com.obbedor.zhulogicpro.activity.OrderDetailsActivity;
import com.obbedor.zhulogicpro.activity.ProjectDetailActivity;
import com.obbedor.zhulogicpro.activity.QRCodeActivity;
import com.obbedor.zhulogicpro.activity.SearchActivity;
import com.obbedor.zhulogicpro.adapter.HomePagerAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ExampleBus;
import com.obbedor.zhulogicpro.entity.ExchangeEgg;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.Update;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.EggFailDialog;
import com.obbedor.zhulogicpro.view.dialog.BaseDialog;
import com.obbedor.zhulogicpro.view.dialog.EggSuccessDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.UpdateDialog;
import com.obbedor.zhulogicpro.view.popupWindow.ExampleScreenWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面Fragment
 */
public class HomeFragment extends Fragment implements ViewPager.OnPageChangeListener, PopupWindow.OnDismissListener,
        BaseDialog.OnDialogClickListener, RemindDialog.OnReminderClickListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields must not be touched.
     */
    Unbinder unbinder;
    @BindView(R.id.background)
    LinearLayout background;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.point)
    ImageView point;
    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.activity)
    TextView activity;
    @BindView(R.id.example)
    TextView example;
    @BindView(R.id.custom)
    TextView custom;
    @BindView(R.id.recruit)
    TextView recruit;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.select_layout)
    LinearLayout selectLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sao)
    ImageView sao;
    @BindView(R.id.guide_home_search)
    ImageView guideHomeSearch;
    @BindView(R.id.guide_example)
    ImageView guideExample;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    private HomePagerAdapter homePagerAdapter;
    /**
     * Page order here defines the tab indices 0 to 4 that initTabStyle, the tab clicks and
     * setCurrentItem all rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ExampleScreenWindow exampleScreenWindow;
    /**
     * Shared by every navigation branch; each branch assigns a fresh Intent before starting an
     * activity, so no extras carry over between uses.
     */
    private Intent intent;
    private UpdateDialog updateDialog;
    /**
     * Set to 3 only when setUpdate shows a forced update dialog; onCancel reads it to choose
     * between exiting the app and remembering the skipped version.
     */
    private int status;
    private EggSuccessDialog eggSuccessDialog;
    private EggFailDialog eggFailDialog;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * The next three fields hold the id parsed from a scanned code until its lookup reply (cases
     * 2, 6 and 7) arrives and is put into the detail Intent; a failed parse leaves the previous
     * value in place.
     */
    private int inquiry;
    private int projectId;
    private int orderId;
    private RemindDialog remindDialog;
    /**
     * Records which button raised the permission reminder: 1 for the scanner and 2 for the camera;
     * onReminderCommit passes it on as the permission request code.
     */
    private int remindStatus = 1;
    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * fragment, normally the main thread; all network replies and the delayed guide message arrive
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every what code is dispatched in initData, which also guards against a detached
            // fragment.
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding happens here so the view fields are ready before onActivityCreated configures
        // the pager and dialogs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView so Event only receives posts while the view
        // exists.
        EventBus.getDefault().register(this);
        fragmentList.add(new HomeRecommendFragment());
        fragmentList.add(new HomeActivityFragment());
        fragmentList.add(new HomeExampleFragment());
        fragmentList.add(new HomeCustomMadeFragment());
        fragmentList.add(new HomeRecruitFragment());
        // The child fragment manager nests the page fragments inside this fragment rather than in
        // the host activity.
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(homePagerAdapter);
        viewPager.addOnPageChangeListener(this);
        exampleScreenWindow = new ExampleScreenWindow(getActivity());
        exampleScreenWindow.setOnDismissListener(this);
        // The same "home" tag is checked in Event, so only filter results coming from this window
        // change the filter icon.
        exampleScreenWindow.setTag("home");
        eggSuccessDialog = new EggSuccessDialog(getActivity(), R.style.remind_dialog);
        eggFailDialog = new EggFailDialog(getActivity(), R.style.remind_dialog);
        eggFailDialog.setFragment(this);
        eggFailDialog.setRequestCode(1);

        // Shown before any system permission request; its two buttons call back into
        // onReminderCancel and onReminderCommit.
        remindDialog = new RemindDialog(getActivity(), false, "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，我们需要获取相机权限来使用您的相机", "开启相机权限", "暂不开启", "开启权限");
        remindDialog.setOnReminderClickListener(this);

        // Sends the installed version name with the version check; the reply arrives as code 4, is
        // parsed in initData and handed to setUpdate.
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/app/version?type=2&versionCode=" + GeneralUtil.getAppVersionName(getActivity()), handler, 4, getActivity(), false);
        // The 2000 ms delay gives the tab header time to be laid out, so case 9 can read a real
        // on-screen position for the example tab.
        handler.sendEmptyMessageDelayed(9, 2000);
    }

    /**
     * Updates the filter icon whenever a filter window posts a result; both ids 0 means no filter
     * is set. Example: spaceId 0 and styleId 5 shows the enabled icon, while 0 and 0 shows the
     * disabled one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ExampleBus exampleBus) {
        if (exampleBus != null) {
            if ("home".equals(exampleBus.getTag())) {
                if (exampleBus.getSpaceId() == 0 && exampleBus.getStyleId() == 0) {
                    select.setImageResource(R.mipmap.screen_unable);
                } else {
                    select.setImageResource(R.mipmap.screen_enable);
                }
            }
        }
    }

    /**
     * Each reply is ignored once the fragment has no activity, because a slow request can return
     * after the fragment is detached and the branches need a Context.
     */
    private void initData(Message msg) {
        if (getActivity() != null) {
            switch (msg.what) {
                // Unread notice count: the dot shows for any count above 0, so 3 shows it and 0
                // hides it; a null body leaves the dot unchanged.
                case 1:
                    if (msg.obj != null) {
                        if (ResponseUtil.responseData(msg.obj.toString()) > 0) {
                            point.setVisibility(View.VISIBLE);
                        } else {
                            point.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Existence check for a scanned inquiry: on success the detail screen opens with
                // the id saved in onActivityResult before the request was sent.
                case 2:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.isData()) {
                            intent = new Intent(getActivity(), InquiryDetailActivity.class);
                            intent.putExtra("id", inquiry);
                            startActivity(intent);
                        } else {
                            GeneralUtil.showToast(getActivity(), "询价单不存在");
                        }
                    }
                    break;
                // Reply to the scan login post; a toast appears only for status code 200, and
                // nothing is shown for other codes.
                case 3:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.getStatus_code() == 200) {
                            GeneralUtil.showToast(getActivity(), "扫码成功");
                        }
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        // A TypeToken is needed because generic type arguments are erased at
                        // runtime, and Gson must know the full ApiResult<Update> type to fill the
                        // data field.
                        Type getUpdate = new TypeToken<ApiResult<Update>>() {
                        }.getType();
                        ApiResult<Update> apiResult = gson.fromJson(msg.obj.toString(), getUpdate);
                        if (apiResult != null) {
                            Update update = apiResult.getData();
                            if (update != null) {
                                setUpdate(update);
                            }
                        }
                    }
                    break;
                // Reply to an exchange-code scan: success shows the egg count dialog, failure
                // shows the server's message; a null body or null data shows nothing.
                case 5:
                    if (msg.obj != null) {
                        Type getExchange = new TypeToken<ApiResult<ExchangeEgg>>() {
                        }.getType();
                        ApiResult<ExchangeEgg> getExchanges = gson.fromJson(msg.obj.toString(), getExchange);
                        if (getExchanges != null) {
                            ExchangeEgg exchangeEgg = getExchanges.getData();
                            if (exchangeEgg != null) {
                                if (exchangeEgg.isSuccess()) {
                                    eggSuccessDialog.show();
                                    eggSuccessDialog.setEggCount(exchangeEgg.getEgg());
                                } else {
                                    eggFailDialog.show();
                                    eggFailDialog.setErrorMsg(exchangeEgg.getMsg());
                                }
                            }
                        }
                    }
                    break;
                // Same pattern as case 2, for a scanned project id stored in projectId.
                case 6:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.isData()) {
                            intent = new Intent(getActivity(), ProjectDetailActivity.class);
                            intent.putExtra("id", projectId);
                            startActivity(intent);
                        } else {
                            GeneralUtil.showToast(getActivity(), "项目不存在");
                        }
                    }
                    break;
                // Same pattern as case 2, for a scanned order id stored in orderId.
                case 7:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.isData()) {
                            intent = new Intent(getActivity(), OrderDetailsActivity.class);
                            intent.putExtra("id", orderId);
                            startActivity(intent);
                        } else {
                            GeneralUtil.showToast(getActivity(), "订单不存在");
                        }
                    }
                    break;
                // Reply to a binding scan; only a successful result gives feedback.
                case 8:
                    if (msg.obj != null) {
                        Status status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null && status.isData()) {
                            GeneralUtil.showToast(getActivity(), "您已成功申请专属BD");
                        }
                    }
                    break;
                // Runs once per install, as governed by the "guideHome" flag. The example hint is
                // placed one tab-height above the example tab's screen position: a tab at (300,
                // 200) that is 60 px high gives leftMargin 300 and topMargin 140.
                case 9:
                    if (GeneralUtil.isFirst(getActivity(), "guideHome")) {
                        int xAndy[] = new int[2];
                        example.getLocationOnScreen(xAndy);
                        Log.e("x and y", xAndy[0] + "  " + xAndy[1]);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = xAndy[0];
                        params.topMargin = xAndy[1] - example.getHeight();
                        guideExample.setLayoutParams(params);
                        guideLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Refreshes the unread dot (reply code 1) each time the fragment resumes, but only for a
     * logged-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (User.accessToken != null) {
            OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/sum/v2", handler, 1, getActivity(), false);
        }
    }

    /**
     * Show and hide transactions call this instead of onResume, so the unread count is refreshed
     * here too. The string events let any String subscriber pause or resume its banner while this
     * screen is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (User.accessToken != null) {
                OkHttpUtil.OkHttpGet("http://api.example/designer_api/notices/sum/v2", handler, 1, getActivity(), false);
            }
        }
        if (hidden) {
            EventBus.getDefault().post("hiddenBanner");
        } else {
            EventBus.getDefault().post("displayBanner");
        }
    }

    /**
     * updateInstall 2 is an optional prompt, shown only when the installed version name differs
     * from the value saveUpdateCode stored when a previous prompt was cancelled. 3 is forced:
     * status becomes 3 so that cancelling exits the app. Any other value shows nothing. Show is
     * called before setUpdate in both cases.
     */
    private void setUpdate(Update update) {
        switch (update.getUpdateInstall()) {
            case 2:
                if (!GeneralUtil.getAppVersionName(getActivity()).equals(GeneralUtil.getUpdateCode(getActivity()))) {
                    updateDialog = new UpdateDialog(getActivity(), R.style.remind_dialog);
                    updateDialog.setOnDialogClickListener(this);
                    updateDialog.show();
                    updateDialog.setUpdate(update);
                }
                break;
            case 3:
                status = 3;
                updateDialog = new UpdateDialog(getActivity(), R.style.remind_dialog);
                updateDialog.setOnDialogClickListener(this);
                updateDialog.show();
                updateDialog.setUpdate(update);
                break;
            default:
                break;
        }
    }

    /**
     * Unregistering before unbinding means no event can reach Event after the views it writes to
     * are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * One handler serves every listed view id; nothing happens while the fragment is detached.
     */
    @OnClick({R.id.search_layout, R.id.message, R.id.sao, R.id.recommend, R.id.activity, R.id.example, R.id.custom, R.id.recruit, R.id.select_layout, R.id.guide_layout, R.id.camera})
    public void onViewClicked(View view) {
        if (getActivity() != null) {
            switch (view.getId()) {
                case R.id.search_layout:
                    if (getActivity() != null) {
                        intent = new Intent(getActivity(), SearchActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Messages need a session, so a missing access token sends the user to the login
                // screen instead.
                case R.id.message:
                    if (User.accessToken == null) {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Scanning needs a session and camera permission. Without permission the reminder
                // dialog opens with remindStatus 1; otherwise the scanner starts with request code
                // 1, and its result is handled in onActivityResult.
                case R.id.sao:
                    if (User.accessToken == null) {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            remindDialog.show();
                            remindStatus = 1;
                        } else {
                            startActivityForResult(new Intent(getActivity(), QRCodeActivity.class), 1);
                        }
                    }
                    break;
                // Tab clicks restyle the header and then move the pager; a swipe reaches the same
                // styling through onPageSelected.
                case R.id.recommend:
                    initTabStyle(0);
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.activity:
                    initTabStyle(1);
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.example:
                    initTabStyle(2);
                    viewPager.setCurrentItem(2);
                    break;
                case R.id.custom:
                    initTabStyle(3);
                    viewPager.setCurrentItem(3);
                    break;
                case R.id.recruit:
                    initTabStyle(4);
                    viewPager.setCurrentItem(4);
                    break;
                // The filter window drops below the tab row and a dim background appears, which
                // onDismiss hides again.
                case R.id.select_layout:
                    exampleScreenWindow.showAsDropDown(tabLayout);
                    background.setVisibility(View.VISIBLE);
                    break;
                // The guide overlay takes two taps: the first swaps the search hint for the
                // example hint, and the second hides the whole overlay.
                case R.id.guide_layout:
                    if (guideHomeSearch.getVisibility() == View.VISIBLE) {
                        guideHomeSearch.setVisibility(View.GONE);
                        guideExample.setVisibility(View.VISIBLE);
                    } else {
                        guideLayout.setVisibility(View.GONE);
                    }
                    break;
                // Unlike scanning, the camera needs no session; a missing permission opens the
                // reminder with remindStatus 2.
                case R.id.camera:
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        remindDialog.show();
                        remindStatus = 2;
                    } else {
                        startActivity(new Intent(getActivity(), CameraActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The request codes match the remindStatus values sent from onReminderCommit: 1 opens the
     * scanner only when the first result is granted, and 2 opens the camera screen. Other codes go
     * to the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(getActivity(), QRCodeActivity.class), 1);
                } else {
                    GeneralUtil.showToast(getActivity(), "请打开相机权限后重试");
                }
                break;
            case 2:
                startActivity(new Intent(getActivity(), CameraActivity.class));
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Only successful results for request code 1, the scanner, are handled. result_type 1 carries
     * decoded text, 2 means scan failure, and any other value carries an image path that is
     * decoded here with CodeUtils.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    GeneralUtil.showToast(getActivity(), "扫码失败");
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String code = bundle.getString("result_string");
                    if (code != null) {
                        // The markers are tested in order and the first match wins; the id is the
                        // text after the last '='. Example: "...ZLGOrderId=42" gives "42", orderId
                        // becomes 42 and the reply arrives as code 7. Text with no marker is
                        // posted as a login uuid, with reply code 3.
                        if (code.indexOf("ZLGInquiryId=") != -1) {
                            String id = code.substring(code.lastIndexOf("=") + 1);
                            try {
                                inquiry = Integer.parseInt(id);
                            } catch (Exception e) {

                            }
                            // The raw id text goes into the URL even when parsing it to int
                            // failed.
                            OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_INQUIRY_URL(id), handler, 2, getActivity(), true);
                        } else if (code.indexOf("ZLGExchangeCode=") != -1) {
                            // The exchange code travels in the query string with an empty body;
                            // the reply arrives as code 5.
                            OkHttpUtil.OkHttpPostJson("", "http://api.example/designer_api/dinosaur_card/exchange?exchangeCode=" + code.substring(code.lastIndexOf("=") + 1), handler, 5, getActivity(), true);
                        } else if (code.indexOf("ZLGCmProjectId=") != -1) {
                            String id = code.substring(code.lastIndexOf("=") + 1);
                            try {
                                projectId = Integer.parseInt(id);
                            } catch (Exception e) {

                            }
                            OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_PROJECT_URL(id), handler, 6, getActivity(), true);
                        } else if (code.indexOf("ZLGOrderId=") != -1) {
                            String id = code.substring(code.lastIndexOf("=") + 1);
                            try {
                                orderId = Integer.parseInt(id);
                            } catch (Exception e) {

                            }
                            OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_ORDERS_URL(id), handler, 7, getActivity(), true);
                        } else if (code.indexOf("bd?sid=") != -1) {
                            // A binding code sends the text after the last '=' as a path segment,
                            // with reply code 8; anything not matched so far is treated as a login
                            // code.
                            OkHttpUtil.OkHttpPostJson("", "http://api.example/designer_api/binding/scan/binding/" + code.substring(code.lastIndexOf("=") + 1), handler, 8, getActivity(), true);
                        } else {
                            // The scanned text is JSON-escaped before it goes into the body
                            OkHttpUtil.OkHttpPostJson("{\"code\": 0," + "\"uuid\": " + gson.toJson(code) + "}", "http://api.example/designer_api/slogin/login", handler, 3, getActivity(), true);
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    // A reported scan failure only shows a toast; no request is sent.
                    GeneralUtil.showToast(getActivity(), "扫码失败");
                } else {
                    // The callback below repeats the marker routing and reply codes of the
                    // decoded-text branch, so a change to one branch must be copied to the other.
                    String imagePath = data.getStringExtra("result");
                    if (imagePath != null) {
                        CodeUtils.analyzeBitmap(imagePath, new CodeUtils.AnalyzeCallback() {
                            @Override
                            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                if (result.indexOf("ZLGInquiryId=") != -1) {
                                    String id = result.substring(result.lastIndexOf("=") + 1);
                                    try {
                                        inquiry = Integer.parseInt(id);
                                    } catch (Exception e) {

                                    }
                                    OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_INQUIRY_URL(id), handler, 2, getActivity(), true);
                                } else if (result.indexOf("ZLGExchangeCode=") != -1) {
                                    OkHttpUtil.OkHttpPostJson("", "http://api.example/designer_api/dinosaur_card/exchange?exchangeCode=" + result.substring(result.lastIndexOf("=") + 1), handler, 5, getActivity(), true);
                                } else if (result.indexOf("ZLGCmProjectId=") != -1) {
                                    String id = result.substring(result.lastIndexOf("=") + 1);
                                    try {
                                        projectId = Integer.parseInt(id);
                                    } catch (Exception e) {

                                    }
                                    OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_PROJECT_URL(id), handler, 6, getActivity(), true);
                                } else if (result.indexOf("ZLGOrderId=") != -1) {
                                    String id = result.substring(result.lastIndexOf("=") + 1);
                                    try {
                                        orderId = Integer.parseInt(id);
                                    } catch (Exception e) {

                                    }
                                    OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_ORDERS_URL(id), handler, 7, getActivity(), true);
                                } else if (result.indexOf("bd?sid=") != -1) {
                                    OkHttpUtil.OkHttpPostJson("", "http://api.example/designer_api/binding/scan/binding/" + result.substring(result.lastIndexOf("=") + 1), handler, 8, getActivity(), true);
                                } else {
                                    // gson.toJson quotes and escapes the decoded text before it is
                                    // placed in the body, so abc"d becomes "abc\"d" and stays
                                    // valid JSON.
                                    OkHttpUtil.OkHttpPostJson("{\"code\": 0," + "\"uuid\": " + gson.toJson(result) + "}", "http://api.example/designer_api/slogin/login", handler, 3, getActivity(), true);
                                }
                            }

                            @Override
                            public void onAnalyzeFailed() {
                                // Reached when the chosen image holds no readable code.
                                GeneralUtil.showToast(getActivity(), "解析二维码失败");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Resets all five tabs to gray 16dp and hides the filter icon, then enlarges and darkens the
     * chosen tab to 24dp black. The filter icon returns only for index 2, the example page. An
     * index outside 0 to 4 leaves every tab gray.
     */
    private void initTabStyle(int position) {
        recommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));
        activity.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));
        example.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));
        custom.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));
        recruit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));

        recommend.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        activity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        example.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        custom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        recruit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        select.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                recommend.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                recommend.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                break;
            case 1:
                activity.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                activity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                break;
            case 2:
                example.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                example.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                select.setVisibility(View.VISIBLE);
                break;
            case 3:
                custom.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                custom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                break;
            case 4:
                recruit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                recruit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                break;
            default:
                break;
        }
    }

    /**
     * Scroll progress needs no handling; only the final page selection matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the header styling in step when the user swipes between pages instead of tapping a
     * tab.
     */
    @Override
    public void onPageSelected(int position) {
        initTabStyle(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Opens a specific store app by explicit component, passing this app's package name in the
     * data URI. If that store is not installed, ActivityNotFoundException is caught and only
     * printed, so the user sees nothing.
     */
    public void goToSamsungMarket() {
        String packageName = getActivity().getPackageName();
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
        Intent intent = new Intent();
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The market scheme resolves to whichever installed store handles it. Any failure, such as no
     * handler, is caught and a toast asks the user to update by hand.
     */
    public void goToMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "请手动前往应用市场下载最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only while the update dialog is showing. For a forced update (status 3) it finishes the
     * host activity and ends the process. Otherwise it calls saveUpdateCode, whose stored value
     * lets setUpdate skip the optional prompt next time.
     */
    @Override
    public void onCancel() {
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
                if (status == 3) {
                    getActivity().finish();
                    System.exit(0);
                } else {
                    GeneralUtil.saveUpdateCode(getActivity());
                }
            }
        }
    }

    /**
     * Opens the store only while the dialog is showing; this method does not dismiss the dialog
     * itself.
     */
    @Override
    public void onConfirm() {
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                goToMarket();
            }
        }
    }

    /**
     * Called when the filter window closes, hiding the dim background shown by the select_layout
     * click.
     */
    @Override
    public void onDismiss() {
        background.setVisibility(View.GONE);
    }

    /**
     * Declining only closes the reminder; no permission is requested.
     */
    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    /**
     * remindStatus becomes the request code that onRequestPermissionsResult switches on. Runtime
     * permission requests exist only from API 23, so on older versions the dialog simply closes.
     */
    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        if (remindStatus == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            }
        }
    }
}
