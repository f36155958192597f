/*
 * Helpers for app-private SharedPreferences files and for plain files. Batch writers pair keys[i]
 * with values[i] and commit once. Single-key overloads wrap their argument in one-element arrays
 * and call the batch form. Readers return "", -1 or false for missing keys, so a stored -1 or
 * false cannot be told apart from an absent key. The file helpers check existence, delete, append
 * a line to a text file and read files whose names end in "json".
 */
package com.solnevik.anycore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 *
 * @ClassName FileUtil
 */
public class FileUtil {
    public final static String MAIN_ACTIVITY_KEY = "prj.chameleon.intent.main";
    public final static String AGENT_FILE = "agent_file";
    /**
     * Reassigned by every read and write before use, so it only caches whichever file was opened
     * last.
     */
    private static SharedPreferences sharedPreferences;


    private static SharedPreferences getSharedPreferences(Context context, String file) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    private static SharedPreferences.Editor getEditor(Context context, String file) {
        return getSharedPreferences(context, file).edit();
    }

    /**
     * 往SharedPreferences中存储数据
     */
    public static void saveToSharedPreferences(Context context, String[] keys,
                                               String[] values, String file) {
        // values must be at least as long as keys, otherwise values[i++] throws
        // ArrayIndexOutOfBoundsException; extra values are ignored, and a repeated key keeps its
        // last value.
        SharedPreferences.Editor editor = getEditor(context, file);
        int i = 0;
        for (String key : keys) {
            editor.putString(key, values[i++]);
        }
        // commit writes synchronously before returning; its success result is discarded.
        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, String value, String file) {
        saveToSharedPreferences(context, new String[]{key}, new String[]{value}, file);
    }

    public static void saveToSharedPreferences(Context context, String[] keys,
                                               int[] values, String file) {
        // Same pairing and commit rules as the String batch writer; the long, float and boolean
        // versions below follow it too.
        SharedPreferences.Editor editor = getEditor(context, file);
        int i = 0;
        for (String key : keys) {
            editor.putInt(key, values[i++]);
        }
        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, int value, String file) {
        saveToSharedPreferences(context, new String[]{key}, new int[]{value}, file);
    }

    public static void saveToSharedPreferences(Context context, String[] keys,
                                               long[] values, String file) {
        SharedPreferences.Editor editor = getEditor(context, file);
        int i = 0;
        for (String key : keys) {
            editor.putLong(key, values[i++]);
        }
        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, long value, String file) {
        saveToSharedPreferences(context, new String[]{key}, new long[]{value}, file);
    }

    public static void saveToSharedPreferences(Context context, String[] keys,
                                               float[] values, String file) {
        SharedPreferences.Editor editor = getEditor(context, file);
        int i = 0;
        for (String key : keys) {
            editor.putFloat(key, values[i++]);
        }
        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, float value, String file) {
        saveToSharedPreferences(context, new String[]{key}, new float[]{value}, file);
    }

    public static void saveToSharedPreferences(Context context, String[] keys,
                                               boolean[] values, String file) {
        SharedPreferences.Editor editor = getEditor(context, file);
        int i = 0;
        for (String key : keys) {
            editor.putBoolean(key, values[i++]);
        }
        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, boolean value, String file) {
        saveToSharedPreferences(context, new String[]{key}, new boolean[]{value}, file);
    }


    /**
     * 从SharedPreferences中读取数据
     */
    public static String[] getStringFromSharedPreferences(Context context, String[] keys, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        // The result has one entry per key in the same order, with "" for any key not stored.
        String[] values = new String[keys.length];
        int i = 0;
        for (String key : keys) {
            values[i++] = sharedPreferences.getString(key, "");
        }
        return values;
    }

    public static String getStringFromSharedPreferences(Context context, String key, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        return sharedPreferences.getString(key, "");
    }

    public static int[] getIntFromSharedPreferences(Context context, String[] keys, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        int[] values = new int[keys.length];
        int i = 0;
        for (String key : keys) {
            // Missing keys read as -1, so keys {"a","b"} with only a=3 stored give {3, -1}.
            values[i++] = sharedPreferences.getInt(key, -1);
        }
        return values;
    }

    public static int getIntFromSharedPreferences(Context context, String key, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        return sharedPreferences.getInt(key, -1);
    }

    public static long[] getLongFromSharedPreferences(Context context, String[] keys, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        long[] values = new long[keys.length];
        int i = 0;
        for (String key : keys) {
            values[i++] = sharedPreferences.getLong(key, -1);
        }
        return values;
    }

    public static long getLongFromSharedPreferences(Context context, String key, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        return sharedPreferences.getLong(key, -1);
    }

    public static float[] getFloatFromSharedPreferences(Context context, String[] keys, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        float[] values = new float[keys.length];
        int i = 0;
        for (String key : keys) {
            // The int default -1 is widened to -1.0f.
            values[i++] = sharedPreferences.getFloat(key, -1);
        }
        return values;
    }

    public static float getFloatFromSharedPreferences(Context context, String key, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        return sharedPreferences.getFloat(key, -1);
    }

    public static boolean[] getBooleanFromSharedPreferences(Context context,
                                                            String[] keys, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        boolean[] values = new boolean[keys.length];
        int i = 0;
        for (String key : keys) {
            // Missing keys read as false.
            values[i++] = sharedPreferences.getBoolean(key, false);
        }
        return values;
    }

    public static boolean getBooleanFromSharedPreferences(Context context, String key, String file) {
        sharedPreferences = getSharedPreferences(context, file);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * 检查文件是否存在
     *
     * @param path 要检查的文件路径
     * @return 若存在则返回true 反之false
     */
    public static boolean hasFile(String path) {
        File file = new File(path);
        // File.exists is true for directories as well as files.
        return file.exists();
    }
    /**
     * 去掉URI形式path开头的file://，得到真实的path
     */
    @SuppressLint("NewApi")
    public static String getApkPath(String fileUri) {
        return fileUri.replace("file://", "");
    }

    /**
     * 删除文件，文件不存在时不进行任何操作
     *
     * @param file 要删除的文件
     */

    public static void deleteFile(File file) {
        if (file.exists()) {
            // The result of delete is ignored, so a failed delete is silent.
            file.delete();
        }
    }

    /**
     * 删除已有文件
     *
     * @param path 文件路径
     */
    public static boolean deleteFile(String path) {
        File f = new File(path);
        // Returns false both when the file is missing and when delete fails.
        if (!f.exists()) {
            return false;
        }
        return f.delete();
    }


    /**
     * 生成文件
     */
    public static void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // Plain concatenation, so filePath must end with a separator: "/sdcard/logs/" plus "a.txt"
        // gives "/sdcard/logs/a.txt", while "/sdcard/logs" would give "/sdcard/logsa.txt".
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            // Normally makeFilePath has already created the file; this branch also creates any
            // missing parent directories.
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Seeking to the current length makes each call append. Mode "rwd" writes content
            // synchronously to the device. getBytes uses the platform default charset.
            try (RandomAccessFile raf = new RandomAccessFile(file, "rwd")) {
                raf.seek(file.length());
                raf.write(strContent.getBytes());
            }
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    //生成文件
    public static File makeFilePath(String filePath, String fileName) {
        // The File is returned even when createNewFile fails, in which case it names a file that
        // does not exist.
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    // 生成文件夹
    private static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last directory level, so it fails unless the parent
                // already exists; writeTxtToFile makes up for this with mkdirs.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * Returns "" for a directory, for a name not ending in "json" (a name like "myjson" without a
     * dot also matches), or for a missing or unreadable file.
     */
    public static String getFileContent(File file) {
        String str = "";
        if (file.isDirectory()) {// 检查此路径名的文件是否是一个目录(文件夹)
        } else {
            if (file.getName().endsWith("json")) { // 判断文件名是否以json结尾
                String content = "";
                try (InputStream instream = new FileInputStream(file)) {
                    if (instream != null) {
                        InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                        BufferedReader buffreader = new BufferedReader(inputreader);
                        String line = "";
                        // 分行读取
                        while ((line = buffreader.readLine()) != null) {
                            // Each line gets "\n", so "\r\n" endings become "\n" and the result
                            // always ends with a newline when the file is non-empty.
                            content += line + "\n";
                        }
                        str = content;
                    }
                } catch (FileNotFoundException e) {
                    Log.d("TestFile", "The File doesn't not exist.");
                } catch (IOException e) {
                    Log.d("TestFile", e.getMessage());
                }
            }
        }
        return str;
    }
}
