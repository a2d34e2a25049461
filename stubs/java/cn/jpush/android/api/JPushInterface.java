// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface). No push cloud here: setAlias only stores
// the alias in the SharedPreferences file "jpush" (key "alias"); a notification is opened by a broadcast with these names.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The notification's extras, a JSON string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
        // nothing to connect to
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
