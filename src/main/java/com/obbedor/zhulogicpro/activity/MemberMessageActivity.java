/*
 * Shows one team member's name, role and avatar from the serialized extra. When allowed, it offers
 * dialogs to change the member's role or remove the member. The activity is registered with
 * EventBus from onCreate until onDestroy. While registered, a TeamBus event keyed refreshTeam
 * replaces the role text, which is why role is kept as a field. Role id 1 never gets the two
 * actions, even when the caller allows control.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.TeamBus;
import com.obbedor.zhulogicpro.entity.TeamMember;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.view.dialog.DeleteMemberDialog;
import com.obbedor.zhulogicpro.view.dialog.SetMemberDialog;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One team member ("teamMember"). With "isCanControl" the role of any member but the manager can
 * be changed (SetMemberDialog) and the member removed (DeleteMemberDialog, which closes this screen).
 */
public class MemberMessageActivity extends BaseActivity {

    /**
     * Kept as a field so Event can update it after a role change.
     */
    private TextView role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_message);
        // Registration comes before the null-member return below, so the unregister in onDestroy
        // always has a matching register.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.my_title)).setText("成员信息");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        role = findViewById(R.id.role);
        TeamMember member = (TeamMember) getIntent().getSerializableExtra("teamMember");
        // With no member, only the title and back button work. Event can still write to role.
        if (member == null) {
            return;
        }
        ((TextView) findViewById(R.id.name)).setText(member.getLoginName());
        role.setText(member.getRoleName());
        if (member.getAvatarFile() != null) {
            Glide.with(this).load(GeneralUtil.getImagePath(member.getAvatarFile())).into((ImageView) findViewById(R.id.avatar));
        }
        // Both conditions must hold. For example, isCanControl true with roleId 1 hides both
        // actions, and roleId 2 shows them.
        boolean canControl = getIntent().getBooleanExtra("isCanControl", false) && member.getRoleId() != 1;
        View setRole = findViewById(R.id.set_role);
        View delete = findViewById(R.id.delete);
        setRole.setVisibility(canControl ? View.VISIBLE : View.GONE);
        delete.setVisibility(canControl ? View.VISIBLE : View.GONE);
        setRole.setOnClickListener(v -> {
            // The dialog receives the whole member along with its id and current role id.
            SetMemberDialog dialog = new SetMemberDialog(this, R.style.remind_dialog);
            dialog.setTeamMember(member);
            dialog.setId(member.getId());
            dialog.setRoleId(member.getRoleId());
            dialog.show();
        });
        delete.setOnClickListener(v -> {
            // Only the member id is passed, and the dialog carries out the removal itself.
            DeleteMemberDialog dialog = new DeleteMemberDialog(this, R.style.remind_dialog);
            dialog.setId(member.getId());
            dialog.show();
            // The label is set after show, once the dialog has bound its views.
            dialog.setStatus(member.getStatus());
        });
    }

    /**
     * SetMemberDialog posts the new role name after a successful change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TeamBus teamBus) {
        // Any other key is ignored. Calling equals on the literal keeps a null key from throwing.
        if (teamBus != null && "refreshTeam".equals(teamBus.getKey())) {
            role.setText(teamBus.getRoleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus no longer delivers events to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
