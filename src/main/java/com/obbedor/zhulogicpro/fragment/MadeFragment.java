/*
 * Shows the user's projects in a two-column grid with pull-to-refresh and paged loading. It also
 * lets the user start a new project from a camera shot, an album photo or a collection pick; a
 * shot or album photo is uploaded before the image screen opens. Every network reply goes to one
 * Handler as a Message: code 1 carries a page of the list, and code 2 carries an upload or
 * user-info reply. intiData reads both. onRefresh, onLoadMore and the broadcast receiver set
 * pageNum and isRefresh before calling request(), and intiData reads the same fields when the
 * reply arrives. Setup in onActivityCreated needs the fragment's view; onDestroy undoes the
 * receiver and EventBus registrations.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ImageSelectorActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.PickCollectionActivity;
import com.obbedor.zhulogicpro.activity.ProjectDetailActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProjectListAdapter;
import com.obbedor.zhulogicpro.adapter.WrapGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.popupWindow.ProductPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：制造项目
 */
public class MadeFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener, RemindDialog.OnReminderClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private SwipeRecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * isRefresh tells intiData to replace the list instead of appending to it. isScroll is true
     * while the list is dragged or flinging, and the floating add button depends on it.
     */
    private boolean isRefresh, isScroll;//是否刷新
    //分页
    private int pageNum = 1;
    /**
     * Sent with every page request, and also used to compute the adapter offset of each new page.
     */
    private int pageSize = 20;
    private EditBroadcast editBroadcast;
    private ProjectListAdapter projectAdapter;
    /**
     * The adapter is built over this same list object, so intiData and Event change it in place.
     */
    private List<ProjectItem> projectList = new ArrayList<>();
    /**
     * Holds the entries of the last successful upload reply; only the first one is passed on to
     * the image screen.
     */
    private List<Photo> photoList = new ArrayList<>();
    private Gson gson = new Gson();
    private TextView takeCamera, takeClose, takePhoto, takeCollection;
    private ProductPopupWindow productPopupWindow;
    private View headerView;
    private TextView description;
    private RelativeLayout top_layout;
    private Intent intent;
    private RemindDialog remindDialog;
    private LinearLayout add;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout's root layout parameters are not resolved against the
        // container; the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.apply_quote_fragmnet, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible span of the page is counted once.
        MobclickAgent.onPageStart("清单列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("清单列表");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any of these five actions makes the receiver reload the list from page 1; see
        // EditBroadcast.
        editBroadcast = new EditBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login");
        intentFilter.addAction("loginOff");
        intentFilter.addAction("edit");
        intentFilter.addAction("deleteList");
        intentFilter.addAction("loginFromWeb");
        getActivity().registerReceiver(editBroadcast, intentFilter);
        // Lets Event receive renamed projects posted elsewhere; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        View view = View.inflate(getActivity(), R.layout.edit_list_pop, null);
        // The choice popup is built once and reused, sized to the full screen width, and its
        // options are wired to onClick below.
        productPopupWindow = new ProductPopupWindow(view,
                DensityUtil.getScreenSize(getActivity()).x, ViewGroup.LayoutParams.WRAP_CONTENT, true, R.style.popStyle, getActivity());
        takeCamera = (TextView) view.findViewById(R.id.takeCamera);
        takeClose = (TextView) view.findViewById(R.id.close);
        takePhoto = (TextView) view.findViewById(R.id.takePhoto);
        takeCollection = (TextView) view.findViewById(R.id.takeCollection);
        // Shown for projects that have an origin file; onReminderCancel dismisses it.
        remindDialog = new RemindDialog(getActivity(), true, null, "原始项目请到网页端查看",
                "我知道了", null);
        remindDialog.setOnReminderClickListener(this);

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        add = (LinearLayout) getView().findViewById(R.id.add);
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        headerView = View.inflate(getActivity(), R.layout.detail_header, null);
        top_layout = (RelativeLayout) headerView.findViewById(R.id.top_layout);
        description = (TextView) headerView.findViewById(R.id.description);
        // The banner height is 64% of the screen width minus 32dp of margins. For example, on a
        // 1080px screen where dip2px gives 96px for 32dp: (1080 - 96) * 0.64 = 629.76, cast to
        // 629px.
        int width = (int) ((DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 32)) * 0.64);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
        layoutParams.topMargin = DensityUtil.dip2px(getActivity(), 10);
        top_layout.setLayoutParams(layoutParams);

        recyclerView = (SwipeRecyclerView) getView().findViewById(R.id.recycler);
        // Two columns per row.
        recyclerView.setLayoutManager(new WrapGridLayoutManager(getActivity(), 2));

        projectAdapter = new ProjectListAdapter(getActivity(), projectList);
        projectAdapter.setOnItemClickListener(MadeFragment.this);
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(projectAdapter);

        top_layout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Without a token nothing loads, and load-more stays off until a login broadcast triggers
        // a reload.
        if (User.accessToken != null) {
            request();
        } else {
            refreshLayout.setNoMoreData(true);
        }
        takePhoto.setOnClickListener(this);
        takeCollection.setOnClickListener(this);
        takeClose.setOnClickListener(this);
        takeCamera.setOnClickListener(this);
        add.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView2, int newState) {
                super.onScrollStateChanged(recyclerView2, newState);
                // 1 and 2 are RecyclerView's dragging and settling states; 0 (idle) clears the
                // flag.
                if (newState == 1 || newState == 2) {
                    isScroll = true;
                } else {
                    isScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView2, int dx, int dy) {
                int[] location = new int[2];
                description.getLocationOnScreen(location);
                // The add button shows only during a scroll, once the header's description has
                // moved above 49dp from the screen top. If dip2px gives 147px for 49dp, a
                // description at y = 100 shows the button and one at y = 300 hides it.
                if (location.length > 0 && getActivity() != null && location[1] < DensityUtil.dip2px(getActivity(), 49) && isScroll) {
                    add.setVisibility(View.VISIBLE);
                } else {
                    add.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the main thread for any posted ProjectItem. It matches list entries by id, copies
     * the new name onto each match, and passes each matching index to the adapter's setPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProjectItem projectItem) {
        if (projectItem == null) {
            return;
        }
        for (ProjectItem item : projectList) {
            if (item.getId() == projectItem.getId()) {
                item.setName(projectItem.getName());
            }
        }
        for (int i = 0; i < projectList.size(); i++) {
            if (projectList.get(i).getId() == projectItem.getId()) {
                projectList.get(i).setName(projectItem.getName());
                projectAdapter.setPosition(i);
            }
        }
    }

    private void intiData(Message msg) {
        // Dispatches on the code given to the network call: 1 for a list page, 2 for an upload or
        // user-info reply.
        switch (msg.what) {
            case 1:
                // Closes the refresh header after a 1500ms delay, and ends any load-more in
                // progress whether or not the reply is usable.
                refreshLayout.finishRefresh(1500);
                refreshLayout.finishLoadMore();
                // A null reply means the call failed. A failed load-more rolls pageNum back, so
                // the next try asks for the same page again. For example, a failed page 3 resets
                // pageNum to 2, and the next onLoadMore asks for page 3 again.
                if (msg.obj == null) {
                    if (!isRefresh && pageNum > 1) {
                        pageNum--;
                    }
                    return;
                }
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
                // ApiListResult and ProjectItem objects instead of plain maps.
                Type type = new TypeToken<ApiResult<ApiListResult<ProjectItem>>>() {
                }.getType();
                ApiResult<ApiListResult<ProjectItem>> apiResult = gson.fromJson(msg.obj.toString(), type);
                if (apiResult == null) {
                    return;
                }
                ApiListResult<ProjectItem> apiListResult = apiResult.getData();
                if (apiListResult != null) {
                    List<ProjectItem> projects = apiListResult.getList();
                    // During a refresh a missing or empty page clears the list; otherwise it leaves
                    // the current items as they are. Only a non-empty page adds to the list.
                    if (isRefresh && (projects == null || projects.size() == 0)) {
                        projectList.clear();
                        projectAdapter.setProjects(projectList);
                    }
                    if (projects != null && projects.size() > 0) {
                        if (isRefresh) {
                            projectList.clear();
                        }
                        projectList.addAll(projects);
                        if (isRefresh) {
                            add.setVisibility(View.GONE);
                            // A refresh redraws the whole list.
                            projectAdapter.setProjects(projectList);
                        }
                        // The adapter rebinds from the first item of the page just received. For
                        // example, page 3 with pageSize 20 begins at item (3 - 1) * 20 = 40.
                        projectAdapter.setList(projectList, (pageNum - 1) * pageSize);
                    }
                    // getPages() is the total page count. With 5 pages and pageNum 5, load-more is
                    // switched off; a reply with 0 pages switches it off too.
                    if (apiListResult.getPages() > pageNum) {
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                break;
            // Opens the image screen with the first uploaded photo, but only for a 200 status with
            // a non-empty list.
            case 2:
                if (msg.obj != null) {
                    BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                    if (baseBean != null && baseBean.getStatus_code() == 200) {
                        if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                            photoList.clear();
                            photoList.addAll(baseBean.getList());
                            // The reply can arrive after the fragment has detached, when there is
                            // no activity left to start from.
                            if (getActivity() == null) {
                                break;
                            }
                            intent = new Intent(getActivity(), ImageSelectorActivity.class);
                            intent.putExtra("path", photoList.get(0));
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Created without a Looper argument, so it binds to the thread that builds the fragment.
     * intiData therefore runs there and can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            intiData(msg);
        }
    };

    /**
     * 请求清单列表
     */
    private void request() {
        // Posts an empty JSON body with the page in the query string; the reply returns to the
        // handler with code 1.
        OkHttpUtil.OkHttpPostJson("", "http://webapi.example/designer_api/projects?pageNum="
                + pageNum + "&pageSize=" + pageSize, handler, 1, getActivity(), false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 in replace mode. Without a token it only closes the header.
        if (User.accessToken != null) {
            isRefresh = true;
            pageNum = 1;
            request();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum advances before the request; intiData undoes this if the call fails.
        if (User.accessToken != null) {
            isRefresh = false;
            pageNum++;
            request();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // add and top_layout act alike: they send a logged-out user to login with request code
            // 1, and otherwise show the choice popup anchored on takePhoto's parent view.
            case R.id.add:
                if (User.accessToken == null) {//没有登录
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
                    getActivity().overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                } else {
                    productPopupWindow.showPop((View) takePhoto.getParent(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.top_layout:
                if (User.accessToken == null) {//没有登录
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
                    getActivity().overridePendingTransition(R.anim.login_activity_enter, R.anim.activity_stay);
                } else {
                    productPopupWindow.showPop((View) takePhoto.getParent(), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.close:
                productPopupWindow.dismiss();
                break;
            case R.id.takeCamera:
                productPopupWindow.dismiss();
                // The camera needs both camera and storage permission. Permission request code 1
                // brings the user back here through onRequestPermissionsResult. Below API 23 no
                // request is made, since runtime permissions do not exist there.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Activity request code 2 is read as the camera branch in onActivityResult.
                    EasyPhotos.createCamera(this).setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                } else {
                    //如果没有获取相机权限，就去提示用户开启
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case R.id.takePhoto:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Single-image album pick without the puzzle menu; activity request code 1 is
                    // the album branch.
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1).start(1);
                } else {
                    //如果没有获取存储权限，就去提示用户开启
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Permission request codes 1 to 3 map to camera, album and collection.
                        // They are separate from the activity request codes.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                }
                break;
            case R.id.takeCollection:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), PickCollectionActivity.class));
                } else {
                    //如果没有获取存储权限，就去提示用户开启
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each case repeats the original action only when every requested permission is granted; a
        // denial does nothing. Case 1 checks both entries.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //调用系统相机
                    EasyPhotos.createCamera(this).setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开相册
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                            .setPuzzleMenu(false)
                            .setCount(1).start(1);
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), PickCollectionActivity.class));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 1://从相册那里回来的
                        // EasyPhotos returns the chosen file paths under this key.
                        ArrayList<String> path = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                        if (path != null && path.size() > 0) {
                            if (path != null && path.size() > 0) {
                                List<File> files = new ArrayList<>();
                                for (int i = 0; i < path.size(); i++) {
                                    try {
                                        // Each path goes through bitmapToPath and the result is
                                        // uploaded. An IOException drops only that image, and the
                                        // upload runs only when at least one file remains. The
                                        // reply comes back as code 2.
                                        files.add(new File(PictureUtil.bitmapToPath(path.get(i))));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (files.size() > 0) {
                                    OkHttpUtil.OkHttpPostFile(files, "http://webapi.example/designer_api/files/upload", handler, 2, 1, getActivity());
                                }
                            }
                        }
                        break;
                    case 2://从相机那里回来的
                        ArrayList<String> picture = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                        if (picture != null && picture.size() > 0) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < picture.size(); i++) {
                                try {
                                    // Camera shots get correctImage applied to the original path
                                    // before the same conversion and upload as album picks.
                                    PictureUtil.correctImage(picture.get(i));
                                    files.add(new File(PictureUtil.bitmapToPath(picture.get(i))));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (files.size() > 0) {
                                OkHttpUtil.OkHttpPostFile(files, "http://webapi.example/designer_api/files/upload", handler, 2, 1, getActivity());
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch keeps onDestroy from crashing in that case.
            getActivity().unregisterReceiver(editBroadcast);
            EventBus.getDefault().unregister(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReminderCommit() {

    }

    @Override
    public void onReminderCancel() {
        // The reminder dialog's only handling is to dismiss itself.
        remindDialog.dismiss();
    }

    @Override
    public void onItemClick(int position) {
        // Projects with originFileId 0 open the detail screen with their id and quote-inquiry
        // flag; any other project shows the reminder dialog.
        if (projectList.get(position).getOriginFileId() == 0) {
            intent = new Intent(getActivity(), ProjectDetailActivity.class);
            intent.putExtra("id", projectList.get(position).getId());
            intent.putExtra("hasQuoteInquiry", projectList.get(position).isHasQuoteInquiry());
            startActivity(intent);
        } else {
            remindDialog.show();
        }
    }

    /**
     * 登录登出的广播
     */
    private class EditBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each of the five actions resets to page 1 in replace mode. With a token, it reloads
            // the list and requests user info, whose reply goes through the code 2 branch. With no
            // token, nothing is requested and the current items stay.
            isRefresh = true;
            pageNum = 1;
            if (User.accessToken != null) {
                request();
                OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/user/info", handler, 2, getActivity(), false);
            }
        }
    }
}
