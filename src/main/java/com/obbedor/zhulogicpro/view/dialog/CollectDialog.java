/*
 * Bottom-sheet dialog that lets the user choose which collections a resource belongs to. Each time
 * it is shown it fetches one page of up to 1000 collections, each with a collected flag, for the
 * current resourceId and type. Taps toggle those flags locally. The complete button dismisses the
 * dialog and posts the ids still flagged. Both replies arrive on the shared handler, told apart by
 * message code 1 (list) and 2 (save), where the snapshot in collectList and the submitted idList
 * decide whether to toast and broadcast a CollectionBus event. EventBus registration runs from
 * onCreate/onStart to onStop, so a posted CollectionVO reloads the list while the dialog is
 * visible.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.CreateOrEditCollectionActivity;
import com.obbedor.zhulogicpro.adapter.AddToCollectionAdapter;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Collection;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.CollectionFavoriteRequestVO;
import com.obbedor.zhulogicpro.entity.CollectionVO;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//收藏列表
public class CollectDialog extends Dialog implements View.OnClickListener, OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Backing list for the adapter; it is replaced on each load and changed in place by taps, so
     * it holds the pending choices until complete is pressed.
     */
    private List<Collection> collectionList=new ArrayList<>();//收藏列表
    private AddToCollectionAdapter addToCollectionAdapter;
    private RecyclerView recyclerView;
    private LinearLayout empty_layout;
    private TextView complete;
    private ImageView add;
    private Context context;
    private int resourceId;//资源ID
    private int type;//收藏类型
    /**
     * Filled on complete from the flagged entries and read again when the save reply arrives, so
     * its contents at reply time decide the toast and event.
     */
    private List<Integer> idList =new ArrayList<>();//要收藏的Id列表
    private SmartRefreshLayout refreshLayout;
    /**
     * Snapshot of the entries that were flagged when the list last loaded; the save reply compares
     * its size with idList to tell a full removal from a first addition.
     */
    private List<Collection> collectList=new ArrayList<>();

    public CollectDialog(@NonNull Context context,int type) {
        super(context);
        this.context=context;
        this.type=type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both resourceId and type are read when the dialog is shown and when the save is sent, so
     * setResourceId and setType must be called before show().
     */
    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_to_collection);
        setCancelable(true);
        // Registered here as well as in onStart; onStart checks isRegistered so it skips a second
        // registration, and onStop is the matching unregister.
        EventBus.getDefault().register(this);
        recyclerView=findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        addToCollectionAdapter=new AddToCollectionAdapter(context,collectionList);
        recyclerView.setAdapter(addToCollectionAdapter);
        addToCollectionAdapter.setOnItemClickListener(this);
        empty_layout=findViewById(R.id.empty_layout);
        complete=findViewById(R.id.complete);
        add=findViewById(R.id.add);
        refreshLayout=findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassHeader(context));
        refreshLayout.setRefreshFooter(new ClassFooter(context));

        Window window=getWindow();
        // An empty BitmapDrawable replaces the default window background so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.getScreenSize(context).x;
        // Integer math multiplies before dividing: a 1920-pixel-high screen gives 1920*2/3 = 1280,
        // so the sheet covers two thirds of the height at the bottom.
        layoutParams.height = DensityUtil.getScreenSize(context).y *2/3;
        window.setAttributes(layoutParams);
        complete.setOnClickListener(this);
        add.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Loading on every show rather than once in onCreate makes a reopened dialog refetch flags
        // for whatever resourceId and type are set at that moment.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                String url="http://webapi.example/designer_api/collection/favorites?resourceId="+resourceId+"&type="+type+"&pageNum=1&pageSize=1000";
                OkHttpUtil.OkHttpGet(url,handler,1,context,false);
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
//收到收藏夹事件后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CollectionVO collectionVO){
        if (collectionVO!=null){
            String url="http://webapi.example/designer_api/collection/favorites?resourceId="+resourceId+"&type="+type+"&pageNum=1&pageSize=1000";
            OkHttpUtil.OkHttpGet(url,handler,1,context,false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onClick(View view) {
     switch (view.getId()){
         case R.id.complete:
             // The dialog closes before the request is sent; the reply still reaches handler
             // because handler is a field of this object, not of a view.
             dismiss();
             // With an empty list nothing is sent, so no toast or event follows.
             if(collectionList.size()>0){
                 CollectionFavoriteRequestVO collectionFavoriteRequestVO=new CollectionFavoriteRequestVO();
                 collectionFavoriteRequestVO.setResourceId(resourceId);
                 // Rebuilt from scratch so the request carries exactly the ids flagged now, e.g.
                 // entries with ids 4 and 9 flagged gives [4, 9]; an empty list is still posted
                 // when nothing is flagged.
                 idList.clear();
                 for(int i=0;i<collectionList.size();i++){
                     if (collectionList.get(i).isCollected()){
                         idList.add(collectionList.get(i).getId());
                     }
                 }
                 collectionFavoriteRequestVO.setFavoriteIds(idList);
                 collectionFavoriteRequestVO.setType(type);
                 String json=new Gson().toJson(collectionFavoriteRequestVO);
                 String url="http://webapi.example/designer_api/collection/into_favorites";
                 OkHttpUtil.OkHttpPostJson(json,url,handler,2,context,true);
             }
             break;
         case R.id.add:
             // Starting the create screen does not reload this list by itself; only a CollectionVO
             // event or another show does.
             Intent intent=new Intent(context, CreateOrEditCollectionActivity.class);
             context.startActivity(intent);
             break;
     }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean baseBean;
            Status status;
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // A reply with a non-200 status or no list leaves the current items and
                        // the empty view untouched.
                        baseBean = ResponseUtil.readCollectionList(msg.obj.toString());
                        if (baseBean.getStatus_code() == 200&&baseBean.getList()!=null) {
                            // Both lists are cleared before refilling so repeated loads do not
                            // pile up duplicates.
                            collectionList.clear();
                            collectList.clear();
                            collectionList.addAll(baseBean.getList());
                            for(int i=0;i<collectionList.size();i++){
                                Collection collection=collectionList.get(i);
                                if (collection.isCollected()){
                                    collectList.add(collection);
                                }
                            }
                            addToCollectionAdapter.setData(collectionList);
                            // The empty view appears only after a successful reply with zero
                            // collections.
                            if (collectionList.size()>0){
                                empty_layout.setVisibility(View.GONE);
                            }else{
                                empty_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null) {
                           if (status.getStatus_code()==200){
                             // The event carries the submitted ids together with resourceId and
                             // type so subscribers can match it to the resource.
                             CollectionBus collectionBus=new CollectionBus();
                             collectionBus.setCollectionIds(idList);
                             collectionBus.setResourceId(resourceId);
                             collectionBus.setType(type);
                              // Only two transitions give feedback. Some flagged at load and none
                              // now posts a delete event with the toast 取消收藏. None flagged at load
                              // and some now posts an add event with the toast 收藏成功. Any other
                              // change, e.g. 1 flagged at load and 2 now, succeeds silently with
                              // no event.
                              if(collectList.size()>0&&idList.size()==0){
                                  GeneralUtil.showToast(context,"取消收藏");
                                  collectionBus.setDelete(true);
                                  EventBus.getDefault().post(collectionBus);
                              }else if (collectList.size()==0&&idList.size()>0){
                                  GeneralUtil.showToast(context,"收藏成功");
                                  collectionBus.setDelete(false);
                                  EventBus.getDefault().post(collectionBus);
                              }
                           }
                        }
                    }
                    break;
            }
        }
    };


    @Override
    public void onItemClick(int position) {
        // Toggling only changes local state; nothing is sent until complete, and the adapter is
        // handed the same list to redraw.
        if (collectionList.get(position).isCollected()){
            collectionList.get(position).setCollected(false);
        }else{
            collectionList.get(position).setCollected(true);
        }
        addToCollectionAdapter.setData(collectionList);
    }
}
