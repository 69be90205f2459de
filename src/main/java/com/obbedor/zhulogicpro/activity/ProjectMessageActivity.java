/*
 * Shows the details of the one project passed in the intent as "projectItem" and reloads it when
 * an EventBus "refreshProject" string arrives. Server responses and cached location data both
 * arrive on the Handler, and the message code picks the path in initData: 1 carries location JSON
 * used for the location line, and 2 carries project JSON that replaces projectItem and redraws
 * every field. Each call to initProject also starts a location lookup, so every redraw refreshes
 * the location line. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.ProjectItem;
import com.obbedor.zhulogicpro.entity.Province;
import com.obbedor.zhulogicpro.entity.ProvinceBean;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectMessageActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.project_status)
    TextView projectStatus;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_manager)
    TextView projectManager;
    @BindView(R.id.project_create_time)
    TextView projectCreateTime;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.project_location)
    TextView projectLocation;
    @BindView(R.id.project_description)
    TextView projectDescription;
    @BindView(R.id.person_count)
    TextView personCount;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.status_img)
    ImageView statusImg;
    private Gson gson;
    /**
     * Created on the main thread, so it uses the main looper and initData always runs on the UI
     * thread; codes 1 and 2 are the only ones handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };
    /**
     * Project currently shown; it supplies the id for the refresh request, is replaced by the
     * refreshed data and is handed to the editor.
     */
    private ProjectItem projectItem;
    private Intent intent;
    @BindView(R.id.project_code)
    TextView projectCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_message);
        ButterKnife.bind(this);
        // Gson must be ready before any handler message is parsed; EventBus registration comes
        // after binding because the event path touches the views.
        gson = GeneralUtil.getGsonInstance();
        EventBus.getDefault().register(this);
        myTitle.setText("项目信息");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.editor);
        // If the extra is absent, initProject does nothing and the views keep their layout
        // defaults.
        projectItem = (ProjectItem) getIntent().getSerializableExtra("projectItem");
        initProject(projectItem);
    }

    private void initProject(ProjectItem projectItem) {
        if (projectItem != null) {
            // Fills the location line later, when a code-1 message arrives on the handler.
            requestLocation();
            // An isOpen of 0 picks the ended image and label; any other value counts as active.
            if (projectItem.getIsOpen() == 0) {
                statusImg.setImageResource(R.mipmap.project_over);
                projectStatus.setText("项目状态：结束");
            } else {
                statusImg.setImageResource(R.mipmap.project_active);
                projectStatus.setText("项目状态：活跃");
            }
            projectCode.setText("项目编号：" + projectItem.getCode());
            projectName.setText("项目名称：" + projectItem.getName());
            projectManager.setText("主管理员：" + projectItem.getLoginName());
            projectCreateTime.setText("创建时间：" + GeneralUtil.FormatTimeDay(projectItem.getCreateTime(), "yyyy/MM/dd"));
            // Type 1 is shown as a personal project; any other type is shown as an enterprise
            // project, with the company name in parentheses.
            if (projectItem.getType() == 1) {
                projectType.setText("项目类型：个人项目");
            } else {
                projectType.setText("项目类型：企业项目（" + projectItem.getCompanyName() + "）");
            }
            if (GeneralUtil.isNotEmpty(projectItem.getRemark())) {
                projectDescription.setText("项目描述：" + projectItem.getRemark());
            } else {
                projectDescription.setText("项目描述：暂无");
            }
            // The member count is hidden for type 1, but its text is still set below.
            if (projectItem.getType() == 1) {
                personCount.setVisibility(View.GONE);
            } else {
                personCount.setVisibility(View.VISIBLE);
            }
            // Inactive members are added to the total: num 5 and inactiveNum 2 display a total of
            // 7 with 2 not activated.
            if (projectItem.getInactiveNum() == 0) {
                personCount.setText("项目成员：共" + projectItem.getNum() + "人");
            } else {
                personCount.setText("项目成员：共" + (projectItem.getNum() + projectItem.getInactiveNum()) + "人（未激活：" + projectItem.getInactiveNum() + "人）");
            }
            // The cover is loaded only when a cover file exists; it bypasses Glide's memory cache
            // and is sized to 142dp converted to pixels.
            if (projectItem.getCoverFile() != null) {
                Glide.with(this).load("http://oss.sample-site.example/" + projectItem.getCoverFile().getKey()).apply(new RequestOptions().skipMemoryCache(true).centerCrop().override(DensityUtil.dip2px(this, 142))).into(coverIv);
            }
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread; any string other than "refreshProject" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        if ("refreshProject".equals(event)) {
            request();
        }
    }

    private void request() {
        // The response comes back as message code 2; the project id comes from the current
        // projectItem.
        OkHttpUtil.OkHttpGet("http://webapi.sample-site.example/designer_api/projects/" + projectItem.getId(), handler, 2, this, false);
    }

    private void initData(Message msg) {
        // Drops responses that arrive after the activity is destroyed, so views are not touched
        // once it is gone.
        if (isDestroyed()) return;
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // The location line is updated only when the status is 200 and the province
                    // list is non-empty, but the raw JSON is saved whenever the status is 200,
                    // even if the list is empty.
                    ProvinceBean provinceBean = ResponseUtil.readLocation(msg.obj.toString());
                    if (provinceBean != null) {
                        if (provinceBean.getStatus_code() == 200) {
                            List<Province> provinces = provinceBean.getProvinces();
                            if (provinces != null && provinces.size() > 0) {
                                if (projectItem != null) {
                                    String locationCityName = GeneralUtil.getLocationCityName(provinces, projectItem.getLocationId());
                                    projectLocation.setText("项目所在地：" + locationCityName);
                                }
                            }

                            GeneralUtil.saveLocationMessage(ProjectMessageActivity.this, msg.obj.toString());
                        }
                    }
                }
                break;
            case 2:
                if (msg.obj != null) {
                    // TypeToken keeps the generic ApiResult<ProjectItem> type so Gson can build
                    // the nested data.
                    Type type = new TypeToken<ApiResult<ProjectItem>>() {
                    }.getType();
                    ApiResult<ProjectItem> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null) {
                        // If the data is null, initProject skips all drawing, but projectItem is
                        // still replaced with null.
                        projectItem = apiResult.getData();
                        initProject(projectItem);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void requestLocation() {
        // GeneralUtil.LOCATION acts as a cache. When it is set, a code-1 message is built by hand
        // so the cached data takes the same path as a network reply, and because sendMessage
        // queues the message, the label fills after initProject returns.
        if (GeneralUtil.LOCATION == null) {
            OkHttpUtil.OkHttpGet("http://webapi.sample-site.example/designer_api/location", handler, 1, this, false);
        } else {
            Message msg = new Message();
            msg.obj = GeneralUtil.LOCATION;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @OnClick({R.id.back, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                intent = new Intent(this, EditProjectActivity.class);
                // Passes the current item, which after a refresh is the reloaded version, not the
                // original extra.
                intent.putExtra("projectItem", projectItem);
                startActivity(intent);
                break;
        }
    }
}
