package com.solnevik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalan.union.dl_base.interfaces.IDispatcherCb;
import com.solnevik.anycore.HostFixture;
import com.solnevik.core.TestCallBack;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.db.DbManager;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.ui.Fragment.FragmentContainerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host (HostFixture) plus the account SDK's screens: the SDK's singletons are made afresh for
 * each test, views are found by the names the screens look them up with.
 */
public abstract class ScreenFixture extends HostFixture {
    /**
     * onFinished adds to both lists together, so codes.get(i) and answers.get(i) always belong to
     * the same host callback. Copy-on-write lists let waitUntil poll the size while a callback is
     * being added.
     */
    protected final List<Integer> codes = new CopyOnWriteArrayList<>();
    protected final List<JSONObject> answers = new CopyOnWriteArrayList<>();
    protected final IDispatcherCb host = new IDispatcherCb() {
        @Override
        public void onFinished(int code, JSONObject json) {
            codes.add(code);
            answers.add(json);
        }
    };

    @Before
    public void resetCore() throws Exception {
        // The SDK's singletons are static, so without clearing sInstance a test would get the
        // instance left behind by the previous test, still holding that test's activity and state.
        for (Class<?> type : new Class<?>[]{UserDao.class, DbManager.class, UnionSDK.class}) {
            Field field = type.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // start with no saved account
        UserDao userDao = UserDao.getInstance(activity);
        // Saved accounts outlive the singletons, so they are deleted one by one and then no
        // account is marked current.
        for (UserInfo saved : userDao.findAll()) {
            userDao.delete(saved.getUserAccount());
        }
        userDao.update(UserDao.CUR_ACCOUNT, "");
        // These statics are not reset with the singletons, so they are cleared by hand.
        UnionSDK.sPayInnerCallback = null;
        FragmentContainerActivity.isOneKeyRegister = false;
    }

    /**
     * Runs the main-looper tasks that clicks and lifecycle calls post, so their effects are
     * visible before the next assert.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the host's callback number n (1-based) and gives its code. */
    protected int hostCode(final int n) throws Exception {
        // Later callbacks only append, so callback n stays at index n - 1.
        waitUntil("host callback " + n, () -> codes.size() >= n);
        return codes.get(n - 1);
    }

    /** The next Activity `from` started, created as the system would; it must be of class `type`. */
    protected <T extends Activity> T started(final Activity from, Class<T> type) throws Exception {
        return startedWithController(from, type).get();
    }

    /** As started(), with its controller, to take it through the rest of its lifecycle. */
    protected <T extends Activity> ActivityController<T> startedWithController(final Activity from, Class<T> type) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each poll sees a new start. The
        // array lets the lambda hand the intent out.
        waitUntil("an Activity started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A different screen fails here with both class names, rather than failing later on a
        // cast.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() takes the Activity through create, start and resume with the real intent, so its
        // extras reach it. idle() then runs what it posted.
        ActivityController<T> started = Robolectric.buildActivity(type, next[0]).setup();
        idle();
        return started;
    }

    /** Host order: init, then login opens the login screen. */
    protected FragmentContainerActivity openLogin() throws Exception {
        initOk();
        api.login(activity, host, null);
        return started(activity, FragmentContainerActivity.class);
    }

    protected static <V extends View> V view(View root, String name) {
        // Ids are resolved by resource name through UIManager, as the screens do. A wrong name
        // fails here, naming the view, instead of with a later NullPointerException.
        V view = root.findViewById(UIManager.getID(root.getContext(), name));
        assertTrue("no view " + name, view != null);
        return view;
    }

    protected static <V extends View> V view(Activity activity, String name) {
        return view(activity.getWindow().getDecorView(), name);
    }

    protected static void click(View root, String name) {
        view(root, name).performClick();
        idle();
    }

    protected static void type(View root, String name, String text) {
        ((TextView) view(root, name)).setText(text);
    }

    protected static String text(View root, String name) {
        return ((TextView) view(root, name)).getText().toString();
    }

    /** The fragment shown on the login screen (hidden ones keep their views). */
    protected static View tab(FragmentContainerActivity screen) {
        // Hidden fragments keep their views in the container, so a lookup from the screen could
        // hit a hidden tab. The first visible child is taken instead.
        ViewGroup container = view(screen, "dalan_flyt_fragment_container");
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("no fragment shown");
    }

    protected static UserInfo user(String name, String password) {
        UserInfo user = new UserInfo();
        user.setUserAccount(name);
        user.setPassword(password);
        return user;
    }

    protected void register(String name, String password) {
        // Accounts are set up through AccountManager directly, without going through any screen.
        TestCallBack<Object> cb = new TestCallBack<>();
        new AccountManager().register(user(name, password), cb);
        cb.ok();
    }

    protected LoginResponse login(String name, String password) {
        TestCallBack<LoginResponse> cb = new TestCallBack<>();
        new AccountManager().login(activity, user(name, password), cb);
        return cb.ok();
    }
}
