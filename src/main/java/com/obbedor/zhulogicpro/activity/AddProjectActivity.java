/*
 * Shows the user's projects in a plain list and, on a tap, posts the item or items carried in the
 * starting intent to that project. The project list is fetched once in onCreate, and its reply
 * reaches handler as code 1. The add request replies as code 2; on success an "edit" broadcast
 * goes out and the screen closes. projects keeps the fetched entries in list order, so a row
 * position maps straight to a project id. Creating a project hands the same intent extras to
 * CreateProjectActivity, and a RESULT_OK from it closes this screen too.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.AddProjectRequestVO;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.EditProductRequestVO;
import com.obbedor.zhulogicpro.entity.LocalProductVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.SelectProject;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the project that products go into. "from" names what is added: "productDetailDialogAdd" a
 * product spec ("specId", "num"), "ImageSelector" the photographed products ("list"),
 * "productDetailDialogAddSelf" a local product ("localProductVO"). A new project can be created
 * instead, with the same extras. Handler codes: 1 project list, 2 add result.
 */
public class AddProjectActivity extends BaseActivity {

    /**
     * Selects the kind of addition; any value other than the three handled in add makes a tap send
     * nothing.
     */
    private String from;
    /**
     * The id last passed to add, read when the code-2 reply succeeds so that project's detail
     * screen can be opened.
     */
    private int projectId;
    /**
     * Backs the list rows: index i here is row i of the adapter built in initData.
     */
    private List<SelectProject> projects = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * Drops replies that carry no body or arrive after the activity is destroyed; the rest are
     * dispatched on msg.what in initData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isDestroyed() && msg.obj != null) {
                initData(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_project);
        ((TextView) findViewById(R.id.my_title)).setText("加入项目");
        from = getIntent().getStringExtra("from");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.create_project).setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateProjectActivity.class);
            // putExtras copies every extra of this intent, so specId, num, list or localProductVO
            // reach the create screen, with "create" added on top.
            intent.putExtras(getIntent()).putExtra("create", "");
            startActivityForResult(intent, 1);
        });
        ((ListView) findViewById(R.id.list)).setOnItemClickListener((parent, view, position, id) -> add(projects.get(position).getId()));
        // The reply arrives on handler as code 1 and fills the list.
        OkHttpUtil.OkHttpGet(PrimaryBean.PROJECT_SELECT_URL, handler, 1, this, false);
    }

    /**
     * Sends the products to the chosen project, in the body the create screen uses for the same
     * "from".
     */
    private void add(int id) {
        // Stored before the request so the code-2 reply knows which project was used.
        projectId = id;
        if ("productDetailDialogAdd".equals(from)) {
            AddProjectRequestVO vo = new AddProjectRequestVO();
            // Defaults: one unit if num is absent, spec id 0 if specId is absent.
            vo.setNum(getIntent().getIntExtra("num", 1));
            vo.setProductSpecId(getIntent().getIntExtra("specId", 0));
            vo.setProjectId(id);
            // The body is {"items":[vo]}: one spec with its quantity and the project id.
            OkHttpUtil.OkHttpPostJson(gson.toJson(Collections.singletonMap("items", Collections.singletonList(vo))),
                    PrimaryBean.FORMAL_URL, handler, 2, this, true);
        } else if ("ImageSelector".equals(from)) {
            // Each entry is tagged with the chosen project id, and the whole list is then posted
            // as {"items": list}. A missing list sends nothing, and the screen stays open.
            List<EditProductRequestVO> list = (List<EditProductRequestVO>) getIntent().getSerializableExtra("list");
            if (list != null) {
                for (EditProductRequestVO e : list) {
                    e.setProjectId(id);
                }
                OkHttpUtil.OkHttpPostJson(gson.toJson(Collections.singletonMap("items", list)),
                        PrimaryBean.LOCAL_PRODUCT_URL, handler, 2, this, true);
            }
        } else if ("productDetailDialogAddSelf".equals(from)) {
            LocalProductVO localProductVO = (LocalProductVO) getIntent().getSerializableExtra("localProductVO");
            if (localProductVO != null && CollUtil.isNotEmpty(localProductVO.getItems())) {
                // Only the first item is tagged with the project, and the VO itself is the request
                // body. A null VO or empty items list sends nothing.
                localProductVO.getItems().get(0).setProjectId(id);
                OkHttpUtil.OkHttpPostJson(gson.toJson(localProductVO), PrimaryBean.LOCAL_PRODUCT_URL, handler, 2, this, true);
            }
        }
    }

    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                // The list is rebuilt from scratch. A null result or empty data leaves it empty
                // rather than keeping earlier entries.
                ApiResult<List<SelectProject>> result = gson.fromJson(msg.obj.toString(),
                        new TypeToken<ApiResult<List<SelectProject>>>() {
                        }.getType());
                projects.clear();
                if (result != null && CollUtil.isNotEmpty(result.getData())) {
                    projects.addAll(result.getData());
                }
                List<String> names = new ArrayList<>();
                for (SelectProject project : projects) {
                    names.add(project.getName());
                }
                ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                break;
            case 2:
                // Success needs a parsed status whose data flag is true. Any other reply leaves
                // the screen open with no message.
                Status status = ResponseUtil.responseStatus(msg.obj.toString());
                if (status != null && status.isData()) {
                    sendBroadcast(new Intent("edit"));
                    if ("ImageSelector".equals(from)) {
                        // For photographed products, the project itself is opened and the image
                        // selector is finished, so going back does not return to it.
                        startActivity(new Intent(this, ProjectDetailActivity.class).putExtra("id", projectId));
                        AppManager.getAppManager().finishActivity(ImageSelectorActivity.class);
                    } else {
                        GeneralUtil.showToast(this, "已成功加入项目");
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create screen has already added the products to its new project.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
