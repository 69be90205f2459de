/*
 * Shows a swipeable ViewPager of detail screens for the serialized CollectionDetail list in the
 * intent, starting at the given position. Each item chooses its fragment by type and status; items
 * of any other type are left out, and the start position is shifted so it still points at the same
 * item. The activity registers with AppManager on creation and removes itself on destroy.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProductDetailAdapter;
import com.obbedor.zhulogicpro.entity.CollectionDetail;
import com.obbedor.zhulogicpro.fragment.InspirationDetailFragment;
import com.obbedor.zhulogicpro.fragment.ProductDetailsFragment;
import com.obbedor.zhulogicpro.fragment.UserProductFragment;
import com.obbedor.zhulogicpro.util.AppManager;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MaterialDetailActivity extends SwipeBackActivity {
    private ViewPager viewPager;
    private ProductDetailAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CollectionDetail> materialList;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.product_detail);
        AppManager.getAppManager().addActivity(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Unchecked cast of the "data" extra. If it is missing, no adapter is set and the pager
        // stays empty.
        materialList = (List<CollectionDetail>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);
        if (materialList != null) {
            List<Integer> idList = new ArrayList<>();
            for (int i = 0; i < materialList.size(); i++) {
                // Type 1 with status 0 uses UserProductFragment, type 1 with any other status uses
                // ProductDetailsFragment, and type 3 uses InspirationDetailFragment.
                if (materialList.get(i).getType() == 1) {
                    if (materialList.get(i).getStatus() == 0) {
                        fragmentList.add(new UserProductFragment());
                    } else {
                        fragmentList.add(new ProductDetailsFragment());
                    }
                } else if (materialList.get(i).getType() == 3) {
                    fragmentList.add(new InspirationDetailFragment());
                } else {
                    // Each skipped item before the start shifts the position down by one. Example:
                    // types [2,1,2,3] with position 3 skips index 0 (position 2) and index 2
                    // (position 1), giving pages [product, inspiration] that open on the
                    // inspiration page. A skipped item at the position itself leaves the position
                    // unchanged, so the pager opens on the next kept item.
                    if (i < position) {
                        position--;
                    }
                    continue;
                }
                // idList grows only for kept items, so its indices line up with fragmentList for
                // the adapter.
                idList.add(materialList.get(i).getId());
            }
            pagerAdapter = new ProductDetailAdapter(getSupportFragmentManager(), fragmentList, idList);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
