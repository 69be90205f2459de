/*
 * Shows the detail of one inspiration: its image, source, author, upload time and, when opened
 * from a collection, the collector's info and release status. Below that, a two-column grid pages
 * through similar inspirations. Network replies come back through one Handler, keyed by message
 * code: 1 is the detail, 2 is a page of similar items, and 3 is a delayed first-run guide overlay.
 * A detail load starts when the fragment becomes visible, on pull-to-refresh, or on an
 * UploadCollection event. Each successful detail reply resets paging and asks for page 1 of the
 * similar list. The fields pageNum, isRefresh, inspirationsList and inspiration carry state
 * between these steps.
 */
package com.obbedor.zhulogicpro.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.EditInspirationActivity;
import com.obbedor.zhulogicpro.activity.ImageSelectorActivity;
import com.obbedor.zhulogicpro.activity.InspirationDetailsActivity;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.activity.MaterialPictureActivity;
import com.obbedor.zhulogicpro.activity.OtherPlansActivity;
import com.obbedor.zhulogicpro.activity.PhotoProductActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.MaterialInspirationAdapter;
import com.obbedor.zhulogicpro.adapter.OtherInspirationAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CollectionDetail;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.Picture;
import com.obbedor.zhulogicpro.entity.UploadCollection;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.obbedor.zhulogicpro.view.dialog.CollectDialog;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 灵感详情
 */
public class InspirationDetailFragment extends Fragment implements View.OnClickListener, OnRefreshLoadMoreListener,
        BaseRecyclerViewAdapter.OnItemClickListener, RemindDialog.OnReminderClickListener {
    private View view;
    private ImageView back;
    private ImageView collection_iv;
    private ImageView share;
    private ImageView edit;
    private LinearLayout returnHome;
    private ImageView avatar;
    private ImageView collectorAvatar;
    private TextView author_name;
    private TextView createTime;
    private SmartImageView iv;
    private TextView description;
    private TextView imageUrl;
    private TextView similar;
    private TextView unRelease;
    private TextView released;
    private TextView collector;
    private TextView collectorDescribe;
    private SwipeRecyclerView recycler;
    private RefreshLayout refreshLayout;
    private Intent intent;
    private RecyclerView other_recycler;//其他设计计划列表
    private ImageView ring_out;
    private ImageView ring_in;
    private TextView collection;
    private RelativeLayout shitu;//查看ta的识图
    private ImageView dist;//更换配色
    private CollectDialog collectDialog;
    private ShareDialog shareDialog;
    private ObjectAnimator outAnimator;
    private ObjectAnimator inAnimator;
    private RemindDialog permissionDialog;
    private LinearLayout inspiration_layout;//使用此配色灵感区域
    private RelativeLayout other_inspiration;//其他设计计划包含灵感详情
    private OtherInspirationAdapter otherInspirationAdapter;//其他灵感适配器
    /**
     * True when the next similar-list reply should replace inspirationsList instead of appending
     * to it. onRefresh and a successful detail reply set it; onLoadMore clears it.
     */
    private boolean isRefresh;
    /**
     * 1-based page of the similar list. onLoadMore raises it before sending the request, and case
     * 2 of initData(Message) lowers it again if that page fails to load.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Holds every similar inspiration loaded so far. The same list object is passed to the grid
     * adapter in init and read by onItemClick.
     */
    private List<Inspirations> inspirationsList = new ArrayList<>();
    private MaterialInspirationAdapter inspirationAdapter;
    private LinearLayout status_layout;
    private RelativeLayout collectorLayout;
    /**
     * Stays 0 unless the hosting activity's "data" extra holds an entry for this id. A nonzero
     * value switches the detail request to the collection endpoint and shows the edit, status and
     * collector views.
     */
    private int collectionId;//收藏灵感id
    private RelativeLayout guide_layout;
    private ImageView guide_image;
    private ImageView guide_collect;
    /**
     * The last parsed detail. It is null until the first detail reply arrives, which is why the
     * click handlers check it before use.
     */
    private Inspirations inspiration;
    private int id;//灵感id
    /**
     * Read from the hosting activity's intent with a default of 0, and only forwarded to the edit
     * screen.
     */
    private int favoriteId;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment. OkHttpUtil is given this handler and a message code, and replies posted to it
     * go to initData(Message).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across onCreateView calls. When it is reused, it must be
        // detached from its old parent first, because a view that already has a parent cannot be
        // added to another one.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflation and init run only when no cached view exists, so views and listeners are
            // wired up once per inflated view.
            view = inflater.inflate(R.layout.inspiration_details, null);
            init();
        }
        return view;
    }

    //请求数据
    private void requestData() {
        if (getActivity() == null)
            return;
        // Picks the endpoint: the collection detail when collectionId was resolved, otherwise the
        // plain inspiration detail. Both replies use message code 1 and are parsed the same way.
        if (collectionId != 0) {
            OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/collection/collection_detail/" + collectionId, handler, 1, getActivity(), false);
        } else {
            OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/inspirations/" + id, handler, 1, getActivity(), false);
        }
    }

    /**
     * No lifecycle method in this class requests the detail on its own; the first load starts
     * here. It is delayed 500 ms and cancelled if the fragment becomes hidden before then, so
     * quickly paging past the fragment sends no request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            handler.removeCallbacks(LOAD_DATA);
        } else {
            handler.postDelayed(LOAD_DATA, 500);
        }
    }

    /**
     * Kept as a single instance because removeCallbacks matches the Runnable by identity. A new
     * Runnable would not cancel one that was already posted.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            requestData();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy. The two @Subscribe methods receive events
        // on the main thread.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            id = bundle.getInt("id");
        }
        // Unchecked cast of the hosting activity's "data" extra. The loop keeps the collectionId
        // of the entry whose id equals this fragment's id. If several match, the last one wins; if
        // none match or the list is empty, collectionId stays 0.
        List<CollectionDetail> list = (List<CollectionDetail>) getActivity().getIntent().getSerializableExtra("data");
        if (CollUtil.isNotEmpty(list)) {
            for (CollectionDetail detail : list) if (detail.getId() == id) collectionId = detail.getCollectionId();
        }
        favoriteId = getActivity().getIntent().getIntExtra("favoriteId", 0);
        // Message 3 is sent after 2 s so the header has been laid out. Without the delay,
        // getLocationOnScreen in case 3 would measure an unplaced view.
        handler.sendEmptyMessageDelayed(3, 2000);
        // Built with the camera wording. The shitu click changes its title and content to the
        // storage wording before the user can act on it.
        permissionDialog = new RemindDialog(getActivity(), false, "为了拍摄照片或者使用扫一扫功能、以及更换头像设置，" +
                "我们需要获取相机权限来使用您的相机", "开启相机权限", "暂不开启", "开启权限");
        permissionDialog.setOnReminderClickListener(this);
    }

    private void initData(Message msg) {
        if (null == getActivity())
            return;
        // Every branch runs only while the fragment is attached, because of the getActivity check
        // above.
        switch (msg.what) {
            // Parses ApiResult<Inspirations>. On success it stores and displays the detail, then
            // sets isRefresh and pageNum to 1 and requests the first similar page. finishRefresh
            // runs even when parsing yields nothing, so the refresh header always closes.
            case 1://灵感详情回调
                if (msg.obj != null) {
                    // The anonymous TypeToken subclass keeps the full generic type, which Gson
                    // needs to build the nested ApiResult correctly.
                    Type type = new TypeToken<ApiResult<Inspirations>>() {
                    }.getType();
                    ApiResult<Inspirations> result = gson.fromJson(msg.obj.toString(), type);
                    if (result != null) {
                        Inspirations inspirations = result.getData();
                        if (inspirations != null) {
                            inspiration = inspirations;
                            initData(inspirations);
                            isRefresh = true;
                            pageNum = 1;
                            request();
                        }
                    }
                }
                refreshLayout.finishRefresh();
                break;
            case 2://类似灵感获取回调
                // Becomes true only when a page body was parsed. It is used below to undo the page
                // increment when a load-more fails.
                boolean loaded = false;
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<ApiListResult<Inspirations>>>() {
                    }.getType();
                    ApiResult<ApiListResult<Inspirations>> result = gson.fromJson(msg.obj.toString(), type);
                    if (result != null) {
                        ApiListResult<Inspirations> apiListResult = result.getData();
                        if (apiListResult != null) {
                            loaded = true;
                            List<Inspirations> inspirations = apiListResult.getList();
                            if (isRefresh) {
                                inspirationsList.clear();
                            }
                            // A non-empty page is appended and the similar label is shown. An
                            // empty page hides the label, and this also happens on a load-more
                            // page while earlier items stay in the list.
                            if (CollUtil.isNotEmpty(inspirations)) {
                                inspirationsList.addAll(inspirations);
                                similar.setVisibility(View.VISIBLE);
                                if (null != inspirationAdapter) {
                                    if (isRefresh) {
                                        inspirationAdapter.setInspirationsList(inspirationsList);
                                    } else {
                                        // The second argument is where this page starts in the
                                        // list, assuming earlier pages were full. For example,
                                        // pageNum 3 and pageSize 20 give 40.
                                        inspirationAdapter.setList(inspirationsList, (pageNum - 1) * pageSize);
                                    }
                                }
                            } else {
                                similar.setVisibility(View.GONE);
                            }
                            // More pages remain only while the server's page count is above the
                            // current page. For example, pages 3 with pageNum 3 marks no more
                            // data.
                            if (apiListResult.getPages() > pageNum) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                }
                // Undoes onLoadMore's increment when its page did not parse, so the next load-more
                // asks for the same page again. For example, 3 fails and goes back to 2. A refresh
                // is not affected, since it always starts from 1.
                if (!loaded && !isRefresh && pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishLoadMore();
                break;
            case 3:
                // The guide is shown only when GeneralUtil.isFirst returns true for the
                // "guide_image" key.
                if (GeneralUtil.isFirst(getActivity(), "guide_image")) {
                    int[] location = new int[2];
                    shitu.getLocationOnScreen(location);//获取控件的位置
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 20);
                    // Places the guide image next to shitu: its screen y minus half its height.
                    // For example, y 600 and height 80 give a top margin of 560, with the image
                    // aligned right at 20 dp.
                    layoutParams.topMargin = location[1] - shitu.getHeight() / 2;
                    guide_image.setLayoutParams(layoutParams);
                    guide_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void request() {
        if (getActivity() == null)
            return;
        // The similar list is always requested by id, never by collectionId. Its replies arrive as
        // message 2.
        OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/inspirations/similarities?id=" + id + "&pageNum=" + pageNum +
                "&pageSize=" + pageSize, handler, 2, getActivity(), false);
    }


    //收藏更新后重新请求灵感详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UploadCollection collection) {
        // Only type 3 events trigger a reload, the same type passed to CollectDialog in init. It
        // re-requests the detail from the same endpoint that requestData would choose.
        if (collection != null && collection.getType() == 3) {
            if (collectionId != 0) {
                OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/collection/collection_detail/" + collectionId, handler, 1, getActivity(), false);
            } else {
                OkHttpUtil.OkHttpGet("http://webapi.shop.example/designer_api/inspirations/" + id, handler, 1, getActivity(), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionBus collectionBus) {
        // Only events for this inspiration id and type 3 are handled. This swaps the star image
        // without reloading the detail.
        if (collectionBus != null && collectionBus.getResourceId() == id && collectionBus.getType() == 3) {
            if (collectionBus.isDelete()) {
                collection_iv.setImageResource(R.mipmap.star_unable);
            } else {
                collection_iv.setImageResource(R.mipmap.star_enable);
            }
        }
    }

    private void init() {
        back = view.findViewById(R.id.back);
        share = view.findViewById(R.id.share);
        edit = view.findViewById(R.id.edit);
        recycler = view.findViewById(R.id.recycler);
        collection_iv = view.findViewById(R.id.collection_iv);
        guide_layout = view.findViewById(R.id.guide_layout);
        guide_image = view.findViewById(R.id.guide_image);
        guide_collect = view.findViewById(R.id.guide_collect);
        //设置布局管理器,这里用的是2的瀑布流布局
        WrapStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between the two columns to
        // fill gaps after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        // The adapter receives inspirationsList itself, which case 2 of initData(Message) fills
        // and then hands back through setInspirationsList or setList.
        inspirationAdapter = new MaterialInspirationAdapter(getActivity(), inspirationsList);
        inspirationAdapter.setOnItemClickListener(this);
        recycler.setAdapter(inspirationAdapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        returnHome = view.findViewById(R.id.returnHome);
        //添加recyclerview的头部
        View header_view = View.inflate(getActivity(), R.layout.inspiration_details_header, null);
        imageUrl = header_view.findViewById(R.id.imageUrl);
        description = header_view.findViewById(R.id.description);
        // Limits the description to the screen width minus 90 dp, leaving room for the views
        // beside it in the header row.
        description.setMaxWidth(DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 90));
        iv = header_view.findViewById(R.id.iv);
        avatar = header_view.findViewById(R.id.avatar);
        author_name = header_view.findViewById(R.id.author_name);
        createTime = header_view.findViewById(R.id.createTime);
        similar = header_view.findViewById(R.id.similar);
        other_recycler = header_view.findViewById(R.id.other_recycler);
        ring_out = header_view.findViewById(R.id.ring_out);
        ring_in = header_view.findViewById(R.id.ring_in);
        other_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        inspiration_layout = header_view.findViewById(R.id.inspiration_layout);
        dist = header_view.findViewById(R.id.dist);
        other_inspiration = header_view.findViewById(R.id.other_inspiration);
        shitu = header_view.findViewById(R.id.shitu);
        status_layout = header_view.findViewById(R.id.status_layout);
        collectorLayout = header_view.findViewById(R.id.collectorLayout);
        collectorAvatar = header_view.findViewById(R.id.collectorAvatar);
        collector = header_view.findViewById(R.id.collector);
        collectorDescribe = header_view.findViewById(R.id.collectorDescribe);
        unRelease = header_view.findViewById(R.id.unRelease);
        released = header_view.findViewById(R.id.released);
        collection = header_view.findViewById(R.id.collection);
        recycler.addHeaderView(header_view);
        // The 3 passed here is the same type value the EventBus handlers filter on and the edit
        // screen receives as "type".
        collectDialog = new CollectDialog(getActivity(), 3);
        shareDialog = new ShareDialog(getActivity());
        // The return-home button appears only when AppManager reports more than four entries in
        // its list.
        if (AppManager.getAppManager().ListSize() > 4) {
            returnHome.setVisibility(View.VISIBLE);
        } else {
            returnHome.setVisibility(View.GONE);
        }
        back.setOnClickListener(this);
        collection_iv.setOnClickListener(this);
        iv.setOnClickListener(this);
        returnHome.setOnClickListener(this);
        share.setOnClickListener(this);
        other_inspiration.setOnClickListener(this);
        shitu.setOnClickListener(this);
        guide_layout.setOnClickListener(this);
        edit.setOnClickListener(this);
        dist.setOnClickListener(this);
        anim();
    }

    //初始化数据
    private void initData(Inspirations inspirations) {
        if (inspirations.getOrigin() != null) {
            imageUrl.setText("图片来源：" + inspirations.getOrigin());
            if ((inspirations.getOrigin().startsWith("http://") || inspirations.getOrigin().startsWith("https://")) &&
                    inspirations.getOrigin().length() > 8 && inspirations.getOrigin().indexOf("/", 8) != -1) {
                imageUrl.setText("图片来源：" + inspirations.getOrigin().substring(0, inspirations.getOrigin().indexOf("/", 8)));
            }
        }
        // Edit, status and collector views apply only to a collection entry. The status shows
        // released when getStatus is 1 and unreleased for any other value, and only when isOwn is
        // true.
        if (collectionId != 0) {
            edit.setVisibility(View.VISIBLE);
            if (inspirations.isOwn()) {
                status_layout.setVisibility(View.VISIBLE);
                if (inspirations.getStatus() == 1) {
                    released.setVisibility(View.VISIBLE);
                    unRelease.setVisibility(View.GONE);
                } else {
                    unRelease.setVisibility(View.VISIBLE);
                    released.setVisibility(View.GONE);
                }
            } else {
                status_layout.setVisibility(View.GONE);
            }
            if (inspirations.getCollector() != null) {
                collectorLayout.setVisibility(View.VISIBLE);
                collector.setText(inspirations.getCollector());
                collection.setText(inspirations.getFavoriteName());
                collectorDescribe.setText(inspirations.getCollectorDescribe());
                if (inspirations.getCollectorAvatarFile() != null) {
                    Glide.with(this).load("http://oss.shop.example/" + inspirations.getCollectorAvatarFile().getKeyTwo())
                            .apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(collectorAvatar);
                }
            } else {
                collectorLayout.setVisibility(View.GONE);
            }
        } else {
            edit.setVisibility(View.GONE);
            status_layout.setVisibility(View.GONE);
        }
        description.setText(inspirations.getDescribe());
        author_name.setText(inspirations.getLoginName());
        // A collection entry shares getCollectionUrl, and a plain inspiration shares getShareUrl.
        // Both use the describe text and the file's key image. If there is no file, the share data
        // is not set.
        if (collectionId != 0) {
            if (inspirations.getInspirationFile() != null) {
                shareDialog.setData("b.shop.example", inspirations.getCollectionUrl(),
                        inspirations.getDescribe(), "http://oss.shop.example/" + inspirations.getInspirationFile().getKey());
            }
        } else {
            if (inspirations.getInspirationFile() != null) {
                shareDialog.setData("b.shop.example", inspirations.getShareUrl(),
                        inspirations.getDescribe(), "http://oss.shop.example/" + inspirations.getInspirationFile().getKey());
            }
        }
        // Shows the time elapsed between getCreateTime and now, as formatted by
        // GeneralUtil.FormatDifferentTime, followed by the upload suffix.
        createTime.setText(GeneralUtil.FormatDifferentTime(inspirations.getCreateTime(), System.currentTimeMillis()) + "前上传");
        // Sets the image ratio as width over height only when the height is positive, which avoids
        // a division by zero.
        if (inspirations.getInspirationFile() != null && inspirations.getInspirationFile().getHeight() > 0) {
            iv.setRatio((float) (inspirations.getInspirationFile().getWidth() / inspirations.getInspirationFile().getHeight()));
        }
        // The tag stores the drawable id, so the current star state can be read back from the view
        // itself.
        if (inspirations.isCollected()) {
            collection_iv.setImageResource(R.mipmap.star_enable);
            collection_iv.setTag(R.mipmap.star_enable);
        } else {
            collection_iv.setImageResource(R.mipmap.star_unable);
            collection_iv.setTag(R.mipmap.star_unable);
        }
        //其他灵感列表
        if (inspirations.getOtherInspirations() != null && inspirations.getOtherInspirations().size() > 0) {
            inspiration_layout.setVisibility(View.VISIBLE);
            otherInspirationAdapter = new OtherInspirationAdapter(getActivity(), inspirations.getOtherInspirations());
            other_recycler.setAdapter(otherInspirationAdapter);
        } else {
            inspiration_layout.setVisibility(View.GONE);
        }
        // The header image loads getKeyTwo, while the full-screen preview, share and edit actions
        // use getKey.
        if (inspirations.getInspirationFile() != null) {
            Glide.with(this).load("http://oss.shop.example/" + inspirations.getInspirationFile().getKeyTwo())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(iv);
        }
        if (inspirations.getAvatarFile() != null) {
            Glide.with(this).load("http://oss.shop.example/" + inspirations.getAvatarFile().getKey())
                    .apply(new RequestOptions().fitCenter().skipMemoryCache(true)).into(avatar);
        }
    }

    //动画
    private void anim() {
        // Each animator is created once and restarted on later calls. The rings fade in opposite
        // phase: outer 1 to 0 to 1, inner 0 to 1 to 0, over 2.5 s, and a repeat count of -1
        // repeats forever.
        if (outAnimator == null) {
            outAnimator = ObjectAnimator.ofFloat(ring_out, "alpha", 1f, 0f, 1f);
            outAnimator.setDuration(2500);
            outAnimator.setRepeatCount(-1);
        }
        if (inAnimator == null) {
            inAnimator = ObjectAnimator.ofFloat(ring_in, "alpha", 0f, 1f, 0f);
            inAnimator.setDuration(2500);
            inAnimator.setRepeatCount(-1);
        }
        outAnimator.start();
        inAnimator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.collection_iv:
                // Sets which inspiration the collect dialog acts on each time before showing it.
                collectDialog.setResourceId(id);
                collectDialog.show();
                break;
            case R.id.share://分享
                shareDialog.show();
                break;
            case R.id.iv://缩略图
                // Opens the image viewer with a one-item list at position 0, carrying the file's
                // size so the viewer can lay out the picture.
                if (inspiration == null || getActivity() == null) return;
                if (inspiration.getInspirationFile() != null) {
                    List<Picture> list = new ArrayList<>();
                    Picture picture = new Picture();
                    picture.setPath("http://oss.shop.example/" + inspiration.getInspirationFile().getKey());
                    picture.setName(inspiration.getInspirationFile().getName());
                    picture.setWidth(inspiration.getInspirationFile().getWidth());
                    picture.setHeight(inspiration.getInspirationFile().getHeight());
                    list.add(picture);
                    Intent intent = new Intent(getActivity(), MaterialPictureActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
                break;
            case R.id.returnHome:
                //退出当前程序之外的所有页面
                AppManager.getAppManager().finishAllActivity(MainActivity.class);
                break;
            case R.id.other_inspiration://其他的设计计划
                if (inspiration == null)
                    return;
                // The current inspiration goes first and the others follow it. Nothing opens when
                // there are no other inspirations.
                List<Inspirations> lists = new ArrayList<>();
                lists.add(inspiration);
                if (CollUtil.isNotEmpty(inspiration.getOtherInspirations())) {
                    lists.addAll(inspiration.getOtherInspirations());
                    intent = new Intent(getActivity(), OtherPlansActivity.class);
                    intent.putExtra("list", (Serializable) lists);
                    startActivity(intent);
                }
                break;
            case R.id.shitu://查看Ta的识图
                if (inspiration == null || getActivity() == null)
                    return;
                // Without storage permission, the reminder dialog is shown with storage wording.
                // Its commit button requests the permission with code 1, and
                // onRequestPermissionsResult then repeats the launch below.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionDialog.show();
                    permissionDialog.setTitleContent("开启存储权限");
                    permissionDialog.setContent("为了存储照片或者使用扫一扫功能、以及更换头像设置，我们需要获取存储权限来访问您的相册");
                    return;
                }
                if (inspiration.getInspirationFile() != null) {
                    Photo photo = new Photo();
                    photo.setId(inspiration.getInspirationFile().getId());
                    photo.setKey("http://oss.shop.example/" + inspiration.getInspirationFile().getKey());
                    intent = new Intent(getActivity(), ImageSelectorActivity.class);
                    intent.putExtra("path", photo);
                    startActivity(intent);
                }
                break;
            case R.id.guide_layout:
                guide_layout.setVisibility(View.GONE);
                break;
            case R.id.dist://更换配色
                if (inspiration != null && inspiration.getInspirationFile() != null) {
                    intent = new Intent(getActivity(), PhotoProductActivity.class);
                    intent.putExtra("photo", "http://oss.shop.example/" + inspiration.getInspirationFile().getKey());
                    startActivity(intent);
                }
                break;
            case R.id.edit://编辑收藏的资料
                if (getActivity() != null && inspiration != null) {
                    //编辑我的灵感
                    intent = new Intent(getActivity(), EditInspirationActivity.class);
                    // Passes the whole detail along with both ids and type 3, so the edit screen
                    // has the collection context it needs.
                    intent.putExtra("inspiration", inspiration);
                    intent.putExtra("favoriteId", favoriteId);
                    intent.putExtra("collectionId", collectionId);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in onReminderCommit. On grant, it opens the same
        // ImageSelectorActivity launch as the shitu click; on denial, it shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                if (inspiration.getInspirationFile() != null) {
                    Photo photo = new Photo();
                    photo.setId(inspiration.getInspirationFile().getId());
                    photo.setKey("http://oss.shop.example/" + inspiration.getInspirationFile().getKey());
                    intent = new Intent(getActivity(), ImageSelectorActivity.class);
                    intent.putExtra("path", photo);
                    startActivity(intent);
                }
            } else {
                GeneralUtil.showToast(getActivity(), "请打开相册权限后重试");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and Runnable, including LOAD_DATA and the
        // delayed guide message, so nothing touches views after destroy.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        inspirationAdapter = null;
        // Detaches the cached view and clears its Glide load. Setting view to null makes a later
        // onCreateView inflate and wire up a fresh view.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            Glide.with(this).clear(view);
            parent.removeView(view);
        }
        view = null;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        isRefresh = false;
        // Raised before the request. If the reply fails, case 2 lowers it again.
        pageNum++;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the detail rather than the grid directly. The detail reply then resets
        // paging again and requests similar page 1.
        isRefresh = true;
        pageNum = 1;
        requestData();
    }

    @Override
    public void onItemClick(int position) {
        // Passes the ids of all loaded similar items with the clicked position, so the details
        // screen can page through the whole list.
        List<Integer> list = new ArrayList<>();
        for (Inspirations inspiration : inspirationsList) {
            list.add(inspiration.getId());
        }
        Intent intent = new Intent(getActivity(), InspirationDetailsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
    }

    @Override
    public void onReminderCancel() {
        permissionDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        permissionDialog.dismiss();
        //获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            //请求的权限组，请求码
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
