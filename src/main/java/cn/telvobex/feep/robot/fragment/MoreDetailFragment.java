/*
 * Shows a titled list of detail sentences in a RecyclerView with a tappable header. An initial
 * DetailEvent set before the view is built is bound in onActivityCreated. Later DetailEvents
 * posted on the EventBus, such as those from WhatCanSayFragment, replace the title and list on the
 * main thread. Registration happens in onCreateView and is undone in onDestroy.
 */
package cn.telvobex.feep.robot.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telvobex.feep.core.common.util.CollectionUtils;
import cn.telvobex.feep.robot.R;
import cn.telvobex.feep.robot.adapter.MoreDetailAdapter;
import cn.telvobex.feep.robot.event.DetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class MoreDetailFragment extends Fragment {
    private TextView titleView;
    private RecyclerView listView;
    private LinearLayout headLayout;

    /**
     * Initial content bound once by bindData; later bus updates change the views but not this
     * field.
     */
    private DetailEvent detail;
    private MoreDetailAdapter adapter;
    /**
     * Optional; header taps are ignored while it is null.
     */
    private OnHeadClickListener headClickListener;
    /**
     * Handed to the adapter so item taps reach whoever created this fragment.
     */
    MoreDetailAdapter.ItemCallback callback;

    @SuppressLint("ValidFragment")
    public MoreDetailFragment(MoreDetailAdapter.ItemCallback callback){
        this.callback = callback;
    }

    /**
     * The adapter is created here, so eventMoreDetail relies on this having run; a null detail
     * leaves the title and list as inflated.
     */
    private void bindData() {
        adapter = new MoreDetailAdapter(callback);
        listView.setAdapter(adapter);
        if (detail != null) {
            titleView.setText(detail.title);
            adapter.setDataList(detail.contentList);
        }
    }

    private void setListener() {
        // The listener is read at tap time, so setHeadClickListener may be called after the view
        // exists.
        headLayout.setOnClickListener(view -> {
            if (headClickListener != null) {
                headClickListener.onHeadClick();
            }
        });
    }

    public void setDetail(DetailEvent detail) {
        this.detail = detail;
    }

    public void setHeadClickListener(OnHeadClickListener headClickListener) {
        this.headClickListener = headClickListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMoreDetail(DetailEvent event) {
        titleView.setText(event.title);
        if (CollectionUtils.isEmpty(event.contentList)) {
            return;
        }
        adapter.setDataList(event.contentList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindData();
        setListener();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy rather than in a view callback.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.robot_more_fragment_layout, container, false);
        listView = (RecyclerView) view.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        titleView = (TextView) view.findViewById(R.id.title);
        headLayout = (LinearLayout) view.findViewById(R.id.head_layout);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public interface OnHeadClickListener {
        void onHeadClick();
    }
}
