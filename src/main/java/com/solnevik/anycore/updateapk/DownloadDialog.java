package com.solnevik.anycore.updateapk;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

/**
 * 显示新版本的下载进度
 */
public class DownloadDialog extends ProgressDialog {

    /**
     * Progress is polled every 500 ms while the dialog is showing.
     */
    private static final long INTERVAL = 500;
    private final DownloadManager mDownloadManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // It re-posts itself only while refresh() reports the download still active. Polling
            // ends on success, on failure, or when no record is found.
            if (refresh()) {
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public DownloadDialog(Activity activity) {
        super(activity);
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setTitle("正在下载新版本");
        setMessage("请稍候"); // 显示时已有文字，下载失败时才能换成提示
        setMax(100);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        mHandler.post(mRefresh);
    }

    @Override
    public void dismiss() {
        // The pending poll is removed first, so it cannot run again against a dismissed dialog.
        mHandler.removeCallbacks(mRefresh);
        super.dismiss();
    }

    // 刷新进度，下载结束时返回false
    private boolean refresh() {
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(UpdateManager.enqueue));
        if (cursor == null) {
            return false;
        }
        boolean running = false;
        // No row is returned for an id the manager does not know, such as -1. Polling then stops
        // and the dialog stays as it is.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The total is not positive until the size is known. Skipping that case avoids
            // dividing by zero. Example: 3,000,000 of 12,000,000 bytes gives 25.
            if (total > 0) {
                setProgress((int) (done * 100 / total));
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                setProgress(100);
                dismiss();
            } else if (status == DownloadManager.STATUS_FAILED) {
                // Polling stops and the dialog stays up with this text, because it cannot be
                // cancelled.
                setMessage("下载失败，请检查网络后重新打开游戏");
            } else {
                running = true;
            }
        }
        cursor.close();
        return running;
    }
}
