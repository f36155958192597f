/*
 * Notification center screen: it inflates a list layout into the shared fragment container, and on
 * every resume reads all rows from DbNotifacationDao and sets a new adapter on the list. Each row
 * is a map whose "title" and "content" values fill two text views, and the adapter reuses row
 * views through a ViewHolder kept in the view tag. onCreate runs initView, then initVariable, then
 * initListener; the list view is looked up in initVariable, which therefore has to finish before
 * onResume uses it.
 */
package com.solnevik.anycore.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.anycore.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnyNotifacationListActivity extends BaseActivity {

    private Button btn_back;
    private Button btn_send;
    private TextView title;
    private List<Map<String, Object>> list = new ArrayList<>();
    private MyListView notiListView;
    private NotiItemAdapter adapter;
    private View inflaterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        initVariable();
        initListener();
    }

    @Override
    protected void initView() {
        setContentView(ResourceUtils.getLayoutId(this, "any_activity_common_fragment_container"));
        title = (TextView) findViewById(ResourceUtils.getId(this, "zk_float_btn_account_title"));
        btn_send = (Button) findViewById(ResourceUtils.getId(this, "zk_float_btn_account_bind_phone_send"));
        btn_back = (Button) findViewById(ResourceUtils.getId(this, "zk_float_btn_account_back"));
        FrameLayout mainFrame = (FrameLayout) findViewById(ResourceUtils.getId(this, "zk_container_layout_main_frame"));
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent, so the root's layout_width and layout_height from the XML are
        // not applied; addView gives it the frame's default params.
        inflaterView = inflater.inflate(ResourceUtils.getLayoutId(this, "any_notifacation_activity"), null);
        mainFrame.addView(inflaterView);
    }

    @Override
    protected void onResume() {
        // Reloading on each resume picks up notifications stored while this screen was in the
        // background.
        super.onResume();
        list.clear();
        getNotiInfo();
    }

    /**
     * 获取通知消息
     */
    private void getNotiInfo(){
        //查找通知消息数据库中的数据
        DbNotifacationDao dao = DbNotifacationDao.getInstance(this);
        // A local list read fresh from the database; the adapter is built on it.
        List<Map<String, Object>> list = dao.findAllNoti();
        adapter = new NotiItemAdapter(AnyNotifacationListActivity.this, list);
        notiListView.setFocusable(false);
        notiListView.setAdapter(adapter);
    }

    @Override
    protected void initVariable() {
        btn_send.setVisibility(View.GONE);
        title.setText("通知中心");
        // Found inside the inflated content view, since the list belongs to the layout added in
        // initView.
        notiListView = (MyListView) inflaterView.findViewById(ResourceUtils.getId(this, "any_float_btn_notifacation_listView"));
    }

    @Override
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
        AnyNotifacationListActivity.this.finish();
        super.onBackPressed();
    }


    public class NotiItemAdapter extends BaseAdapter {
        private Context mActivity;
        private List<Map<String, Object>> list;


        public NotiItemAdapter(Context mActivity, List<Map<String, Object>> list) {
            this.mActivity = mActivity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the row map.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder holder = null;
            // Inflates only when no recycled row is offered; a recycled row already carries its
            // ViewHolder in the tag.
            if (rowView == null) {
                // With attachToRoot false the parent supplies layout params, but the ListView adds
                // the row itself.
                rowView = LayoutInflater.from(mActivity).inflate(ResourceUtils.getLayoutId(mActivity, "any_lv_notifacation_item"), parent, false);
                holder = new ViewHolder();
                holder.title = (TextView) rowView.findViewById(ResourceUtils.getId(mActivity, "zk_float_btn_noti_item_name"));
                holder.content = (TextView) rowView.findViewById(ResourceUtils.getId(mActivity, "zk_float_btn_not_item_content"));
                rowView.setTag(holder);

            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            // Every row map needs non-null "title" and "content" values, since toString is called
            // on each.
            holder.title.setText(list.get(position).get("title").toString());
            holder.content.setText(list.get(position).get("content").toString());

            return rowView;
        }

        /**
         * Caches the two text views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            public TextView title;
            public TextView content;

        }

    }
}
