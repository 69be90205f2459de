/*
 * Shows one tab of a favorites folder's contents as a two-column staggered grid with
 * pull-to-refresh and paging. The folder id comes from the host intent and the tab argument
 * selects a resource type; both are added to a GET request whose reply reaches initData through
 * the handler. Two EventBus subscribers keep the grid in step with changes made elsewhere: uploads
 * trigger a reload, deletions remove items locally, and other collection changes reload the tab
 * when they name this folder. Tapping an item opens MaterialDetailActivity with the whole loaded
 * list.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.MaterialDetailActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.CollectionDetailAdapter;
import com.obbedor.zhulogicpro.adapter.WrapStaggeredGridLayoutManager;
import com.obbedor.zhulogicpro.entity.ApiListResult;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CollectionDetail;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.UploadCollection;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends Fragment implements OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Pages start at 1, as in the query string of request; pageNum may step back after an empty
     * load-more.
     */
    private int pageNum = 1, pageSize = 20;
    private int id, type;//收藏夹Id, 资源类型(4=全部)
    private boolean isRefresh;
    private CollectionDetailAdapter collectionDetailAdapter;
    private Gson gson = GeneralUtil.getGsonInstance();
    private List<CollectionDetail> collectionDetailList = new ArrayList<>();
    /**
     * Delivers messages on the looper of the creating thread and forwards every message to
     * initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //瀑布流布局
        WrapStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items around to fill gaps between the
        // two columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(staggeredGridLayoutManager);
        collectionDetailAdapter = new CollectionDetailAdapter(getActivity(), collectionDetailList);
        collectionDetailAdapter.setOnItemClickListener(this);
        recycler.setAdapter(collectionDetailAdapter);

        // 0 is used when the intent carries no id.
        id = getActivity().getIntent().getIntExtra("id", 0);
        // Arguments must be set by whoever creates this fragment, otherwise getArguments() returns
        // null and this line throws NullPointerException. arg maps to type as 0 to 4 (all), 1 to 1
        // and 2 to 3; any other arg leaves type at 0.
        int arg = getArguments().getInt("arg");
        if (arg == 0) {
            type = 4;
        } else if (arg == 1) {
            type = 1;
        } else if (arg == 2) {
            type = 3;
        }
        request();
    }

    private void request() {
        // For example, folder 7 on page 2 of tab 0 requests the folder URL with
        // ?pageNum=2&pageSize=20&type=4.
        OkHttpUtil.OkHttpGet(PrimaryBean.COLLECTION_DETAIL_URL(id) + "?pageNum=" + pageNum +
                "&pageSize=" + pageSize + "&type=" + type, handler, 1, getActivity(), false);
    }

    //上传数据，则刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UploadCollection uploadCollection) {
        if (uploadCollection != null) {
            int bus_type = uploadCollection.getType();
            // A tab reloads from page 1 when the uploaded type is its own type or when it is the
            // all tab (type 4).
            if (bus_type == type || type == 4) {
                pageNum = 1;
                isRefresh = true;
                request();
            }
        }
    }

    //删除，更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionBus collectionBus) {
        if (collectionBus != null && collectionBus.isDelete()) {
            boolean isRemove = false;
            // The explicit iterator lets matching items be removed during the scan without a
            // ConcurrentModificationException; every match is removed, not only the first.
            for (Iterator<CollectionDetail> iterator = collectionDetailList.iterator(); iterator.hasNext(); ) {
                CollectionDetail collectionDetail = iterator.next();
                if (collectionDetail.getId() == collectionBus.getResourceId() &&
                        (type == collectionBus.getType() || type == 4)) {
                    iterator.remove();
                    isRemove = true;
                }
            }
            // The adapter is updated only when something was removed, and no server request is
            // made.
            if (collectionDetailAdapter != null && isRemove) {
                collectionDetailAdapter.setCollectionDetails(collectionDetailList);
            }
        } else if (collectionBus != null && !collectionBus.isDelete()) {
            // This local flag shadows the field; only this.isRefresh below changes how initData
            // treats the reply.
            boolean isRefresh = false;
            for (CollectionDetail collectionDetail : collectionDetailList) {
                if (collectionDetail.getId() == collectionBus.getResourceId() &&
                        (type == collectionBus.getType() || type == 4)) {
                    // A change counts only when the item is loaded in this tab and the event's
                    // collection ids include this folder's id.
                    if (CollUtil.isNotEmpty(collectionBus.getCollectionIds()) &&
                            collectionBus.getCollectionIds().contains(id))
                        isRefresh = true;
                }
            }
            if (isRefresh) {
                this.isRefresh = true;
                pageNum = 1;
                request();
            }
        }
    }

    private void initData(Message msg) {
        // Also drops replies that arrive after the activity is destroyed or when the fragment has
        // no view, since the bound views could not be used.
        if (getActivity() == null || getActivity().isDestroyed() || getView() == null)
            return;
        if (msg.what == 1) {
            boolean hasData = false;
            if (msg.obj != null) {
                Type type = new TypeToken<ApiResult<ApiListResult<CollectionDetail>>>() {
                }.getType();
                ApiResult<ApiListResult<CollectionDetail>> apiResult = gson.fromJson(msg.obj.toString(), type);
                if (apiResult != null) {
                    ApiListResult<CollectionDetail> apiListResult = apiResult.getData();
                    if (apiListResult != null) {
                        List<CollectionDetail> list = apiListResult.getList();
                        // As with a refresh in the list fragments, old items are cleared only
                        // after a data object has been parsed, so a failed refresh leaves the grid
                        // unchanged.
                        if (isRefresh) {
                            collectionDetailList.clear();
                        }
                        if (CollUtil.isNotEmpty(list)) {
                            collectionDetailList.addAll(list);
                            hasData = true;
                        }
                        if (isRefresh) {
                            collectionDetailAdapter.setCollectionDetails(collectionDetailList);
                        } else {
                            // The offset of the first row of the new page; for example, page 3
                            // with size 20 gives 40.
                            collectionDetailAdapter.setList(collectionDetailList, (pageNum - 1) * pageSize);
                        }
                        if (CollUtil.isNotEmpty(collectionDetailList)) {
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        if (apiListResult.getPages() > pageNum) {
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                }
            }
            // Undoes the increment from onLoadMore when that page brought no items or failed. For
            // example, pageNum goes from 3 to 4 and back to 3, so the next load-more asks for page
            // 4 again.
            if (!isRefresh && !hasData && pageNum > 1) {
                pageNum--;
            }
            // finishRefresh(1500) closes the header after a 1500 ms delay, while load-more closes
            // at once.
            refreshLayout.finishRefresh(1500);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registration made in onActivityCreated is undone here, so events reach the fragment
        // only while its view exists.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        request();
    }

    @Override
    public void onItemClick(int position) {
        List<Integer> ids = new ArrayList<>();
        for (CollectionDetail collectionDetail : collectionDetailList) {
            ids.add(collectionDetail.getId());
        }
        // The full loaded list, the tapped position and this folder's id go to the detail screen;
        // the cast works because collectionDetailList is an ArrayList, which is Serializable.
        Intent intent = new Intent(getActivity(), MaterialDetailActivity.class);
        intent.putExtra("data", (Serializable) collectionDetailList);
        intent.putExtra("position", position);
        intent.putExtra("favoriteId", id);
        startActivity(intent);
    }
}
