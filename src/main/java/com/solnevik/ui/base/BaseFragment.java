package com.solnevik.ui.base;

import com.solnevik.anycore.ui.AnyBaseFragment;

/**
 * 登录框各页面的基类
 */
public abstract class BaseFragment extends AnyBaseFragment {
}
