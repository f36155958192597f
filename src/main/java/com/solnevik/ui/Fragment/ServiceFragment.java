package com.solnevik.ui.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnevik.anycore.ui.BaseWebView;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.res.UIManager;
import com.solnevik.ui.Js.ServiceJsInterface;
import com.solnevik.ui.base.BaseFragment;

/**
 * 客服的Fragment：在网页中显示客服页面
 */
public class ServiceFragment extends BaseFragment {

    private View view;
    private Context mContext;
    private BaseWebView serviceWv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext is already set when the layout name is
        // resolved.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept because initVariable looks the web view up in it, which only
        // works after onCreateView.
        view = inflater.inflate(UIManager.getLayout(mContext, "zk_fragment_service"), container, false);
        return view;
    }

    @Override
    protected void initVariable() {
        serviceWv = (BaseWebView) view.findViewById(UIManager.getID(mContext, "dalan_wv_service"));
    }

    @Override
    protected void initView() {
        // 客服页面可通过 UnionSDK_Service 调起QQ聊天
        serviceWv.addJavascriptInterface(new ServiceJsInterface(mContext), ServiceJsInterface.INTERFACE_NAME);
        // The interface is added before loadUrl so the first page load can already reach it.
        serviceWv.loadUrl(Url.SERVICE_UI);
    }

    @Override
    protected void initListener() {
    }
}
