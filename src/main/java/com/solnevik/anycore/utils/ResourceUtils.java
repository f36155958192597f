package com.solnevik.anycore.utils;

import android.content.Context;

/**
 * 按名称查找资源id
 */
public class ResourceUtils {

    private static int getIdentifier(Context context, String name, String type) {
        // Returns 0 when no resource with that name and type exists in the app package. Check for
        // 0 before using the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }
}
