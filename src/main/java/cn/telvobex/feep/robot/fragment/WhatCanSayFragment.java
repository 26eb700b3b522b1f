/*
 * Lists example phrases grouped by module, filtered by feature switches, and turns a tapped group
 * into a DetailEvent. Items come from WhatCanSayAnalysis once the activity is created. The adapter
 * reports clicks through onSuggestionClick, which notifies the registered listener and posts the
 * same event on the EventBus, where MoreDetailFragment picks it up.
 */
package cn.telvobex.feep.robot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.core.function.FeatureSwitch;
import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.adapter.WhatCanSayItemAdapter;
import cn.telvobex.feep.robot.analysis.WhatCanSayAnalysis;
import cn.telvobex.feep.robot.event.DetailEvent;
import cn.telvobex.feep.robot.entity.WhatCanSayItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WhatCanSayFragment extends Fragment implements WhatCanSayItemAdapter.SuggestionListener {

    private RecyclerView recyclerView;

    private void bindData() {
        // Items are parsed afresh each time the activity is created.
        List<WhatCanSayItem> list = new WhatCanSayAnalysis(getActivity()).analysis();

        List<WhatCanSayItem> validList = new ArrayList<>();
        for (WhatCanSayItem item : list) {
            // Skip items whose module is not enabled
            if ((item.moduleId != -1 && !FeatureSwitch.isFeatureEnabled(item.moduleId)) || (item.moduleId == 5 && !FeatureSwitch.isFeatureEnabled(6))) {
                continue;
            }
            validList.add(item);
        }
        WhatCanSayItemAdapter adapter = new WhatCanSayItemAdapter(validList, this);
        recyclerView.setAdapter(adapter);
    }

    public interface OnSentenceSelectListener {
        void onSelect(DetailEvent event);
    }

    /**
     * Set by the host; until then clicks are dropped.
     */
    private OnSentenceSelectListener listener;

    public void setListener(OnSentenceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuggestionClick(String title, List<String> contentList) {
        // Without a listener or with no content nothing happens, not even the bus post, so a
        // detail view never gets an empty list from here.
        if (listener != null && !CollectionUtils.isEmpty(contentList)) {
            DetailEvent event = new DetailEvent();
            event.title = title;
            event.contentList = contentList;
            // The same event object goes to the listener first and then to every EventBus
            // subscriber.
            listener.onSelect(event);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.robot_more_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }
}
