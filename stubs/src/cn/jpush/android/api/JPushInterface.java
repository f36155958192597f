// Stand-in for the push service's client API (cn.jpush.android.api.JPushInterface).
// Keeps its state in the SharedPreferences file "jpush" (MODE_PRIVATE):
//   "registration_id" - the device's registration id, made once (a random UUID without dashes)
//   "alias"           - the alias last given to setAlias ("" once cleared)
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush";

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * The sequence argument is ignored here; unlike JPush, nothing reaches a server or reports
     * back.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .apply();
    }
}
