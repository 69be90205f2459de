/*
 * Shows the signed-in user's profile page: avatar, name and ID, certification states, VIP card,
 * daily sign-in, badge counts for inquiries and orders, a message dot and a to-do card, and opens
 * other screens on tap. Every network call goes through OkHttpUtil with the shared handler and an
 * integer tag. Each reply arrives as a Message whose what value picks a branch in initData, which
 * parses the JSON and updates the views. Reloads start from view creation, resume or unhide,
 * pull-to-refresh, EventBus strings and local broadcasts. The userInfo field keeps the last parsed
 * profile, which the click handlers read. Changing the avatar runs pick, upload, update, then a
 * profile re-fetch.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.BusinessListActivity;
import com.obbedor.zhulogicpro.activity.CertificationSuccessActivity;
import com.obbedor.zhulogicpro.activity.CompanyCertificationActivity;
import com.obbedor.zhulogicpro.activity.DesignerCertificationActivity;
import com.obbedor.zhulogicpro.activity.DesignerResultActivity;
import com.obbedor.zhulogicpro.activity.HelperActivity;
import com.obbedor.zhulogicpro.activity.InquiryDetailActivity;
import com.obbedor.zhulogicpro.activity.MessageActivity;
import com.obbedor.zhulogicpro.activity.MyCollectionActivity;
import com.obbedor.zhulogicpro.activity.MyCouponActivity;
import com.obbedor.zhulogicpro.activity.PersonalMessageActivity;
import com.obbedor.zhulogicpro.activity.MyInquiryActivity;
import com.obbedor.zhulogicpro.activity.MyInquiryListActivity;
import com.obbedor.zhulogicpro.activity.MyIntegralActivity;
import com.obbedor.zhulogicpro.activity.MyOrderActivity;
import com.obbedor.zhulogicpro.activity.PersonCertificationActivity;
import com.obbedor.zhulogicpro.activity.ProjectDetailActivity;
import com.obbedor.zhulogicpro.activity.ProjectListActivity;
import com.obbedor.zhulogicpro.activity.SelectAddressActivity;
import com.obbedor.zhulogicpro.activity.TodoListActivity;
import com.obbedor.zhulogicpro.activity.VerifyCenterActivity;
import com.obbedor.zhulogicpro.activity.VipActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.MineProjectAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.AvatarFile;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.InquiryNum;
import com.obbedor.zhulogicpro.entity.MineProject;
import com.obbedor.zhulogicpro.entity.OrderNum;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.entity.UserInfoRequest;
import com.obbedor.zhulogicpro.entity.UserTdItem;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.CircleImageView;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.CalendarWindow;
import com.obbedor.zhulogicpro.view.popupWindow.PickPhotoPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the callback for the photo picker, the phone dialog, the refresh layout and the
 * project adapter, so those widgets call straight back into the methods below.
 */
public class MineFragment extends Fragment implements
        PickPhotoPopupWindow.ChoosePhotoListener, RemindDialog.OnReminderClickListener, OnRefreshLoadMoreListener,
        BaseRecyclerViewAdapter.OnItemClickListener{

    Unbinder unbinder;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.my_project)
    LinearLayout myProject;
    @BindView(R.id.todo_layout)
    LinearLayout todoLayout;
    @BindView(R.id.guide_verify)
    ImageView guideVerify;
    @BindView(R.id.guide_project)
    ImageView guideProject;
    @BindView(R.id.guide_sign)
    ImageView guideSign;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;

    @BindView(R.id.point)
    ImageView point;
    @BindView(R.id.custom_phone)
    ImageView customPhone;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.custom)
    LinearLayout custom;
    @BindView(R.id.verify)
    LinearLayout verify;
    @BindView(R.id.collection)
    LinearLayout collection;
    @BindView(R.id.my_coupon)
    LinearLayout myCoupon;
    @BindView(R.id.my_todo)
    LinearLayout myTodo;
    @BindView(R.id.my_egg)
    LinearLayout myEgg;
    @BindView(R.id.name_icon)
    ImageView nameIcon;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.to_name)
    LinearLayout toName;
    @BindView(R.id.business_icon)
    ImageView businessIcon;
    @BindView(R.id.business_text)
    TextView businessText;
    @BindView(R.id.to_business)
    LinearLayout toBusiness;
    @BindView(R.id.to_designer)
    LinearLayout toDesigner;
    @BindView(R.id.designer_icon)
    ImageView designerIcon;
    @BindView(R.id.designer_text)
    TextView designerText;
    @BindView(R.id.identity)
    ImageView identity;
    @BindView(R.id.to_vip)
    ImageView toVip;
    @BindView(R.id.vip_title)
    TextView vipTitle;
    @BindView(R.id.vip_content)
    TextView vipContent;
    @BindView(R.id.my_inquiry)
    LinearLayout myInquiry;
    @BindView(R.id.all_quote)
    LinearLayout allQuote;
    @BindView(R.id.my_wait_quote)
    LinearLayout myWaitQuote;
    @BindView(R.id.my_quoting)
    LinearLayout myQuoting;
    @BindView(R.id.my_quote_complete)
    LinearLayout myQuoteComplete;
    @BindView(R.id.wait_count)
    TextView waitCount;
    @BindView(R.id.quoting_count)
    TextView quotingCount;
    @BindView(R.id.complete_count)
    TextView completeCount;
    @BindView(R.id.my_order)
    LinearLayout myOrder;
    @BindView(R.id.my_waiting_pay)
    LinearLayout myWaitingPay;
    @BindView(R.id.wait_pay)
    ImageView waitPay;
    @BindView(R.id.my_waiting_deliver)
    LinearLayout myWaitingDeliver;
    @BindView(R.id.wait_deliver)
    ImageView waitDeliver;
    @BindView(R.id.my_waiting_receive)
    LinearLayout myWaitingReceive;
    @BindView(R.id.wait_receive)
    ImageView waitReceive;
    @BindView(R.id.my_order_complete)
    LinearLayout myOrderComplete;
    @BindView(R.id.completed)
    ImageView completed;
    @BindView(R.id.my_cancelled)
    LinearLayout myCancelled;
    @BindView(R.id.cancelled)
    ImageView cancelled;
    @BindView(R.id.pay_count)
    TextView payCount;
    @BindView(R.id.deliver_count)
    TextView deliverCount;
    @BindView(R.id.receive_count)
    TextView receiveCount;
    @BindView(R.id.order_complete)
    TextView orderComplete;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.address)
    LinearLayout address;
    @BindView(R.id.message_layout)
    RelativeLayout messageLayout;
    @BindView(R.id.to_my_inquiry)
    RelativeLayout toMyInquiry;
    @BindView(R.id.to_order)
    RelativeLayout toOrder;
    @BindView(R.id.user_msg)
    RelativeLayout userMsg;

    /**
     * Built once in onActivityCreated and shown from onViewClicked; its two buttons call back into
     * onReminderCancel and onReminderCommit.
     */
    private RemindDialog remindDialog;
    private PickPhotoPopupWindow pickPhotoPopupWindow;
    /**
     * Dropped down under the header when the sign button is tapped; refreshData is called on it
     * only while the user has not yet signed in.
     */
    private CalendarWindow calendarWindow;
    /**
     * Starts as an empty object so click handlers work before the first reply, but case 1 of
     * initData overwrites it with whatever the parser returns, which may be null; that is why
     * later reads check it for null.
     */
    private UserInfo userInfo = new UserInfo();
    private Gson gson = GeneralUtil.getGsonInstance();
    private RefreshBroadcast refreshBroadcast;
    private MineProjectAdapter mineProjectAdapter;
    private List<MineProject> mineProjects = new ArrayList<>();
    /**
     * Reused by every click and reply that starts an activity; each use builds a fresh Intent, so
     * no extras carry over from an earlier tap.
     */
    private Intent intent;
    /**
     * Holds the inquiry id parsed from a scanned code until the existence check comes back in case
     * 7, which passes it to the detail screen.
     */
    private int inquiry;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind right after inflating, because onActivityCreated already reads the
        // bound views.
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus. Five profile-related
     * strings re-fetch user info under tag 1, "refreshProject" re-fetches inquiry counts under tag
     * 4, and "refreshTodo" re-fetches the to-do list under tag 10; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String string) {
        if ("refreshPerson".equals(string) || "personal".equals(string) || "designer".equals(string) ||
                "company".equals(string) || "mine".equals(string)) {
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user/info", handler, 1,
                    getActivity(),false);
        }else if ("refreshProject".equals(string)) {
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/inquiry/status_num",handler,
                    4,getActivity(),false);
        }else if ("refreshTodo".equals(string)) {
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user_td_item/list/read",
                    handler, 10, getActivity(), false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy; registering twice on one object would throw, so
        // both calls need to stay in these two lifecycle methods.
        EventBus.getDefault().register(this);

        // Leaves room for the fixed-width items beside the name. For example, on a 1080 px screen
        // where dip2px turns 258 into 774, the nickname may grow to 306 px.
        nickname.setMaxWidth(DensityUtil.getScreenSize(getActivity()).x -
                DensityUtil.dip2px(getActivity(), 258.0f));

        mineProjectAdapter = new MineProjectAdapter(getActivity(), mineProjects);
        mineProjectAdapter.setOnItemClickListener(this);

        // The VIP banner spans the screen minus a 30 dp margin, with height 13% of that width cut
        // to an int; a width of 1000 px gives a height of 130 px.
        int widthVip = DensityUtil.getScreenSize(getActivity()).x -
                DensityUtil.dip2px(getActivity(), 30.0f);
        toVip.setLayoutParams(new RelativeLayout.LayoutParams
                (widthVip, (int) (widthVip * 0.13)));

        calendarWindow = new CalendarWindow(getActivity());
        remindDialog = new RemindDialog(getActivity(), true,
                "400-000-0000", "联系方式", "取消", "拨打电话");
        remindDialog.setOnReminderClickListener(this);
        pickPhotoPopupWindow = new PickPhotoPopupWindow(getActivity());
        pickPhotoPopupWindow.setChoosePhotoListener(this);
        // A tap on the avatar offers the album or the camera for a new one.
        avatar.setOnClickListener(v -> pickPhotoPopupWindow.showPop(avatar, Gravity.BOTTOM, 0, 0));

        refreshBroadcast = new RefreshBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("login");
        filter.addAction("refreshVip");
        filter.addAction("refreshUserMsg");
        // Registered on the host activity, not the fragment; onDestroy unregisters it from the
        // same activity, so both calls must use that activity.
        getActivity().registerReceiver(refreshBroadcast, filter);

        // Only pull-to-refresh is used, so onLoadMore is not reached from this layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this);

        // Loads profile, inquiry counts, order counts and to-dos. The guide message is sent 2000
        // ms later so myProject has been laid out and can report a real screen position and
        // height.
        request();
        handler.sendEmptyMessageDelayed(11, 2000);
    }

    /**
     * Re-reads the three badge sources each time the page returns to the foreground, but only
     * while an access token exists, so a signed-out user sends no requests here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (User.accessToken != null){
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/inquiry/status_num",
                    handler,4,getActivity(),false);
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/stageOrders/status_num",
                    handler,6,getActivity(),false);
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/notices/sum/v2",
                    handler, 9, getActivity(), false);
        }
    }

    @Override
    public void onDestroy() {
        // Views were already unbound in onDestroyView by this point, so no view is touched here.
        super.onDestroy();
        getActivity().unregisterReceiver(refreshBroadcast);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Issues four independent GETs whose replies come back in any order under tags 1, 4, 6 and 10.
     * The unread-message count (tag 9) is not part of this set; it is loaded from onResume and
     * onHiddenChanged.
     */
    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user/info",
                handler,1,getActivity(),false);
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/inquiry/status_num",
                handler,4,getActivity(),false);
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/stageOrders/status_num",
                handler,6,getActivity(),false);
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user_td_item/list/read",
                handler, 10, getActivity(), false);
    }

    /**
     * Runs when the host switches tabs by show and hide, where onResume does not fire, and
     * refreshes the same three counts as onResume, without the token check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/inquiry/status_num",
                    handler,4,getActivity(),false);
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/stageOrders/status_num",
                    handler,6,getActivity(),false);
            OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/notices/sum/v2",
                    handler, 9, getActivity(), false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that creates the
     * fragment, normally the main thread; replies can then touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Returns early once the fragment has no activity, so a reply that lands after detach changes
     * nothing. The what value is the tag passed to OkHttpUtil when the request was made.
     */
    private void initData(Message msg) {
        if (getActivity() == null) {
            return;
        }
        BaseBean baseBean;
        Status status;
        switch (msg.what) {
            //获取用户消息
            case 1:
                // Runs before any parsing, so the pull-to-refresh spinner stops after 1000 ms even
                // when the reply is empty or fails to parse.
                refreshLayout.finishRefresh(1000);
                if (msg.obj != null) {
                    // Replaces the shared profile. A failed parse leaves userInfo null, and the
                    // screen then keeps its previous content while click handlers skip the
                    // profile-dependent actions.
                    userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                    if (userInfo != null) {
                        if (userInfo.getStatus_code() == 200) {
                            if (getActivity() != null && isAdded()) {
                                setData(userInfo);
                            }
                        }
                    }
                }
                break;
            //上传头像结果
            case 2:
                if (msg.obj != null) {
                    baseBean = ResponseUtil.readUpload(msg.obj.toString());
                    if (baseBean != null) {
                        if (baseBean.getStatus_code() == 200) {
                            if (getActivity() != null && baseBean.getList() != null &&
                                    baseBean.getList().size() > 0) {
                                AvatarFile avatarFile = new AvatarFile();
                                // The upload list holds untyped elements, so it is cast to Photo
                                // here to read the server's file id.
                                avatarFile.setId(((Photo) baseBean.getList().get(0)).getId());
                                UserInfoRequest userInfoRequest = new UserInfoRequest();
                                userInfoRequest.setAvatarFile(avatarFile);
                                OkHttpUtil.OkHttpPostJson(new Gson().toJson(userInfoRequest),
                                        "http://webapi.example/designer_api/user/info", handler,
                                        3,getActivity(),true);
                            }
                        }
                    }
                }
                break;
            //修改头像结果
            case 3:
                if (msg.obj != null) {
                    status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null) {
                        if (status.getStatus_code() == 200) {
                            if (getActivity() != null) {
                                OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user/info",
                                        handler,1, getActivity(), false);
                            }
                        }
                    }
                }
                break;
            //获取询价单数量
            case 4:
                if (msg.obj != null) {
                    // The TypeToken carries the full generic type so Gson can build
                    // List<InquiryNum> inside ApiResult despite type erasure.
                    Type type1 = new TypeToken<ApiResult<List<InquiryNum>>>() {
                    }.getType();
                    List<InquiryNum> inquiryNums =
                            ((ApiResult<List<InquiryNum>>) gson.fromJson(msg.obj.toString(), type1)).getData();
                    // A null or empty list skips initInquiryNum, so the counters shown before stay
                    // as they were instead of being cleared.
                    if (CollUtil.isNotEmpty(inquiryNums)) {
                        initInquiryNum(inquiryNums);
                    }
                }
                break;
            //获取订单数量
            case 6:
                if (msg.obj != null) {
                    Type type1 = new TypeToken<ApiResult<List<OrderNum>>>() {
                    }.getType();
                    List<OrderNum> orderNums =
                            ((ApiResult<List<OrderNum>>) gson.fromJson(msg.obj.toString(), type1)).getData();
                    // Like the inquiry counts, an empty result leaves the current order badges
                    // unchanged.
                    if (CollUtil.isNotEmpty(orderNums)) {
                        initOrderNum(orderNums);
                    }
                }
                break;
            //签到结果
            case 5:
                if (msg.obj != null) {
                    status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null) {
                        if (status.getStatus_code() == 200) {
                            if (getActivity() != null) {
                                if (userInfo != null) {
                                    userInfo.setHasSignined(1);
                                }
                                sign.setImageResource(R.mipmap.qiandao);
                                GeneralUtil.showToast(getActivity(),"签到成功");
                            }
                        }
                    }
                }
                break;
            //扫码询价单结果
            case 7:
                // Reply to the existence check for a scanned inquiry code. The detail screen opens
                // only when the data flag is true; a null status or false flag shows the not-found
                // toast.
                if (msg.obj != null) {
                    Status intStatus = ResponseUtil.responseStatus(msg.obj.toString());
                    if (intStatus != null && intStatus.isData()) {
                        intent = new Intent(getActivity(), InquiryDetailActivity.class);
                        intent.putExtra("id", inquiry);
                        startActivity(intent);
                    }else {
                        GeneralUtil.showToast(getActivity(), "询价单不存在");
                    }
                }
                break;
            //扫码登录结果
            case 8:
                if (msg.obj != null) {
                    status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200) {
                        GeneralUtil.showToast(getActivity(), "扫码成功");
                    }
                }
                break;
            //消息红点
            case 9:
                if (msg.obj != null) {
                    // Any count above zero shows the red dot on the message entry; zero hides it
                    // again.
                    if (ResponseUtil.responseData(msg.obj.toString()) > 0){
                        point.setVisibility(View.VISIBLE);
                    }else {
                        point.setVisibility(View.GONE);
                    }
                }
                break;
            //待办事项
            case 10:
                // The to-do card shows when the list has at least one item and hides when it is
                // empty; an unparsable reply leaves its visibility as it was.
                if(null != msg.obj) {
                    Type type = new TypeToken<ApiResult<List<UserTdItem>>>() {}.getType();
                    ApiResult<List<UserTdItem>> result = gson.fromJson(msg.obj.toString(), type);
                    if(null != result) {
                        if(CollUtil.isNotEmpty(result.getData())) {
                            cardView.setVisibility(View.VISIBLE);
                        } else {
                            cardView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            //首次进入时的引导
            case 11:
                // The guide shows only when GeneralUtil.isFirst reports a first visit under the
                // key "mine". The project hint is placed at myProject's screen position, raised by
                // half its height: at y = 800 with height 120, topMargin becomes 740.
                if (GeneralUtil.isFirst(getActivity(), "mine")) {
                    int[] location = new int[2];
                    myProject.getLocationOnScreen(location);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = location[0];
                    params.topMargin = location[1] - myProject.getHeight() / 2;
                    guideProject.setLayoutParams(params);
                    guideLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1 comes from the profile screen opened by the user_msg tap; on
                // success the profile is re-read.
                case 1:
                    OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user/info",
                            handler,1,getActivity(),false);
                    break;
                // Request code 2 is the EasyPhotos camera or album result. Each returned path goes
                // through PictureUtil.bitmapToPath before upload. One IOException cancels the
                // whole upload with a toast, so no partial set is sent.
                case 2:
                    ArrayList<String> images = data.getStringArrayListExtra(
                            "keyOfEasyPhotosResultPaths");
                    if (images != null && images.size() > 0) {
                        File file;
                        String path;
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            try {
                                path = (PictureUtil.bitmapToPath(images.get(i)));
                                file = new File(path);
                                files.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                                GeneralUtil.showToast(getActivity(), "图片处理失败，请重试");
                                return;
                            }
                        }
                        OkHttpUtil.OkHttpPostFile(files, "http://webapi.example/designer_api/files/upload",
                                handler, 2, 3,
                                getActivity());
                    }
                    break;
                case 3:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    //显示扫描到的内容
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        if (result != null) {
                            // Text holding "ZLGInquiryId=" is an inquiry link, and the id is
                            // everything after its last '='. For example "...?ZLGInquiryId=57"
                            // stores 57 in inquiry and checks it under tag 7.
                            if (result.indexOf("ZLGInquiryId=") != -1){
                                String split = result.substring(result.lastIndexOf("=") + 1);
                                inquiry = Integer.parseInt(split);
                                OkHttpUtil.OkHttpGet(PrimaryBean.QRCODE_INQUIRY_URL(split),
                                        handler, 7, getActivity(),true);
                            }else {
                                // Any other scanned text is sent whole as the uuid of a login
                                // request with code 0; its reply is handled in case 8.
                                JsonObject loginJson = new JsonObject();
                                loginJson.addProperty("code", 0);
                                loginJson.addProperty("uuid", result);
                                String s = loginJson.toString();
                                OkHttpUtil.OkHttpPostJson(s, "http://webapi.example/designer_api/slogin/login",
                                        handler, 8, getActivity(), true);
                            }
                        }
                        //显示扫描失败
                    } else if (bundle.getInt("result_type") == 2) {
                        GeneralUtil.showToast(getActivity(), "扫码失败");
                    }
                    break;
            }
        }
    }

    //显示获取到的数据
    private void setData(UserInfo userInfo) {
        // The avatar loads only when a key is present. Skipping the memory cache stops an old
        // image under the same ImageView from being reused after an upload, and a random color is
        // shown if the load fails.
        if (userInfo.getKey() != null && !"".equals(userInfo.getKey())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .override(DensityUtil.dip2px(getActivity(), 72.0f))
                    .error(GeneralUtil.randomColor());
            Glide.with(this).load("http://oss.example/" +
                    userInfo.getKey()).apply(options).into(avatar);
        }
        userId.setText("用户ID：" + userInfo.getUuid());
        // Falls back to the default label when the login name is null, empty or the literal text
        // "null".
        if (userInfo.getLoginName() != null && !"".equals(userInfo.getLoginName()) &&
                !"null".equals(userInfo.getLoginName())) {
            nickname.setText(userInfo.getLoginName());
        } else {
            nickname.setText("我");
        }

        // Only one badge is shown, chosen in this order: VIP, then designer status 2, then company
        // status 2. A user who is both VIP and a certified designer sees the VIP badge.
        if (userInfo.getIsVip() == 1) {
            identity.setVisibility(View.VISIBLE);
            identity.setImageResource(R.mipmap.vip);
        } else if (userInfo.getDesignerAuthStatus() == 2) {
            identity.setVisibility(View.VISIBLE);
            identity.setImageResource(R.mipmap.designer);
        } else if (userInfo.getCompanyAuthStatus() == 2) {
            identity.setVisibility(View.VISIBLE);
            identity.setImageResource(R.mipmap.company);
        } else {
            identity.setVisibility(View.GONE);
        }

        // Each certification row uses the enabled icon and gold color only for status 2; every
        // other status shows the grey not-certified look.
        if (userInfo.getRealAuthStatus() == 2) {
            nameIcon.setImageResource(R.mipmap.name_icon_enable);
            nameText.setTextColor(ContextCompat.
                    getColor(getActivity(), R.color.color_C3B496));
            nameText.setText("实名认证");
        } else {
            nameIcon.setImageResource(R.mipmap.name_icon_unable);
            nameText.setTextColor(ContextCompat.
                    getColor(getActivity(), R.color.color_BDBDBD));
            nameText.setText("未实名认证");
        }
        if (userInfo.getCompanyAuthStatus() == 2) {
            businessIcon.setImageResource(R.mipmap.business_icon_enable);
            businessText.setTextColor(ContextCompat.
                    getColor(getActivity(), R.color.color_C3B496));
            businessText.setText("企业认证");
        } else {
            businessIcon.setImageResource(R.mipmap.business_icon_unable);
            businessText.setTextColor(ContextCompat.
                    getColor(getActivity(), R.color.color_BDBDBD));
            businessText.setText("未企业认证");
        }
        if (userInfo.getDesignerAuthStatus() == 2) {
            designerIcon.setImageResource(R.mipmap.designer_icon_enable);
            designerText.setTextColor(ContextCompat.
                    getColor(getActivity(), R.color.color_C3B496));
            designerText.setText("设计师认证");
        } else {
            designerIcon.setImageResource(R.mipmap.designer_icon_unable);
            designerText.setTextColor(ContextCompat.
                    getColor(getActivity(), R.color.color_BDBDBD));
            designerText.setText("未设计师认证");
        }

        // VIP users see their end date formatted as yyyy/MM/dd; everyone else sees the promotional
        // card.
        if (userInfo.getIsVip() == 1) {
            toVip.setImageResource(R.mipmap.vip_bg);
            vipTitle.setText("住逻辑vip");
            vipContent.setText(GeneralUtil.FormatTimeDay(userInfo.getVipEndTime(), "yyyy/MM/dd") + "到期");
        } else {
            toVip.setImageResource(R.mipmap.not_vip);
            vipTitle.setText("超级会员");
            vipContent.setText("返利60000恐龙蛋");
        }

        if (userInfo.getHasSignined() == 0) {
            sign.setImageResource(R.mipmap.sign_before);
        } else {
            sign.setImageResource(R.mipmap.qiandao);
        }
    }

    //拍照
    @Override
    public void takeCamera() {
        // Both camera and storage access are needed. If either is missing, a request goes out
        // under code 1 on API 23 and up, and onRequestPermissionsResult opens the camera once it
        // is granted. The camera result returns to onActivityResult under code 2.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //申请相机和存储权限
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            EasyPhotos.createCamera(this)
                    .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                    .start(2);
        }
    }

    //相册
    @Override
    public void takePhoto() {
        // The album needs only storage access and requests it under code 2. It is limited to one
        // image with the puzzle menu off, and its result also arrives under code 2.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                    .setPuzzleMenu(false)
                    .setCount(1)
                    .start(2);
        }
    }

    /**
     * Code 1 came from takeCamera, whose first permission is CAMERA, so grantResults[0] is that
     * grant; code 2 checks the single storage grant. Codes this fragment does not use go to the
     * default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    GeneralUtil.showToast(getActivity(), "请打开相机权限后重试");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1)
                            .start(2);
                } else {
                    GeneralUtil.showToast(getActivity(), "请打开相册权限后重试");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        // The isShowing check makes a second call harmless if the dialog has already closed.
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
        }
    }

    @Override
    public void onReminderCommit() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        if (remindDialog.isShowing()) {
            remindDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel://400-000-0000"));
            startActivity(intent);
        }
    }

    //更新数据监听
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-runs the same four requests as on creation; case 1 then ends the spinner.
        request();
    }

    //加载更多监听
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be used; initData relies on getActivity, not
        // on view state.
        unbinder.unbind();
    }

    /**
     * Clears all three counters first, so a status missing from the reply shows blank. Status 1
     * with quoteStatus 1 fills waiting, status 1 with quoteStatus 2 fills quoting, and status 2
     * fills complete whatever its quoteStatus. A zero qtr stays blank, and among duplicate matches
     * the last one wins.
     */
    private void initInquiryNum(List<InquiryNum> inquiryNums) {
        waitCount.setText("");
        quotingCount.setText("");
        completeCount.setText("");
        for (InquiryNum inquiryNum : inquiryNums) {
            if (inquiryNum.getStatus() == 1 &&
                    inquiryNum.getQuoteStatus() == 1 && inquiryNum.getQtr() > 0) {
                waitCount.setText(inquiryNum.getQtr() + "");
            }
            if (inquiryNum.getStatus() == 1 &&
                    inquiryNum.getQuoteStatus() == 2 && inquiryNum.getQtr() > 0) {
                quotingCount.setText(inquiryNum.getQtr() + "");
            }
            if (inquiryNum.getStatus() == 2 && inquiryNum.getQtr() > 0) {
                completeCount.setText(inquiryNum.getQtr() + "");
            }
        }
    }

    /**
     * Hides all four badges, then shows one per matching entry: value 100 for pay, 200 for
     * deliver, 300 for receive and 500 for complete. Other values are ignored. Counts above 99
     * read "99+", so qtr 120 shows "99+" and qtr 5 shows "5".
     */
    private void initOrderNum(List<OrderNum> orderNums) {
        payCount.setVisibility(View.GONE);
        deliverCount.setVisibility(View.GONE);
        receiveCount.setVisibility(View.GONE);
        orderComplete.setVisibility(View.GONE);
        for (OrderNum orderNum : orderNums) {
            if (orderNum.getValue() == 100 && orderNum.getQtr() > 0) {
                payCount.setVisibility(View.VISIBLE);
                if (orderNum.getQtr() <= 99) {
                    payCount.setText(orderNum.getQtr() + "");
                } else {
                    payCount.setText("99+");
                }
            }
            if (orderNum.getValue() == 200 && orderNum.getQtr() > 0) {
                deliverCount.setVisibility(View.VISIBLE);
                if (orderNum.getQtr() <= 99) {
                    deliverCount.setText(orderNum.getQtr() + "");
                } else {
                    deliverCount.setText("99+");
                }
            }
            if (orderNum.getValue() == 300 && orderNum.getQtr() > 0) {
                receiveCount.setVisibility(View.VISIBLE);
                if (orderNum.getQtr() <= 99) {
                    receiveCount.setText(orderNum.getQtr() + "");
                } else {
                    receiveCount.setText("99+");
                }
            }
            if (orderNum.getValue() == 500 && orderNum.getQtr() > 0) {
                orderComplete.setVisibility(View.VISIBLE);
                if (orderNum.getQtr() <= 99) {
                    orderComplete.setText(orderNum.getQtr() + "");
                } else {
                    orderComplete.setText("99+");
                }
            }
        }
    }

    /**
     * Every id listed here must also appear as a case below or its tap does nothing; views on
     * several tabs lead to the same screen with different position extras.
     */
    @OnClick({R.id.my_cancelled, R.id.my_coupon, R.id.my_egg, R.id.all_quote, R.id.my_wait_quote, R.id.address,
            R.id.my_quoting, R.id.my_quote_complete, R.id.my_waiting_pay, R.id.my_waiting_deliver, R.id.todo_layout,
            R.id.my_waiting_receive, R.id.my_order_complete, R.id.custom, R.id.verify, R.id.collection, R.id.guide_layout,
            R.id.to_name, R.id.to_business, R.id.to_designer, R.id.to_my_inquiry, R.id.to_order,
            R.id.sign, R.id.to_vip, R.id.user_msg, R.id.my_project, R.id.custom_phone, R.id.message_layout,
            R.id.my_inquiry, R.id.my_order, R.id.my_todo, R.id.userId})
    public void onViewClicked(View view) {
        // A tap that arrives after detach is dropped, since every branch needs the activity.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.message_layout:
                intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.address:
                intent = new Intent(getActivity(), SelectAddressActivity.class);
                intent.putExtra("mine", "");
                startActivity(intent);
                break;
            case R.id.todo_layout:
                intent = new Intent(getActivity(), TodoListActivity.class);
                startActivity(intent);
                break;
            case R.id.my_todo:
                intent = new Intent(getActivity(), TodoListActivity.class);
                startActivity(intent);
                break;
            case R.id.custom_phone:
                remindDialog.show();
                break;
            case R.id.to_my_inquiry:
                intent = new Intent(getActivity(), MyInquiryListActivity.class);
                startActivity(intent);
                break;
            case R.id.my_inquiry:
                intent = new Intent(getActivity(), MyInquiryActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://mall-h5.example/order/list");
                intent.putExtra("mall", "");
                startActivity(intent);
                break;
            // The guide moves in two taps: the first, while the verify hint is visible, swaps the
            // verify and project hints for the sign hint, and the second hides the whole overlay.
            case R.id.guide_layout:
                if (guideVerify.getVisibility() == View.VISIBLE) {
                    guideVerify.setVisibility(View.GONE);
                    guideProject.setVisibility(View.GONE);
                    guideSign.setVisibility(View.VISIBLE);
                } else {
                    guideLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.collection:
                intent = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.verify:
                intent = new Intent(getActivity(), VerifyCenterActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
                break;
            case R.id.custom:
                intent = new Intent(getActivity(), HelperActivity.class);
                startActivity(intent);
                break;
            // The sign-in POST goes out on every tap, even when already signed, and its reply is
            // handled in case 5. The calendar opens at once under the header, before the reply
            // arrives.
            case R.id.sign:
                if (userInfo != null) {
                    if (userInfo.getHasSignined() == 0) {
                        calendarWindow.refreshData();
                    }
                }
                OkHttpUtil.OkHttpPostJson("", "http://webapi.example/designer_api/user/signin",
                        handler, 5, getActivity(), false);
                calendarWindow.showAsDropDown(header);
                break;
            case R.id.to_name:
                if (userInfo != null) {
                    // Statuses 0 and 3 open the personal certification form; any other status
                    // opens the success page. A null profile makes the tap do nothing.
                    if (userInfo.getRealAuthStatus() == 0 || userInfo.getRealAuthStatus() == 3) {
                        intent = new Intent(getActivity(), PersonCertificationActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), CertificationSuccessActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.to_business:
                // Only company status 0 with a loaded profile opens the company form; every other
                // case, including a null profile, opens the business list.
                if (userInfo != null && userInfo.getCompanyAuthStatus() == 0) {
                    intent = new Intent(getActivity(), CompanyCertificationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.to_designer:
                // Designer status 3 opens the result page; any other status opens the
                // certification form, which also gets userInfo even when it is null.
                if (userInfo != null && userInfo.getDesignerAuthStatus() == 3) {
                    intent = new Intent(getActivity(), DesignerResultActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), DesignerCertificationActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.user_msg:
                if (userInfo != null) {
                    intent = new Intent(getActivity(), PersonalMessageActivity.class);
                    intent.putExtra("user", userInfo);
                    // Started for result under code 1, so returning with RESULT_OK re-reads the
                    // profile in onActivityResult.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.to_vip:
                if (userInfo != null) {
                    intent = new Intent(getActivity(), VipActivity.class);
                    intent.putExtra("user", userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.userId:
                if (userInfo != null) {
                    // Copies the raw uuid, without the label prefix shown in the text view.
                    ClipboardManager cm = (ClipboardManager) getActivity().
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", userInfo.getUuid());
                    cm.setPrimaryClip(mClipData);
                    GeneralUtil.showToast(getActivity(), "用户ID复制成功");
                }
                break;
            case R.id.to_order:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
                break;
            // Positions 1 to 4 pick the pay, deliver, receive and complete tabs; the cancelled and
            // header entries pass no position.
            case R.id.my_waiting_pay:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.my_waiting_deliver:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.my_waiting_receive:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.my_cancelled:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order_complete:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.my_coupon:
                intent = new Intent(getActivity(), MyCouponActivity.class);
                startActivity(intent);
                break;
            // Positions 1 to 3 pick the waiting, quoting and complete inquiry tabs; all_quote and
            // to_my_inquiry pass none.
            case R.id.my_wait_quote:
                intent = new Intent(getActivity(), MyInquiryListActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.my_quoting:
                intent = new Intent(getActivity(), MyInquiryListActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.my_quote_complete:
                intent = new Intent(getActivity(), MyInquiryListActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.my_project:
                intent = new Intent(getActivity(), ProjectListActivity.class);
                startActivity(intent);
                break;
            case R.id.all_quote:
                intent = new Intent(getActivity(), MyInquiryListActivity.class);
                startActivity(intent);
                break;
            case R.id.my_egg:
                intent = new Intent(getActivity(), MyIntegralActivity.class);
                if (userInfo != null) {
                    intent.putExtra("userInfo", userInfo);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mineProjects, the list given to the adapter in onActivityCreated,
        // so it must match that list's current contents.
        intent = new Intent(getActivity(), ProjectDetailActivity.class);
        intent.putExtra("id", mineProjects.get(position).getId());
        startActivity(intent);
    }

    //广播接收器
    private class RefreshBroadcast extends BroadcastReceiver {
        /**
         * Reloads the same four requests for any of the three registered actions; the action
         * itself is not checked.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            request();
        }
    }
}
