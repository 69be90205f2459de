/*
 * Shows full-size pictures in a ViewPager, built from either one numeric image id in the "path"
 * extra or a serialized string list in "list", starting at the page in the "position" extra.
 * Tapping back or the picture itself closes the screen with a fade.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.PictureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览大图
 */
public class PictureActivity extends BaseActivity implements View.OnClickListener, PictureAdapter.OnPictureClickListener {
    private ViewPager viewPager;
    private ImageView back;
    private PictureAdapter pictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture);

        viewPager = findViewById(R.id.viewPager);
        back = findViewById(R.id.back);
        // A nonzero id takes precedence over the list; it becomes a one-item string list, and the
        // adapter's flag is true only on this path.
        if (getIntent().getIntExtra("path",0)!=0){
            List<String> list = new ArrayList<>();
            list.add(getIntent().getIntExtra("path", 0)+"");
            pictureAdapter = new PictureAdapter(list,true);
        } else if (getIntent().getSerializableExtra("list") != null) {
            List<String> list = (List<String>) getIntent().getSerializableExtra("list");
            pictureAdapter = new PictureAdapter(list,false);
        }
        pictureAdapter.setOnPictureClickListener(this);
        viewPager.setAdapter(pictureAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                // Called after finish to replace the default exit transition with the fade
                // animations.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
        }
    }

    @Override
    public void pictureClick() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
