/*
 * Lets the user edit the description of a saved inspiration or remove it from a favorites folder.
 * onCreate reads the Inspirations bean and the two ids from the intent, fills the description and
 * cover, and prepares a confirmation dialog. Save sends a PUT (reply what 1), and a confirmed
 * delete sends a DELETE (reply what 2); initData handles both replies. On success each path posts
 * an EventBus event with type 3 and closes the page.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.CollectionBus;
import com.obbedor.zhulogicpro.entity.Inspirations;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.entity.Status;
import com.obbedor.zhulogicpro.entity.UploadCollection;
import com.obbedor.zhulogicpro.entity.UploadCollectionVO;
import com.obbedor.zhulogicpro.util.AppManager;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.SmartImageView;
import com.obbedor.zhulogicpro.view.dialog.RemindDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

//编辑灵感源
public class EditInspirationActivity extends BaseActivity implements RemindDialog.OnReminderClickListener {

    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.my_title)
    TextView myTitle;//标题
    @BindView(R.id.right_text)
    TextView rightText;//删除
    @BindView(R.id.cover_iv)
    SmartImageView coverIv;//封面
    @BindView(R.id.edit)
    EditText edit;//描述
    @BindView(R.id.save)
    TextView save;//保存

    private Gson gson = GeneralUtil.getGsonInstance();

    private Inspirations inspirations;//灵感源Bean

    private RemindDialog remindDialog;

    /**
     * Both ids default to 0 when the extras are missing; favoriteId goes into the delete URL and
     * collectionId into the update URL.
     */
    private int favoriteId;//收藏夹id
    private int collectionId;//收藏id

    /**
     * Created on the main thread, so replies are handled there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_inspiration);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        inspirations = (Inspirations) getIntent().getSerializableExtra("inspiration");//灵感源Bean
        favoriteId = getIntent().getIntExtra("favoriteId",0);//收藏夹id
        collectionId = getIntent().getIntExtra("collectionId",0);//收藏id

        myTitle.setText("编辑灵感源");//标题

        rightText.setText("删除");//删除
        rightText.setVisibility(View.VISIBLE);

        // The dialog is built once and reused; this activity is its listener, so confirming runs
        // onReminderCommit.
        remindDialog = new RemindDialog(this,true,null,"确定删除该收藏吗？","取消","删除");
        remindDialog.setOnReminderClickListener(this);


        if (inspirations != null) {
            edit.setText(inspirations.getCollectorDescribe());//灵感源描述
            // The height check keeps the ratio from dividing by zero; without a file or a height
            // the view keeps its default ratio.
            if (inspirations.getInspirationFile() != null && inspirations.getInspirationFile().getHeight() > 0)
                coverIv.setRatio((float) (inspirations.getInspirationFile().getWidth() / inspirations.getInspirationFile().getHeight()));//设置灵感源封面宽高比
            if (inspirations.getInspirationFile() != null)
                Glide.with(this).load(GeneralUtil.getImagePath(inspirations.getInspirationFile())).apply(new RequestOptions().fitCenter()).into(coverIv);//灵感源封面
        }


    }

    //数据处理
    private void initData(Message msg) {
        // Replies that arrive after the page has closed are dropped.
        if (isDestroyed()) return;
        switch (msg.what) {
            case 1://修改收藏
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseMessage(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200) {
                        UploadCollection uploadCollection = new UploadCollection();
                        // Type 3 matches the type sent in the update and delete requests, so
                        // subscribers can tell this kind of collection apart.
                        uploadCollection.setType(3);
                        EventBus.getDefault().post(uploadCollection);
                        finish();
                    }
                }
                break;
            case 2://取消收藏
                if (msg.obj != null) {
                    Status status = ResponseUtil.responseMessage(msg.obj.toString());
                    if (status != null && status.getStatus_code() == 200) {
                        // Also closes any MaterialDetailActivity tracked by AppManager before
                        // notifying subscribers of the deletion.
                        AppManager.getAppManager().finishActivity(MaterialDetailActivity.class);
                        CollectionBus collectionBus = new CollectionBus();//收藏类
                        collectionBus.setType(3);
                        // Without a bean, the event carries no resource id.
                        if (inspirations != null) {
                            collectionBus.setResourceId(inspirations.getId());
                        }
                        collectionBus.setDelete(true);//设置为true
                        EventBus.getDefault().post(collectionBus);
                        finish();
                    }
                }
                break;
        }
    }


    @OnClick({R.id.back, R.id.right_text, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.right_text://删除
                remindDialog.show();
                break;
            case R.id.save://保存
                if (inspirations != null) {
                    UploadCollectionVO uploadCollectionVO = new UploadCollectionVO();//修改收藏VO
                    // Only the description comes from the user; the id comes from the bean and
                    // type 3 is fixed.
                    uploadCollectionVO.setId(inspirations.getId());//资源id
                    uploadCollectionVO.setType(3);//type
                    uploadCollectionVO.setDescribe(edit.getText().toString());//描述
                    OkHttpUtil.OkHttpPut(gson.toJson(uploadCollectionVO), PrimaryBean.COLLECTION_UPLOAD_URL(collectionId), handler, 1, this, true);
                }
                break;
        }
    }

    @Override
    public void onReminderCancel() {
        remindDialog.dismiss();
    }

    @Override
    public void onReminderCommit() {
        remindDialog.dismiss();
        // The body carries type 3, and the URL is built from favoriteId and the inspiration id.
        // With a null bean nothing is sent, but the dialog still closes.
        if (inspirations != null)
            OkHttpUtil.OkHttpDelete("{\"type\":3}","http://webapi.designer.example/designer_api/collection/" + favoriteId + "/" + inspirations.getId(), handler, 2,this);
    }
}
