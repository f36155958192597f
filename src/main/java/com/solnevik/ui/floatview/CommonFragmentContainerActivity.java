package com.solnevik.ui.floatview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnevik.core.res.UIManager;
import com.solnevik.ui.Fragment.ServiceFragment;
import com.solnevik.ui.base.BaseFragmentActivity;

/**
 * 通用容器：按 "type" 显示对应页面（"客服中心"：客服页面），"type" 同时作为标题
 */
public class CommonFragmentContainerActivity extends BaseFragmentActivity {

    private TextView title;
    private View btn_back;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UIManager.getLayout(this, "zk_activity_common_fragment_container"));
        // initView runs before initVariable here because initVariable writes the title into the
        // view that initView finds.
        initView();
        initVariable();
        initListener();
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(UIManager.getID(this, "zk_float_btn_account_title"));
        btn_back = findViewById(UIManager.getID(this, "zk_float_btn_account_back"));
    }

    @Override
    protected void initVariable() {
        type = getIntent().getStringExtra("type");
        title.setText(type);
        // Only "客服中心" adds a page. Any other type leaves the frame empty under that title, and a
        // missing type also leaves the title blank.
        if ("客服中心".equals(type)) {
            // replace rather than add, so a fragment restored after the activity is recreated is
            // swapped instead of stacked.
            getSupportFragmentManager().beginTransaction()
                    .replace(UIManager.getID(this, "zk_container_layout_main_frame"), new ServiceFragment())
                    .commit();
        }
    }

    @Override
    protected void initListener() {
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == btn_back.getId()) {
            finish();
        }
    }
}
