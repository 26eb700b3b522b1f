/*
 * Lists the matters passed in the "associations" extra, all pre-checked and sorted by ascending
 * matterType, and lets the user uncheck them. Unchecked items are collected in removedMatters; the
 * toolbar's OK button returns them as "deleteAssociations" with RESULT_OK only when at least one
 * was removed, otherwise the activity just finishes without setting a result.
 */
package cn.telvobex.feep.collaboration.matter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.collaboration.R;
import cn.telvobex.feep.collaboration.matter.adpater.MatterListAdapter;
import cn.telvobex.feep.collaboration.matter.adpater.MatterResultAdapter;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MatterResultActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private MatterResultAdapter adapter;

    /**
     * Holds each unchecked matter at most once, in the order it was unchecked.
     */
    private List<Matter> removedMatters = new ArrayList<>();

    @Override
    public void bindView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MatterResultAdapter();
        recyclerView.setAdapter(adapter);

        Parcelable[] matters = getIntent().getParcelableArrayExtra("associations");
        // Arrays.copyOf with Matter[].class turns the Parcelable[] into a typed array; the extra
        // must be present, since its length is read.
        Matter[] selectMatters = Arrays.copyOf(matters, matters.length, Matter[].class);
        List<Matter> list = new ArrayList<>();
        for (Matter matter : selectMatters) {
            list.add(matter);
            // Every incoming matter starts checked, so only unchecking can add to removedMatters.
            adapter.selectMatter(matter);
        }
        // Collections.sort is stable, so matters of the same type keep the order in which they
        // arrived.
        Collections.sort(list, (matter, matter2) -> matter.matterType < matter2.matterType ? -1 : matter.matterType == matter2.matterType ? 0 : 1);
        adapter.setMatters(list);
        adapter.setListener(new MatterListAdapter.OnMatterSelectListener() {
            // removedMatters holds the unchecked items, so checking an item again drops it from
            // the removal list.
            @Override
            public void onMatterSelected(Matter matter) {
                if (removedMatters.contains(matter)) {
                    removedMatters.remove(matter);
                }
            }

            @Override
            public void onMatterDeselected(Matter matter) {
                if (!removedMatters.contains(matter)) {
                    removedMatters.add(matter);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matter_result);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.select_matter);
        toolbar.setRightText(R.string.collaboration_recorder_ok);
        toolbar.setRightTextClickListener(view -> {
            // When nothing was removed no result is set, so the caller receives the default
            // canceled result.
            if (CollectionUtils.isNotEmpty(removedMatters)) {
                Intent intent = new Intent();
                intent.putExtra("deleteAssociations", removedMatters.toArray(new Matter[0]));
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        });
    }
}
