/*
 * Shows the detail of one collected item and a grid of similar products below it. When the
 * fragment becomes visible, a detail request for collectionId is posted 500 ms later; a
 * pull-to-refresh or an UploadCollection event sends the same request. Each response returns
 * through the handler with a what tag: a what of 1 fills the header views and stores
 * temporaryProduct, then sends the similar-products request, whose what of 2 refills productLists.
 * collectionId and favoriteId come from the host activity's intent in onActivityCreated, so they
 * must be set before any request fires. The click handlers read the temporaryProduct stored by the
 * last detail response.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MainActivity;
import com.obbedor.zhulogicpro.activity.ProductDetailActivity;
import com.obbedor.zhulogicpro.activity.UploadInspirationActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.ProductAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CollectionDetail;
import com.obbedor.zhulogicpro.entity.ProductList;
import com.obbedor.zhulogicpro.entity.TemporaryProduct;
import com.obbedor.zhulogicpro.entity.UploadCollection;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.dialog.CollectDialog;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
 * Serves as the click listener for the toolbar and header views, the item listener for the
 * similar-products grid, and the pull-to-refresh listener.
 */
public class UserProductFragment extends Fragment implements View.OnClickListener,
        BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshListener {


    /**
     * Cached root view, kept across onCreateView calls so init runs once per instance; cleared in
     * onDestroy.
     */
    private View view;

    private ImageView back,share,edit,collection_iv;

    private SwipeRecyclerView recyclerView;

    /**
     * This same list instance is given to the adapter and later handed back to it; the what 2
     * branch clears and refills it in place.
     */
    private List<ProductList> productLists = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();
    private ProductAdapter productAdapter;

    private RefreshLayout refreshLayout;

    private ImageView iv,avatar;
    private LinearLayout to_product,similar;
    private TextView from,product,size,material;
    private TextView author_name,createTime;
    private TextView released,unRelease;

    /**
     * Taken from the fragment arguments; it is matched against the intent's CollectionDetail
     * entries and used as the resource id for the collect dialog and for filtering CollectionBus
     * events.
     */
    private int id;  //资源id
    private int favoriteId; //当前列表id
    /**
     * Stays at its default 0 when no intent entry matches id, and every detail request then uses
     * 0.
     */
    private int collectionId;

    /**
     * Null until a detail response parses successfully; the edit, share and to_product clicks do
     * nothing while it is null.
     */
    private TemporaryProduct temporaryProduct;

    private CollectDialog collectDialog;
    private ShareDialog shareDialog;

    private LinearLayout returnHome,status_layout;

    /**
     * Uses the no-argument Handler constructor, so it is bound to the Looper of the thread that
     * creates the fragment; both network replies and LOAD_DATA run through it, and every message
     * goes to initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage (Message msg){
            initData(msg);
        }
    };

    /**
     * Tags the detail request with what 1; it is skipped when the fragment is not attached to an
     * activity.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            if (getActivity() !=null){
                OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/collection/collection_detail/"+collectionId, handler, 1, getActivity(), false);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the cached view is reused, it is first detached from its old parent, because adding
        // a view that already has a parent throws IllegalStateException.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        // Inflated with a null parent, so the root's XML layout params are not applied here; the
        // container attaches it after return.
        view = inflater.inflate(R.layout.user_product, null);
        init();
        return view;
    }

    /**
     * Reloads the detail after an upload event of type 1, for example after an edit made from the
     * edit button; other types are ignored. It is delivered on the main thread once registration
     * in onActivityCreated has happened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UploadCollection uploadCollection) {
        if (uploadCollection != null) {
            if (uploadCollection.getType() == 1){
                if (getActivity() !=null){
                    OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/collection/collection_detail/"+collectionId, handler, 1, getActivity(), false);
                }
            }
        }
    }

    /**
     * Keeps the star in step with collect changes made elsewhere, but only for events whose
     * resource id equals id and whose type is 1. isDelete true shows the empty star.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionBus collection) {
        if (collection != null) {
            if (collection.getResourceId() == id && collection.getType() == 1){
                if (collection.isDelete()){
                    collection_iv.setImageResource(R.mipmap.star_unable);
                }else {
                    collection_iv.setImageResource(R.mipmap.star_enable);
                }
            }
        }
    }

    /**
     * Becoming visible schedules LOAD_DATA 500 ms later, and becoming hidden before then cancels
     * it, so paging quickly past this fragment sends no request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            handler.removeCallbacks(LOAD_DATA);
        }else {
            handler.postDelayed(LOAD_DATA, 500);
        }
    }

    /**
     * The header layout is inflated separately into v, so its views are looked up on v, not on the
     * root; v is added as the grid's header only after the adapter is set.
     */
    private void init(){
        View v = View.inflate(getActivity(), R.layout.user_product_header, null);
        back = this.view.findViewById(R.id.back);
        share = this.view.findViewById(R.id.share);
        edit = this.view.findViewById(R.id.edit);
        collection_iv = this.view.findViewById(R.id.collection_iv);
        returnHome = this.view.findViewById(R.id.returnHome);
        recyclerView = this.view.findViewById(R.id.recycler);
        // Two columns, scrolling vertically.
        WrapStaggeredGridLayoutManager layoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 不做间隙处理
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        productAdapter = new ProductAdapter(getActivity(),productLists);
        productAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(productAdapter);

        refreshLayout = this.view.findViewById(R.id.refreshLayout);
        ClassHeader header = new ClassHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        ClassFooter footer = new ClassFooter(getActivity());
        refreshLayout.setRefreshFooter(footer);
        // Only pull-to-refresh is active; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        avatar = v.findViewById(R.id.avatar);
        iv = v.findViewById(R.id.iv);
        to_product = v.findViewById(R.id.to_product);
        from = v.findViewById(R.id.from);
        product = v.findViewById(R.id.product);
        size = v.findViewById(R.id.size);
        material = v.findViewById(R.id.material);
        author_name = v.findViewById(R.id.author_name);
        createTime = v.findViewById(R.id.createTime);
        unRelease = v.findViewById(R.id.unRelease);
        released = v.findViewById(R.id.released);
        status_layout = v.findViewById(R.id.status_layout);
        similar = v.findViewById(R.id.similar);


        collectDialog = new CollectDialog(getActivity(),1);
        shareDialog = new ShareDialog(getActivity());
        // returnHome is shown only when ListSize() is above 4: 5 shows it, 4 hides it.
        if (AppManager.getAppManager().ListSize()>4){
            returnHome.setVisibility(View.VISIBLE);
        }else{
            returnHome.setVisibility(View.GONE);
        }
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        returnHome.setOnClickListener(this);
        to_product.setOnClickListener(this);
        edit.setOnClickListener(this);
        recyclerView.addHeaderView(v);
        collection_iv.setOnClickListener(this);
    }

    /**
     * Called only from the what 1 branch right after temporaryProduct is assigned, so
     * temporaryProduct is non-null here; the reply is tagged what 2.
     */
    private void requestSimilar(){
        if (getActivity()!=null){
            OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/products/similar?productId="+temporaryProduct.getResourceId(), handler, 2, getActivity(), false);
        }
    }

    /**
     * msg.obj holds the response body and is turned back into text with toString before Gson
     * parses it. A null obj or a null result skips all view updates.
     */
    private void initData(Message msg){
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // An anonymous TypeToken subclass keeps the full generic type, which erasure
                    // would otherwise lose, so Gson can build the nested data object.
                    Type type = new TypeToken<ApiResult<TemporaryProduct>>() {
                    }.getType();
                    ApiResult result = gson.fromJson(msg.obj.toString(), type);
                    if (result != null) {
                        TemporaryProduct temporary = (TemporaryProduct) result.getData();
                        if (temporary != null) {
                            this.temporaryProduct = temporary;
                            from.setText("from："+temporaryProduct.getOrigin());
                            product.setText(temporaryProduct.getName());
                            size.setText("尺寸："+temporaryProduct.getSize());
                            material.setText("材质："+temporaryProduct.getMaterial());

                            status_layout.setVisibility(View.VISIBLE);
                            // A status of 1 shows the released label and the link to the product;
                            // any other value hides the link and shows the unreleased label.
                            if (temporaryProduct.getStatus() == 1){
                                released.setVisibility(View.VISIBLE);
                                to_product.setVisibility(View.VISIBLE);
                                unRelease.setVisibility(View.GONE);
                            }else {
                                released.setVisibility(View.GONE);
                                to_product.setVisibility(View.GONE);
                                unRelease.setVisibility(View.VISIBLE);
                            }

                            if ((temporary.isCollected())){
                                collection_iv.setImageResource(R.mipmap.star_enable);
                            }else {
                                collection_iv.setImageResource(R.mipmap.star_unable);
                            }

                            // Each image loads only when its file object exists; otherwise the
                            // ImageView keeps whatever it showed before. The cover is fit-centred
                            // and the avatar centre-cropped.
                            if (temporaryProduct.getCoverFile() !=null){
                                Glide.with(this)
                                        .load("http://oss.designer-app.example/" + temporaryProduct.getCoverFile().getKey())
                                        .apply(new RequestOptions().fitCenter())
                                        .into(iv);
                            }

                            if (temporaryProduct.getAvatarFile() !=null){
                                Glide.with(this)
                                        .load("http://oss.designer-app.example/" + temporaryProduct.getAvatarFile().getKey())
                                        .apply(new RequestOptions().centerCrop())
                                        .into(avatar);
                            }

                            author_name.setText(temporaryProduct.getUsername());
                            // Formats the gap between the upload time and the current time, then
                            // appends the suffix.
                            createTime.setText(GeneralUtil.FormatDifferentTime(temporary.getUploadTime(),System.currentTimeMillis())+"前上传");

                            // The similar-products request goes out only after a detail has
                            // parsed, so a failed detail response leaves the previous grid in
                            // place.
                            requestSimilar();

                        }
                    }
                }
                // Runs for every what 1 message, even when parsing produced nothing, so the
                // refresh header always closes, 1500 ms later.
                refreshLayout.finishRefresh(1500);
                break;
            case 2:
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<List<ProductList>>>() {
                    }.getType();
                    ApiResult result = gson.fromJson(msg.obj.toString(), type);
                    if (result != null) {
                        List<ProductList> products = (List<ProductList>) result.getData();
                        // Clearing first makes each refresh replace the list instead of appending
                        // to it; null or empty data leaves it empty and hides the similar section.
                        productLists.clear();
                        if (CollUtil.isNotEmpty(products)){
                            productLists.addAll(products);
                            similar.setVisibility(View.VISIBLE);
                        }else {
                            similar.setVisibility(View.GONE);
                        }
                        if (productAdapter !=null){
                            productAdapter.setProductListList(productLists);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard prevents a second registration if this method runs again for the same
        // instance, since EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        // Unchecked cast of the intent's serializable list. Each entry whose id equals the
        // argument id overwrites collectionId, so when several entries match, the last one wins; a
        // null or empty list leaves it at 0.
        List<CollectionDetail> collectionDetails = (List<CollectionDetail>) getActivity().getIntent().getSerializableExtra("data");
        if (CollUtil.isNotEmpty(collectionDetails)){
            for (CollectionDetail detail : collectionDetails) if (detail.getId() == id) collectionId = detail.getCollectionId();
        }
        // Defaults to 0 when the extra is missing; it is only passed on to the edit screen.
        favoriteId = getActivity().getIntent().getIntExtra("favoriteId",0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending LOAD_DATA and any queued replies so that initData never touches views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        view = null;
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored while the fragment is detached.
        if (getActivity() != null) {
            switch (v.getId()) {
                case R.id.back:
                    getActivity().finish();
                    break;
                case R.id.collection_iv:
                    // The dialog must be given the resource id before it is shown.
                    collectDialog.setResourceId(id);
                    collectDialog.show();
                    break;
                case R.id.edit:
                    // Opens the upload screen in edit mode with type 1, passing the loaded product
                    // and favoriteId.
                    if (temporaryProduct != null){
                        Intent i = new Intent(getActivity(), UploadInspirationActivity.class);
                        i.putExtra("temporaryProduct",temporaryProduct);
                        i.putExtra("favoriteId",favoriteId);
                        i.putExtra("type",1);
                        startActivity(i);
                    }
                    break;
                case R.id.returnHome:
                    AppManager.getAppManager().finishAllActivity(MainActivity.class);
                    break;

                case R.id.share:
                    if (temporaryProduct == null){
                        break;
                    }
                    // Stays empty when there is no cover, so sharing still works without an image.
                    String fileUrl = "";
                    if (temporaryProduct !=null && temporaryProduct.getCoverFile() != null){
                        fileUrl = "http://oss.designer-app.example/" + temporaryProduct.getCoverFile().getKey();
                    }
                    shareDialog.setData("",temporaryProduct.getCollectionUrl(),temporaryProduct.getName(),fileUrl);
                    shareDialog.show();
                    break;

                case R.id.to_product:
                    if (temporaryProduct != null){
                        // A one-element list holding the release id, so the detail screen opens on
                        // that single product.
                        List<Integer> list = new ArrayList<>();
                        list.add(temporaryProduct.getReleaseId());
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }



    @Override
    public void onItemClick(int position) {
        if (getActivity() != null) {
            // Passes the ids of all similar products together with the clicked position, so the
            // detail screen gets the whole list and the tapped position.
            List<Integer> list = new ArrayList<>();
            for (ProductList productList: productLists) {
                list.add(productList.getId());
            }
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("list", (Serializable) list);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same request as LOAD_DATA, but sent without the attached-activity check.
        OkHttpUtil.OkHttpGet("http://webapi.designer-app.example/designer_api/collection/collection_detail/"+collectionId, handler, 1, getActivity(), false);
    }
}
