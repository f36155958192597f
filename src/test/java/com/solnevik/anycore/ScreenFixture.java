package com.solnevik.anycore;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnevik.anycore.notification.NotificationActivity;
import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

/** The host of HostFixture plus what the system does for the screens: opens what was started, binds services. */
public abstract class ScreenFixture extends HostFixture {

    @Before
    public void resetScreens() throws Exception {
        // The plug-in's login callback and pending notices are static and would otherwise leak
        // into the next test.
        AnyChannelInterface.loginCallBack = null;
        NotificationActivity.NotiInfoList.clear();
    }

    protected ShadowApplication app() {
        return shadowOf(activity.getApplication());
    }

    /** Logs in with the account SDK and passes the game server's answer on, as the host does. */
    protected JSONObject loginRsp(String name) throws Exception {
        LoginResponse login = accountLogin(name);
        JSONObject answer = changeToken(login.getAuthorizeCode(), login.getUnionUserAccount());
        // The answer is passed as a string under "loginInfo", not as a nested object:
        // {"loginInfo":"{...}"}.
        api.onLoginRsp(new JSONObject().put("loginInfo", answer.toString()).toString());
        return answer;
    }

    /** The screen the program started last, opened as the system would. */
    protected <A extends Activity> A open(final Class<A> type) throws Exception {
        final Intent[] intent = new Intent[1];
        waitUntil(type.getSimpleName() + " started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll consumes one started intent. Non-matching ones are dropped, so a
                // screen started before the wanted one is lost.
                Intent next = app().getNextStartedActivity();
                // Intents that name only an action, such as the settings screen, have no
                // component.
                if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    intent[0] = next;
                }
                return intent[0] != null;
            }
        });
        // The screen is built from the started intent, so its extras reach the screen.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The system's part of a bind: creates the service the program bound and calls its onBind. */
    protected Intent bind(Class<? extends Service> type) {
        Intent intent;
        do {
            // Other started services are skipped. The test fails once none are left.
            intent = app().getNextStartedService();
            assertNotNull(type.getSimpleName() + " bound", intent);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        // buildService does not bind, so onBind is called here with the same intent.
        Robolectric.buildService(type, intent).create().get().onBind(intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(View root, String id) {
        return (V) root.findViewById(ResourceUtils.getId(root.getContext(), id));
    }

    protected static <V extends View> V view(Activity screen, String id) {
        return view(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }
}
