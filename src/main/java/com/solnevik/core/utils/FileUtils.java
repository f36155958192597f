package com.solnevik.core.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 把图片以PNG保存到外部存储的 Pictures 目录
     * @param name 文件名（不含后缀）
     * @return 是否保存成功
     */
    public static boolean saveBitmap(String name, Bitmap bitmap) {
        // The shared public Pictures directory, not app-private storage.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the directory when it is missing. Returns false if that fails.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // A file with the same name is overwritten.
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect here.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            LogUtil.d("saveBitmap " + file.getAbsolutePath() + " " + saved);
            return saved;
        } catch (Exception e) {
            LogUtil.e("saveBitmap failed: " + e);
            return false;
        } finally {
            // Close errors are ignored because the result has already been decided.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
