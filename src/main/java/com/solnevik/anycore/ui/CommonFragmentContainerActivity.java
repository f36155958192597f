/*
 * Hosts either BindPhoneFragment or UnBindPhoneFragment, chosen by the "type" intent extra, under
 * a title that shows that same text. The send button forwards to that fragment's bindTel or
 * unBindTel, and the back button or back key closes the activity.
 */
package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solnevik.anycore.utils.ResourceUtils;

public class CommonFragmentContainerActivity extends FragmentActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private BindPhoneFragment bindPhoneFragment;
    private UnBindPhoneFragment unBindPhoneFragment;
    private TextView title;
    private Button btn_send;
    private Button btn_back;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉Activity上面的标题
        // initView must run first, because initVariable uses the title view and the transaction
        // that initView creates.
        initView();
        initVariable();
        initListener();
    }

    protected void initView() {
        setContentView(ResourceUtils.getLayoutId(this, "any_activity_common_fragment_container"));
        title = (TextView) findViewById(ResourceUtils.getId(this, "zk_float_btn_account_title"));
        btn_send = (Button) findViewById(ResourceUtils.getId(this, "zk_float_btn_account_bind_phone_send"));
        btn_back = (Button) findViewById(ResourceUtils.getId(this, "zk_float_btn_account_back"));
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        bindPhoneFragment = new BindPhoneFragment();
        unBindPhoneFragment = new UnBindPhoneFragment();
    }

    protected void initVariable() {
        type = getIntent().getStringExtra("type");
        title.setText(type);
        // The send button is hidden for the two center types; no fragment is placed for them, but
        // the transaction is still committed.
        if (type.equals("客服中心")||type.equals("个人中心")){
            btn_send.setVisibility(View.GONE);
        }
        if(type.equals("绑定手机")){
            fragmentTransaction.replace(ResourceUtils.getId(this, "zk_container_layout_main_frame"), bindPhoneFragment);
        }else if(type.equals("解绑手机")){
            fragmentTransaction.replace(ResourceUtils.getId(this, "zk_container_layout_main_frame"), unBindPhoneFragment);
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    protected void initListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Routes to the fragment matching type; any other type does nothing.
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type.equals("绑定手机")){
                    bindPhoneFragment.bindTel();
                }else if(type.equals("解绑手机")){
                    unBindPhoneFragment.unBindTel();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish is called first, so back closes the whole activity instead of only popping the
        // fragment that was added to the back stack.
        finish();
        super.onBackPressed();
    }

}
