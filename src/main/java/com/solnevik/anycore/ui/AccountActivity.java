/*
 * Hosts a screen with a title bar and a fragment container, titled with the intent's "type" extra.
 * For the value 个人中心 it hides the send button and places a UserCenterFragment in the container.
 * The fragment is kept in a static field so setBindPhoneData can pass a name and phone to it from
 * anywhere.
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

public class AccountActivity extends FragmentActivity {

    private Button btn_back;
    private Button btn_send;
    private TextView title;
    private String type;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Static, so it points to the fragment of the most recently created AccountActivity, and is
     * null before the first onCreate.
     */
    private static UserCenterFragment userCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which initView calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // Begun here and committed in initVariable, so initView must run first.
        fragmentTransaction = fragmentManager.beginTransaction();
        userCenterFragment = new UserCenterFragment();

    }

    protected void initVariable() {
        // The launching intent must carry a "type" extra, since equals is called on it.
        type = getIntent().getStringExtra("type");
        title.setText(type);
        if (type.equals("个人中心")) {
            btn_send.setVisibility(View.GONE);
        }
        if (type.equals("个人中心")) {
            fragmentTransaction.replace(ResourceUtils.getId(this, "zk_container_layout_main_frame"), userCenterFragment);
        }
        // The transaction is committed even when no fragment was placed.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    protected void initListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AccountActivity.this.finish();
        super.onBackPressed();
    }

    public static void setBindPhoneData(String name, String phone){
        userCenterFragment.setBindPhoneData(name, phone);
    }
}
