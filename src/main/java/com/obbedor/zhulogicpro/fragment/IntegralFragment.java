/*
 * Shows points information chosen by the "arg" argument. Arg 0 and arg 1 request rule lists with
 * different group values and show them in the recycler. Any other arg requests description text
 * into tv inside the scroll view. Replies come back through one Handler keyed by request code.
 */
package com.obbedor.zhulogicpro.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.IntegralRuleAdapter;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.BaseBean;
import com.obbedor.zhulogicpro.entity.Integral;
import com.obbedor.zhulogicpro.entity.IntegralDescription;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Built on the first successful rules reply and then reused; later replies refill integralList
     * in place.
     */
    private IntegralRuleAdapter integralRuleAdapter;
    private List<Integral> integralList = new ArrayList<>();
    private Gson gson = GeneralUtil.getGsonInstance();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.integral_rules_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Without arguments nothing is requested; getInt returns 0 for a missing key, so arguments
        // without "arg" act like arg 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int arg = bundle.getInt("arg");
            if (arg == 0) {
                scrollView.setVisibility(View.GONE);
                String url = "http://webapi.zhulogic.com/designer_api/points/rules?group=1";
                OkHttpUtil.OkHttpGet(url, handler, 1, getActivity(), false);
            } else if (arg == 1) {
                scrollView.setVisibility(View.GONE);
                String url = "http://webapi.zhulogic.com/designer_api/points/rules?group=-1";
                OkHttpUtil.OkHttpGet(url, handler, 1, getActivity(), false);
            } else {
                String url = "http://webapi.zhulogic.com/designer_api/points/desc";
                OkHttpUtil.OkHttpGet(url, handler, 2, getActivity(), false);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Code 1 carries a rules list body and code 2 a description body, both as raw text in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // Only status 200 with a non-null list changes anything; other replies
                        // leave the current list and adapter as they are.
                        BaseBean baseBean = ResponseUtil.readIntegralRules(msg.obj.toString());
                        if (baseBean != null) {
                            if (baseBean.getStatus_code() == 200) {
                                if (getActivity() != null && baseBean.getList() != null) {
                                    // Refilled in place, so the list stays the same object that
                                    // was passed to the adapter's constructor.
                                    integralList.clear();
                                    integralList.addAll(baseBean.getList());

                                    // isAdded and the recycler null check cover replies that
                                    // arrive after the fragment left its activity or its views
                                    // were unbound.
                                    if (integralRuleAdapter == null && isAdded()) {
                                        integralRuleAdapter = new IntegralRuleAdapter(getActivity(), integralList);
                                    }
                                    if (integralRuleAdapter != null && recycler != null) {
                                        // The adapter is set again on each reply, so the recycler
                                        // rebinds its rows from the refilled list.
                                        recycler.setAdapter(integralRuleAdapter);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        Type type = new TypeToken<ApiResult<IntegralDescription>>() {
                        }.getType();
                        ApiResult<IntegralDescription> apiResult = gson.fromJson(msg.obj.toString(), type);
                        if (apiResult != null) {
                            IntegralDescription description = apiResult.getData();
                            // tv is null once the views are unbound, so a late description reply
                            // is dropped.
                            if (description != null && tv != null) {
                                tv.setText(description.getDescription());
                            }
                        }
                    }
                    break;
            }

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the handler checks recycler and tv before use.
        unbinder.unbind();
    }
}
