/*
 * Builds a project's team tab. onActivityCreated reads the project id from the host intent, wires
 * the member list, the refresh header and the click targets, and creates both dialogs bound to
 * that id. It then applies any project passed in the arguments and loads the members. The member
 * reply reaches the handler, which replaces teamMembers and hands the list to TeamAdapter.
 * EventBus carries the rest: a ProjectItem sets the manager rights, and a "refreshTeam" string or
 * TeamBus triggers a reload. The subscription runs from onActivityCreated to onDestroyView, so
 * events are handled only while the view exists.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.AddForCodeActivity;
import com.obbedor.zhulogicpro.activity.AddForLinkActivity;
import com.obbedor.zhulogicpro.activity.PermissionManageActivity;
import com.obbedor.zhulogicpro.activity.WorkRecordActivity;
import com.obbedor.zhulogicpro.adapter.ClassHeader;
import com.obbedor.zhulogicpro.adapter.TeamAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.TeamBus;
import com.obbedor.zhulogicpro.entity.TeamMember;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.dialog.AddPhoneDialog;
import com.obbedor.zhulogicpro.view.dialog.ProjectCopyDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队协作: the members of the project in the host's "id" extra (what 1), with the ways to add
 * members (phone, copy from another project, link, QR code), roles and permissions, and the work
 * record. Only the project manager (role 1) sees the add and manage entries.
 */
public class TeamFragment extends Fragment implements View.OnClickListener {

    /**
     * Event(ProjectItem) shows or hides these entries. R.id.record is not in this array, so the
     * work record stays visible to every member.
     */
    private static final int[] MANAGE_IDS = {R.id.add_phone, R.id.copy_member, R.id.add_link, R.id.add_code, R.id.permission};

    /**
     * Read from the host's "id" extra, 0 when it is absent. It feeds the member URL, both dialogs
     * and the screens started in onClick.
     */
    private int id;
    private SmartRefreshLayout refreshLayout;
    private TeamAdapter teamAdapter;
    private List<TeamMember> teamMembers = new ArrayList<>();
    private AddPhoneDialog addPhoneDialog;
    private ProjectCopyDialog projectCopyDialog;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the fragment has left its activity are dropped.
            if (getActivity() == null || msg.what != 1) {
                return;
            }
            // The spinner is ended before parsing, so it stops even when there is no reply text.
            refreshLayout.finishRefresh();
            if (msg.obj != null) {
                ApiResult<List<TeamMember>> result = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(),
                        new TypeToken<ApiResult<List<TeamMember>>>() {
                        }.getType());
                // A parsed reply replaces the whole list, and empty data shows no members. A null
                // reply keeps the old members on screen.
                if (result != null) {
                    teamMembers.clear();
                    if (CollUtil.isNotEmpty(result.getData())) {
                        teamMembers.addAll(result.getData());
                    }
                    teamAdapter.setMemberParentList(teamMembers);
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.project_team, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        // Without the extra, id is 0 and every request below uses 0.
        id = getActivity().getIntent().getIntExtra("id", 0);
        View view = getView();
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(teamAdapter = new TeamAdapter(getActivity(), teamMembers));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassHeader(getActivity()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> request());
        // Each of the five ids must exist in project_team; otherwise findViewById returns null and
        // the call fails.
        for (int viewId : MANAGE_IDS) {
            view.findViewById(viewId).setOnClickListener(this);
        }
        view.findViewById(R.id.record).setOnClickListener(this);
        // The dialogs are created once per view and each is given the project id, so adding by
        // phone or copying members targets this project.
        addPhoneDialog = new AddPhoneDialog(getActivity(), R.style.remind_dialog);
        addPhoneDialog.setProjectId(id);
        projectCopyDialog = new ProjectCopyDialog(getActivity(), R.style.remind_dialog);
        projectCopyDialog.setProjectId(id);
        // The pager hands each page the project as loaded so far; later loads come as events.
        if (getArguments() != null) {
            // Applies the rights of the project as loaded so far. Later loads reach the same
            // method through EventBus.
            Event((ProjectItem) getArguments().getSerializable("projectItem"));
        }
        request();
    }

    private void request() {
        // The id is appended to the URL, so project 42 requests TEAM_PROJECT_URL + "42". The reply
        // comes back as message 1.
        OkHttpUtil.OkHttpGet(PrimaryBean.TEAM_PROJECT_URL + id, handler, 1, getActivity(), false);
    }

    /**
     * The host posts its project after each load; the manager may add and manage members.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProjectItem projectItem) {
        // Nothing happens without a view, since the manage entries are looked up in it.
        if (projectItem != null && getView() != null) {
            // Any role other than 1 hides the entries and turns member control off in the adapter.
            boolean isManager = projectItem.getRoleId() == 1;
            teamAdapter.setCanControl(isManager);
            for (int viewId : MANAGE_IDS) {
                getView().findViewById(viewId).setVisibility(isManager ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        // Calling equals on the constant means a null event cannot throw.
        if ("refreshTeam".equals(event)) {
            request();
        }
    }

    /**
     * A member's role was changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TeamBus teamBus) {
        if (teamBus != null && "refreshTeam".equals(teamBus.getKey())) {
            request();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view registered in onActivityCreated. add_code starts its screen
        // without extras.
        switch (v.getId()) {
            case R.id.add_phone:
                addPhoneDialog.show();
                break;
            case R.id.copy_member:
                projectCopyDialog.show();
                break;
            case R.id.add_link:
                startActivity(new Intent(getActivity(), AddForLinkActivity.class).putExtra("id", id));
                break;
            case R.id.add_code:
                startActivity(new Intent(getActivity(), AddForCodeActivity.class));
                break;
            case R.id.permission:
                startActivity(new Intent(getActivity(), PermissionManageActivity.class).putExtra("projectId", id));
                break;
            case R.id.record:
                startActivity(new Intent(getActivity(), WorkRecordActivity.class).putExtra("projectId", id));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus rejects a second registration of the same subscriber, so this unregister must
        // stay paired with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
