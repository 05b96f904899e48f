package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for JPush's Android client JPushInterface (an outside push service, not served here): keeps alias and stopped state only. */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static String alias;
    private static boolean stopped;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        Log.d(TAG, "setAlias " + sequence + ": " + alias);
    }

    public static void resumePush(Context context) {
        stopped = false;
        Log.d(TAG, "resumePush");
    }

    public static void stopPush(Context context) {
        stopped = true;
        Log.d(TAG, "stopPush");
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static String getAlias() {
        return alias;
    }
}
