package com.solnevik.anycore.updateapk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;

/**
 * 询问是否更新，并用DownloadManager下载新版本。
 * 回调的类型：7 开始下载，9 正在下载，3 稍后更新，-1 出错
 */
public class DownLoadUtil {

    private final Context mContext;
    private final AnyCallBack mCallBack;

    private DownLoadUtil(Context context, AnyCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    public static DownLoadUtil newInstance(Context context, AnyCallBack callBack) {
        return new DownLoadUtil(context, callBack);
    }

    /**
     * Shows the update dialog unless the download recorded in UpdateManager.enqueue is still
     * pending, running or paused. In that case it reports "9" and shows no dialog.
     */
    public void checkStatusToDownload(Activity activity, final String url, final String apkName, boolean isForce) {
        // 上次的下载还没结束，继续显示进度
        if (isDownloading(UpdateManager.enqueue)) {
            mCallBack.onSuccess("9");
            return;
        }
        // Back and outside touches cannot close the dialog, so the user has to press a button.
        // With isForce the update button is the only one.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(isForce ? "需要更新到新版本才能继续游戏" : "是否更新到新版本？")
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        download(url, apkName);
                    }
                });
        // 强制更新没有“稍后再说”
        if (!isForce) {
            builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mCallBack.onSuccess("3");
                }
            });
        }
        builder.show();
    }

    /**
     * An id of -1 means nothing has been enqueued. A download the manager has no record of, or one
     * that has succeeded or failed, counts as not running.
     */
    private boolean isDownloading(long id) {
        if (id == -1) {
            return false;
        }
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        boolean running = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                running = status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                        || status == DownloadManager.STATUS_PAUSED;
            }
            cursor.close();
        }
        return running;
    }

    private void download(String url, String apkName) {
        try {
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // apkName is used both as the notification title and as the file name in the app's
            // external Downloads folder.
            request.setTitle(apkName);
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, apkName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            //加入下载队列，完成后由DownloadCompleteBroadcastReceiver安装
            UpdateManager.enqueue = downloadManager.enqueue(request);
            mCallBack.onSuccess("7");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("download apk error: " + e.getMessage());
            mCallBack.onSuccess("-1");
        }
    }
}
