/*
 * Shows one pushed notice as a draggable window added directly to an activity's WindowManager,
 * with a title above either a picture or scrollable text. Notice data comes in through the
 * constructor and setFloatInfo. createView draws it once during init, and the user's actions read
 * it again later. Tapping the open icon runs openDetail, which launches a target chosen by the
 * open code and then closes the window; the close button asks for confirmation first. Closing
 * removes the window, shows the first entry left in NotificationActivity.NotiInfoList through a
 * new NotificationFloatViewManager, and unbinds the detail service through
 * NotificationDetailFloatViewManager.release.
 */
package com.solnevik.anycore.notificationfloatview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.notification.NotiInfoBean;
import com.solnevik.anycore.notification.NotificationActivity;
import com.solnevik.anycore.ui.CustomWebActivity;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.anycore.utils.UiUtil;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The class implements OnTouchListener itself, so createView can register this object on the
 * inflated root to handle dragging.
 */
public class NotificationDetailFloatView extends FrameLayout implements View.OnTouchListener {

    /**
     * These are message codes for mTimerHandler; only HANDLER_TYPE_CANCEL_ANIM leads to an action,
     * which closes the window.
     */
    private final int HANDLER_TYPE_HIDE_LOGO = 100;
    private final int HANDLER_TYPE_CANCEL_ANIM = 101;
    private Button mBtnFloatClose;
    private TextView mTvFloatMessage;
    private TextView mTvFloatTitle;
    private ImageView mIvFloatPicMessage;
    private ImageView mIvFloatOpen;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWmParams;

    private int mScreenHeight;
    private int mScreenWidth;
    private Context mContext;

    /**
     * Touch-down position inside the view, in view-local pixels. Subtracting it from the raw
     * screen point keeps the finger on the same spot of the window while dragging. It is reset to
     * 0 on release.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * True when the last drag ended on the right half of the screen; onConfigurationChanged uses
     * it to pin the window back to the right edge.
     */
    private boolean mIsRight;
    private boolean mCanHide;

    private boolean mDraging;

    /**
     * Lets show() reset the window alpha only on the first call that gets past its visibility
     * check.
     */
    private boolean mShowLoader = true;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * open holds a code string (the codes "1" to "5" are checked below) and open_value holds its
     * target. noti_id is filled only by setFloatInfo, never by the constructor.
     */
    private String open = "";
    private String open_value = "";
    private String title = "";
    private String content = "";
    private String picture = "";
    private String noti_id = "";

    /**
     * All fields are assigned before init, because createView reads title, picture, content and
     * open while building the layout. open must not be null, or open.equals throws.
     */
    public NotificationDetailFloatView(Context context, Activity activity, String open, String open_value, String title, String content, String picture) {
        super(context);
        this.content = content;
        this.open = open;
        this.open_value = open_value;
        this.title = title;
        this.picture = picture;
        init(context, activity);
    }

    /**
     * Only replaces the stored values; views already built keep their text and image. The new
     * values take effect in openDetail and, for noti_id, in closeDetailFloatView.
     */
    public void setFloatInfo(String open, String open_value, String title, String content, String picture, String noti_id) {
        this.content = content;
        this.open = open;
        this.open_value = open_value;
        this.title = title;
        this.picture = picture;
        this.noti_id = noti_id;
    }

    @SuppressWarnings("deprecation")
    private void init(final Context context, final Activity activity) {
        // mContext is the activity, not the first argument: initUrlParams and show use mContext,
        // while createView and openDetail use context.
        this.mContext = activity;
        mWindowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels; // 屏幕宽
        mScreenHeight = dm.heightPixels; // 屏幕高
        // 创建浮动窗口设置布局参数的对象
        mWmParams = new WindowManager.LayoutParams();
        // The window is added through the activity's own WindowManager as an application window,
        // so it sits over that activity; FLAG_NOT_FOCUSABLE below keeps key focus with the
        // activity.
        mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION; // 设置window type
        mWmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
        // 设置Window flag
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 调整悬浮窗显示的停靠位置为左侧置顶
        mWmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 获取屏幕高度，width或height必须指定，如果是全屏尽量用大数值确保全屏，如果只是浮点，尽量值设少其功耗，至于位置可以随你心愿任意显示。
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        // Starts at the left edge, UiUtil.dip2px(context, 20) pixels from the top. The window has
        // a fixed width and height rather than wrapping its content.
        mWmParams.x = 0;
        mWmParams.y = UiUtil.dip2px(context, 20);
        mWmParams.width = UiUtil.dip2px(context, 175);
        mWmParams.height = UiUtil.dip2px(context, 250);

        // createView fills the view fields that the listeners and show use; after that, this frame
        // is attached to the activity window with mWmParams.
        addView(createView(context, activity));
        // 向winfow中添加视图
        mWindowManager.addView(this, mWmParams);
        // mTimer is created here and cancelled in closeDetailFloatView and destroy.
        mTimer = new Timer();
    }

    /**
     * 处理屏幕旋转时的情况
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels; // 屏幕宽
        mScreenHeight = dm.heightPixels; // 屏幕高
        int oldX = mWmParams.x;
        int oldY = mWmParams.y;
        // Re-reads the display size after rotation. A right-docked window moves to x equal to the
        // new width, for example 1920 after turning to a 1920-pixel-wide landscape. A left-docked
        // window keeps its old x and y, and both orientations follow the same rule.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: // 竖屏
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = oldY;
                } else {
                    mWmParams.x = oldX;
                    mWmParams.y = oldY;
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE: // 横屏
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = oldY;
                } else {
                    mWmParams.x = oldX;
                    mWmParams.y = oldY;
                }
                break;
            default:
                break;
        }
        mWindowManager.updateViewLayout(this, mWmParams);
    }

    /**
     * Inflates the layout found by name through ResourceUtils, fills it from the current fields
     * and wires the touch and click handlers; it runs once, from init.
     */
    private View createView(final Context context, final Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootFloatView = inflater
                .inflate(ResourceUtils.getLayoutId(context, "any_notification_detail"), null);
        mBtnFloatClose = (Button) rootFloatView.findViewById(ResourceUtils.getId(context, "any_float_btn_close"));
        mIvFloatOpen = (ImageView) rootFloatView.findViewById(ResourceUtils.getId(context, "any_iv_toopen"));
        mTvFloatTitle = (TextView) rootFloatView.findViewById(ResourceUtils.getId(context, "any_notifi_title"));
        mTvFloatMessage = (TextView) rootFloatView.findViewById(ResourceUtils.getId(context, "any_tv_message"));
        mTvFloatMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        mIvFloatPicMessage = (ImageView) rootFloatView.findViewById(ResourceUtils.getId(context, "iv_any_pic"));
        mTvFloatTitle.setText(title);
        // A non-empty picture URL replaces the text: the image view is shown, Picasso loads into
        // it asynchronously, and content is not displayed at all.
        if (!TextUtils.isEmpty(picture)) {
            mTvFloatMessage.setVisibility(View.GONE);
            mIvFloatPicMessage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(picture).into(mIvFloatPicMessage);
        } else {
            mIvFloatPicMessage.setVisibility(View.GONE);
            mTvFloatMessage.setVisibility(View.VISIBLE);
            mTvFloatMessage.setText(content);
        }

        // Touches on the root go to onTouch for dragging, and clicks go to openMessageDetail.
        rootFloatView.setOnTouchListener(this);
        rootFloatView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openMessageDetail(context);

            }
        });
        // Measures the root with no size limits so it has its natural size before being added; the
        // window itself still uses the fixed width and height set in init.
        rootFloatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mBtnFloatClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the activity, which supplies the window token a dialog
                // needs. Only the positive button closes the float window; the negative one just
                // dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("温馨提示");
                builder.setMessage("确定关掉当前消息的显示吗？");

                builder.setPositiveButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                closeDetailFloatView();
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                            }
                        });
                builder.create().show();
            }
        });

        // 点击打开详情
        if (open.equals("1")) {
            mIvFloatOpen.setVisibility(GONE);
        } else {
            mIvFloatOpen.setVisibility(VISIBLE);
        }

        mIvFloatOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(context);
            }
        });
        return rootFloatView;
    }

    /**
     * Removes this notification from the shared list, then shows the first remaining one through a
     * new manager before removing this window, stopping its timer and unbinding.
     */
    private void closeDetailFloatView() {
        //悬浮通知关闭后，调用下一条悬浮通知
        NotificationActivity.removeNotiById(noti_id);
        // If entries remain after the removal, the first one is shown through a new
        // NotificationFloatViewManager bound to AnyChannelInterface.instance, before this window
        // goes away.
        if (NotificationActivity.NotiInfoList.size() > 0) {
            NotiInfoBean bean = NotificationActivity.NotiInfoList.get(0);

            NotificationFloatViewManager mFloatWindowManager = new NotificationFloatViewManager(AnyChannelInterface.instance, bean.getOpen(),
                    bean.getOpen_value(), bean.getTitle(), bean.getContent(), bean.getPicture(), bean.getNoti_id());
            mFloatWindowManager.show();

        }
        // Window removal, timer cancel and unbinding run whether or not another notice was shown.
        removeFloatView();
        if (mTimer != null) {
            mTimer.cancel();
        }
        NotificationDetailFloatViewManager.release();
    }

    /**
     * Picks the launch target from open and open_value. "2" opens the URL in CustomWebActivity
     * through the h5Url extra, "3" views the URI, "4" builds a chat URI with open_value as uin,
     * and "5" opens the dialer with tel:. Any other code leaves the intent without an action or
     * data. An empty open_value launches the host app instead.
     */
    private void openDetail(Context context) {
        if (!TextUtils.isEmpty(open_value)) {
            Intent intent = new Intent();
            if (open.equals("2")) {
                // Placeholders are substituted only for codes "2" and "3". For example,
                // page?u=${uid}&a=${appid} with uid 42 and channel id 7 becomes page?u=42&a=7.
                if (open_value.contains("${uid}") || open_value.contains("${appid}") || open_value.contains("${jg_id}")) {
                    open_value = initUrlParams(open_value);
                }
                intent.setClass(context, CustomWebActivity.class);
                intent.putExtra("h5Url", open_value);
            } else if (open.equals("3")) {
                if (open_value.contains("${uid}") || open_value.contains("${appid}") || open_value.contains("${jg_id}")) {
                    open_value = initUrlParams(open_value);
                }
                Uri uri = Uri.parse(open_value);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
            } else if (open.equals("4")) {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + open_value;
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
            } else if (open.equals("5")) {
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + open_value));
            }

            // context is the one given to the constructor, which is the service in
            // NotificationDetailFloatViewService; starting an activity from outside an activity
            // requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // No app on the device handles it (e.g. the chat link without its app).
                ex.printStackTrace();
            }
        } else {
            // With no target given, the host app is brought forward through its launcher intent,
            // looked up by the package name from SdkInfo.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(SdkInfo.getInstance().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // Closing runs after every launch attempt, including one that failed with
        // ActivityNotFoundException.
        closeDetailFloatView();

    }

    /**
     * Replaces every occurrence of ${uid}, ${appid} and ${jg_id} with the stored uid preference,
     * the game channel id from SdkInfo and the push registration id. Each replace leaves the
     * string unchanged when its placeholder is absent.
     */
    private String initUrlParams(String url) {
        String uid = PreferenceUtil.getString(mContext, "uid");
        String appid = SdkInfo.getInstance().getGameChannelId();
        String jg_id = JPushInterface.getRegistrationID(mContext);

        return url.replace("${uid}", uid).replace("${appid}", appid).replace("${jg_id}", jg_id);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float mMoveStartX;
        float mMoveStartY;

        // Raw coordinates are screen-based, while getX and getY are relative to the view; the
        // window position is the raw point minus the grab offset.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                // 显示图标
                mWmParams.alpha = 1.0f;
                mWindowManager.updateViewLayout(this, mWmParams);
                mDraging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveStartX = event.getX();
                mMoveStartY = event.getY();
                // 滑动的距离
                if (Math.abs(mTouchStartX - mMoveStartX) > 3
                        || Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    mDraging = true;
                    // Example: grabbed at (40, 30) inside the view and moved to raw (300, 500),
                    // the window's top-left goes to (260, 470).
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams);

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the window snaps to the nearer side. With a 1080-pixel width, x 600
                // becomes 1070 and docks right, while x 260 becomes 0 and docks left.
                if (mWmParams.x >= mScreenWidth / 2) {
                    mWmParams.x = mScreenWidth - 10;
                    mIsRight = true;
                } else if (mWmParams.x < mScreenWidth / 2) {
                    mIsRight = false;
                    mWmParams.x = 0;
                }

                mWindowManager.updateViewLayout(this, mWmParams);
                mTouchStartX = mTouchStartY = 0;

                break;

        }
        // Returning false leaves the event unconsumed, so the root's own click handling still runs
        // after a touch or drag.
        return false;
    }

    /**
     * WindowManager.removeView throws when this view is not attached, as on a second close; the
     * exception is caught and printed, so repeated closes do not crash.
     */
    private void removeFloatView() {
        try {
            mWindowManager.removeView(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示悬浮窗
     */
    public void show() {
        // Does nothing while the view is already VISIBLE. Past that check, mShowLoader limits the
        // alpha reset and animation setup to a single call.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        if (mShowLoader) {
            mWmParams.alpha = 1.0f;
            mWindowManager.updateViewLayout(this, mWmParams);
            mShowLoader = false;
            Animation rotaAnimation = AnimationUtils.loadAnimation(mContext,
                    ResourceUtils.getAnimId(mContext, "any_loading_anim"));
            LinearInterpolator lin = new LinearInterpolator();
            rotaAnimation.setInterpolator(lin);
        }
    }

    private void openMessageDetail(final Context context) {
    }

    /**
     * The Handler is bound to the looper of the thread that builds the view. A message whose what
     * is HANDLER_TYPE_CANCEL_ANIM closes the window on that thread.
     */
    final Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_TYPE_HIDE_LOGO:
                    break;
                case HANDLER_TYPE_CANCEL_ANIM:
                    closeDetailFloatView();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Closes the window the same way closeDetailFloatView does, then cancels and drops the timer;
     * NotificationDetailFloatViewService.destroyFloat calls it.
     */
    public void destroy() {
        closeDetailFloatView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        try {
            mTimerHandler.removeMessages(1);
        } catch (Exception e) {
        }
    }
}
