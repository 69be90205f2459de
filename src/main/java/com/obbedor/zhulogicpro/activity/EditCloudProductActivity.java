/*
 * Shows a project item's product images and its chosen spec, lets the user pick another spec, and
 * saves the choice to the server. onCreate reads the item and project ids and sets up a
 * five-column image grid. It then requests the item detail, whose reply reaches intiData through
 * handler as what 1. Tapping the spec row opens SelectSpecActivity, whose result replaces specId.
 * Commit sends a PUT whose reply, what 2, closes the page with RESULT_OK on status 200.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.CloudProductImageAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Photo;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.ProjectProduct;
import com.obbedor.zhulogicpro.entity.Specifications;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//编辑云端商品页
public class EditCloudProductActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;//返回
    private ImageView commit;//提交
    private RecyclerView recycler;//图片容器
    private TextView spec;//规格
    private RelativeLayout spec_layout;//规格布局

    private CloudProductImageAdapter imageAdapter;//图片适配器

    private Gson gson = GeneralUtil.getGsonInstance();

    /**
     * Item id from the intent extra "id", 0 if absent; it goes into the detail URL, the edit URL
     * and the commit body as projectItemId.
     */
    private int id;//数据id
    /**
     * Starts as the first spec of the loaded product and is replaced by a spec picked in
     * SelectSpecActivity; it stays 0 if the product has no specs.
     */
    private int specId;//规格id
    private int projectId;//项目id
    /**
     * Null until the detail reply is parsed, so commit and spec selection do nothing before then.
     */
    private ProjectProduct projectProduct;//数据Bean
    private List<Photo> photoList = new ArrayList<>();//图片列表


    /**
     * Created on the main thread, so messages are handled there and intiData may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            intiData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_cloud_product);

        id = getIntent().getIntExtra("id",0);
        projectId = getIntent().getIntExtra("projectId",0);

        back = (ImageView) findViewById(R.id.back);//返回
        commit = (ImageView) findViewById(R.id.commit);//提交
        recycler = (RecyclerView) findViewById(R.id.recycler);//图片容器
        recycler.setLayoutManager(new GridLayoutManager(this, 5));
        // Spacing is 10dp converted to pixels for the screen's density.
        recycler.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this,10), false));
        imageAdapter = new CloudProductImageAdapter(this,photoList);
        recycler.setAdapter(imageAdapter);

        spec = (TextView) findViewById(R.id.spec);//规格
        spec_layout = (RelativeLayout) findViewById(R.id.spec_layout);//规格布局

        back.setOnClickListener(this);//返回
        commit.setOnClickListener(this);//提交
        spec_layout.setOnClickListener(this);//规格布局

        // The reply arrives on handler as what 1 and is parsed in intiData.
        OkHttpUtil.OkHttpGet("http://webapi.designer.example/designer_api/projects/item/" + id,handler,1,this,false);//获取详情
    }


    //数据处理
    private void intiData(Message msg) {
        // Replies can arrive after the page has closed; they are dropped so views of a destroyed
        // activity are not touched.
        if (isDestroyed()) return;
        switch (msg.what) {
            case 1://获取详情
                if (msg.obj != null) {
                    Type type = new TypeToken<ApiResult<ProjectProduct>>() {}.getType();
                    ApiResult<ProjectProduct> apiResult = gson.fromJson(msg.obj.toString(), type);
                    if (apiResult != null) {
                        projectProduct = apiResult.getData();
                        if (projectProduct != null && projectProduct.getProduct() != null) {
                            if (projectProduct.getProduct().getCoverFile() != null) {
                                // The cover goes first and the part images follow, so the cover
                                // sits at grid position 0. Photos are appended, not replaced, and
                                // the detail is requested only once, in onCreate.
                                photoList.add(projectProduct.getProduct().getCoverFile());
                            }
                            if (projectProduct.getProduct().getPartFiles() != null) {
                                photoList.addAll(projectProduct.getProduct().getPartFiles());
                            }
                            imageAdapter.setPhotoList(photoList);
                            // The first spec is shown by default; for example, color Red, size L
                            // and material Oak display as Red;L;Oak.
                            if (projectProduct.getProduct().getSpecs() != null && projectProduct.getProduct().getSpecs().size() > 0) {
                                Specifications spec_bean = projectProduct.getProduct().getSpecs().get(0);
                                specId = projectProduct.getProduct().getSpecs().get(0).getId();
                                spec.setText(spec_bean.getColor() + ";" + spec_bean.getSize() + ";" + spec_bean.getMaterial());
                            }
                        }
                    }
                }
                break;
            case 2://提交
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseStatus(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200) {
                        GeneralUtil.showToast(this,"编辑成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a specs extra changes the selection, so a cancelled pick keeps the
        // current spec. requestCode is not checked; this activity starts only request 1.
        if (resultCode == RESULT_OK){
            Specifications specifications = (Specifications) data.getSerializableExtra("specs");//规格
            if (specifications != null){
                spec.setText(specifications.getColor()+";"+specifications.getSize()+";"+specifications.getMaterial());
                specId = specifications.getId();
            }
        }
    }


    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.commit://提交
                if (projectProduct != null) {
                    // With num 2, specId 15, projectId 7 and id 40, the body is
                    // {"num":2,"productSpecId": 15,"projectId": 7,"projectItemId": 40}.
                    String body = "{\"num\":"+projectProduct.getNum()+",\"productSpecId\": "+specId+",\"projectId\": "+projectId+",\"projectItemId\": "+id+"}";
                    OkHttpUtil.OkHttpPut(body, PrimaryBean.EDIT_FORMAL_URL(id),handler,2,this,true);
                }
                break;
            case R.id.spec_layout://规格
                // The picker opens only when the product has at least one spec; the product itself
                // is passed as the projectProductItem extra.
                if (projectProduct != null && projectProduct.getProduct() != null && projectProduct.getProduct().getSpecs() != null && projectProduct.getProduct().getSpecs().size() > 0) {
                    Intent intent = new Intent(this,SelectSpecActivity.class);
                    intent.putExtra("projectProductItem",projectProduct.getProduct());
                    startActivityForResult(intent,1);
                }
                break;
        }
    }
}
