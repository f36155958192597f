package com.solnevik.anycore.usercenter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.UiUtil;

import java.lang.reflect.Method;

/**
 * 个人中心悬浮按钮：加在Activity的窗口上，可拖动，松手后吸附到最近的一边，点击打开个人中心
 */
@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout implements View.OnTouchListener {
    private final Activity mActivity;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
    private float mTouchStartX, mTouchStartY;
    private boolean mDraging;

    /**
     * The constructor attaches the view to the activity's window, so the button appears as soon as
     * it is created. Only destroy() removes it.
     */
    public FloatView(Activity activity) {
        super(activity);
        mActivity = activity;
        mWindowManager = activity.getWindowManager();
        // TYPE_APPLICATION puts the view on the activity's own window, so no overlay permission is
        // needed. NOT_FOCUSABLE leaves key input to the activity.
        mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mWmParams.format = PixelFormat.RGBA_8888;
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWmParams.gravity = Gravity.LEFT | Gravity.TOP;
        mWmParams.x = 0;
        // The button starts at the left edge, a third of the way down. It is 48 dp square, which
        // is 144 px at density 3.
        mWmParams.y = mWindowManager.getDefaultDisplay().getHeight() / 3;
        mWmParams.width = UiUtil.dip2px(activity, 48);
        mWmParams.height = UiUtil.dip2px(activity, 48);
        addView(createButton(activity));
        setOnTouchListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserCenter();
            }
        });
        mWindowManager.addView(this, mWmParams);
    }

    private View createButton(Context context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CC2F80ED"));
        TextView button = new TextView(context);
        button.setBackground(circle);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setText("我");
        return button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The finger's offset inside the button is kept, so the button does not jump under
                // the finger while it is dragged.
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mDraging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动量大于3才拖动
                if (Math.abs(event.getX() - mTouchStartX) > 3 || Math.abs(event.getY() - mTouchStartY) > 3) {
                    mDraging = true;
                    // Raw screen position minus the grab offset gives the window's top-left
                    // corner. With LEFT|TOP gravity, x and y count from the left and top.
                    mWmParams.x = (int) (event.getRawX() - mTouchStartX);
                    mWmParams.y = (int) (event.getRawY() - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手后吸附到最近的一边
                int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
                // Example: on a 1080 px wide screen with a 144 px button, x 600 snaps to 936 and x
                // 500 snaps to 0.
                mWmParams.x = mWmParams.x >= screenWidth / 2 ? screenWidth - mWmParams.width : 0;
                mWindowManager.updateViewLayout(this, mWmParams);
                // 拖动后不算点击
                return mDraging;
            default:
                break;
        }
        // Returning false lets the view's own touch handling see the gesture, and that handling is
        // what produces the click.
        return false;
    }

    //打开个人中心
    private void openUserCenter() {
        try {
            // The class is loaded by name, so a renamed class or method only fails at run time and
            // is logged, not thrown. The class needs an accessible no-argument constructor.
            Class invokeUi = Class.forName("com.solnevik.anycore.ui.InvokeUi");
            Method method = invokeUi.getDeclaredMethod("invokeUserCenter", Context.class);
            method.invoke(invokeUi.newInstance(), mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("open user center failed: " + e.getMessage());
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    //移除悬浮按钮
    public void destroy() {
        // removeView throws if the view is not attached, for example on a second call. That
        // exception is caught and only printed.
        try {
            mWindowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
