/*
 * Shows a recruit screen with two image-and-button pairs, sizing each pair from the screen width.
 * The find-work button opens FindWorkActivity and the find-emp button opens FindEmpActivity.
 * onCreateView inflates the layout and binds the annotated fields, and onActivityCreated then
 * replaces their layout params. onDestroyView unbinds them, so the fields hold views only between
 * those calls.
 */
package com.obbedor.zhulogicpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.FindEmpActivity;
import com.obbedor.zhulogicpro.activity.FindWorkActivity;
import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * 招募界面
 */
public class HomeRecruitFragment extends Fragment {

    @BindView(R.id.find_work_iv)
    ImageView findWorkIv;
    @BindView(R.id.find_work_text)
    TextView findWorkText;
    @BindView(R.id.find_emp_iv)
    ImageView findEmpIv;
    @BindView(R.id.find_emp_text)
    TextView findEmpText;

    /**
     * Set by ButterKnife.bind in each onCreateView and released in onDestroyView. Unbinding the
     * same binding twice throws.
     */
    Unbinder unbinder;

    private Intent intent;
    private int screenWidth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recruit, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes are fractions of the screen width, so the images keep one aspect ratio on any
        // device. For a 1080 px wide screen each image is (int)(1080/1.74)=620 by
        // (int)(1080/2.57)=420 px. Each text button is 1080/1.875=576 px wide.
        screenWidth = DensityUtil.getScreenSize(getActivity()).x;
        //控制找设计的图片的大小
        findWorkIv.setLayoutParams(new LinearLayout.LayoutParams((int)(screenWidth / 1.74), (int)(screenWidth / 2.57)));
        // New LayoutParams replace whatever the layout file gave these views, including margins.
        // The button's height (38 dp) and top margin (40 dp) are therefore set here, converted to
        // pixels for the current density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(screenWidth / 1.875), DensityUtil.dip2px(getActivity(), 38));
        params.topMargin = DensityUtil.dip2px(getActivity(), 40); //顶部间距
        findWorkText.setLayoutParams(params);

        //控制我要招人的图片的大小
        findEmpIv.setLayoutParams(new LinearLayout.LayoutParams((int)(screenWidth / 1.74), (int)(screenWidth / 2.57)));
        LinearLayout.LayoutParams paramsEmp = new LinearLayout.LayoutParams((int)(screenWidth / 1.875), DensityUtil.dip2px(getActivity(), 38));
        paramsEmp.topMargin = DensityUtil.dip2px(getActivity(), 40); //顶部间距
        findEmpText.setLayoutParams(paramsEmp);
    }

    /**
     * Both text views route here, and the view id decides which activity starts. The intent field
     * is overwritten on each click.
     */
    @OnClick({R.id.find_work_text, R.id.find_emp_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_work_text:
                //找设计
                intent = new Intent(getActivity(), FindWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.find_emp_text:
                //找员工
                intent = new Intent(getActivity(), FindEmpActivity.class);
                startActivity(intent);
        }
    }

}
