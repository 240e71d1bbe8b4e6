/*
 * Robolectric tests check how the app reacts to a boot-completed broadcast: it should post a
 * reminder notification whose immutable tap intent opens the logo activity, or show a toast when
 * notifications are blocked. Each test calls boot before asserting.
 */
package cn.dravitec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BootBroadCastTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = context.getSystemService(NotificationManager.class);

	private void boot() {
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Receivers run on the main looper, so without idling it the assertions would see nothing
		// posted yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootPostsReminderOpeningLogoActivity() {
		boot();
		// The reminder is expected under notification id 0.
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("服务提醒", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("com.iapp.app.logoActivity",
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(notification.contentIntent).isImmutable());
	}

	@Test
	public void bootWithNotificationsOffShowsToast() {
		// This must be set before boot so the receiver already sees notifications blocked.
		shadowOf(manager).setNotificationsEnabled(false);
		boot();
		assertEquals("您未允许该程序推送", ShadowToast.getTextOfLatestToast());
	}
}
