package com.solnevik.core.res;

import android.content.Context;

/**
 * 按名称查找资源id（名称见 {@link UIName}）
 */
public class UIManager {

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getID(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getString(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getDrawable(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    /**
     * Looks up by name in the app's own package. Returns 0 when no resource of that name and type
     * exists.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
