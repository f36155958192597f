package com.solnevik.anycore.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.notificationfloatview.NotificationFloatViewManager;
import com.solnevik.anycore.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 推送通知入口：把通知排入队列、存入通知数据库，在游戏界面上显示第一条的悬浮提示，然后关闭
 */
public class NotificationActivity extends Activity {

    // 待显示的悬浮通知，第一条正在显示
    public static List<NotiInfoBean> NotiInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NotiInfoBean bean = new NotiInfoBean(intent.getStringExtra("open"), intent.getStringExtra("open_value"),
                intent.getStringExtra("title"), intent.getStringExtra("content"),
                intent.getStringExtra("picture"), intent.getStringExtra("noti_id"));
        LogUtil.d("NotificationActivity noti_id=" + bean.getNoti_id());
        DbNotifacationDao dao = DbNotifacationDao.getInstance(this);
        // The database keeps one row per noti_id, but the queue below still gets every push,
        // repeats included.
        if (!dao.findNotiId(bean.getNoti_id())) {
            dao.add(bean.getNoti_id(), bean.getTitle(), bean.getContent());
        }
        NotiInfoList.add(bean);
        // 没有正在显示的通知时才显示，其余的在前一条关闭后依次显示
        if (NotiInfoList.size() == 1) {
            NotificationFloatViewManager floatViewManager = new NotificationFloatViewManager(AnyChannelInterface.instance, bean.getOpen(),
                    bean.getOpen_value(), bean.getTitle(), bean.getContent(), bean.getPicture(), bean.getNoti_id());
            floatViewManager.show();
        }
        finish();
    }

    /**
     * Removes every entry with this id, so repeated pushes of one notice leave together.
     */
    public static void removeNotiById(String noti_id) {
        Iterator<NotiInfoBean> iterator = NotiInfoList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getNoti_id().equals(noti_id)) {
                iterator.remove();
            }
        }
    }
}
