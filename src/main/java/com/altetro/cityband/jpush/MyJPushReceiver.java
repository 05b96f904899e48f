/*
 * Handles JPush broadcasts by their action string. Registration, rich-push callbacks and
 * connection changes are only logged. A pushed custom message and a received notification both go
 * through sendNotification, which posts a system notification carrying the message text. Opening a
 * notification posts a sticky MessageJpush event and restarts the app in the goods or driver main
 * activity, chosen by the stored "type" value. Any exception raised while handling one broadcast
 * is caught in onReceive and not rethrown.
 */
package com.altetro.cityband.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.altetro.cityband.activity.MainDriverActivity;
import com.altetro.cityband.activity.goods.MainGoodsActivity;
import com.altetro.cityband.bean.event.MessageJpush;
import com.altetro.cityband.utils.LogUtil;
import com.altetro.cityband.utils.SharePreferenceUtils;

import java.util.Iterator;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Replaced with a fresh BigTextStyle by every sendNotification call.
     */
    private Notification.Style style;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle bundle = intent.getExtras();
            // printBundle walks every extra key, so this logging runs for every action before the
            // dispatch below.
            LogUtil.d("[MyJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.d("[MyJPushReceiver] JPush用户注册成功 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.d("[MyJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.d("[MyJPushReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.d("[MyJPushReceiver] 接收到推送下来的通知的ID: " + notificationId);
                processMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.d("[MyJPushReceiver] 用户点击打开了通知");

                // 打开自定义的Activity
                if (SharePreferenceUtils.getInt(context, "type") == 1) {
                    Intent i = new Intent(context, MainGoodsActivity.class);
                    //直接发送粘性事件
                    EventBus.getDefault().postSticky(new MessageJpush("jpush_flag"));
                    // NEW_TASK is needed when starting an activity from a receiver's non-activity
                    // context; CLEAR_TASK drops the existing task so this screen becomes its root.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);

                } else {
                    Intent i = new Intent(context, MainDriverActivity.class);
                    //直接发送粘性事件
                    EventBus.getDefault().postSticky(new MessageJpush("jpush_flag"));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);

                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.d("[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.d("[MyJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.d("[MyJPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so typed getters read them instead of the
            // generic get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds nothing to the output and only logs a note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each JSON field becomes its own line; for example, extra {"a":"1"} yields
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra is logged and skipped, and the remaining keys are still
                    // printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        LogUtil.e("processCustomMessage");
        // Shares the notification path with processMessage; the two differ only in their log
        // lines.
        sendNotification(context, bundle);
        Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知的Text: " + bundle.getString("cn.jpush.android.MESSAGE"));
    }

    /**
     * 处理消息
     */
    private void processMessage(Context context, Bundle bundle) {
        sendNotification(context, bundle);
        Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知的Text: " + bundle.getString("cn.jpush.android.MESSAGE"));
    }

    private NotificationManager notificationManager;
    private int notifyId;

    /**
     * 消息通知
     */
    private void sendNotification(Context context, Bundle bundle) {
        LogUtil.e("jpush:" + bundle.getString("cn.jpush.android.MESSAGE"));

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id from 0 to 99; posting with an id that is still showing replaces that
        // notification.
        notifyId = new Random().nextInt(100);
        style = new Notification.BigTextStyle();


        // From API 26 a notification must belong to a channel, so channel "1" is created before
        // posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtil.e("Build.VERSION.SDK_INT >= 26");

            String id = "1";
            String name = "消息通知";
            notificationManager.createNotificationChannel(new NotificationChannel
                    (id, name, NotificationManager.IMPORTANCE_DEFAULT));
        } else {
            LogUtil.e("Build.VERSION.SDK_INT < 26");

        }
        // The channel id passed here must match the one created above, or the notification is not
        // shown on API 26 and later.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, "1") : new Notification.Builder(context);
        // The platform requires a small icon before it will display the notification.
        notificationManager.notify(notifyId, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentText(bundle.getString("cn.jpush.android.MESSAGE")).setStyle(style).build());
    }

    private PendingIntent getDefaultIntent(Context context, int flags) {
        // Activity PendingIntent with request code 1, wrapping an empty Intent and the caller's
        // flags.
        return PendingIntent.getActivity(context, 1, new Intent(), flags);
    }

}
