package com.solnevik.anycore.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 界面工具
 */
public class UiUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 5 dp at density 1.5
        // is 7.5, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showShortToast(Context context, String msg) {
        // Toast.makeText needs a thread with a Looper, normally the main thread. From other
        // threads use showShortToastOnUiThread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    // 子线程中也可调用
    public static void showShortToastOnUiThread(final Context context, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, msg);
            }
        });
    }

    // 跳转到应用详情设置页
    public static void toSettingDetail(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean validateTel(Context context, String tel) {
        // Only exactly 11 digits starting with 1 pass. Spaces or a leading +86 fail.
        if (tel == null || !tel.matches("^1\\d{10}$")) {
            showShortToast(context, "请输入正确的手机号～");
            return false;
        }
        return true;
    }

    public static boolean validateSmsCode(Context context, String code) {
        // Only 4 to 6 digits pass, with nothing else around them.
        if (code == null || !code.matches("^\\d{4,6}$")) {
            showShortToast(context, "请输入正确的验证码～");
            return false;
        }
        return true;
    }
}
