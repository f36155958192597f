package com.solnevik.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 界面工具：提示、输入校验、键盘、剪切板
 */
public class UiUtil {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    // 可在任意线程调用
    public static void showShortToastOnUiThread(final Context context, final String msg) {
        // Posting to the main looper lets background callbacks show a toast. It appears after the
        // main thread's current work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, msg);
            }
        });
    }

    /**
     * 校验账号和密码，不通过时提示原因
     */
    public static boolean validateInput(Context context, String account, String password) {
        // The account is checked only for emptiness and before the password. At most one toast
        // shows, for the first field that fails.
        if (TextUtils.isEmpty(account)) {
            showShortToast(context, "账号不能为空");
            return false;
        }
        return validatePassword(context, password);
    }

    public static boolean validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            showShortToast(context, "密码不能为空");
            return false;
        }
        // The bounds are inclusive and use the raw length, spaces included: 6 and 20 characters
        // pass, 5 and 21 fail.
        if (password.length() < 6 || password.length() > 20) {
            showShortToast(context, "密码长度为6-20位");
            return false;
        }
        return true;
    }

    public static boolean validateTel(Context context, String tel) {
        // matches() must cover the whole string: 11 digits starting with 1, e.g. "13900000004".
        // Spaces or any prefix fail, and null fails too.
        if (tel == null || !tel.matches("1\\d{10}")) {
            showShortToast(context, "请输入正确的手机号～");
            return false;
        }
        return true;
    }

    public static boolean validateSmsCode(Context context, String code) {
        // Only 4 to 6 digits pass. A null code gets the same toast as a wrong one.
        if (code == null || !code.matches("\\d{4,6}")) {
            showShortToast(context, "请输入正确的验证码～");
            return false;
        }
        return true;
    }

    // 显示或隐藏密码，光标留在末尾
    public static void setPasswordVisibility(boolean isVisible, EditText editText) {
        editText.setTransformationMethod(isVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the new method applies.
        editText.setSelection(editText.getText().length());
    }

    public static boolean copy(Context context, String text) {
        try {
            // Any failure, including a missing clipboard service, is logged and returned as false
            // instead of thrown.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            LogUtil.e("copy failed: " + e);
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // This only checks that the package is installed. NameNotFoundException means it is
            // not.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    // 点击时收起软键盘
    public static void onClick(Activity activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The clicked view supplies the window token, so any view on the activity's window works.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
