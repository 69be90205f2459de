/*
 * Lists the inquiries for one project and lets the user open any one of them. The project id comes
 * from the host activity's intent and is posted as JSON. The reply arrives on handler, where
 * initData parses it and refills the inquiryLists list that the adapter shows. A fetch runs once
 * after the activity is created, again on each pull-to-refresh, and whenever an EventBus String
 * event equal to "project" arrives. Load-more is switched off. Tapping a row opens
 * InquiryDetailActivity with that row's id. The fragment registers with EventBus in
 * onActivityCreated and unregisters in onDestroy.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.InquiryDetailActivity;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ClassFooter;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.InquiryAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.InquiryList;
import com.obbedor.zhulogicpro.entity.InquiryListRequestVO;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 询价
 */
public class InquiryFragment extends Fragment implements BaseRecyclerViewAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener  {
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LinearLayout empty_layout;
    private int id;
    private ProjectItem projectItem;
    private InquiryAdapter inquiryAdapter;
    private Gson gson= GeneralUtil.getGsonInstance();

    private int pageNum = 1;                                                                        //默认展示第一页
    private int pageSize = 20;                                                                      //默认每页展示20条数据
    /**
     * This is the one list the adapter receives at construction. initData clears and refills it in
     * place instead of replacing it, so the adapter and onItemClick index the same data.
     */
    private List<InquiryList> inquiryLists = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * request passes it to OkHttpUtil with the code 1, and initData acts only on messages whose
     * what is 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //处理返回数据，fragment未依附activity时不处理
            initData(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.inquiry, null);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to 0 when the intent has no "id" extra, and the request is then sent with
        // project id 0.
        id=getActivity().getIntent().getIntExtra("id",0);
        //订阅
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this); }
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the layout. The isRegistered check just above stops a second register call,
        // which EventBus would reject with an exception.
        recyclerView=getView().findViewById(R.id.recycler);
        //填充适配器到视图菜单 布局管理器和适配器创建一对一关系，不指定布局管理器 recyclerview就无法使用
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        //为适配器填充数据源
        inquiryAdapter=new InquiryAdapter(getActivity(),inquiryLists);
        //recyclerview填充适配器
        recyclerView.setAdapter(inquiryAdapter);
        // Row taps come back to onItemClick with the adapter position.
        inquiryAdapter.setOnItemClickListener(this);
        refreshLayout=getView().findViewById(R.id.refreshLayout);
        empty_layout=getView().findViewById(R.id.empty_layout);
        //填充刷新视图
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        //填充加载视图
        refreshLayout.setRefreshFooter(new ClassFooter(getActivity()));
        //刷新监听
        refreshLayout.setOnRefreshListener(this);
        //加载监听
        refreshLayout.setOnLoadMoreListener(this);
        //设定不可加载模式
        refreshLayout.setEnableLoadMore(false);
        // Runs only after the adapter, refreshLayout and empty_layout are set, because the reply
        // handling in initData uses all three.
        request();
    }

    /***
     *
     * @param projectItem 订阅项目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProjectItem projectItem) {
        this.projectItem=projectItem;
    }

    /***
     *
     * @param message 订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String message) {
        // Any other String posted on the bus is ignored. A "project" message reloads the list for
        // the same id that was read at start.
        if("project".equals(message)) { request(); }
    }

    /***
     * 网络请求
     */
    public void request() {
        InquiryListRequestVO inquiryListRequestVO = new InquiryListRequestVO();
        //由项目跳转传递的项目ID
        inquiryListRequestVO.setProjectId(id);
        // The request body is the Gson JSON of this object, and only its project id is set.
        String json = gson.toJson(inquiryListRequestVO);
        OkHttpUtil.OkHttpPostJson(json,"http://webapi.company.example/designer_api/inquiry", handler, 1,getActivity(), false);

    }

    /**
     * Messages with any what other than 1 fall through the switch and change nothing.
     */
    private void initData (Message msg){
        //对当前未依赖的activity进行处理
        if(getActivity()==null) { return; }
        switch (msg.what) {
            case 1:
                // finishRefresh is called before any parsing, so the refresh header also stops
                // when the body is null. The 1500 ms argument delays that finish.
                refreshLayout.finishRefresh(1500);    //延迟结束刷新
                // A null body keeps the current list and the current state of the empty view.
                if (msg.obj == null) { break; }
                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // InquiryList objects inside the list rather than maps.
                Type type = new TypeToken<ApiResult<List<InquiryList>>>() { }.getType();
                ApiResult<List<InquiryList>> apiResult = gson.fromJson(msg.obj.toString(), type);
                // Gson returns null for empty input, and in that case the old list is also kept.
                if (apiResult == null) { break; }
                List<InquiryList> inquiryListList = apiResult.getData();
                // A null or empty result clears inquiryLists and shows the empty view.
                if (inquiryListList != null && inquiryListList.size() > 0) {
                    // Clearing and then adding keeps the same list instance the adapter holds. For
                    // example, a reply with 3 items replaces 20 old rows with exactly those 3.
                    inquiryLists.clear();
                    inquiryLists.addAll(inquiryListList);
                    //最终适配器根据数据源集合更改数据
                    inquiryAdapter.setInquiryLists(inquiryLists);
                    //非空视图消失
                    empty_layout.setVisibility(View.GONE);
                } else {
                    inquiryLists.clear();
                    inquiryAdapter.setInquiryLists(inquiryLists);
                    //数据源仍然为空则视图触发
                    empty_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //跳转询报价详情页面
    @Override
    public void onItemClick(int position) {
        // position indexes inquiryLists directly, so it has to come from the adapter built on that
        // same list. The detail screen receives the item's id under the "id" extra.
        Intent intent = new Intent(getActivity(), InquiryDetailActivity.class);

            intent.putExtra("id", inquiryLists.get(position).getId());
            startActivity(intent);

    }



    /***
     *
     * @param refreshLayout 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /***
     *
     * @param refreshLayout 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the whole list for the same project id, and initData then ends this refresh
        // animation.
        request();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onActivityCreated. After this the fragment receives no
        // more ProjectItem or "project" events.
        EventBus.getDefault().unregister(this);
    }
}
