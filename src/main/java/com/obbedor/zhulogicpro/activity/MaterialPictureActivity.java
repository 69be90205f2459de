package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.PictureAdapter;
import com.obbedor.zhulogicpro.entity.Picture;
import com.obbedor.zhulogicpro.entity.PrimaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for the material pictures in "list", opened at "position". A tap on a picture
 * or on back closes it with the fade used to open it.
 */
public class MaterialPictureActivity extends BaseActivity implements PictureAdapter.OnPictureClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture);
        ViewPager viewPager = findViewById(R.id.viewPager);
        List<Picture> pictures = (List<Picture>) getIntent().getSerializableExtra("list");
        List<String> urls = new ArrayList<>();
        if (pictures != null) {
            for (Picture picture : pictures) {
                // Most callers pass a full url; a bare storage key gets the image host.
                String path = picture.getPath();
                urls.add(path != null && path.startsWith("http") ? path : PrimaryBean.PRIMARY_IMAGE_URL + path);
            }
        }
        PictureAdapter pictureAdapter = new PictureAdapter(urls, false);
        pictureAdapter.setOnPictureClickListener(this);
        viewPager.setAdapter(pictureAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.back).setOnClickListener(v -> pictureClick());
    }

    @Override
    public void pictureClick() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
