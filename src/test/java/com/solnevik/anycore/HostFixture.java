package com.solnevik.anycore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.cysarel.solnevik.SolneVikChannelAPI;
import com.dalan.union.dl_base.interfaces.IDispatcherCb;
import com.solnevik.anycore.db.AnyUserDao;
import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.core.TestCallBack;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.server.SdkServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The aggregator host's side: a game Activity, the plug-in and the stand-in server. Static state of
 * the SDK lives on across tests, so each test starts it afresh.
 */
public abstract class HostFixture {
    protected SdkServer server;
    protected Activity activity;
    protected SolneVikChannelAPI api;

    @Before
    public void startHost() throws Exception {
        // The server starts first because its URL and token key are handed to the SDK on the next
        // two lines.
        server = new SdkServer().start();
        System.setProperty("sdk.server", server.url());
        AnyChannelInterface.setDebugTokenKey(server.tokenKey());
        // Robolectric keeps static fields alive between tests in the same class loader, so the
        // plug-in's channel API and init flag are cleared by hand.
        setStatic(AnyChannelInterface.class, "_channelAPI", null);
        setStatic(AnyChannelInterface.class, "isInit", false);
        AnyChannelInterface.isUpdating = true;
        AnyChannelInterface.mUserCenterAdpater = null;
        // No user is carried over from an earlier test's login.
        UserManager.getInstance().setUserInfo(null);
        // the notice database is a file under a path fixed when its helper loads: start it empty
        setStatic(DbNotifacationDao.class, "sInstance", null);
        // Both DAOs are rebuilt on first use, so they open databases that belong to this test.
        setStatic(AnyUserDao.class, "sInstance", null);
        Field path = Class.forName("com.solnevik.anycore.db.DbNotifacationHelper").getField("DB_SDCARD_PATH");
        path.setAccessible(true);
        // SQLiteDatabase.deleteDatabase also removes the journal and WAL files, not just the main
        // file.
        SQLiteDatabase.deleteDatabase(new File((String) path.get(null)));
        // The activity is built only after the reset, so nothing it triggers sees the previous
        // test's state.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = new SolneVikChannelAPI();
    }

    @After
    public void stopHost() {
        server.stop();
        // The next test sets this property again for its own server.
        System.clearProperty("sdk.server");
    }

    /**
     * Writes a static field of any visibility; the null target is only valid for static fields.
     */
    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds (okhttp and the SDK's threads post to it). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s. The condition is checked before any idle, so a condition that
        // already holds costs no wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives worker threads time to post their results.
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted along with the result, so callbacks it triggers
        // have run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work run for a while, for checks that something did NOT happen. */
    protected static void settle() throws Exception {
        // About 300 ms of idling, at least 30 × 10 ms. There is no condition to wait for when a
        // test expects nothing to happen.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected void awaitRequests(final String path, final int count) throws Exception {
        // The check is ">=", so extra requests never make it hang.
        waitUntil(count + " request(s) on " + path, () -> server.requests(path).size() >= count);
    }

    /** The last view of that type added to the game's window. */
    protected <V extends View> V window(Class<V> type) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        V found = null;
        // The loop does not stop at the first match, so the most recently added view wins.
        for (View view : windows.getViews()) {
            if (type.isInstance(view)) {
                found = type.cast(view);
            }
        }
        assertNotNull(type.getSimpleName() + " on the window", found);
        return found;
    }

    /** Host order: onCreate, onStart, then init. */
    protected Dispatch init() {
        api.onCreate(activity);
        api.onStart(activity);
        Dispatch cb = new Dispatch();
        api.init(activity, false, cb);
        return cb;
    }

    protected void initOk() throws Exception {
        // Code 0 is the only init result accepted here.
        Dispatch cb = init().await(1);
        assertTrue(cb.codes.get(0) == 0);
    }

    /** A registered account logged in with the account SDK, as its login screen does. */
    protected LoginResponse accountLogin(String name) {
        UserInfo user = new UserInfo();
        user.setUserAccount(name);
        // The password is derived from the name, so "player1" gets "pwplayer1" and a later login
        // needs only the name.
        user.setPassword("pw" + name);
        TestCallBack<Object> register = new TestCallBack<>();
        new AccountManager().register(user, register);
        // Registration must succeed before the same name and password are used to log in.
        register.ok();
        TestCallBack<LoginResponse> login = new TestCallBack<>();
        new AccountManager().login(activity, user, login);
        return login.ok();
    }

    /** What the game's server does with the login result: trade the authorize code for a token. */
    protected JSONObject changeToken(String authCode, String uid) throws Exception {
        AnyCb<Object> cb = new AnyCb<>();
        AnyChannelInterface.changeToken(activity, authCode, uid, cb);
        return (JSONObject) cb.ok();
    }

    /**
     * codes and data grow together, so index i in each list belongs to the i-th call.
     */
    static class Dispatch implements IDispatcherCb {
        final List<Integer> codes = new ArrayList<>();
        final List<JSONObject> data = new ArrayList<>();

        @Override
        public synchronized void onFinished(int code, JSONObject json) {
            codes.add(code);
            data.add(json);
        }

        Dispatch await(final int calls) throws Exception {
            waitUntil(calls + " dispatcher call(s)", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return codes.size() >= calls;
                }
            });
            return this;
        }
    }

    static class AnyCb<T> implements AnyCallBack<T> {
        /**
         * These fields are volatile because the SDK writes them on its own threads while waitUntil
         * polls them from the test thread.
         */
        volatile T data;
        volatile String error;
        volatile boolean called;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // called is written last, so once it reads true, data is visible too.
            called = true;
        }

        @Override
        public void onFailure(String msg) {
            error = msg;
            called = true;
        }

        AnyCb<T> await() throws Exception {
            waitUntil("a callback", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return called;
                }
            });
            return this;
        }

        T ok() throws Exception {
            await();
            // A failure turns into an assertion carrying the SDK's message. A success with no data
            // returns null.
            if (error != null) {
                throw new AssertionError(error);
            }
            return data;
        }

        String fail() throws Exception {
            await();
            if (error == null) {
                throw new AssertionError("expected a failure");
            }
            return error;
        }
    }
}
