/*
 * Lets the user change a team member's role, and open the member's authorization contract file,
 * from a bottom dialog. onCreate fills the role label from the TeamMember, creates the role picker
 * popup and requests the role list. All network replies arrive on one Handler, and initData
 * dispatches them by message code: 1 fills the picker, 2 confirms the role update and broadcasts a
 * refresh event, 3 opens a downloaded file. setTeamMember and setRoleId must be called before the
 * dialog is first shown, because onCreate reads them; setId must be called before commit is
 * tapped.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.RoleList;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.TeamBus;
import com.obbedor.zhulogicpro.entity.TeamMember;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.popupWindow.RoleTypeWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetMemberDialog extends BaseDialog {

    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.sign)
    ImageView sign;
    @BindView(R.id.project_layout)
    RelativeLayout projectLayout;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.contract)
    TextView contract;
    private DownloadDialog downloadDialog;
    /**
     * Typed as Activity because the constructor casts the given Context, so passing any other
     * Context throws ClassCastException; initData uses it to check isDestroyed and to start the
     * file viewer.
     */
    private Activity context;
    private Gson gson = GeneralUtil.getGsonInstance();
    /**
     * Role choices handed to the popup, rebuilt on each role-list reply.
     */
    private List<RoleList> roleListList = new ArrayList<>();
    private RoleTypeWindow roleTypeWindow;
    private TeamMember teamMember;
    /**
     * Member record id sent in the role update request.
     */
    private int id;
    /**
     * The member's current role id, used to preselect it among the choices.
     */
    private int roleId;

    public SetMemberDialog(@NonNull Context context, int resid) {
        super(context, resid);
        this.context = (Activity) context;
    }

    public void setTeamMember(TeamMember teamMember) {
        this.teamMember = teamMember;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_member_dialog);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = this.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showDialog);
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is set, to the full screen width; the height stays as the layout asks.
        params.width = DensityUtil.getScreenSize(getContext()).x;
        window.setAttributes(params);
        downloadDialog = new DownloadDialog(context);
        downloadDialog.setMessage("文件下载中");
        // Without a TeamMember the label keeps its layout text, and the contract visibility below
        // is left unchanged.
        if (teamMember != null) {
            projectName.setText(teamMember.getRoleName());
        }
        // The popup is 205 dp wide, converted to pixels for this screen, and its height wraps its
        // content.
        roleTypeWindow = new RoleTypeWindow(DensityUtil.dip2px(context, 205), LinearLayout.LayoutParams.WRAP_CONTENT, true, context);
        roleTypeWindow.setTextView(projectName);
        roleTypeWindow.setRoleId(roleId);
        // Request code 1 routes the reply to the role-list branch of initData.
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/project/team/role", handler, 1, context, false);
        if (teamMember != null) {
            // A status of 1 hides the contract button but keeps its space, since INVISIBLE still
            // takes room in the layout.
            if (teamMember.getStatus() == 1) {
                contract.setVisibility(View.INVISIBLE);
            } else {
                contract.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created when the dialog is constructed, so replies are handled on that thread's looper;
     * every message goes straight to initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    private void initData(Message msg) {
        // Replies that arrive after the host activity is destroyed are ignored, so no view or
        // toast is touched on a dead activity.
        if (!context.isDestroyed()) {
            Status status;
            switch (msg.what) {
                case 1://获取并设置角色类型列表
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<List<RoleList>>>() {
                        }.getType();
                        // The TypeToken keeps the full generic type ApiResult<List<RoleList>> so
                        // Gson can build the nested list; a malformed body makes fromJson throw.
                        ApiResult<List<RoleList>> result = gson.fromJson(msg.obj.toString(), type);
                        if (result != null) {
                            List<RoleList> list = result.getData();
                            // Cleared first so a repeated reply replaces the choices instead of
                            // appending to them; with null or empty data the popup gets an empty
                            // list.
                            roleListList.clear();
                            if (CollUtil.isNotEmpty(list)) {
                                for (RoleList roleList : list) {
                                    // Role id 1 is never offered; of the rest, the one equal to
                                    // the member's current roleId is marked selected. For example,
                                    // roles 1, 2 and 3 with roleId 3 give the popup roles 2 and 3,
                                    // with 3 selected.
                                    if (roleList.getRoleId() != 1) {
                                        if (roleId == roleList.getRoleId()) {
                                            roleList.setSelect(true);
                                        }
                                        roleListList.add(roleList);
                                    }
                                }
                            }
                            roleTypeWindow.setRoleList(roleListList);
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        // Only status code 200 counts as success; any other code, or a body that
                        // yields no status, does nothing here.
                        status = ResponseUtil.responseStatus(msg.obj.toString());
                        if (status != null) {
                            if (status.getStatus_code() == 200) {
                                GeneralUtil.showToast(context, "设置成功");
                                TeamBus teamBus = new TeamBus();
                                // Listeners receive the key refreshTeam together with the role
                                // name currently shown in the label.
                                teamBus.setKey("refreshTeam");
                                teamBus.setRoleName(projectName.getText().toString());
                                EventBus.getDefault().post(teamBus);
                                dismiss();
                            }
                        }
                    }
                    break;
                case 3:
                    if (msg.obj != null) {
                        // The message carries the local path of the downloaded file.
                        File file = new File(msg.obj.toString());
                        try {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            String type = GeneralUtil.getMIMEType(file);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(context, "com.obbedor.zhulogicpro.fileprovider", file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            intent.setDataAndType(uri, type);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            GeneralUtil.showToast(context, "您的设备中可能没有包含可以打开此类型文件的应用");
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.project_layout, R.id.cancel, R.id.commit, R.id.contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.project_layout:
                // Opens the role picker at the label, with offsets of -15 dp and -5 dp converted
                // to pixels.
                roleTypeWindow.showAsPop(projectName, -DensityUtil.dip2px(context, 15), -DensityUtil.dip2px(context, 5));
                break;
            case R.id.commit:
                // The dialog closes before the request is sent; the reply still comes through the
                // handler as code 2, which shows the toast and posts the refresh event.
                dismiss();
                // The JSON body is built by concatenating the two ints; for example, id 12 and
                // role 3 give {"id": 12,"roleId": 3}.
                OkHttpUtil.OkHttpPut("{\"id\": " + id + "," +
                        "\"roleId\": " + roleTypeWindow.getRoleId() + "}", "http://webapi.example/designer_api/project/team/role", handler, 2, context, true);
                break;
            case R.id.contract:
                //合同
                if (teamMember != null && teamMember.getAuthorizeFile() != null) {
                    // The download URL is the storage base plus the file's key; the saved file's
                    // path comes back as code 3.
                    OkHttpUtil.downloadFile("http://oss.example/" + teamMember.getAuthorizeFile().getKey(),
                            teamMember.getAuthorizeFile().getName(), handler, 3, null, context);
                } else {
                    GeneralUtil.showToast(context, "缺少下载链接");
                }
                break;
        }
    }
}
