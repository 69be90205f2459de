/*
 * Shows a grid of Choices passed in under "list" and lets the user select at most one of them.
 * Commit returns the index of the selected entry under "position", or leaves that extra out when
 * nothing is selected. Selection is stored on the Choices objects themselves, and after every tap
 * the adapter is refreshed with the same list.
 */
package com.obbedor.zhulogicpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.adapter.SelectCustomMadeAdapter;
import com.obbedor.zhulogicpro.entity.Choices;

import java.util.List;

public class SelectMaterialActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private GridView gridView;
    private TextView commit;
    private ImageView back;

    private List<Choices> choicesList;
    private SelectCustomMadeAdapter selectCustomMadeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_material);
        init();
    }

    private void init() {
        gridView = (GridView)findViewById(R.id.gridView);
        commit = (TextView)findViewById(R.id.commit);
        back = (ImageView)findViewById(R.id.back);

        // Unchecked cast of the serialized list; when the extra is absent no adapter is set and
        // the grid stays empty.
        choicesList = (List<Choices>)getIntent().getSerializableExtra("list");
        if (choicesList != null){
            selectCustomMadeAdapter = new SelectCustomMadeAdapter(this,choicesList);
            gridView.setAdapter(selectCustomMadeAdapter);
        }

        back.setOnClickListener(this);
        commit.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // -1 marks "nothing selected"; if several entries were flagged, the loop keeps the
                // last index found.
                int position = -1;
                for (int i = 0; choicesList != null && i < choicesList.size(); i++) {
                    if (choicesList.get(i).isSelected())
                        position = i;
                }

                Intent intent = new Intent();
                // With no selection the result is still RESULT_OK but has no "position" extra, so
                // the caller must check for it.
                if (position != -1)
                    intent.putExtra("position",position);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears every other entry, then flips the tapped one. Example: with entry 2 selected,
        // tapping 2 again leaves nothing selected; tapping 4 instead leaves only 4 selected.
        for (int i = 0; i < choicesList.size(); i++) {
            if (i != position)
                choicesList.get(i).setIsSelected(false);
        }
        if (choicesList.get(position).isSelected()){
            choicesList.get(position).setIsSelected(false);
        }else{
            choicesList.get(position).setIsSelected(true);
        }
        if (selectCustomMadeAdapter != null){
            selectCustomMadeAdapter.setData(choicesList);
        }
    }
}
