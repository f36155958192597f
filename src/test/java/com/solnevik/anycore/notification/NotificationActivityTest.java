package com.solnevik.anycore.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.solnevik.anycore.ScreenFixture;
import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.notificationfloatview.NotificationDetailFloatView;
import com.solnevik.anycore.notificationfloatview.NotificationDetailFloatViewService;
import com.solnevik.anycore.notificationfloatview.NotificationFloatView;
import com.solnevik.anycore.notificationfloatview.NotificationFloatViewService;
import com.solnevik.anycore.ui.CustomWebActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each test starts with the SDK inited and player1 logged in, so a pushed link's ${uid} resolves
 * to player1.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends ScreenFixture {

    @Before
    public void game() throws Exception {
        initOk();
        loginRsp("player1");
    }

    /** A push as the push service delivers it: NotificationActivity with its extras. */
    private void push(String open, String openValue, String title, String content, String picture, String id) {
        // setup() takes the activity through create, start and resume, as a delivered push would.
        Robolectric.buildActivity(NotificationActivity.class, new Intent().putExtra("open", open)
                .putExtra("open_value", openValue).putExtra("title", title).putExtra("content", content)
                .putExtra("picture", picture).putExtra("noti_id", id)).setup();
    }

    /** Taps the bubble on the game's window and returns the detail window it opens. */
    private NotificationDetailFloatView tapBubble() {
        ((ViewGroup) window(NotificationFloatView.class)).getChildAt(0).performClick();
        // The click only starts the detail service; binding it is what puts the detail window on
        // screen.
        bind(NotificationDetailFloatViewService.class);
        return window(NotificationDetailFloatView.class);
    }

    @Test
    public void aPushBubbleOpensItsDetailWhoseLinkOpensTheWebPage() throws Exception {
        // Open type 2 carries a link whose ${uid}, ${appid} and ${jg_id} are filled in when the
        // link is opened.
        push("2", "http://game.example/act?u=${uid}&a=${appid}&j=${jg_id}", "活动", "点击查看", "", "1");
        assertEquals("活动", bind(NotificationFloatViewService.class).getStringExtra("title"));
        // Each push is also recorded once in the notice database.
        assertEquals(1, DbNotifacationDao.getInstance(activity).findAllNoti().size());

        NotificationDetailFloatView detail = tapBubble();
        assertEquals("活动", text(detail, "any_notifi_title"));
        assertEquals("点击查看", text(detail, "any_tv_message"));
        view(detail, "any_iv_toopen").performClick();
        CustomWebActivity web = open(CustomWebActivity.class);
        // The placeholders become player1, 80001 and the push registration id, in that order.
        String url = "http://game.example/act?u=player1&a=80001&j=" + JPushInterface.getRegistrationID(activity);
        // The web page is the first child of the activity's content view.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPicturePushShowsThePictureAndClosingItShowsTheNextQueuedOne() throws Exception {
        // The picture URL only needs to be non-empty for the detail to show the picture layout.
        push("1", "", "图片", "不显示", "http://127.0.0.1:1/p.png", "3");
        // The second push arrives while the first one's bubble is showing, so it is queued.
        push("1", "", "第二条", "内容二", "", "4");
        assertEquals("图片", bind(NotificationFloatViewService.class).getStringExtra("title"));
        // Only one bubble service is started, even with two pushes.
        assertNull("one bubble at a time", app().peekNextStartedService());
        NotificationDetailFloatView detail = tapBubble();
        // With a picture, the picture replaces both the message and the link button.
        assertEquals(View.VISIBLE, view(detail, "iv_any_pic").getVisibility());
        assertEquals(View.GONE, view(detail, "any_tv_message").getVisibility());
        assertEquals(View.GONE, view(detail, "any_iv_toopen").getVisibility());

        view(detail, "any_float_btn_close").performClick();
        // Closing asks for confirmation, and only the positive button closes the detail.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next queued push is started after the close, so it must be settled before the bind.
        settle();
        assertEquals("第二条", bind(NotificationFloatViewService.class).getStringExtra("title"));
    }

    /** A touch event on the bubble at (x, y) within it; rawX is the finger's x on the screen. */
    private static MotionEvent touch(int action, float x, float y, float rawX) {
        // obtain() sets both x and rawX to rawX, and offsetLocation then moves only the view-local
        // x, so touch(MOVE, 20, 10, 300) gives x 20 and rawX 300.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, y, 0);
        event.offsetLocation(x - rawX, 0);
        return event;
    }

    @Test
    public void aSidewaysDragMovesTheBubbleAndOpensNoDetail() throws Exception {
        push("1", "", "拖动", "内容", "", "5");
        bind(NotificationFloatViewService.class);
        NotificationFloatView bubble = window(NotificationFloatView.class);
        View icon = bubble.getChildAt(0);
        settle(); // the window attaches the bubble, so its click runs on release
        icon.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10, 10));
        // The finger moves 290 px across the screen but only 10 px within the bubble.
        icon.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 10, 300));
        icon.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 20, 10, 300));
        settle();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Released at rawX 300, the bubble ends at the screen width less 10.
        assertEquals("snapped to the right edge", width - 10, ((WindowManager.LayoutParams) bubble.getLayoutParams()).x);
        // A drag must not count as a click on the bubble.
        assertNull("no detail after a drag", app().peekNextStartedService());
    }

    @Test
    public void aChatLinkWithoutTheChatAppClosesTheDetailWithoutACrash() throws Exception {
        // Open type 4 is a chat link, and 10001 is its value.
        push("4", "10001", "客服", "联系我们", "", "6");
        bind(NotificationFloatViewService.class);
        NotificationDetailFloatView detail = tapBubble();
        // From here on, starting an activity that no app resolves throws, as it does on a device
        // without the chat app.
        app().checkActivities(true);
        view(detail, "any_iv_toopen").performClick();
        // The failed launch still closes the detail and empties the queue.
        assertTrue(NotificationActivity.NotiInfoList.isEmpty());
    }
}
