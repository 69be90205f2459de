/*
 * Shows one product's detail page: an image pager with dot indicators, name, code, stock badge, a
 * spec preview grid and service entries, all in a header above a two-column grid of similar
 * products. Once the page becomes visible, a delayed task requests the product and its similar
 * products. The Handler parses each JSON reply with Gson and fills the views through setData or
 * the shared productLists list. Pull-to-refresh repeats both requests. The spec, project and quote
 * actions open one shared spec dialog in different modes, and closing it writes the chosen spec
 * back into the attribute text and stock badge.
 */
package com.obbedor.zhulogicpro.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.activity.ProjectListActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProductAdapter;
import com.obbedor.zhulogicpro.adapter.ProductDetailSpecAdapter;
import com.obbedor.zhulogicpro.adapter.ProductDetailsPagerAdapter;
import com.obbedor.zhulogicpro.adapter.ServiceDetailAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CoverFile;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.entity.ProductVO;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;
import com.obbedor.zhulogicpro.view.dialog.CollectDialog;
import com.obbedor.zhulogicpro.view.dialog.SelectSpecsDialog;
import com.obbedor.zhulogicpro.view.dialog.SelfDialog;
import com.obbedor.zhulogicpro.view.dialog.ServiceDialog;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself handles clicks, pager page changes, spec dialog dismissal, similar-item
 * clicks and refresh, so every listener set in init points back to this object.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, DialogInterface.OnDismissListener, BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshListener {
    private ViewPager viewPager;
    private LinearLayout page_linear;

    private SelfDialog selfDialog;
    private TextView product_name, spec, number, have_product, quote, attribute, spec_count, project;
    private RecyclerView recycler;
    private ImageView back, share;

    private LinearLayout select_specs, similar, custom, collect, detailList;


    private Toast toast;

    private SelectSpecsDialog selectSpecsDialog;

    /**
     * Product id read from the "id" argument in onActivityCreated and 0 until then; it goes into
     * both request paths, filters CollectionBus events and is passed to the collect dialog.
     */
    private int id;
    private Gson gson = GeneralUtil.getGsonInstance();

    private ShareDialog shareDialog;
    private CollectDialog collectDialog;

    private ImageView collection_iv,returnHome;

    /**
     * Last product parsed from a reply, null until the first one arrives; the spec, project, quote
     * and number clicks do nothing while it is null.
     */
    private ProductVO product;

    private ServiceDialog serviceDialog;
    private LinearLayout serviceLayout;
    private GridView service_listView;

    private RefreshLayout refreshLayout;

    /**
     * Root view cached across onCreateView calls so the page is inflated and initialized once;
     * onDestroy detaches it and sets it back to null.
     */
    private View view;
    private Intent intent;
    private ProductAdapter productAdapter;
    /**
     * The same list instance is handed to ProductAdapter in init and refilled in place by message
     * 2, and onItemClick reads the ids from it in list order.
     */
    private List<ProductList> productLists = new ArrayList<>();
    private com.yanzhenjie.recyclerview.SwipeRecyclerView recycler_similar;
    private View headerView;

    /**
     * Receives the replies that OkHttpUtil.OkHttpGet posts with the code it was given: 1 carries
     * product details and 2 carries the similar list. It is built with no looper argument, so it
     * runs on the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    if (message.obj != null) {
                        Type type1 = new TypeToken<ApiResult<ProductVO>>() {
                        }.getType();
                        // The message object's string form is the raw JSON reply, parsed into the
                        // generic ApiResult wrapper through the TypeToken.
                        ApiResult<ProductVO> apiResult = gson.fromJson(message.obj.toString(), type1);
                        if (apiResult != null) {
                            product = apiResult.getData();
                            // isAdded guards against a reply that arrives after the fragment is
                            // detached, since setData needs getActivity for adapters and sizes.
                            if (product != null && isAdded()) {
                                setData(product);
                            }
                        }
                    }
                    // Called even when the reply is null or has no data, so the refresh header
                    // always closes; message 2 does not close it.
                    refreshLayout.finishRefresh();
                    break;
                case 2:
                    if (message.obj != null) {
                        Type type1 = new TypeToken<ApiResult<List<ProductList>>>() {
                        }.getType();
                        ApiResult<List<ProductList>> apiResult = gson.fromJson(message.obj.toString(), type1);
                        if (apiResult != null) {
                            List<ProductList> data = apiResult.getData();
                            // The list is cleared only when a reply parsed. Entries that are null
                            // or have a null id are dropped because onItemClick collects ids: data
                            // [A id 5, null, B id null, C id 9] leaves [A, C] and shows the
                            // section.
                            productLists.clear();
                            if (CollUtil.isNotEmpty(data)) {
                                for (ProductList productList : data) {
                                    if (productList != null && productList.getId() != null) {
                                        productLists.add(productList);
                                    }
                                }
                                similar.setVisibility(View.VISIBLE);
                            } else {
                                similar.setVisibility(View.GONE);
                            }
                            // productAdapter is set to null in onDestroy, so a late reply fills
                            // the list but touches no adapter.
                            if (productAdapter != null) {
                                productAdapter.setProductListList(productLists);
                            }
                        }
                    }
                    break;
            }
        }
    };

    // Loads the product and its similar products once the page becomes visible
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            // The task runs 500 ms after it was posted, so the fragment may no longer have an
            // activity by then.
            if (getActivity() != null) {
                OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/products/" + id, handler, 1, getActivity(), false);

                requestSimilar();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the page view is asked for again, the cached view is detached from its old parent
        // first, because a View can have only one parent and adding it elsewhere would throw. init
        // is not run again, so listeners and loaded data stay.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container here.
        view = inflater.inflate(R.layout.product_details, null);
        init();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check stops a second registration when this runs again for the same instance, since
        // EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle args = getArguments();
        if (args != null) {
            // The id is read after init has run; LOAD_DATA and onRefresh use it only when they
            // run.
            id = args.getInt("id");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionBus collectionBus) {
        // Only events whose resource id matches this product and whose type is 1 change the star.
        // A delete shows the empty star; unlike setData, the tag is not updated here.
        if (collectionBus != null && collectionBus.getResourceId() == id && collectionBus.getType() == 1) {
            if (collectionBus.isDelete()) {
                collection_iv.setImageResource(R.mipmap.star_unable);
            } else {
                collection_iv.setImageResource(R.mipmap.star_enable);
            }
        }
    }

    /**
     * Each time the page turns visible, both requests are posted 500 ms ahead. Turning invisible
     * first cancels a pending load, so pages swiped past quickly never start one.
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
     * Builds the view tree once. Most fields come from a separately inflated header layout that
     * becomes the header of recycler_similar, so the whole page scrolls as one list.
     */
    private void init() {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        // Only pull-down refresh is used; this page has no load-more.
        refreshLayout.setEnableLoadMore(false);

        recycler_similar = (com.yanzhenjie.recyclerview.SwipeRecyclerView) view.findViewById(R.id.recycler_similar);
        WrapStaggeredGridLayoutManager layoutManager = new WrapStaggeredGridLayoutManager(2, LinearLayout.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to close
        // gaps while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_similar.setLayoutManager(layoutManager);
        productAdapter = new ProductAdapter(getActivity(), productLists);
        productAdapter.setOnItemClickListener(this);
        recycler_similar.setAdapter(productAdapter);

        returnHome = (ImageView) view.findViewById(R.id.returnHome);

        headerView = View.inflate(getActivity(), R.layout.product_details_header, null);

        page_linear = (LinearLayout) headerView.findViewById(R.id.page_linear);
        viewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
        // Pager height is screen width minus 20 dp, making images nearly square: a 1080 px wide
        // screen at density 3 gives 1080 - 60 = 1020 px.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 20)));

        similar = (LinearLayout) headerView.findViewById(R.id.similar);
        product_name = (TextView) headerView.findViewById(R.id.product_name);
        spec = (TextView) headerView.findViewById(R.id.spec);
        // Caps the name at screen width minus 75 dp, leaving the rest of that row for other
        // content.
        product_name.setMaxWidth(DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 75));

        have_product = (TextView) headerView.findViewById(R.id.have_product);
        number = (TextView) headerView.findViewById(R.id.number);
        select_specs = (LinearLayout) headerView.findViewById(R.id.select_specs);
        selfDialog = new SelfDialog(getActivity(), R.style.remind_dialog);

        serviceLayout = (LinearLayout) headerView.findViewById(R.id.serviceLayout);
        service_listView = (GridView) headerView.findViewById(R.id.service_listView);
        // The grid is made unclickable, unpressed and disabled, so it shows no touch feedback of
        // its own; serviceLayout carries the click that opens the service dialog.
        service_listView.setClickable(false);
        service_listView.setPressed(false);
        service_listView.setEnabled(false);
        attribute = (TextView) headerView.findViewById(R.id.attribute);

        recycler = (RecyclerView) headerView.findViewById(R.id.recycler);
        // The spec preview takes half the width after 30 dp is removed: at 1080 px and density 3,
        // (1080 - 90) / 2 = 495 px. It is split into 4 columns with 10 dp spacing.
        recycler.setLayoutParams(new RelativeLayout.LayoutParams((DensityUtil.getScreenSize(getActivity()).x - DensityUtil.dip2px(getActivity(), 30)) / 2, RelativeLayout.LayoutParams.WRAP_CONTENT));

        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(getActivity(), 10), false));

        spec_count = (TextView) headerView.findViewById(R.id.spec_count);
        custom = (LinearLayout) view.findViewById(R.id.custom);
        collect = (LinearLayout) view.findViewById(R.id.collect);
        detailList = (LinearLayout) view.findViewById(R.id.detailList);
        project = (TextView) view.findViewById(R.id.project);
        quote = (TextView) view.findViewById(R.id.quote);
        back = (ImageView) view.findViewById(R.id.back);
        share = (ImageView) view.findViewById(R.id.share);
        collection_iv = (ImageView) view.findViewById(R.id.collection_iv);
        selectSpecsDialog = new SelectSpecsDialog(getActivity(), R.style.remind_dialog);

        // Closing the spec dialog reaches onDismiss, which copies the chosen spec into the header.
        selectSpecsDialog.setOnDismissListener(this);
        selectSpecsDialog.setSelfDialog(selfDialog);
        shareDialog = new ShareDialog(getActivity());
        collectDialog = new CollectDialog(getActivity(), 1);

        // The home button shows only when AppManager's ListSize is above 4.
        if (AppManager.getAppManager().ListSize() > 4) {
            returnHome.setVisibility(View.VISIBLE);
        }else {
            returnHome.setVisibility(View.GONE);
        }

        back.setOnClickListener(this);
        share.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        select_specs.setOnClickListener(this);

        // Specs can only be selected once the product data has loaded
        select_specs.setClickable(false);

        recycler_similar.addHeaderView(headerView);

        number.setOnClickListener(this);
        returnHome.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        serviceLayout.setOnClickListener(this);
        custom.setOnClickListener(this);
        collect.setOnClickListener(this);
        detailList.setOnClickListener(this);
        project.setOnClickListener(this);
        quote.setOnClickListener(this);
    }

    /**
     * The similar list comes back to the handler as message 2.
     */
    private void requestSimilar() {
        if (getActivity() != null) {
            OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/products/similar?productId=" + id, handler, 2, getActivity(), false);
        }
    }

    /**
     * Called only from message 1 with a non-null product while the fragment is added; it may run
     * again on each refresh and alters the product's spec list.
     */
    private void setData(ProductVO productVO) {
        product_name.setText(productVO.getName());
        number.setText(productVO.getCode());

        // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when stock
        // status changes.
        if (productVO.getStockStatus() == 0) {
            have_product.setVisibility(View.INVISIBLE);
        } else {
            have_product.setVisibility(View.VISIBLE);
        }

        String url = "";
        if (productVO.getCoverFile() != null) {
            url = "http://oss.vendor.example/" + productVO.getCoverFile().getKeyTwo();
        }
        shareDialog.setData("b.vendor.example", productVO.getShareUrl(), productVO.getName(), url);
        if (productVO.isCollected()) {

            collection_iv.setImageResource(R.mipmap.star_enable);
            // The tag records which star resource is currently shown.
            collection_iv.setTag(R.mipmap.star_enable);
        } else {
            collection_iv.setImageResource(R.mipmap.star_unable);
            collection_iv.setTag(R.mipmap.star_unable);
        }


        // The service dialog and grid are replaced only when entries exist; otherwise
        // serviceDialog keeps what it held before, null on first load, and the service click does
        // nothing.
        if (CollUtil.isNotEmpty(productVO.getDetailPageResponseVOS())) {
            serviceDialog = new ServiceDialog(getActivity(), R.style.remind_dialog, productVO.getDetailPageResponseVOS()) ;
            service_listView.setAdapter(new ServiceDetailAdapter(getActivity(), productVO.getDetailPageResponseVOS()));
        }

        // The attribute text comes from the first spec as color, size and material joined by
        // full-width semicolons, skipping blank parts: color "Red", size "L", empty material gives
        // "Red；L；".
        if (CollUtil.isNotEmpty(productVO.getSpecs())) {
            String str = "";
            if (GeneralUtil.isNotEmpty(productVO.getSpecs().get(0).getColor())) {
                str += productVO.getSpecs().get(0).getColor() + "；";
            }
            if (GeneralUtil.isNotEmpty(productVO.getSpecs().get(0).getSize())) {
                str += productVO.getSpecs().get(0).getSize() + "；";
            }
            if (GeneralUtil.isNotEmpty(productVO.getSpecs().get(0).getMaterial())) {
                str += productVO.getSpecs().get(0).getMaterial();
            }

            attribute.setText(str);

        } else {
            // Fixed placeholder text for a product with no specs.
            attribute.setText("常规；常规；常规");
        }

        // Missing specs become an empty list so the code below can copy and count them; otherwise
        // the first spec is marked selected, so the dialog opens on it.
        if (CollUtil.isEmpty(productVO.getSpecs())) {
            productVO.setSpecs(new ArrayList<ProductVO.SpecsBean>());
        } else {
            productVO.getSpecs().get(0).setSelected(true);
        }

        // The dialog gets a copy of the specs plus one extra SpecsBean at the end whose only set
        // field is the cover file.
        List<ProductVO.SpecsBean> list = new ArrayList<>();
        list.addAll(productVO.getSpecs());

        ProductVO.SpecsBean specsBean = new ProductVO.SpecsBean();
        specsBean.setSpecFile(productVO.getCoverFile());
        list.add(specsBean);

        selectSpecsDialog.setProductClassList(list);
        // The row becomes clickable only now that the dialog holds its list.
        select_specs.setClickable(true);
        selfDialog.setData(productVO.getCoverFile(), productVO.getName());

        recycler.setAdapter(new ProductDetailSpecAdapter(getActivity(), productVO.getSpecs()));
        // Touches on the preview grid are forwarded to select_specs, so tapping the grid acts like
        // tapping the row; the listener returns that view's result, which decides whether the grid
        // handles the touch itself.
        recycler.setOnTouchListener((v, event) -> select_specs.onTouchEvent(event));

        // After the step above the specs are never null, so this is the list size: 3 specs give a
        // count of 3 in the text.
        int specsSize = productVO.getSpecs() != null ? productVO.getSpecs().size() : 0;

        spec_count.setText("共" + specsSize + "种参数规格可选");

        // Pager images go in the order cover, real, then part files: a cover, a real file and two
        // parts make 4 pages.
        List<CoverFile> fileList = new ArrayList<>();
        if (productVO.getCoverFile() != null) {
            fileList.add(productVO.getCoverFile());
        }
        if (productVO.getRealFile() != null) {
            fileList.add(productVO.getRealFile());
        }

        if (productVO.getPartFiles() != null) {
            fileList.addAll(productVO.getPartFiles());
        }

        viewPager.setAdapter(new ProductDetailsPagerAdapter(getActivity(), fileList));
        // Dots are rebuilt only for more than one image, one per page, with the first marked
        // active; with one or no image none are built here.
        if (fileList.size() > 1) {
            page_linear.removeAllViews();
            for (int i = 0; i < fileList.size(); i++) {
                ImageView img = new ImageView(getActivity());
                // Each dot is 6 dp square with 5 dp margins on every side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 6), DensityUtil.dip2px(getActivity(), 6));
                layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 5), DensityUtil.dip2px(getActivity(), 5), DensityUtil.dip2px(getActivity(), 5), DensityUtil.dip2px(getActivity(), 5));
                img.setLayoutParams(layoutParams);
                if (i == 0) {
                    img.setBackgroundResource(R.drawable.pager_point_enable);
                } else {
                    img.setBackgroundResource(R.drawable.pager_point_unable);
                }
                page_linear.addView(img);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 1, which requests the delivery addresses with
        // code 4.
        if (getActivity() != null) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    switch (requestCode) {
                        case 1:
                            OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/delivery_addresses", handler, 4, getActivity(), false);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The select_specs, project and quote cases share one pattern: show the spec dialog, set
        // mode 0, 1 or 2 on both dialogs, then reset. Each needs a loaded product with a non-empty
        // spec list.
        switch (v.getId()) {
            case R.id.select_specs:
                if (product != null) {
                    if (CollUtil.isNotEmpty(product.getSpecs())) {
                        selectSpecsDialog.show();
                        selectSpecsDialog.setType(0);
                        selfDialog.setType(0);
                        selectSpecsDialog.reset();
                    }
                }
                break;
            case R.id.project:
                if (product != null) {
                    if (CollUtil.isNotEmpty(product.getSpecs())) {
                        selectSpecsDialog.show();
                        selectSpecsDialog.setType(1);
                        selfDialog.setType(1);
                        selectSpecsDialog.reset();
                    }
                }
                break;

            case R.id.quote:
                if (product != null) {
                    if (CollUtil.isNotEmpty(product.getSpecs())) {
                        selectSpecsDialog.show();
                        selectSpecsDialog.setType(2);
                        selfDialog.setType(2);
                        selectSpecsDialog.reset();
                    }
                }
                break;

            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

            case R.id.share:
                shareDialog.show();
                break;

            case R.id.returnHome:
                AppManager.getAppManager().finishAllActivity(MainActivity.class);
                break;

            case R.id.serviceLayout:
                if (serviceDialog != null) {
                    serviceDialog.show();
                }
                break;

            case R.id.collect:
                // The resource id is set on every click because the dialog is created in init,
                // before id is read.
                collectDialog.setResourceId(id);
                collectDialog.show();
                break;
            case R.id.detailList:
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), ProjectListActivity.class);
                    intent.putExtra("product", "");
                    startActivity(intent);
                }
                break;
            // Copies the product code to the clipboard. The toast is kept and reused, so repeated
            // taps change its text instead of stacking new toasts.
            case R.id.number:
                if (product != null && getActivity() != null) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", product.getCode());
                    cm.setPrimaryClip(mClipData);
                    if (toast == null) {
                        toast = Toast.makeText(getActivity(), "复制产品编号成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast.setText("复制产品编号成功");
                    }
                    toast.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Marks the dot at the new position as active and the rest as inactive; with no dots the loop
     * does nothing.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < page_linear.getChildCount(); i++) {
            ImageView img = (ImageView) page_linear.getChildAt(i);
            if (i == position) {
                img.setBackgroundResource(R.drawable.pager_point_enable);
            } else {
                img.setBackgroundResource(R.drawable.pager_point_unable);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Unregistering and removing pending callbacks and messages stop a delayed load or a late
     * reply from reaching views after destruction. Glide requests tied to the view are cleared
     * before it leaves its parent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        productAdapter = null;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            Glide.with(this).clear(view);
            parent.removeView(view);
        }
        view = null;
    }

    /**
     * Copies the dialog's current spec into the attribute text in the same format setData uses,
     * and sets the stock badge from that spec's status; with no current spec, nothing changes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (selectSpecsDialog.getCurrentProduct() != null) {
            String str = "";
            if (GeneralUtil.isNotEmpty(selectSpecsDialog.getCurrentProduct().getColor())) {
                str += selectSpecsDialog.getCurrentProduct().getColor() + "；";
            }
            if (GeneralUtil.isNotEmpty(selectSpecsDialog.getCurrentProduct().getSize())) {
                str += selectSpecsDialog.getCurrentProduct().getSize() + "；";
            }
            if (GeneralUtil.isNotEmpty(selectSpecsDialog.getCurrentProduct().getMaterial())) {
                str += selectSpecsDialog.getCurrentProduct().getMaterial();
            }
            attribute.setText(str);
            if (selectSpecsDialog.getCurrentProduct().getStockStatus() == 0) {
                have_product.setVisibility(View.INVISIBLE);
            } else {
                have_product.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Hands every similar product id in list order, plus the clicked position, to
     * ProductDetailActivity, passing the ArrayList as a Serializable extra.
     */
    @Override
    public void onItemClick(int position) {
        List<Integer> list = new ArrayList<>();
        for (ProductList productList : productLists) {
            list.add(productList.getId());
        }
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
    }

    /**
     * Sends the same two requests as LOAD_DATA with no delay; the refresh header closes when
     * message 1 is handled.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() != null) {
            OkHttpUtil.OkHttpGet("http://webapi.vendor.example/designer_api/products/" + id, handler, 1, getActivity(), false);
            requestSimilar();
        }
    }
}
