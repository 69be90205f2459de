/*
 * Shows a custom-furniture home page as one scrolling list: page covers from a cached or freshly
 * fetched page response come first, followed by project covers that arrive page by page through
 * load-more. Every network call hands its raw JSON to the shared handler under code 1 (page data),
 * 2 (a project page) or 3 (an upload result), and initData parses it into coverFileList, the list
 * the adapter shows. A bottom popup offers album, camera or collection picking, each behind a
 * runtime permission check; a picked or shot image is uploaded, and the first returned photo opens
 * in the image selector. Item taps are routed by the type tag set during parsing: 0 for page
 * covers, 1 for project covers.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ImageSelectorActivity;
import com.obbedor.zhulogicpro.activity.LoginActivity;
import com.obbedor.zhulogicpro.activity.PickCollectionActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.HomeCustomAdapter;
import com.obbedor.zhulogicpro.adapter.WrapLinearLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.CoverFileVO;
import com.obbedor.zhulogicpro.entity.HomeCustom;
import com.obbedor.zhulogicpro.entity.HomeProject;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.PictureUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GlideEngine;
import com.obbedor.zhulogicpro.view.popupWindow.ProductPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制家具
 */
public class HomeCustomMadeFragment extends Fragment implements OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the three
     * bound views.
     */
    Unbinder unbinder;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * pageNum is the next project page to request; it starts at 1, goes back to 1 on refresh and
     * is advanced after each parsed project response.
     */
    private int pageNum = 1, pageSize = 20;
    private HomeCustomAdapter homeCustomAdapter;
    /**
     * Shared with the adapter: page covers tagged 0 come first, then project covers tagged 1, so a
     * tapped position indexes straight into this list.
     */
    private List<CoverFileVO> coverFileList = new ArrayList<>();
    /**
     * Projects loaded so far; findProject searches them to map a tapped type-1 cover back to its
     * project.
     */
    private List<HomeProject> projectList = new ArrayList<>();
    /**
     * Filled from the last upload response; only its first photo is opened.
     */
    private List<Photo> photoList = new ArrayList<>();
    /**
     * Page-level cover from the last parsed page response; taps on position 3 and permission code
     * 4 build the image link from its key, and position 3 does nothing while it is null.
     */
    private CoverFileVO coverFileVO;

    //弹出框
    private TextView takeCamera, takeClose, takePhoto, takeCollection;
    /**
     * Screen-wide popup holding the four pick actions, built once in onActivityCreated.
     */
    private ProductPopupWindow productPopupWindow;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.home_custom, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Custom header and footer drive the pull-to-refresh and load-more indicators; this
        // fragment handles both through onRefresh and onLoadMore.
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        recycler.setLayoutManager(new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same coverFileList instance that initData later edits in place.
        homeCustomAdapter = new HomeCustomAdapter(getActivity(), coverFileList);
        homeCustomAdapter.setOnItemClickListener(this);
        recycler.setAdapter(homeCustomAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The popup content is inflated once; all four buttons route to onClick in this fragment.
        View popView = View.inflate(getActivity(), R.layout.edit_list_pop, null);
        productPopupWindow = new ProductPopupWindow(popView, DensityUtil.getScreenSize(getActivity()).x, ViewGroup.LayoutParams.WRAP_CONTENT, true, R.style.popStyle, getActivity());
        takeCamera = popView.findViewById(R.id.takeCamera);
        takeClose = popView.findViewById(R.id.close);
        takePhoto = popView.findViewById(R.id.takePhoto);
        takeCollection = popView.findViewById(R.id.takeCollection);
        takePhoto.setOnClickListener(this);
        takeCollection.setOnClickListener(this);
        takeClose.setOnClickListener(this);
        takeCamera.setOnClickListener(this);

        // A cached page response, if one exists, is posted as message 1 so the list shows before
        // the network answers; request then posts the fresh response under the same code, and that
        // second parse replaces the first because case 1 clears the lists.
        if (GeneralUtil.getCacheData(getActivity(), "HomeCustom") != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = GeneralUtil.getCacheData(getActivity(), "HomeCustom");
            handler.sendMessage(msg);
        }
        request();
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment, and every network result is applied on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * Ignores every message once the fragment has lost its activity or its views are unbound, so
     * responses that arrive late do not touch null views.
     */
    private void initData(Message msg) {
        if (getActivity() != null && refreshLayout != null) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<HomeCustom>>() {
                        }.getType();
                        ApiResult<HomeCustom> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            HomeCustom marketIndexVO = apiResult.getData();
                            if (marketIndexVO != null) {
                                // A page response resets both lists, dropping loaded project
                                // covers; coverFileList then holds only page covers until the next
                                // load-more.
                                coverFileList.clear();
                                projectList.clear();
                                coverFileVO = marketIndexVO.getCoverFile();
                                if (CollUtil.isNotEmpty(marketIndexVO.getCustomFileList())) {
                                    coverFileList.addAll(marketIndexVO.getCustomFileList());
                                    // Tagging page covers 0 lets onItemClick tell them apart from
                                    // project covers.
                                    for (CoverFileVO coverFileVO : coverFileList) {
                                        coverFileVO.setType(0);
                                    }
                                    homeCustomAdapter.setCoverFiles(coverFileList);
                                }
                            }
                        }
                        // The raw JSON is stored under the key HomeCustom whenever a body arrived,
                        // even if it parsed to no data, and onActivityCreated replays it next time
                        // the view is built.
                        GeneralUtil.cacheData(getActivity(), "HomeCustom", msg.obj.toString());
                    }
                    // Ends the refresh indicator after a 1500 ms delay, also when the message
                    // carried no body.
                    refreshLayout.finishRefresh(1500);
                    break;
                case 2:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<HomeProject>>>() {
                        }.getType();
                        ApiResult<ApiListResult<HomeProject>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<HomeProject> apiListResult = apiResult.getData();
                            if (apiListResult != null) {
                                List<HomeProject> ordinaryInfoVOList = apiListResult.getList();
                                if (CollUtil.isNotEmpty(ordinaryInfoVOList)) {
                                    projectList.addAll(ordinaryInfoVOList);
                                    // count is the list size before this page's covers are added;
                                    // e.g. with 4 page covers and one earlier page of 20 project
                                    // covers it is 24, the index of the first new cover, and it
                                    // goes to setList with the full list.
                                    int count = coverFileList.size();
                                    for (HomeProject homeProject : ordinaryInfoVOList) {
                                        // Projects without a cover stay in projectList but get no
                                        // list item.
                                        if (homeProject.getCoverFile() != null) {
                                            homeProject.getCoverFile().setType(1);
                                            // The project title becomes the cover's name, so the
                                            // adapter can show it from the cover alone.
                                            homeProject.getCoverFile().setName(homeProject.getTitle());
                                            coverFileList.add(homeProject.getCoverFile());
                                        }
                                    }
                                    homeCustomAdapter.setList(coverFileList, count);
                                }
                                // With pages = 3 and pageNum = 2 more data remains; once pageNum
                                // reaches pages the footer reports no more data.
                                if (apiListResult.getPages() > pageNum) {
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    refreshLayout.setNoMoreData(true);
                                }
                                // Advanced even when the page held no items, but only when the
                                // response parsed to list data.
                                pageNum++;
                            }
                        }
                    }
                    // Called for every message 2 so the load-more indicator always stops, even
                    // without a body.
                    refreshLayout.finishLoadMore();
                    break;
                case 3:
                    if (msg.obj != null) {
                        // Only status 200 with a non-empty list opens the image selector, and only
                        // on the first returned photo.
                        BaseBean baseBean = ResponseUtil.readUpload(msg.obj.toString());
                        if (baseBean != null && baseBean.getStatus_code() == 200) {
                            if (baseBean.getList() != null && baseBean.getList().size() > 0) {
                                photoList.clear();
                                photoList.addAll(baseBean.getList());
                                Intent intent = new Intent(getActivity(), ImageSelectorActivity.class);
                                intent.putExtra("path", photoList.get(0));
                                startActivity(intent);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Fetches the page data; the handler receives the response as message 1.
     */
    private void request() {
        OkHttpUtil.OkHttpGet("http://webapi.designer.example/designer_api/home_page/app/custom", handler, 1, getActivity(), false);
    }

    /**
     * The JSON body is built by string concatenation, e.g. {"pageNum": 2,"pageSize": 20} for the
     * second page; the handler receives the response as message 2.
     */
    private void requestProject() {
        OkHttpUtil.OkHttpPostJson("{\"pageNum\": " + pageNum + "," +
                        "\"pageSize\": " + pageSize + "}",
                "http://webapi.designer.example/designer_api/home_page/app/landing_project", handler, 2, getActivity(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are dropped before unbinding so no queued result reaches views that are
        // about to be nulled.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Requests the page held in pageNum; initData advances it after the response is parsed.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestProject();
    }

    /**
     * Resets paging and reloads only the page data; project covers come back through onLoadMore,
     * which the cleared no-more-data flag allows again.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        request();
        refreshLayout.setNoMoreData(false);
    }

    @OnClick(R.id.complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // While isFirst reports true for the inquiry key, the button only scrolls to
                // position 3, the item onItemClick treats specially; otherwise a login token is
                // required before the popup is shown.
                if (GeneralUtil.isFirst(getActivity(), "inquiry")) {
                    recycler.smoothScrollToPosition(3);
                } else {
                    if (User.accessToken == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        // Anchored to the button's parent at the bottom edge.
                        productPopupWindow.showPop((View) complete.getParent(), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Among page covers only the type-0 item at position 3 reacts, opening the page cover
        // image after login and storage permission; type-1 items open their project in a web view.
        if (coverFileList.get(position).getType() == 0 && position == 3) {
            if (coverFileVO != null) {
                if (User.accessToken == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 4 lets onRequestPermissionsResult resume this same
                            // action once storage access is granted.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                        }
                    } else {
                        Photo photo = new Photo();
                        // The cover key is appended to a fixed image host prefix to form the photo
                        // link.
                        photo.setKey("http://oss.designer.example/" + coverFileVO.getKey());
                        Intent i = new Intent(getActivity(), ImageSelectorActivity.class);
                        i.putExtra("path", photo);
                        startActivity(i);
                    }
                }
            }
        } else if (coverFileList.get(position).getType() == 1) {
            // The cover object is matched back to its project by reference through findProject.
            HomeProject project = findProject(coverFileList.get(position));
            Intent i = new Intent(getActivity(), WebViewActivity.class);
            i.putExtra("url", project.getTargetUrl());
            if (project != null) {
                i.putExtra("imagePath", "http://oss.designer.example/" + project.getCoverFile().getKeyTwo());
            }
            i.putExtra("title", project.getTitle());
            i.putExtra("describe", project.getDescription());
            startActivity(i);
        }
    }

    /**
     * Matches by reference, not equals; this works because the covers in coverFileList are the
     * same objects taken from the projects in initData, and the method returns null when no loaded
     * project holds the cover.
     */
    private HomeProject findProject(CoverFileVO coverFile) {
        for (HomeProject project : projectList) {
            if (project.getCoverFile() == coverFile) {
                return project;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takePhoto:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                } else {
                    // Single-image album without a camera button; request code 1 is handled in
                    // onActivityResult case 1.
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                            .setPuzzleMenu(false)
                            .setCount(1)//参数说明：最大选择图片数目
                            .start(1);//requestCode
                }
                break;
            case R.id.takeCollection:
                productPopupWindow.dismiss();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), PickCollectionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.takeCamera:
                productPopupWindow.dismiss();
                // The camera path needs both camera and storage access; missing either asks for
                // both together.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    // Request code 2 is handled in onActivityResult case 2; the authority lets the
                    // camera write its output through the app's file provider.
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);//requestCode
                }
                break;
            case R.id.close:
                productPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Holds the last intent started from a permission result.
     */
    private Intent intent;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each granted code reruns the action that asked for it; only the first grant result is
        // checked, which for code 1 is the camera.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.obbedor.zhulogicpro.fileprovider")
                            .start(2);//requestCode
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                            .setPuzzleMenu(false)
                            .setCount(1)//参数说明：最大选择图片数目
                            .start(1);//requestCode
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(getActivity(), PickCollectionActivity.class);
                    startActivity(intent);
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Photo photo = new Photo();
                    // Same photo link as the direct path in onItemClick, built from coverFileVO's
                    // key.
                    photo.setKey("http://oss.designer.example/" + coverFileVO.getKey());
                    intent = new Intent(getActivity(), ImageSelectorActivity.class);
                    intent.putExtra("path", photo);
                    startActivity(intent);
                }
                break;
            default:
                // Codes not raised by this fragment go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only successful picks are handled; a cancelled picker or camera leaves nothing to do.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> resultPaths;
            switch (requestCode) {
                case 1:
                    // EasyPhotos returns the chosen paths under this extra key.
                    resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        if (resultPaths != null && resultPaths.size() > 0) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < resultPaths.size(); i++) {
                                try {
                                    // Each path goes through PictureUtil.bitmapToPath before
                                    // upload; a path that fails with IOException is logged and
                                    // skipped, so the upload carries only the files that
                                    // converted.
                                    File file = new File(PictureUtil.bitmapToPath(resultPaths.get(i)));
                                    files.add(file);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (files.size() > 0) {
                                // Uploads only when at least one file converted; the handler
                                // receives the result as message 3.
                                OkHttpUtil.OkHttpPostFile(files, "http://webapi.designer.example/designer_api/files/upload", handler, 3, 1, getActivity());
                            }
                        }
                    }
                    break;
                case 2:
                    resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths != null && resultPaths.size() > 0) {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < resultPaths.size(); i++) {
                            try {
                                // Camera shots have their orientation corrected before conversion,
                                // unlike album picks.
                                PictureUtil.correctImage(resultPaths.get(i));//角度变正
                                File file = new File(PictureUtil.bitmapToPath(resultPaths.get(i)));
                                files.add(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (files.size() > 0) {
                            // Same upload and message 3 handling as the album path.
                            OkHttpUtil.OkHttpPostFile(files, "http://webapi.designer.example/designer_api/files/upload", handler, 3, 1, getActivity());
                        }
                    }
                    break;
            }
        }
    }
}
