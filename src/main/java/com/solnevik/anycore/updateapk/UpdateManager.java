/*
 * Checks for and downloads an app update. checkUpdate saves the caller's callback in the static
 * updateCallback field. If there is no network it shows an exit dialog. It then builds the update
 * file name and hands the work to DownLoadUtil.checkStatusToDownload. The private helpers queue a
 * download through the system DownloadManager and report through the same static callback. Static
 * state (callback, progress dialog, download id, broadcast receiver) is shared by every instance,
 * so each new checkUpdate call replaces what an earlier call left behind.
 */
package com.solnevik.anycore.updateapk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.AppUtils;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.NetworkUtil;

/**
 *
 * @ClassName UpdateManager
 */
public class UpdateManager {
    /**
     * Set on every checkUpdate call, and downloadApk reports through it, so checkUpdate must run
     * before any download is queued; a later call replaces the callback of an earlier one.
     */
    public static AnyCallBack updateCallback;
    private static final String RET="ret";
    private static final String MSG="msg";
    private static final String CONTENT="content";
    public static ProgressDialog progress;
    /**
     * Stays -1 until downloadApk queues a request, after which it holds the id DownloadManager
     * assigned to that download.
     */
    public static long enqueue = -1;//下载ID
    /**
     * One receiver instance shared by the whole class; unregisterReceiver removes this same object
     * from whatever activity is passed in.
     */
    private static final DownloadCompleteBroadcastReceiver receiver = new DownloadCompleteBroadcastReceiver();

    /**
     * 检查更新，downUrl 下载地址
     */
    public void checkUpdate(final Activity activity, boolean isForceUpdate,String downUrl,AnyCallBack callback) {
        updateCallback = callback;
        // The dialog does not end the method, so the file name and the DownLoadUtil call below
        // still run while the dialog is on screen.
        if (!NetworkUtil.isConnected(activity)) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("您的网络不稳定，请检查网络后重试。")
                    .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    }).create();
            dialog.show();
        }
        // For an app named Demo with version code 12 this gives "Demo_12_update.apk"; both values
        // come from the SDK-wide context, not from the activity argument.
        String appName = AppUtils.getAppName(SdkInfo.getInstance().mContext) + "_" + AppUtils.getVersionCode(SdkInfo.getInstance().mContext)+"_update.apk";
        LogUtil.d("update appName = " + appName + " isForceUpdate = " + isForceUpdate);
        DownLoadUtil.newInstance(SdkInfo.getInstance().mContext,updateCallback).checkStatusToDownload(activity,downUrl,appName,isForceUpdate);

    }

    /**
     * A non-cancelable dialog whose only button reports failure to cb with an empty message, so
     * the user cannot dismiss it without the callback firing.
     */
    private void internetErrorDialog(final Activity activity, final AnyCallBack cb) {
        new AlertDialog.Builder(activity).setMessage("您的网络不稳定，请检查网络后重试。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cb.onFailure("");
                            }
                        }).setCancelable(false).show();
    }

    /**
     * 下载apk
     */
    private void downloadApk(final Activity activity, String content){
        try {
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(content));
            request.setTitle(Uri.parse(content).getLastPathSegment());
            LogUtil.i("download path: " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
            // The saved file is named after the last URL path segment, so a URL ending in
            // /game.apk is stored as game.apk in the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(content).getLastPathSegment());//设置下载路径

            //下载中通知栏样式
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");

            //加入下载队列
            enqueue = downloadManager.enqueue(request);

            // Success reports the integer 5, while the failure branch below reports the string
            // "-1", so callers must handle both value types.
            updateCallback.onSuccess(5);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("download apk error: " + e.getMessage());
            updateCallback.onSuccess("-1");
        }
    }

    private void showDownloadProgress(final Activity activity) {
        // Kept in a static field so code outside this method can reach and dismiss it; it is not
        // cancelable, so it stays until something dismisses it.
        progress = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        progress.setCancelable(false);
        progress.setMessage("下载新版...");
        progress.show();
    }


    public static void unregisterReceiver(Activity activity) {
        // Unregistering a receiver that was never registered on this activity throws, which is
        // caught and logged as a warning instead of crashing.
        try {
            activity.unregisterReceiver(receiver);
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("unregisterReceiver, ERROR: " + e.getMessage());
        }
    }

    private void restartApp(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            Intent i = pm.getLaunchIntentForPackage(context.getPackageName());
            // A missing launch intent is turned into NameNotFoundException so that both failure
            // paths end in the same catch, which only prints the trace.
            if (null == i) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
