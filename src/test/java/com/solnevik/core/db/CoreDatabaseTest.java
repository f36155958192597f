package com.solnevik.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnevik.core.common.bean.UserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userDaoKeepsAccountsApartFromCurrentOne() {
        UserDao dao = UserDao.getInstance(context);
        assertTrue(dao.add("db_user1", "pw1"));
        assertTrue(dao.update("db_user1", "pw2"));
        assertTrue(dao.update(UserDao.CUR_ACCOUNT, "db_user1"));
        assertEquals("pw2", dao.findPassword("db_user1"));
        assertEquals("db_user1", dao.findPassword(UserDao.CUR_ACCOUNT));
        List<UserInfo> all = dao.findAllByTimeOrder();
        for (UserInfo info : all) {
            assertFalse(UserDao.CUR_ACCOUNT.equals(info.getUserAccount()));
        }
        assertTrue(dao.delete("db_user1"));
        assertFalse(dao.findUserAccount("db_user1"));
    }

    @Test
    public void appConfigAndNotificationDaosStoreAndFindRows() {
        AnyAppConfigDao config = AnyAppConfigDao.getInstance(context);
        assertTrue(config.add("app_db", "7"));
        assertTrue(config.update("app_db", "8"));
        assertEquals("8", config.findAdidInfo("app_db")[0]);

        DbNotifacationDao notes = DbNotifacationDao.getInstance(context);
        assertFalse(notes.findNotiId("4242"));
        assertTrue(notes.add("4242", "title", "content"));
        assertTrue(notes.findNotiId("4242"));
    }
}
