package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.ResourceUtils;

/**
 * 登录公告：显示激活接口下发的公告，并记入通知数据库，同一条只显示一次
 */
public class LoginNotifacationActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tv_content;
    private Button btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because initVariable writes into its TextViews.
        initView();
        initVariable();
        initListener();
    }

    @Override
    protected void initView() {
        setContentView(ResourceUtils.getLayoutId(this, "any_activity_notification"));
        tv_title = (TextView) findViewById(ResourceUtils.getId(this, "tv_by_noti_title"));
        tv_content = (TextView) findViewById(ResourceUtils.getId(this, "tv_by_noti_content"));
        btn_close = (Button) findViewById(ResourceUtils.getId(this, "any_float_btn_close"));
        // Lets long notice text scroll inside the TextView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initVariable() {
        String noti_id = PreferenceUtil.getString(this, "any_notifacation_id");
        String title = PreferenceUtil.getString(this, "any_notifacation_title");
        String content = PreferenceUtil.getString(this, "any_notifacation_content");
        tv_title.setText(title);
        tv_content.setText(content);
        // 记录已显示的公告
        DbNotifacationDao dao = DbNotifacationDao.getInstance(this);
        // An empty id, as activate stores when there is no notice, is never recorded. A known id
        // is not added again.
        if (!TextUtils.isEmpty(noti_id) && !dao.findNotiId(noti_id)) {
            dao.add(noti_id, title, content);
        }
    }

    @Override
    protected void initListener() {
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
