package com.solnevik.anycore.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.http.AccountManager;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.ResourceUtils;

/**
 * 个人中心：当前账号、绑定的手机，以及绑定手机 / 解绑手机 / 通知中心入口
 */
public class UserCenterFragment extends AnyBaseFragment {
    protected Context mContext;

    private View view;
    private TextView tv_user_name;
    private TextView tv_phone;
    private Button btn_bind;
    private Button btn_unbind;
    private Button btn_notice;

    private String token;
    private String uid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(ResourceUtils.getLayoutId(mContext, "any_fragment_usercenter"), container, false);
        return view;
    }

    @Override
    protected void initVariable() {
        // Loaded before initView, which shows uid and sends both to the server.
        token = PreferenceUtil.getString(mContext, "access_token");
        uid = PreferenceUtil.getString(mContext, "uid");
    }

    @Override
    protected void initView() {
        tv_user_name = (TextView) view.findViewById(ResourceUtils.getId(mContext, "zk_float_btn_account_user_name"));
        tv_phone = (TextView) view.findViewById(ResourceUtils.getId(mContext, "zk_float_btn_account_item_bindPhone"));
        btn_bind = (Button) view.findViewById(ResourceUtils.getId(mContext, "any_usercenter_bind"));
        btn_unbind = (Button) view.findViewById(ResourceUtils.getId(mContext, "any_usercenter_unbind"));
        btn_notice = (Button) view.findViewById(ResourceUtils.getId(mContext, "any_usercenter_notice"));
        tv_user_name.setText("您的账号：" + uid);
        // 服务器返回前先显示未绑定
        setBindPhoneData("解绑手机", "");
        // 从服务器取绑定的手机号
        new AccountManager().getUserInfo(token, uid, new AnyCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // When the server does not ask to show binding, the number is shown and only the
                // unbind button stays visible.
                if (!userInfo.isShowBindPhone()) {
                    setBindPhoneData("绑定手机", userInfo.getTelNum());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    protected void initListener() {
        btn_bind.setOnClickListener(this);
        btn_unbind.setOnClickListener(this);
        btn_notice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v == btn_notice) {
            intent.setClass(mContext, AnyNotifacationListActivity.class);
        } else {
            intent.setClass(mContext, CommonFragmentContainerActivity.class);
            intent.putExtra("type", v == btn_bind ? "绑定手机" : "解绑手机");
        }
        startActivity(intent);
    }

    /**
     * 绑定（name 为"绑定手机"）后显示手机号，解绑后显示未绑定
     */
    public void setBindPhoneData(String name, String phone) {
        // Any name other than "绑定手机" shows the unbound state, and then phone is ignored.
        boolean isBind = "绑定手机".equals(name);
        tv_phone.setText("绑定手机：" + (isBind ? phone : "未绑定"));
        btn_bind.setVisibility(isBind ? View.GONE : View.VISIBLE);
        btn_unbind.setVisibility(isBind ? View.VISIBLE : View.GONE);
    }
}
