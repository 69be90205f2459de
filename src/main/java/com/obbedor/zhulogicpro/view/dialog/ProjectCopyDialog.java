/*
 * A bottom-anchored dialog lets the user pick a source project, load its team members, tick some
 * of them, and post the ticked members to be added to the project whose id was given through
 * setProjectId. onCreate requests the project list with code 1. Picking a project in
 * SelectProjectWindow calls onWindowClick, which requests that project's members with code 2.
 * Commit posts a ProjectCopyVO with code 3. All three responses come back through the one Handler,
 * and initData picks the parser by msg.what. setProjectId has to be called before the dialog is
 * shown, because onCreate already uses projectId.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.MemberAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.MemberList;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProjectCopyVO;
import com.obbedor.zhulogicpro.entity.ProjectListVO;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.popupWindow.SelectProjectWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both listener interfaces so that the project popup and each member row call back into
 * this dialog.
 */
public class ProjectCopyDialog extends BaseDialog implements SelectProjectWindow.OnWindowClickListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.project_layout)
    RelativeLayout projectLayout;
    @BindView(R.id.person_count)
    TextView personCount;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.commit)
    TextView commit;


    private SelectProjectWindow selectProjectWindow;
    private MemberAdapter memberAdapter;
    private Activity context;
    /**
     * Holds how many entries of memberLists are marked selected. onItemClick keeps it in step with
     * the isSelect flags, and it restarts at 0 whenever a new member list loads.
     */
    private int selectCount = 0;
    /**
     * The same list instance is handed to MemberAdapter and refilled in place, so the adapter,
     * onItemClick and the commit loop all work on the same entries.
     */
    private List<MemberList> memberLists = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Reused on each commit and cleared before it is rebuilt, so members from an earlier tap are
     * not sent twice.
     */
    private List<ProjectCopyVO.UserProjectTeam> userProjectTeamList = new ArrayList<>();
    /**
     * The target project: it is used in onCreate to fetch the project list and sent as
     * targetProjectId on commit.
     */
    private int projectId;

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * The cast throws ClassCastException for a non-Activity context. The Activity is kept so
     * initData can check isDestroyed.
     */
    public ProjectCopyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = (Activity) context;
    }

    /**
     * Requests pass this handler together with a code of 1, 2 or 3, which matches the cases in
     * initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // A response can arrive after the Activity has gone. Returning here skips the toasts and
        // view updates on a destroyed Activity.
        if (context.isDestroyed()) {
            return;
        }
        switch (msg.what) {
            // Project list: when the data is missing or empty, the popup keeps whatever list it
            // already had.
            case 1:
                if (msg.obj != null) {
                    Type jsonType = new TypeToken<ApiResult<List<ProjectListVO>>>() {
                    }.getType();
                    ApiResult<List<ProjectListVO>> apiResult = gson.fromJson(msg.obj.toString(), jsonType);
                    if (apiResult != null) {
                        List<ProjectListVO> list = apiResult.getData();
                        if (CollUtil.isNotEmpty(list)) {
                            selectProjectWindow.setProjectListVOList(list);
                        }
                    }
                }
                break;
            // Members of the chosen project. The list is cleared even when the data is empty, so a
            // project with no members shows an empty list and the label 0/0. With 5 members the
            // label reads 0/5.
            case 2:
                if (msg.obj != null) {
                    Type jsonType = new TypeToken<ApiResult<List<MemberList>>>() {
                    }.getType();
                    ApiResult<List<MemberList>> apiResult = gson.fromJson(msg.obj.toString(), jsonType);
                    if (apiResult != null) {
                        List<MemberList> list = apiResult.getData();
                        memberLists.clear();
                        if (CollUtil.isNotEmpty(list)) {
                            memberLists.addAll(list);
                        }
                        memberAdapter.setMemberLists(memberLists);
                        selectCount = 0;
                        personCount.setText("请选择成员（0/" + memberLists.size() + "）");

                    }
                }
                break;
            // Only status_code 200 shows the toast, posts the two refresh strings on EventBus and
            // closes the dialog. Any other result leaves the dialog open.
            case 3:
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200) {
                        GeneralUtil.showToast(context, "添加成功");
                        EventBus.getDefault().post("refreshTeam");
                        EventBus.getDefault().post("refreshProject");
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_copy);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = getWindow();
        // A BitmapDrawable with no bitmap draws nothing, so the window's default background frame
        // is replaced.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width.
        params.width = DensityUtil.getScreenSize(getContext()).x;
        window.setAttributes(params);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(memberAdapter = new MemberAdapter(context, memberLists));
        memberAdapter.setOnItemClickListener(this);
        // The popup is 200dp by 200dp. Its clicks come back through onWindowClick.
        selectProjectWindow = new SelectProjectWindow(DensityUtil.dip2px(context, 200), DensityUtil.dip2px(context, 200), true, context);
        selectProjectWindow.setTextView(projectName);
        selectProjectWindow.setOnWindowClickListener(this);
        //获取项目列表
        OkHttpUtil.OkHttpGet(PrimaryBean.BUSSINESS_PROJECT_URL(projectId), handler, 1, context, false);
    }

    @OnClick({R.id.commit, R.id.project_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_layout:
                // Shows the project popup by the name label, with offsets of -15dp and -5dp.
                selectProjectWindow.showAsPop(projectName, -DensityUtil.dip2px(context, 15), -DensityUtil.dip2px(context, 5));
                break;
            case R.id.commit:
                // Builds the request from the isSelect flags rather than from selectCount. Each
                // ticked member contributes its user id and its own project id.
                userProjectTeamList.clear();
                for (MemberList memberList : memberLists) {
                    if (memberList.isSelect()) {
                        ProjectCopyVO.UserProjectTeam userProjectTeam = new ProjectCopyVO.UserProjectTeam();
                        userProjectTeam.setUserId(memberList.getId());
                        userProjectTeam.setProjectId(memberList.getProjectId());
                        userProjectTeamList.add(userProjectTeam);
                    }
                }
                // When nothing is ticked, only a toast is shown and no request is made.
                if (CollUtil.isEmpty(userProjectTeamList)) {
                    GeneralUtil.showToast(context, "请选择成员");
                } else {
                    ProjectCopyVO projectCopyVO = new ProjectCopyVO();
                    projectCopyVO.setUserProjectTeam(userProjectTeamList);
                    projectCopyVO.setTargetProjectId(projectId);
                    // The response comes back as code 3.
                    OkHttpUtil.OkHttpPostJson(gson.toJson(projectCopyVO),
                            "http://webapi.app-host.example/designer_api/project/team/company", handler, 3, context, true);
                }
                break;
        }
    }


    /**
     * The parameter shadows the projectId field, so the request uses the chosen source project and
     * not the target. The response is handled as code 2.
     */
    @Override
    public void onWindowClick(int projectId) {
        //根据项目id获取所属成员列表
        OkHttpUtil.OkHttpGet("http://webapi.app-host.example/designer_api/project/team/" + projectId, handler, 2, context, false);
    }

    /**
     * Toggles one row. With 4 members, tapping two rows gives 2/4, and tapping one of them again
     * gives 1/4. setMemberLists passes the same list back to refresh the adapter.
     */
    @Override
    public void onItemClick(int position) {
        if (memberLists.get(position).isSelect()) {
            memberLists.get(position).setSelect(false);
            selectCount--;
        } else {
            memberLists.get(position).setSelect(true);
            selectCount++;
        }
        memberAdapter.setMemberLists(memberLists);
        personCount.setText("请选择成员（" + selectCount + "/" + memberLists.size() + "）");
    }
}
