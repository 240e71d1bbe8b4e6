/*
 * Posts a high-importance notification that opens an activity looked up by class name, or shows a
 * long toast when notifications are disabled; the static test lets other code trigger it with only
 * a Context.
 */
package cn.dravitec.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.widget.Toast;

public class BootBroadCast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent's action is ignored, so any delivered broadcast posts the notification.
		test(context);
	}

	public static void test(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager.areNotificationsEnabled()) {
			// The id "id" must match setChannelId below, or the notification has no channel to
			// post on.
			NotificationChannel channel = new NotificationChannel("id", "提醒服务", NotificationManager.IMPORTANCE_HIGH);
			notificationManager.createNotificationChannel(channel);
			Notification.Builder builder = new Notification.Builder(context)
					.setChannelId("id")
					.setAutoCancel(true)
					.setSmallIcon(Icon.createWithBitmap(Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)))
					.setDefaults(Notification.DEFAULT_ALL)
					.setPriority(Notification.PRIORITY_MAX)
					.setContentTitle("服务提醒")
					.setContentText("点击后前往打卡");
			Class<?> cls;
			try {
				cls = Class.forName("com.iapp.app.logoActivity");
			} catch (ClassNotFoundException e) {
				// A missing class surfaces as an uncaught Error out of onReceive.
				throw new NoClassDefFoundError(e.getMessage());
			}
			builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, cls), PendingIntent.FLAG_IMMUTABLE));
			// Fixed id 0 makes a repeat broadcast replace the earlier notification rather than add
			// another.
			notificationManager.notify(0, builder
					.setTicker("服务提醒")
					.build());
		} else {
			Toast.makeText(context, "您未允许该程序推送", Toast.LENGTH_LONG).show();
		}
	}
}
