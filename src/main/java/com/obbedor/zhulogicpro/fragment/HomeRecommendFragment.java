/*
 * Builds the home recommendation screen: a banner carousel, a featured article card, a featured
 * activity card, three short article lists, a paged article list at the bottom, and a designer
 * entry image whose visibility depends on the user's status. Data arrives as JSON strings in
 * messages on one handler, each tagged with a code per request (1 banner, 2 articles, 3 activity,
 * 5 user info). initData parses each reply, updates the views and caches the raw JSON, so the next
 * start can replay it through the same path before fresh replies arrive. Pull-to-refresh resets
 * paging and re-requests banner, articles and activity, while load-more raises pageNum and appends
 * to the bottom list. isRefresh tells the shared reply code which of the two it is answering.
 * EventBus string events stop or restart banner autoplay, re-fetch user info, or show the entry
 * image after logout.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.DesignerImageActivity;
import com.obbedor.zhulogicpro.activity.WebViewActivity;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.HomeRecommendAdapter;
import com.obbedor.zhulogicpro.adapter.RecommendBannerHolder;
import com.obbedor.zhulogicpro.adapter.WrapLinearLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Article;
import com.obbedor.zhulogicpro.entity.DesignerStory;
import com.obbedor.zhulogicpro.entity.HomeActivity;
import com.obbedor.zhulogicpro.entity.HomeBanner;
import com.obbedor.zhulogicpro.entity.User;
import com.obbedor.zhulogicpro.entity.UserInfo;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The SmartRefreshLayout calls onRefresh and onLoadMore directly through
 * OnRefreshLoadMoreListener. Views are injected in onCreateView and released in onDestroyView, but
 * EventBus registration lasts from onActivityCreated to onDestroy, so the event and reply code
 * check getView before touching any view.
 */
public class HomeRecommendFragment extends Fragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler)
    SwipeRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.article1_iv)
    RoundImageView article1Iv;
    @BindView(R.id.article2_iv)
    RoundImageView article2Iv;
    @BindView(R.id.news0_recycler)
    RecyclerView news0Recycler;
    @BindView(R.id.news1_recycler)
    RecyclerView news1Recycler;
    @BindView(R.id.news2_recycler)
    RecyclerView news2Recycler;
    @BindView(R.id.article1_title)
    TextView article1Title;
    @BindView(R.id.article1_time)
    TextView article1Time;
    @BindView(R.id.article2_title)
    TextView article2Title;
    @BindView(R.id.article2_time)
    TextView article2Time;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.article2_description)
    TextView article2Description;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.article1_description)
    TextView article1Description;
    @BindView(R.id.article_layout)
    LinearLayout articleLayout;
    @BindView(R.id.activity_layout)
    LinearLayout activityLayout;
    @BindView(R.id.article1_readCount)
    TextView article1ReadCount;
    @BindView(R.id.designer_entrance)
    ImageView designerEntrance;
    /**
     * Handle returned by ButterKnife.bind; unbinding it in onDestroyView clears the injected view
     * fields.
     */
    Unbinder unbinder;

    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Page of the article list last requested. It is 1 after a refresh, raised by onLoadMore, and
     * stepped back when a load-more reply brings no data.
     */
    private int pageNum = 1;
    /**
     * Sent with every article request. A full page of 20 fills the three short lists, the featured
     * article and ten bottom rows.
     */
    private int pageSize = 20;
    /**
     * Bottom list rows: items from index 10 on in a refreshed page, plus every item of later pages
     * appended by load-more.
     */
    private List<Article> articleList = new ArrayList<>();
    /**
     * Short lists fed from indices 0–2, 4–6 and 7–9 of a refreshed page; they are refilled only on
     * refresh.
     */
    private List<Article> article0List = new ArrayList<>();
    private List<Article> article1List = new ArrayList<>();
    private List<Article> article2List = new ArrayList<>();
    /**
     * True for a refresh and for the initial load, false for load-more. It is read when the
     * article reply arrives, to choose between rebuilding every list and appending, and to decide
     * whether to cache the reply.
     */
    private boolean isRefresh = true;
    private HomeRecommendAdapter adapterOne;
    private HomeRecommendAdapter adapterThree;
    /**
     * Article at index 3 of a refreshed page, shown in the large card and opened by a tap on
     * article_layout.
     */
    private Article mainArticle;
    private HomeRecommendAdapter adapterTwo;
    private HomeRecommendAdapter adapterZero;
    /**
     * First entry of the activity list, shown in the second large card and opened by a tap on
     * activity_layout.
     */
    private HomeActivity homeActivity;
    private Intent intent;
    private List<DesignerStory> designerStoryList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_item, container, false);
        // Binds every @BindView field and the @OnClick handler to this view; the fields stay
        // usable until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated can run again when a new view is created on the same fragment
        // instance. EventBus throws when an already-registered subscriber registers again, so this
        // check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Content width is screen width minus 30dp, matching the 15dp side margins. For example,
        // on a 1080px screen where 30dp is 90px, the width is 990px. The full-width banner is then
        // 990/1.88 ≈ 526px high, each article image is 990/1.67 ≈ 592px high, and the designer
        // entry is 990/4.3 ≈ 230px high, each truncated by the int cast.
        int width = DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 30);
        //计算合适的宽高比
        banner.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenSize(getActivity()).x, (int) ((width) / 1.88)));
        //给文章缩略图设置比例
        article1Iv.setLayoutParams(new LinearLayout.LayoutParams(width, (int) ((width) / 1.67)));
        //给文章缩略图设置比例
        article2Iv.setLayoutParams(new LinearLayout.LayoutParams(width, (int) ((width) / 1.67)));
        //设计人才入口
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 30),
                (int) ((DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 30)) / 4.3));
        // The 15dp left and right margins account for the 30dp taken off the entry's width; the
        // top margin separates it from the content above.
        layoutParams.topMargin = DensityUtil.dip2px(getActivity(), 20);
        layoutParams.leftMargin = DensityUtil.dip2px(getActivity(), 15);
        layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 15);
        designerEntrance.setLayoutParams(layoutParams);

        // The custom header and footer draw the pull states; the listener sends pull-down to
        // onRefresh and pull-up to onLoadMore.
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Nested scrolling is turned off on each of the four lists, so they do not take part in
        // nested scrolling with the surrounding layout.
        news0Recycler.setLayoutManager(new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        news0Recycler.setNestedScrollingEnabled(false);

        news1Recycler.setLayoutManager(new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        news1Recycler.setNestedScrollingEnabled(false);

        news2Recycler.setLayoutManager(new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        news2Recycler.setNestedScrollingEnabled(false);

        recycler.setLayoutManager(new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setNestedScrollingEnabled(false);

        // Cached JSON from an earlier run is replayed through the handler with the same codes as
        // the live requests, so initData parses it the same way. sendMessage only queues the
        // message, so it is handled after this method returns, once the views are set up.
        if (GeneralUtil.getCacheData(getActivity(), "HomeBanner") != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = GeneralUtil.getCacheData(getActivity(), "HomeBanner");
            handler.sendMessage(msg);
        }

        // The cached articles are replayed while isRefresh is still true, so they fill every list
        // as a refresh would, and the same JSON is written back to the cache.
        if (GeneralUtil.getCacheData(getActivity(), "HomeArticle") != null) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = GeneralUtil.getCacheData(getActivity(), "HomeArticle");
            handler.sendMessage(msg);
        }

        if (GeneralUtil.getCacheData(getActivity(), "HomeActivity") != null) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = GeneralUtil.getCacheData(getActivity(), "HomeActivity");
            handler.sendMessage(msg);
        }

        // Live requests go out after the replay; their replies overwrite whatever the cache
        // displayed.
        requestBanner();
        requestArticle();
        requestActivity();
        // User info is fetched only when a token exists; its reply (code 5) decides whether the
        // designer entry is shown.
        if (User.accessToken != null) {
            OkHttpUtil.OkHttpGet("https://api.designhub.example/designer_api/user/info", handler, 5, getActivity(), false);
        }
    }

    /**
     * Runs on the main thread for every String posted to EventBus; strings it does not recognise
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        // Registration outlives the view, so events arriving between onDestroyView and onDestroy
        // are dropped before they touch unbound views.
        if (getView() == null) {
            return;
        }
        if ("hiddenBanner".equals(msg)) {
            //停止自动轮播
            banner.stopAutoPlay();
        } else if ("displayBanner".equals(msg)) {
            //开始自动轮播
            banner.startAutoPlay();
        } else if ("mine".equals(msg) || "mall".equals(msg) || "material".equals(msg) || "login".equals(msg)) {
            // These events re-check the designer status only when a token exists; without one,
            // nothing happens.
            if (User.accessToken != null)
                OkHttpUtil.OkHttpGet("https://api.designhub.example/designer_api/user/info", handler, 5, getActivity(), false);
        } else if ("loginOff".equals(msg)) {
            // After logout the entry is shown again, as it is for any status other than 2 in the
            // user-info reply.
            designerEntrance.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay follows visibility: it starts here and stops in onPause, and the hiddenBanner
        // and displayBanner events also toggle it.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    private void requestBanner() {
        OkHttpUtil.OkHttpGet("https://api.designhub.example/designer_api/home_page/app/banner", handler, 1, getActivity(), false);
    }

    private void requestArticle() {
        // The body is built by concatenating the two ints; on the third page it reads {"pageNum":
        // 3,"pageSize": 20}.
        String json = "{\"pageNum\": " + pageNum + ",\"pageSize\": " + pageSize + "}";
        OkHttpUtil.OkHttpPostJson(json, "https://api.designhub.example/designer_api/home_page/app/news", handler, 2, getActivity(), false);
    }

    private void requestActivity() {
        // Always asks for page 1 with a single item, since only the first activity is displayed.
        String json = "{\"pageNum\": 1,\"pageSize\": 1}";
        OkHttpUtil.OkHttpPostJson(json, "https://api.designhub.example/designer_api/home_page/app/activity_list", handler, 3, getActivity(), false);
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the fragment, and initData runs there. Each request passes the code under which
     * its reply is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    /**
     * 初始化相关数据
     */
    private void initData(Message msg) {
        // Replies that arrive after the fragment is detached or its view is destroyed are dropped.
        // The cache writes below also need the activity.
        if (getActivity() != null && getView() != null) {
            switch (msg.what) {
                // Banner reply: pages are set only for a non-empty list, and the holder is told
                // how many there are.
                case 1: {
                    if (msg.obj != null) {
                        //将返回值反序列化成对应的实体类
                        Type type = new TypeToken<ApiResult<List<HomeBanner>>>() {
                        }.getType();
                        ApiResult<List<HomeBanner>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        //防止空指针
                        if (apiResult != null) {
                            List<HomeBanner> banners = apiResult.getData();
                            if (CollUtil.isNotEmpty(banners)) {
                                RecommendBannerHolder holder = new RecommendBannerHolder();
                                holder.setMaxSize(banners.size());
                                banner.setAutoPlay(true).setPages(banners, holder).start();
                            }
                        }
                        // The raw string is cached whether or not it held any banners, so the next
                        // start replays exactly this reply.
                        GeneralUtil.cacheData(getActivity(), "HomeBanner", msg.obj.toString());
                    }
                    break;
                }
                case 2: {
                    // Both finish calls run for either kind of request, so whichever gesture is
                    // pending ends; the refresh header is held for a further 1500 ms.
                    refreshLayout.finishRefresh(1500);
                    refreshLayout.finishLoadMore();
                    // Set whenever the reply parses to a data object, even one with an empty list;
                    // it drives the page rollback below.
                    boolean gotArticles = false;
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<Article>>>() {
                        }.getType();
                        ApiResult<ApiListResult<Article>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<Article> articleApiListResult = apiResult.getData();
                            if (articleApiListResult != null) {
                                gotArticles = true;
                                List<Article> articles = articleApiListResult.getList();
                                // An empty page leaves every list as it was, though the paging
                                // state below is still updated.
                                if (CollUtil.isNotEmpty(articles)) {
                                    setArticle(articles);
                                }
                                //判断是否是最后一页
                                if (articleApiListResult.getPages() > pageNum) {
                                    //还有更多数据
                                    refreshLayout.setNoMoreData(false);
                                } else {
                                    // Reached when pageNum is at or past the page count. With 5
                                    // pages, pageNum 1–4 keeps load-more on and pageNum 5 lands
                                    // here; a later reply with more pages turns it back on.
                                    refreshLayout.setNoMoreData(true);
                                }
                            }
                        }
                        // Only refresh replies are cached, so a load-more page never replaces the
                        // cached first page that the startup replay uses to rebuild every list.
                        if (isRefresh) {
                            GeneralUtil.cacheData(getActivity(), "HomeArticle", msg.obj.toString());
                        }
                    }
                    // A load-more that fails or brings no data object undoes its page increment,
                    // so the next pull asks for the same page again. For example, onLoadMore
                    // raises pageNum from 2 to 3, and this returns it to 2. The pageNum > 1 check
                    // keeps it from going below 1.
                    if (!isRefresh && !gotArticles && pageNum > 1) {
                        pageNum = pageNum - 1;
                    }
                    break;
                }

                case 3: {
                    // Activity reply: only the first list entry is shown and kept for clicks, and
                    // the raw JSON is cached even when the list is empty.
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<HomeActivity>>>() {
                        }.getType();
                        ApiResult<ApiListResult<HomeActivity>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<HomeActivity> activityApiListResult = apiResult.getData();
                            if (activityApiListResult != null) {
                                List<HomeActivity> activities = activityApiListResult.getList();
                                if (CollUtil.isNotEmpty(activities)) {
                                    //取第一个活动
                                    homeActivity = activities.get(0);
                                    //显示信息
                                    if (homeActivity != null) {
                                        article2Title.setText(homeActivity.getTitle());
                                        // The release time is formatted by GeneralUtil against the
                                        // current time, with a fixed suffix appended; the featured
                                        // article uses the same formatting.
                                        article2Time.setText(GeneralUtil.FormatDifferentTime(homeActivity.getReleaseTime(), System.currentTimeMillis()) + "前");
                                        article2Description.setText(homeActivity.getDescription());
                                        // The cover URL is the image host prefix plus the cover
                                        // file's key; without a cover file, the card keeps
                                        // whatever image it had.
                                        if (homeActivity.getCoverFile() != null)
                                            Glide.with(getActivity()).load("https://img.designhub.example/" + homeActivity.getCoverFile().getKeyTwo()).apply(new RequestOptions().centerCrop()).into(article2Iv);
                                    }
                                }
                            }
                        }
                        GeneralUtil.cacheData(getActivity(), "HomeActivity", msg.obj.toString());
                    }
                    break;
                }

                case 4: {
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<ApiListResult<DesignerStory>>>() {
                        }.getType();
                        ApiResult<ApiListResult<DesignerStory>> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            ApiListResult<DesignerStory> designerStoryApiListResult = apiResult.getData();
                            if (designerStoryApiListResult != null) {
                                List<DesignerStory> designerStories = designerStoryApiListResult.getList();
                                designerStoryList.clear();
                                if (CollUtil.isNotEmpty(designerStories)) {
                                    designerStoryList.addAll(designerStories);
                                }
                            }
                        }
                        GeneralUtil.cacheData(getActivity(), "DesignerStory", msg.obj.toString());
                    }
                    break;
                }
                case 5: {
                    if (msg.obj != null) {
                        UserInfo userInfo = ResponseUtil.readUserMessage(msg.obj.toString());
                        if (userInfo != null && getActivity() != null) {
                            // A designer auth status of 2 hides the entry; any other status shows
                            // it.
                            if (userInfo.getDesignerAuthStatus() == 2) {
                                designerEntrance.setVisibility(View.GONE);
                            } else {
                                designerEntrance.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are released here and must not be used once the view is gone; a new view
        // gets new adapters.
        unbinder.unbind();
        adapterZero = adapterOne = adapterTwo = adapterThree = null;
    }

    /**
     * 展示文章
     */
    private void setArticle(List<Article> articles) {
        // A refresh rebuilds every list from the first page, while a load-more only appends to the
        // bottom list.
        if (isRefresh) {
            article0List.clear();
            article1List.clear();
            article2List.clear();
            articleList.clear();

            // Items are split by position: 0–2 go to the first short list, 3 becomes the featured
            // article, 4–6 and 7–9 fill the other two short lists, and 10 onward go to the bottom
            // list. A page of 20 splits into 3, 1, 3, 3 and 10 items; a page of 6 leaves the third
            // short list and the bottom list empty.
            for (int i = 0; i < articles.size(); i++) {
                if (i >= 0 && i <= 2) {
                    article0List.add(articles.get(i));
                } else if (i == 3) {
                    mainArticle = articles.get(i);
                } else if (i >= 4 && i <= 6) {
                    article1List.add(articles.get(i));
                } else if (i >= 7 && i <= 9) {
                    article2List.add(articles.get(i));
                } else {
                    articleList.add(articles.get(i));
                }
            }

            if (mainArticle != null) {
                article1Title.setText(mainArticle.getTitle());
                article1Time.setText(GeneralUtil.FormatDifferentTime(mainArticle.getReleaseTime(), System.currentTimeMillis()) + "前");
                if (mainArticle.getCoverFile() != null)
                    Glide.with(getActivity()).load("https://img.designhub.example/" + mainArticle.getCoverFile().getKeyTwo()).apply(new RequestOptions().centerCrop()).into(article1Iv);

                // At most four labels are shown: a list of 6 yields its first 4, and a list of 3
                // is used whole.
                if (CollUtil.isNotEmpty(mainArticle.getLabels())) {
                    List<String> labels = new ArrayList<>();
                    if (mainArticle.getLabels().size() > 4) {
                        for (int i = 0; i < mainArticle.getLabels().size(); i++) {
                            if (i <= 3) {
                                labels.add(mainArticle.getLabels().get(i));
                            }
                        }
                    } else {
                        labels.addAll(mainArticle.getLabels());
                    }
                    setLabel(labels, tabLayout);
                }

                // Only an exact empty string hides the description; any other value, including
                // null, leaves it visible and is passed to setText.
                if ("".equals(mainArticle.getDescription())) {
                    article1Description.setVisibility(View.GONE);
                } else {
                    article1Description.setVisibility(View.VISIBLE);
                    article1Description.setText(mainArticle.getDescription());
                }

                // The read count is shown as formatted by GeneralUtil.formatReadNum.
                article1ReadCount.setText(GeneralUtil.formatReadNum(mainArticle.getReadNum()));
            }

            // Each adapter is created and attached once per view; later refreshes hand the
            // refilled list to the existing adapter. An empty list leaves its adapter, or the lack
            // of one, untouched.
            if (CollUtil.isNotEmpty(article0List)) {
                if (adapterZero == null) {
                    adapterZero = new HomeRecommendAdapter(getActivity(), article0List);
                    news0Recycler.setAdapter(adapterZero);
                } else {
                    adapterZero.setArticleList(article0List);
                }
            }

            if (CollUtil.isNotEmpty(article1List)) {
                if (adapterOne == null) {
                    adapterOne = new HomeRecommendAdapter(getActivity(), article1List);
                    news1Recycler.setAdapter(adapterOne);
                } else {
                    adapterOne.setArticleList(article1List);
                }
            }

            if (CollUtil.isNotEmpty(article2List)) {
                if (adapterTwo == null) {
                    adapterTwo = new HomeRecommendAdapter(getActivity(), article2List);
                    news2Recycler.setAdapter(adapterTwo);
                } else {
                    adapterTwo.setArticleList(article2List);
                }
            }

            if (CollUtil.isNotEmpty(articleList)) {
                if (adapterThree == null) {
                    adapterThree = new HomeRecommendAdapter(getActivity(), articleList);
                    recycler.setAdapter(adapterThree);
                } else {
                    adapterThree.setArticleList(articleList);
                }
            }

        } else {
            // Offset handed to the adapter is the bottom list's size before the new page is
            // appended.
            int positionStart = articleList.size();
            // For example, with 10 bottom rows shown and a page of 20 arriving, the list grows to
            // 30 and setList receives 10. If the refreshed page left no bottom rows, and so no
            // adapter, one is created here over the whole list.
            articleList.addAll(articles);
            if (adapterThree == null) {
                adapterThree = new HomeRecommendAdapter(getActivity(), articleList);
                recycler.setAdapter(adapterThree);
            } else {
                adapterThree.setList(articleList, positionStart);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the pending reply as a load-more and asks for the next page; initData undoes the
        // increment if the reply brings no data.
        isRefresh = false;
        pageNum = pageNum + 1;
        requestArticle();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and reloads banner, articles and activity; user info is not requested
        // again here.
        isRefresh = true;
        pageNum = 1;
        requestBanner();
        requestArticle();
        requestActivity();
    }

    @OnClick({R.id.article_layout, R.id.activity_layout, R.id.designer_entrance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the featured article in WebViewActivity with its target URL, title and
            // description, plus the image URL when it has a cover. Before the first article page
            // arrives, a tap does nothing.
            case R.id.article_layout: {
                if (mainArticle != null) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", mainArticle.getTargetUrl());
                    if (mainArticle.getCoverFile() != null)
                        intent.putExtra("imagePath", "https://img.designhub.example/" + mainArticle.getCoverFile().getKeyTwo());
                    intent.putExtra("title", mainArticle.getTitle());
                    intent.putExtra("describe", mainArticle.getDescription());
                    startActivity(intent);
                }
                break;
            }
            // Passes the same extras for the activity card, but the URL comes from the activity's
            // share URL.
            case R.id.activity_layout: {
                if (homeActivity != null) {
                    intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", homeActivity.getShareUrl());
                    if (homeActivity.getCoverFile() != null)
                        intent.putExtra("imagePath", "https://img.designhub.example/" + homeActivity.getCoverFile().getKeyTwo());
                    intent.putExtra("title", homeActivity.getTitle());
                    intent.putExtra("describe", homeActivity.getDescription());
                    startActivity(intent);
                }
                break;
            }
            case R.id.designer_entrance: {
                // The designer entry opens DesignerImageActivity without extras.
                intent = new Intent(getActivity(), DesignerImageActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces every chip in tabLayout with one TextView per label, in list order.
     */
    private void setLabel(List<String> labels, LinearLayout tabLayout) {
        tabLayout.removeAllViews();
        for (String s : labels) {
            TextView textView = new TextView(getActivity());
            textView.setText(s);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_9B9B9B));
            textView.setBackgroundResource(R.drawable.round_d8d8d8_solid);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);

            // Each chip is 15dp high with 10dp of space after it. Its width is held between 40dp
            // and 60dp, so longer labels are cut with an ellipsis on a single line.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getActivity(), 15));
            layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 10);
            textView.setLayoutParams(layoutParams);

            textView.setMaxWidth(DensityUtil.dip2px(getActivity(), 60));
            textView.setMinWidth(DensityUtil.dip2px(getActivity(), 40));
            tabLayout.addView(textView);
        }
    }

}
