package com.solnevik.anycore.updateapk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solnevik.anycore.utils.LogUtil;

/**
 * 新版本下载完成后打开安装界面
 */
public class DownloadCompleteBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the download whose id equals UpdateManager.enqueue opens the installer. A broadcast
        // without the extra yields -1 and is ignored.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id == -1 || id != UpdateManager.enqueue) {
            return;
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apkUri = downloadManager.getUriForDownloadedFile(id);
        LogUtil.d("download complete: " + apkUri);
        // A null Uri means the file is not available as a finished download, so no installer is
        // started.
        if (apkUri == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because a receiver's context is not an activity. The read grant lets
        // the installer open the content Uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
