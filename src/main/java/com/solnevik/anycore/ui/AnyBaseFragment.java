package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 聚合SDK界面的Fragment基类：onActivityCreated 时依次调用三个初始化方法
 */
public abstract class AnyBaseFragment extends Fragment implements View.OnClickListener {

    protected abstract void initVariable();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVariable();
        initView();
        initListener();
    }

    /**
     * Empty by default, so subclasses override it only when they register this listener.
     */
    @Override
    public void onClick(View v) {

    }
}
