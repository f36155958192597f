package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.solnevik.anycore.updateapk.DownloadDialog;
import com.solnevik.anycore.updateapk.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest extends ScreenFixture {

    private Dispatch cb;

    /** The accepted update's download, as the player sees it begin. */
    private DownloadManager.Request acceptUpdate() throws Exception {
        String apk = server.url() + "/game_v2.apk";
        server.setUpdate(true, false, apk);
        // init is not awaited because it waits while the update downloads.
        cb = init();
        waitUntil("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // UpdateManager.enqueue holds the id of the queued download.
        DownloadManager.Request request = downloads.getRequest(UpdateManager.enqueue);
        assertEquals(apk, shadowOf(request).getUri().toString());
        return request;
    }

    @Test
    public void anAcceptedUpdateIsQueuedAndItsProgressShown() throws Exception {
        DownloadManager.Request request = acceptUpdate();
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        shadowOf(request).setTotalSize(400);
        shadowOf(request).setBytesSoFar(100);
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        // Advancing the clock by 1 s lets the delayed progress poll run. 100 of 400 bytes is 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25, dialog.getProgress());
        assertTrue(dialog.isShowing());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertTrue("init waits while the update downloads", cb.codes.isEmpty());
        AnyChannelInterface.isUpdating = false; // lets init's waiting thread end
    }

    @Test
    public void aFailedDownloadSaysSoOnTheDialog() throws Exception {
        DownloadManager.Request request = acceptUpdate();
        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("下载失败，请检查网络后重新打开游戏", message.getText().toString());
        assertTrue(message.isShown());
        // As in the test above, this lets init's waiting thread end.
        AnyChannelInterface.isUpdating = false;
    }
}
