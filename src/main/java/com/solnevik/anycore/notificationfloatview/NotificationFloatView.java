/*
 * Shows a draggable floating badge as its own application-level, non-focusable window, added
 * through the activity's WindowManager at the left edge just below mid-screen. Touch events move
 * that window with the finger and, on release, snap it to the nearer side. A tap that was not a
 * drag opens NotificationDetailFloatViewManager with the stored notification fields, then removes
 * this badge and releases the service binding. The window is attached in the constructor, and
 * every move edits the shared mWmParams and then calls updateViewLayout. show() can arm a Timer
 * whose task posts to mTimerHandler, which removes the window six seconds later.
 */
package com.solnevik.anycore.notificationfloatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.anycore.utils.UiUtil;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ViewConstructor")
public class NotificationFloatView extends FrameLayout implements View.OnTouchListener {
    private FrameLayout mFlFloatLogo;
    private ImageView mIvFloatLogo;

    private WindowManager mWindowManager;
    /**
     * Layout params of the badge window; every position or alpha change edits these in place and
     * then calls updateViewLayout to apply them.
     */
    private WindowManager.LayoutParams mWmParams;
    /**
     * Screen size in pixels, refreshed on rotation; half of mScreenWidth is the threshold that
     * decides which side the badge snaps to.
     */
    private int mScreenWidth, mScreenHeight;
    /**
     * Finger position inside the badge at ACTION_DOWN, subtracted from raw screen coordinates
     * while dragging so the grabbed point stays under the finger.
     */
    private float mTouchStartX, mTouchStartY;
    /**
     * mDraging is set by ACTION_MOVE and read by the click listener; mIsRight records the snapped
     * side so onConfigurationChanged can keep a right-docked badge on the right.
     */
    private boolean mDraging, mIsRight, mCanHide;
    private Context mContext;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Message codes for mTimerHandler; only HANDLER_TYPE_CANCEL_ANIM is handled there.
     */
    private final int HANDLER_TYPE_HIDE_LOGO = 100;
    private final int HANDLER_TYPE_CANCEL_ANIM = 101;

    /**
     * True until the first show() that makes the view visible, so the six-second removal is
     * scheduled at most once.
     */
    private boolean mShowLoader = true;

    /**
     * Notification data for the detail window, empty until setFloatInfo runs; while open stays
     * empty a tap does nothing.
     */
    private String open = "";
    private String open_value = "";
    private String title = "";
    private String content = "";
    private String picture = "";
    private String noti_id = "";

    /**
     * Both context and activity are passed; the window and the stored mContext come from the
     * activity, while createView inflates with the passed context.
     */
    public NotificationFloatView(Context context, Activity activity) {
        super(context);
        init(context, activity);
    }

    /**
     * Must run before the user taps the badge, since openMessageDetail reads these fields at tap
     * time.
     */
    public void setFloatInfo(String open, String open_value, String title, String content, String picture, String noti_id) {
        this.content = content;
        this.open = open;
        this.open_value = open_value;
        this.title = title;
        this.picture = picture;
        this.noti_id = noti_id;
    }

    /**
     * The mContext field is set to the activity; the passed context is used only by dip2px and
     * createView.
     */
    private void init(Context context, Activity activity) {
        this.mContext = activity;
        mWindowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mWmParams = new WindowManager.LayoutParams();
        mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;    //浮窗以应用窗口显示
        mWmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the activity window underneath.
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWmParams.gravity = Gravity.LEFT | Gravity.TOP;
        mScreenHeight = mWindowManager.getDefaultDisplay().getHeight();
        mWmParams.x = 0;
        // Starting y is half the screen height plus UiUtil.dip2px(context, 40); with a 1920 px
        // height and a result of 120 from that call, y = 1080.
        mWmParams.y = mScreenHeight / 2 + UiUtil.dip2px(context, 40);
        mWmParams.width = LayoutParams.WRAP_CONTENT;
        mWmParams.height = LayoutParams.WRAP_CONTENT;
        // The content is added before the window is attached, so the first layout already has the
        // inflated badge.
        addView(createView(context, activity));
        // Attaching here means the badge appears as soon as the view is constructed, without a
        // call to show().
        mWindowManager.addView(this, mWmParams);
        mTimer = new Timer();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // Both orientations do the same thing: y is kept, and x is kept unless the badge sits on
        // the right, where it moves to the new screen width.
        int oldX = mWmParams.x;
        int oldY = mWmParams.y;
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                if (mIsRight) {
                    mWmParams.x = mScreenWidth;
                    mWmParams.y = oldY;
                } else {
                    mWmParams.x = oldX;
                    mWmParams.y = oldY;
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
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

    @SuppressLint("InflateParams")
    private View createView(final Context context, final Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootFloatView = inflater.inflate(ResourceUtils.getLayoutId(context, "any_widget_float_notification_hint"), null);
        mFlFloatLogo = (FrameLayout) rootFloatView.findViewById(ResourceUtils.getId(context, "pj_float_view"));
        mIvFloatLogo = (ImageView) rootFloatView.findViewById(ResourceUtils.getId(context, "pj_float_view_icon_imageView"));
        // The touch listener sees every event first and returns false, so the click listener below
        // still receives the tap.
        rootFloatView.setOnTouchListener(this);
        rootFloatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A drag also ends in ACTION_UP and a click; only a tap opens the detail.
                if (!mDraging) {
                    openMessageDetail(context, activity);
                }
            }
        });
        rootFloatView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return rootFloatView;
    }

    /**
     * Always returns false, so the root view's click listener still fires after a tap; a drag also
     * ends in ACTION_UP, and the click listener skips it through mDraging.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-relative and drive the window position; getX and getY below
        // are relative to the badge.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();

                mWmParams.alpha = 1.0f;
                mWindowManager.updateViewLayout(this, mWmParams);
                mDraging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手后吸附到最近的一边
                if (mWmParams.x >= mScreenWidth / 2) {
                    mWmParams.x = mScreenWidth - 10;
                    mIsRight = true;
                } else if (mWmParams.x < mScreenWidth / 2) {
                    mIsRight = false;
                    mWmParams.x = 0;
                }
                mWindowManager.updateViewLayout(this, mWmParams);

                // Clears the grab offset so the next gesture starts from its own ACTION_DOWN.
                mTouchStartY = mTouchStartX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 3
                        || Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    mDraging = true;
                    // 更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams); // 刷新
                    return false;
                }
                break;
            default:
                break;
        }
        return false;
    }

    //移除浮窗
    private void removeFloatView() {
        // Both destroy and the timed removal call this; removeView throws if the view is already
        // detached, and the catch absorbs that.
        try {
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        // Acts only when the view is not VISIBLE; a view that is already visible is left as it is.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (mShowLoader) {
                mWmParams.alpha = 1.0f;
                mWindowManager.updateViewLayout(this, mWmParams);
                // Cleared so later calls never schedule another removal.
                mShowLoader = false;
                Animation rotaAnimation = AnimationUtils.loadAnimation(mContext, ResourceUtils.getAnimId(mContext, "any_loading_anim"));
                LinearInterpolator lin = new LinearInterpolator();
                rotaAnimation.setInterpolator(lin);
                // The TimerTask runs on the Timer's background thread, so it only posts a message
                // and lets mTimerHandler remove the window on the handler's thread.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mTimerHandler.sendEmptyMessage(HANDLER_TYPE_CANCEL_ANIM);
                    }
                }, 6000);
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs this view.
     */
    final Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_TYPE_CANCEL_ANIM:
                    removeFloatView();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //打开消息详情
    private void openMessageDetail(final Context context, final Activity activity) {
        // Only a non-empty open value leads anywhere; otherwise the tap is ignored and the badge
        // stays.
        if (!TextUtils.isEmpty(open)) {
            //有值则显示view
            NotificationDetailFloatViewManager mFloatWindowManager = new NotificationDetailFloatViewManager(activity, open, open_value, title, content, picture, noti_id);
            mFloatWindowManager.show();
            // The detail window is shown first, then this badge window is removed and the service
            // connection is released through the static manager.
            destroy();
            NotificationFloatViewManager.release();
        }
    }

    public void destroy() {
        removeFloatView();
        // Cancelling the timer stops a pending six-second removal that has not fired yet.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        try {
            // Drops a removal the timer has already queued.
            mTimerHandler.removeMessages(HANDLER_TYPE_CANCEL_ANIM);
        } catch (Exception e) {
        }
    }
}
