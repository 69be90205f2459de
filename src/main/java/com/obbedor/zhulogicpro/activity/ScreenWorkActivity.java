/*
 * Filter screen with three single-choice groups: experience, education and sex, each shown as a
 * three-column grid over a list of SelectBean items. The incoming "exp", "edu" and "sex" extras
 * preselect items, and confirm sends the choices back as extras under the same keys. In both
 * directions the value is a string holding the item's 1-based position. The sex group is hidden
 * when the "from" extra is 1 or missing, but its state is still built and returned. Reset clears
 * every group in place, and a later back press returns RESULT_OK with no extras.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.BaseRecyclerViewAdapter;
import com.obbedor.zhulogicpro.adapter.ExpAdapter;
import com.obbedor.zhulogicpro.entity.SelectBean;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScreenWorkActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.exp_recycler)
    RecyclerView expRecycler;
    @BindView(R.id.edu_recycler)
    RecyclerView eduRecycler;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Each list is shared with its adapter and holds the selection flags; an item's index plus one
     * is the code exchanged through intents.
     */
    private List<SelectBean> expList = new ArrayList<>();
    private List<SelectBean> eduList = new ArrayList<>();
    private List<SelectBean> sexList = new ArrayList<>();
    /**
     * Array order fixes the codes, so "3-5年" is "2"; reordering the entries changes what every
     * stored code means.
     */
    private String[] expStr = {"3年及以下", "3-5年", "5-10年", "10年及以上"};
    private String[] eduStr = {"本科及以下", "本科", "研究生"};
    private String[] sexStr = {"男", "女"};
    private ExpAdapter expAdapter, eduAdapter, sexAdapter;
    /**
     * Set only by reset; it makes back report RESULT_OK so the caller can learn that the filters
     * were cleared.
     */
    private boolean isReset;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.sex_recycler)
    RecyclerView sexRecycler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_work);

        // Binding must follow setContentView so that the annotated ids exist in the window.
        ButterKnife.bind(this);


        // With no "from" extra the default of 1 applies, so the sex section is hidden.
        if (getIntent().getIntExtra("from", 1) == 1) {
            sexLayout.setVisibility(View.GONE);
        } else {
            sexLayout.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < expStr.length; i++) {
            SelectBean bean = new SelectBean();
            bean.setName(expStr[i]);
            expList.add(bean);
        }

        for (int i = 0; i < eduStr.length; i++) {
            SelectBean bean = new SelectBean();
            bean.setName(eduStr[i]);
            eduList.add(bean);
        }


        for (int i = 0; i < sexStr.length; i++) {
            SelectBean bean = new SelectBean();
            bean.setName(sexStr[i]);
            sexList.add(bean);
        }
        String edu = getIntent().getStringExtra("edu");
        String exp = getIntent().getStringExtra("exp");
        String sex = getIntent().getStringExtra("sex");

        if (edu != null) {
            // The code is parsed and shifted to a 0-based index. A value outside 1..size throws
            // IndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
            eduList.get(Integer.valueOf(edu) - 1).setSelect(true);
        }
        if (exp != null) {
            expList.get(Integer.valueOf(exp) - 1).setSelect(true);
        }
        if (sex != null) {
            sexList.get(Integer.valueOf(sex) - 1).setSelect(true);
        }

        // Three columns with 18dp item spacing; the same grid setup repeats for all three groups.
        expRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        expRecycler.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 18),
                        false));
        expRecycler.setAdapter(expAdapter = new ExpAdapter(this, expList));
        expAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a selected item deselects it, and the loop below clears the others, so
                // each group has at most one selection. If item 0 is selected and item 2 is
                // tapped, item 2 becomes true and item 0 false.
                if (!expList.get(position).isSelect()) {
                    expList.get(position).setSelect(true);
                } else {
                    expList.get(position).setSelect(false);
                }
                for (int i = 0; i < expList.size(); i++) {
                    if (i != position) {
                        expList.get(i).setSelect(false);
                    }
                }
                // Passes the same list object back so the adapter redraws the changed flags.
                expAdapter.setList(expList);
            }
        });

        eduRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        eduRecycler.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 18),
                        false));
        eduRecycler.setAdapter(eduAdapter = new ExpAdapter(this, eduList));
        eduAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!eduList.get(position).isSelect()) {
                    eduList.get(position).setSelect(true);
                } else {
                    eduList.get(position).setSelect(false);
                }
                for (int i = 0; i < eduList.size(); i++) {
                    if (i != position) {
                        eduList.get(i).setSelect(false);
                    }
                }
                eduAdapter.setList(eduList);
            }
        });


        // The sex grid uses three columns for only two options, so its second row is never filled.
        sexRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        sexRecycler.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 18),
                        false));
        sexRecycler.setAdapter(sexAdapter = new ExpAdapter(this, sexList));
        sexAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!sexList.get(position).isSelect()) {
                    sexList.get(position).setSelect(true);
                } else {
                    sexList.get(position).setSelect(false);
                }
                for (int i = 0; i < sexList.size(); i++) {
                    if (i != position) {
                        sexList.get(i).setSelect(false);
                    }
                }
                sexAdapter.setList(sexList);
            }
        });
    }

    @OnClick({R.id.back, R.id.reset, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Without a reset, finish runs with no result set, so the caller receives
                // RESULT_CANCELED.
                if (isReset) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.reset:
                // Reset only clears state and redraws; it leaves the screen open for new choices
                // or confirm.
                for (SelectBean bean : eduList) {
                    bean.setSelect(false);
                }
                for (SelectBean bean : expList) {
                    bean.setSelect(false);
                }
                for (SelectBean bean : sexList) {
                    bean.setSelect(false);
                }
                expAdapter.setList(expList);
                eduAdapter.setList(eduList);
                sexAdapter.setList(sexList);
                isReset = true;
                break;
            case R.id.confirm:
                String exp = null;
                String edu = null;
                String sex = null;
                // The loops run over 1-based positions, so the selected item's code comes out
                // directly; a group with nothing selected leaves its value null.
                for (int i = 1; i <= eduList.size(); i++) {
                    if (eduList.get(i - 1).isSelect()) {
                        edu = i + "";
                    }
                }

                for (int i = 1; i <= expList.size(); i++) {
                    if (expList.get(i - 1).isSelect()) {
                        exp = i + "";
                    }
                }

                for (int i = 1; i <= sexList.size(); i++) {
                    if (sexList.get(i - 1).isSelect()) {
                        sex = i + "";
                    }
                }

                Intent intent = new Intent();
                // A null string is stored as a null extra, so on the caller's side getStringExtra
                // returns null, the same as never set.
                intent.putExtra("edu", edu);
                intent.putExtra("exp", exp);
                intent.putExtra("sex", sex);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
