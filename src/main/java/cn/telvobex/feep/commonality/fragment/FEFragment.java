/*
 * Base fragment that, once its activity is created, runs the initView, bindData and setListener
 * hooks in that order; subclasses override whichever empty hooks they need.
 */
package cn.telvobex.feep.commonality.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 */
public class FEFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        bindData();
        setListener();
    }

    /**
     * 初始化 view
     */
    protected void initView() {
    }

    /**
     * 绑定数据
     */
    protected void bindData() {
    }

    /**
     * 设置事件监听
     */
    protected void setListener() {
    }
}
