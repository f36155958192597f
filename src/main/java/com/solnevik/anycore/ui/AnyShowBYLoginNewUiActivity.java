package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.http.AccountHttpHelper;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.anycore.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：BY相关登录页面，isShowHashFragment 为 true 时显示秘钥登录（历史账号）界面，否则直接进入渠道登录
 */
public class AnyShowBYLoginNewUiActivity extends FragmentActivity {

    private View backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtils.getLayoutId(this, "any_activity_container_fragment"));
        backView = findViewById(ResourceUtils.getId(this, "any_flyt_fragment_back"));
        // Back just closes this page. It does not report a login result.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without the extra, the channel login is shown and this activity finishes straight away.
        if (getIntent().getBooleanExtra("isShowHashFragment", false)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ResourceUtils.getId(this, "any_flyt_fragment_container"), new AnyYybAccountLoginFragment())
                    .commit();
        } else {
            invokeByLoginUI();
        }
    }

    /**
     * backView is set in onCreate, so call this only after that.
     */
    public void setBackViewShow(int visibility) {
        backView.setVisibility(visibility);
    }

    /**
     * 秘钥登录：用保存的账号和秘钥向服务器换取登录结果，交给游戏的登录回调
     */
    public void HashToByLogin(String account, String hashcode) {
        LogUtil.d("HashToByLogin account=" + account);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("account", account);
        dataMap.put("key", hashcode);
        AccountHttpHelper.getInstance().hashLogin(dataMap, new AnyCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // With no login callback set, the result is dropped, but the page still finishes.
                if (AnyChannelInterface.loginCallBack != null) {
                    AnyChannelInterface.loginCallBack.onSuccess(response);
                }
                finish();
            }

            @Override
            public void onFailure(String msg) {
                UiUtil.showShortToastOnUiThread(AnyShowBYLoginNewUiActivity.this, msg);
            }
        });
    }

    /**
     * 切换到渠道的登录界面
     */
    public void invokeByLoginUI() {
        // The login callback is passed on, and this activity closes once the channel login is
        // shown.
        AnyChannelInterface.showChannelLogin(this, AnyChannelInterface.loginCallBack, "");
        finish();
    }
}
