/*
 * Robolectric tests of how RetailModeApp, RetailModeService and shopdemoCP work together. With the
 * service enabled, app start leads to a started service, a 3-minute repeating alarm and a
 * shopdemo_on broadcast whose randomno matches what the provider serves. Destroying the service
 * cancels the alarm, drops the screen-off receiver and sends shopdemo_off. Screen-off broadcasts
 * check the player start, cover-closed suppression and schedule gating. Schedule windows are
 * checked against a local clock set through the default time zone, which tearDown restores.
 */
package kr.co.mivovex.RetailMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import kr.co.mivovex.RetailMode.K.shopdemoCP;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
	private RetailModeApp app;
	private ShadowApplication shadowApp;
	private TimeZone savedZone;

	@Before
	public void setUp() {
		app = (RetailModeApp) RuntimeEnvironment.getApplication();
		shadowApp = shadowOf(app);
		// Kept because setLocalTime changes the process-wide default zone, which would otherwise
		// leak into later tests.
		savedZone = TimeZone.getDefault();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(savedZone);
	}

	/** Sets the default time zone so that the local time is about the given minute of the day. */
	static void setLocalTime(int minuteOfDay) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int now = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
		int offset = ((minuteOfDay - now) % 1440 + 1440 + 720) % 1440 - 720;
		String sign = offset < 0 ? "-" : "+";
		offset = Math.abs(offset);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", sign, offset / 60, offset % 60)));
	}

	/**
	 * Robolectric records startService without running it. This checks that the recorded intent
	 * targets RetailModeService with action.alarm.start, then runs create and onStartCommand on
	 * that intent by hand.
	 */
	private ServiceController<RetailModeService> startServiceAsStarted() {
		Intent started = shadowApp.getNextStartedService();
		assertNotNull(started);
		assertEquals(RetailModeService.class.getName(), started.getComponent().getClassName());
		assertEquals("action.alarm.start", started.getAction());
		return Robolectric.buildService(RetailModeService.class, started).create().startCommand(0, 1);
	}

	/**
	 * Keeps the last match, so an earlier broadcast with the same action is ignored.
	 */
	private Intent lastBroadcast(String action) {
		Intent found = null;
		for (Intent intent : shadowApp.getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				found = intent;
			}
		}
		return found;
	}

	/**
	 * Reads column 0 of the provider's single row; the content URI must match the provider's
	 * authority.
	 */
	private int providerRandomNo() {
		Cursor cursor = app.getContentResolver().query(Uri.parse("content://kr.co.mivovex.RetailMode.shopdemoCP"), null, null, null, null);
		assertTrue(cursor.moveToFirst());
		return cursor.getInt(0);
	}

	@Test
	public void appStartWithServiceEnabledStartsWatchdogAndSendsOn() {
		app.setRetailServiceEnabled(true);
		app.onCreate();
		startServiceAsStarted();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertNotNull(alarm);
		assertEquals(3 * 60 * 1000, alarm.getIntervalMs());
		// Allows slack: the first trigger only has to be at least two minutes ahead, not exactly
		// three.
		assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis() + 2 * 60 * 1000);
		// onCreate registers exactly one screen-off receiver.
		assertEquals(1, shadowApp.getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());

		Intent on = lastBroadcast("shopdemo_on");
		assertEquals(app.getPackageName(), on.getStringExtra("package"));
		assertEquals(providerRandomNo(), on.getIntExtra("randomno", -1));
	}

	@Test
	public void appStartWithServiceDisabledStartsNothing() {
		// The service is not enabled here, so no service starts, but the screen-off receiver is
		// still registered.
		app.onCreate();
		assertNull(shadowApp.getNextStartedService());
		assertEquals(1, shadowApp.getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());
	}

	@Test
	public void stoppingServiceCancelsAlarmAndSendsOff() {
		app.setRetailServiceEnabled(true);
		app.onCreate();
		ServiceController<RetailModeService> service = startServiceAsStarted();
		service.destroy();

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertNull(alarms.getNextScheduledAlarm());
		// After destroy the test expects the screen-off receiver to be gone as well as the alarm.
		assertEquals(0, shadowApp.getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size());
		Intent off = lastBroadcast("shopdemo_off");
		assertEquals(app.getPackageName(), off.getStringExtra("package"));
		assertEquals(providerRandomNo(), off.getIntExtra("randomno", -1));
	}

	@Test
	public void providerServesEachNewRandomNo() {
		int first = shopdemoCP.generateRandomNo(app);
		assertEquals(first, providerRandomNo());
		int second = shopdemoCP.generateRandomNo(app);
		assertEquals(second, providerRandomNo());
	}

	/**
	 * Enables the service, makes PowerManager report the screen off, then idles the main looper so
	 * the receiver actually runs.
	 */
	private void screenOff() {
		app.setRetailServiceEnabled(true);
		shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsScreenOn(false);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void screenOffWithCoverOpenStartsPlayer() {
		screenOff();
		Intent started = shadowApp.getNextStartedActivity();
		assertEquals(ActPlayer.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void screenOffWithCoverClosedSuppressesCoverUi() {
		// SystemConfig.isCoverOpen reads this sticky intent, so a closed cover is seen without any
		// receiver running.
		app.sendStickyBroadcast(new Intent("com.samsung.cover.OPEN").putExtra("coverOpen", false));
		screenOff();
		assertNull(shadowApp.getNextStartedActivity());
		Intent suppress = lastBroadcast("com.samsung.cover.STATE_CHANGE");
		assertTrue(suppress.getBooleanExtra("suppressCoverUI", false));
	}

	@Test
	public void screenOffOutsideScheduleDoesNothing() {
		// 02:00 local time with scheduling on; the test expects the stored window to exclude it,
		// so neither the player nor the cover broadcast happens.
		setLocalTime(120);
		app.setScheduleEnabled(true);
		screenOff();
		assertNull(shadowApp.getNextStartedActivity());
		assertNull(lastBroadcast("com.samsung.cover.STATE_CHANGE"));
	}

	/**
	 * Sets only the hours; the stored minutes stay as they are.
	 */
	private int status(int startHour, int endHour) {
		app.setScheduleStartTimeHour(startHour);
		app.setScheduleEndTimeHour(endHour);
		return app.getScheduleStatus();
	}

	@Test
	public void scheduleAndLocaleRules() {
		// At 02:00 with scheduling off, the status is ON. With it on: 9-22 excludes 02:00, 1-3
		// includes it, 22-6 wraps past midnight and includes it, 22-1 wraps but ends before 02:00,
		// and 5-5 counts as ON.
		setLocalTime(120); // 02:00
		assertEquals(RetailModeApp.SCHEDULE_STATUS_ON, status(9, 22));
		app.setScheduleEnabled(true);
		assertEquals(RetailModeApp.SCHEDULE_STATUS_OFF, status(9, 22));
		assertEquals(RetailModeApp.SCHEDULE_STATUS_ON, status(1, 3));
		assertEquals(RetailModeApp.SCHEDULE_STATUS_ON, status(22, 6));
		assertEquals(RetailModeApp.SCHEDULE_STATUS_OFF, status(22, 1));
		assertEquals(RetailModeApp.SCHEDULE_STATUS_ON, status(5, 5));

		// zh_HK, zh_TW and pt_BR keep the full code as the language, and the other codes reduce to
		// their language part. "de" is rejected, so fr_FR stays stored.
		String[][] cases = { { "zh_HK", "zh_HK" }, { "zh_TW", "zh_TW" }, { "pt_BR", "pt_BR" }, { "zh_CN", "zh" },
				{ "pt_PT", "pt" }, { "fr_FR", "fr" } };
		for (String[] c : cases) {
			app.setLocaleRetailMode(c[0]);
			assertEquals(c[0], app.getLocaleRetailMode());
			assertEquals(c[1], app.getLocaleLanguage());
		}
		app.setLocaleRetailMode("de");
		assertEquals("fr_FR", app.getLocaleRetailMode());
	}
}
