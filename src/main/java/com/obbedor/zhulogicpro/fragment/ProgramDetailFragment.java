package com.obbedor.zhulogicpro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.ProgramDetailsPagerAdapter;
import com.obbedor.zhulogicpro.entity.Program;

import java.util.Collections;
import java.util.List;

/**
 * One page of the program details: the program at this page's index in the host's "list" extra.
 * Its picture opens the full-screen viewer.
 */
public class ProgramDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.program_detail, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        view.findViewById(R.id.back).setOnClickListener(v -> getActivity().finish());
        List<Program> list = (List<Program>) getActivity().getIntent().getSerializableExtra("list");
        // The host builds its pages without arguments, so the page index is found in the adapter of
        // the pager that holds this page.
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) ((ViewPager) view.getParent()).getAdapter();
        int position = 0;
        while (position < adapter.getCount() && adapter.getItem(position) != this) {
            position++;
        }
        if (list == null || position >= list.size()) {
            return;
        }
        Program program = list.get(position);
        ((TextView) view.findViewById(R.id.name)).setText(program.getName());
        ((TextView) view.findViewById(R.id.style)).setText(program.getStyle());
        ((TextView) view.findViewById(R.id.collect_num)).setText(String.valueOf(program.getCollectedNum()));
        ((ViewPager) view.findViewById(R.id.image_pager)).setAdapter(new ProgramDetailsPagerAdapter(getActivity(), Collections.singletonList(program)));
    }
}
