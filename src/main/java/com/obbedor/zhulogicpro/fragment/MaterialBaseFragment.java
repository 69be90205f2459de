/*
 * Shows two child fragments, inspiration and production, in a ViewPager under two text tabs, with
 * a search icon that opens SearchActivity. Views are bound in onCreateView, the adapter is
 * attached in onActivityCreated, and the bindings are released in onDestroyView. The pager and tab
 * views are therefore usable only between those calls. initStyle sets the tab look and runs on
 * page selection and on tab taps. It greys both tabs, then turns the selected one black and
 * larger. The sizes depend on whether the host activity's intent carries a "keyword" or "imageUrl"
 * extra.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.SearchActivity;
import com.obbedor.zhulogicpro.adapter.MaterialFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 灵感+生产
 */
public class MaterialBaseFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Holds the ButterKnife binding from onCreateView; onDestroyView unbinds it, which nulls the
     * view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.inspiration)
    TextView inspiration;
    @BindView(R.id.production)
    TextView production;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MaterialFragmentPagerAdapter materialFragmentPagerAdapter;
    /**
     * A field rather than a local, so the same child fragments are reused when this fragment's
     * view is rebuilt.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meterial_base, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The emptiness check stops a second onActivityCreated on the same instance from adding
        // two more pages.
        if (fragmentList.isEmpty()) {
            fragmentList.add(new InspirationFragment());//灵感
            fragmentList.add(new ProductFragment());//生产
        }
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        materialFragmentPagerAdapter = new MaterialFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(materialFragmentPagerAdapter);
        // Swiping and setCurrentItem both reach onPageSelected through this listener.
        viewPager.addOnPageChangeListener(this);
        // 标签样式
        initStyle(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    // 标签样式
    private void initStyle(int position) {
        // 未选中
        production.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));
        inspiration.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray_a0a0a0));
        // 字体大小，无搜索参数时使用大字体并显示搜索按钮
        if (getActivity().getIntent().getStringExtra("keyword") == null && getActivity().getIntent().getStringExtra("imageUrl") == null){
            // Both extras absent gives unselected tabs at 16dip with search shown, and either
            // extra present gives 12dip with search hidden.
            production.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            inspiration.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            search.setVisibility(View.VISIBLE);
        }else {
            production.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            inspiration.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            search.setVisibility(View.GONE);
        }
        // 选中
        switch (position) {
            case 0:
                // The selected tab is set after both were greyed, so exactly one tab ends up black
                // for position 0 or 1.
                inspiration.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                if (getActivity().getIntent().getStringExtra("keyword") == null && getActivity().getIntent().getStringExtra("imageUrl") == null){
                    inspiration.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
                }else {
                    inspiration.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                }

                break;
            // Example: no extras and page 1 selected leaves inspiration grey at 16dip and
            // production black at 24dip.
            case 1:
                production.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                if (getActivity().getIntent().getStringExtra("keyword") == null && getActivity().getIntent().getStringExtra("imageUrl") == null){
                    production.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
                }else {
                    production.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab style in step with swipes as well as with taps.
        initStyle(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.search, R.id.inspiration, R.id.production})
    public void onViewClicked(View view) {
        // initStyle and the search intent both need the activity, so taps after detaching are
        // ignored.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.inspiration:
                // Styling directly covers a tap on the page already shown, where setCurrentItem
                // does not dispatch onPageSelected.
                initStyle(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.production:
                initStyle(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.search:
                // Opens search with no extras, so the search screen receives no keyword or image
                // from here.
                Intent toSearch = new Intent(getActivity(), SearchActivity.class);
                startActivity(toSearch);
                break;
        }
    }
}
