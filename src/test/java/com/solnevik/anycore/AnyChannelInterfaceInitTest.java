package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnevik.anycore.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * Each test runs the channel's init against the fixture's server and checks what it reports and
 * what it stores.
 */
@RunWith(RobolectricTestRunner.class)
public class AnyChannelInterfaceInitTest extends HostFixture {

    @Test
    public void initReportsZeroAndKeepsTheActivationSettings() throws Exception {
        server.setNotice("7", "停服公告", "今晚维护");
        server.setKefu(1);
        // await(1) waits for one callback, and code 0 is the success reported to the game.
        Dispatch cb = init().await(1);
        assertEquals(Integer.valueOf(0), cb.codes.get(0));
        // These values come from the activation answer. The notice fields hold exactly what
        // setNotice was given.
        assertEquals("86400", PreferenceUtil.getString(activity, "interval"));
        assertEquals(1, PreferenceUtil.getInt(activity, "isUpdateRoleInfo"));
        assertTrue(PreferenceUtil.getBoolean(activity, "any_kefu"));
        assertEquals("7", PreferenceUtil.getString(activity, "any_notifacation_id"));
        assertEquals("停服公告", PreferenceUtil.getString(activity, "any_notifacation_title"));
        assertEquals("今晚维护", PreferenceUtil.getString(activity, "any_notifacation_content"));
    }

    @Test
    public void anUpdateIsAskedForAndLaterLetsInitFinish() throws Exception {
        server.setUpdate(true, false, server.url() + "/game_v2.apk");
        final Dispatch cb = init();
        // The dialog comes from init's background work, so the test polls for it instead of
        // checking once.
        waitUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        settle();
        // No callback arrives until the dialog is answered, even after settle().
        assertTrue("init waits for the answer", cb.codes.isEmpty());
        // Choosing later dismisses the dialog and lets init finish with 0.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Integer.valueOf(0), cb.await(1).codes.get(0));
    }

    @Test
    public void aForcedUpdateHasNoLater() throws Exception {
        server.setUpdate(true, true, server.url() + "/game_v2.apk");
        init();
        waitUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        // A forced update shows only the positive button, so init cannot go on without updating.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        AnyChannelInterface.isUpdating = false; // lets init's waiting thread end
    }

    @Test
    public void thePackageListIsSentOncePerInterval() throws Exception {
        initOk();
        AnyChannelInterface.isUpdating = true;
        initOk();
        // The first activation sends the package list. A second one within the interval leaves
        // "lists" out.
        assertNotNull(server.requests("/any/app/activate").get(0).get("lists"));
        assertNull(server.requests("/any/app/activate").get(1).get("lists"));
    }

    @Test
    public void aChannelPackageStartsAndResumesBeforeTheServerSaysWhichChannel() throws Exception {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("ANY_JUNIORID", "806");
        // the host's onCreate and onResume, on a thread of their own so that a wait in them shows as a timeout
        Thread host = new Thread(() -> {
            AnyChannelInterface.onCreate(activity, null);
            AnyChannelInterface.onResume(activity);
        });
        // The thread is a daemon so a host call that never returns can't keep the test JVM alive
        // after the join times out.
        host.setDaemon(true);
        host.start();
        // onCreate and onResume get five seconds to return.
        host.join(5000);
        assertFalse("onCreate and onResume return", host.isAlive());
        awaitRequests("/any/account/type", 1);
        // The stored request state turns 1 only after the account-type answer has been handled.
        waitUntil("the channel chosen from the answer", () -> PreferenceUtil.getInt(activity, "anyYybRequestState") == 1);
    }
}
