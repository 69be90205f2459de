/*
 * Lists an order's attachment names and opens the one the user taps. onCreate builds the name list
 * from the serialized order. A click asks OkHttpUtil to download the image host plus the
 * attachment key while downloadDialog shows. The local path comes back to the handler as what 1.
 * The handler turns that path into a content Uri from the app's FileProvider and starts a view
 * intent, so another app can display the file.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.AttachmentFile;
import com.obbedor.zhulogicpro.entity.OrderVO;
import com.obbedor.zhulogicpro.entity.PrimaryBean;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.dialog.DownloadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the attachment files of the order passed as "order". A tapped file is downloaded and the
 * local copy (what 1) is opened with a viewer app.
 */
public class EnclosureActivity extends BaseActivity {

    /**
     * Built once in onCreate and handed to every download request.
     */
    private DownloadDialog downloadDialog;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isDestroyed() || msg.what != 1 || msg.obj == null) {
                return;
            }
            // msg.obj carries the local path of the finished download.
            File file = new File(msg.obj.toString());
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Other apps get a content Uri rather than a file path. The authority must match
                // the provider the app declares, or getUriForFile throws and the toast below shows
                // instead.
                Uri uri = FileProvider.getUriForFile(EnclosureActivity.this, "com.obbedor.zhulogicpro.fileprovider", file);
                // Gives the receiving viewer read access to this one Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, GeneralUtil.getMIMEType(file));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                GeneralUtil.showToast(EnclosureActivity.this, "您的设备中可能没有包含可以打开此类型文件的应用");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enclosure);
        ((TextView) findViewById(R.id.my_title)).setText("附件");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        downloadDialog = new DownloadDialog(this);
        downloadDialog.setMessage("文件下载中");

        OrderVO order = (OrderVO) getIntent().getSerializableExtra("order");
        // A missing order or attachment list gives an empty list, so the screen shows no rows
        // instead of failing.
        List<AttachmentFile> files = order != null && order.getAttachmentFileList() != null
                ? order.getAttachmentFileList() : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (AttachmentFile file : files) {
            names.add(file.getName());
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes files directly because names was built in the same order. The
        // attachment name becomes the name of the downloaded file.
        list.setOnItemClickListener((parent, view, position, id) ->
                OkHttpUtil.downloadFile(PrimaryBean.PRIMARY_IMAGE_URL + files.get(position).getKey(),
                        files.get(position).getName(), handler, 1, downloadDialog, this));
    }
}
