/*
 * Application-wide state for a retail demo mode: settings kept in two SharedPreferences files, a
 * repeating watchdog alarm aimed at RetailModeService, and a runtime receiver for screen-off. At
 * process start, onCreate restarts the service when the stored enabled flag is set and registers
 * the receiver. alarmStart and alarmStop are a pair that share lockObject: they create or cancel
 * the alarm, register or unregister the receiver, and broadcast an on or off message. When the
 * screen turns off, mReceiver checks the enabled flag and the schedule window, then calls
 * wakeupScreenAndStartPlay. That either opens ActPlayer or broadcasts a request to suppress the
 * cover UI.
 */
package kr.co.mivovex.RetailMode;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;
import java.util.List;

import kr.co.mivovex.RetailMode.K.shopdemoCP;

public class RetailModeApp extends Application {
	private static final String LOG_TAG = "RetailModeApp"; // Basic TAG name for
	// logmonitor
	private static boolean isDebug = false; // flag of debugging
	/**
	 * Settings file for most keys; the locale keys are read from preferences_share_name instead,
	 * so new accessors must pick the file that already holds their key.
	 */
	private static String preferences_name = "retailmode_config"; // preference
	// name
	private static String preferences_share_name = "RetailMode"; // share
	// preference
	// name

	private PendingIntent mAlarmWatchDog;
	/**
	 * Guards mAlarmWatchDog and isRegistered; Java monitors are reentrant, so alarmStart and
	 * alarmStop can call the register helpers, which lock this same object again, without
	 * deadlocking.
	 */
	private Object lockObject = new Object();

	/** Shared preferences of the Retail Mode application. */
	public SharedPreferences mSharedPreferences;

	/**
	 * Status - {@code SCHEDULE_STATUS_ON} - Set the schedule state as ON, we
	 * can start playing at when the screen off. {@code SCHEDULE_STATUS_OFF} -
	 * Set the schedule state as OFF, we can not start playing at when the
	 * screen off
	 */
	public static int SCHEDULE_STATUS_ON = 1;
	public static int SCHEDULE_STATUS_OFF = 2;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (isDebug)
			Log.d(LOG_TAG, "onConfigurationChanged");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (isDebug)
			Log.d(LOG_TAG, "onCreate");
		// restart RetailModeService if it was operating
		if (!this.getRetailModeServiceEnabled() && this.isRetailServiceEnabled()) {
			// Reached when the stored flag says enabled but no RetailModeService is running; the
			// flag is written again so it stays true.
			this.startRetailModeService();
			this.setRetailServiceEnabled(true);
		}else if (this.getRetailModeServiceEnabled() && this.isRetailServiceEnabled() && mAlarmWatchDog == null) {
			// Reached when the service is already running but this instance holds no watchdog
			// PendingIntent; the start intent is sent again all the same.
			this.startRetailModeService();
			this.setRetailServiceEnabled(true);
		}
		// Registered on every start whatever the enabled flag says; mReceiver itself checks
		// isRetailServiceEnabled before it acts.
		this.registerForScreenOffBroadcast();
	}

	private boolean getRetailModeServiceEnabled() {
		// getRunningServices returns at most this many entries, and a match is by fully qualified
		// class name only.
		int numOfServices = 1024; // Max no. of service
		boolean isRunning = false; // Running state
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> RS = am.getRunningServices(numOfServices);
		if (RS != null && RS.size() > 0) {
			for (int i = 0; i < RS.size(); i++) {
				ActivityManager.RunningServiceInfo rsi = RS.get(i);
				String str = rsi.service.getClassName();
				if (str.equals(RetailModeService.class.getName())) {
					isRunning = true;
					break;
				}
			}
		}
		return isRunning;
	}

	private void startRetailModeService() {
		Intent intRetailMode = new Intent();
		// Explicit component by package and class name; this action differs from the
		// action.alarm.schedule action carried by the watchdog alarm.
		intRetailMode.setClassName(this.getPackageName(), RetailModeService.class.getName());
		intRetailMode.setAction("action.alarm.start");
		this.startService(intRetailMode);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (isDebug)
			Log.d(LOG_TAG, "onLowMemory");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		if (isDebug)
			Log.d(LOG_TAG, "onTerminate");
		alarmStop();
	}

	/**
	 * To start alarm. Register {@code mReceiver} for screen-off broadcast.
	 * 
	 * @see #mReceiver
	 */
	public void alarmStart() {
		if (isDebug)
			Log.d(LOG_TAG, "alarmStart");
		synchronized (lockObject) {
			// Only one alarm is held per instance; a second alarmStart while one is held just
			// registers again (a no-op) and resends the on broadcast.
			if (mAlarmWatchDog == null) {
				Intent intent = new Intent(this, RetailModeService.class);
				intent.setAction("action.alarm.schedule");
				// Request code 10100 with flags 0 identifies this PendingIntent; the reference is
				// kept so that alarmStop can cancel exactly this one.
				mAlarmWatchDog = PendingIntent.getService(this, 10100, intent, 0);
				final long MINUTE_PERIOD = 3;
				final long MIN_TIME = MINUTE_PERIOD * 60 * 1000; // period in ms
				// The first trigger is due 3 minutes from now and then every 3 minutes;
				// RTC_WAKEUP wakes the device for each trigger.
				long firsttime = System.currentTimeMillis() + MIN_TIME;
				AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				alarm.setRepeating(AlarmManager.RTC_WAKEUP, firsttime, MIN_TIME, mAlarmWatchDog);
			}
			// Called while lockObject is held; the helper locks the same monitor again, which
			// reentrancy allows.
			registerForScreenOffBroadcast();
			sendFWRetailModeStartBroadcast();
		}
	}

	/**
	 * To stop alarm. Unregister {@code mReceiver} for screen-off broadcast.
	 * 
	 * @see #mReceiver
	 */
	public void alarmStop() {
		if (isDebug)
			Log.d(LOG_TAG, "alarmStop");
		synchronized (lockObject) {
			if (mAlarmWatchDog != null) {
				AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				mgr.cancel(mAlarmWatchDog);
				// Clearing the reference lets the next alarmStart schedule a fresh alarm instead
				// of skipping creation.
				mAlarmWatchDog = null;
			}
			unregisterForScreenOffBroadcast();
			sendFWRetailModeStopBroadcast();
		}
	}

	/**
	 * Send Retail Mode start broadcast message.
	 */
	private void sendFWRetailModeStartBroadcast() {
		Intent intent = new Intent();
		intent.setAction("shopdemo_on");
		intent.putExtra("package", getPackageName());//$NON-NLS-1$
		// The off broadcast sends the same two extras; randomno is fetched anew from shopdemoCP on
		// each send.
		intent.putExtra("randomno", shopdemoCP.generateRandomNo(this));//$NON-NLS-1$
		sendBroadcast(intent);
	}

	/**
	 * Send Retail Mode stop broadcast message.
	 */
	private void sendFWRetailModeStopBroadcast() {
		Intent intent = new Intent();
		intent.setAction("shopdemo_off");
		intent.putExtra("package", getPackageName());//$NON-NLS-1$
		intent.putExtra("randomno", shopdemoCP.generateRandomNo(this));//$NON-NLS-1$
		sendBroadcast(intent);
	}

	/**
	 * Tracks whether mReceiver is registered, so it is never registered twice and never
	 * unregistered while not registered, which would throw IllegalArgumentException.
	 */
	boolean isRegistered = false;

	/**
	 * Register receiver for screen-off broadcast.
	 */
	private void registerForScreenOffBroadcast() {
		synchronized (lockObject) {
			if (isRegistered == false) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_SCREEN_OFF);
				// ACTION_SCREEN_OFF reaches only receivers registered at runtime, not ones
				// declared in the manifest, so it has to be registered here in code.
				registerReceiver(mReceiver, filter);
				isRegistered = true;
			}
		}
	}

	/**
	 * Unregister receiver for screen-off broadcast.
	 */
	private void unregisterForScreenOffBroadcast() {
		synchronized (lockObject) {
			if (isRegistered == true) {
				unregisterReceiver(mReceiver);
				isRegistered = false;
			}
		}
	}

	/**
	 * Broadcast receiver for screen-off broadcast.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		// Runs on the main thread each time the screen turns off while the receiver is registered.
		public void onReceive(Context context, Intent intent) {
			if (isDebug)
				Log.d(LOG_TAG, "onReceive");
			if (isDebug)
				Log.d(LOG_TAG, "onReceive : " + intent.getAction());
			if (intent != null) {
				String action = intent.getAction();
				if (action != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
					// Plays only when the stored service flag is on and the current time is inside
					// the schedule window, or when the schedule is disabled.
					if (isRetailServiceEnabled() && getScheduleStatus() == SCHEDULE_STATUS_ON) {
						wakeupScreenAndStartPlay();
					}
				}
			}
		}
	};

	/**
	 * @return Magic passcode to enter.
	 */
	public String getPasscode() {
		// Each accessor fetches the preferences again and stores them in mSharedPreferences, so
		// the field holds whichever file was read last.
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		String ret = mSharedPreferences.getString("passcode", "5444");
		return ret;
	}

	/**
	 * Store passcode.
	 * 
	 * @param passcode
	 *            New passcode to be stored
	 */
	public void setPasscode(String passcode) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		// commit() writes synchronously; its boolean result is ignored here and in every setter
		// below.
		mSharedPreferences.edit().putString("passcode", passcode).commit();
	}

	/**
	 * @return First time running state.
	 */
	public boolean isFirstPasscode() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		// Stays true until setFirstPasscode(false) is stored.
		boolean ret = mSharedPreferences.getBoolean("first", true);
		return ret;
	}

	/**
	 * Store first time running state.
	 * 
	 * @param isFisrtValue
	 *            set first time running state.
	 */
	public void setFirstPasscode(boolean isFisrtValue) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putBoolean("first", isFisrtValue).commit();
	}

	/**
	 * @return Timeout in ms.
	 */
	public int getTimeout() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		// Defaults to 60000 ms, one minute, when never set.
		int ret = mSharedPreferences.getInt("timeout", 60000);
		return ret;
	}

	/**
	 * Store timeout value.
	 * 
	 * @param timeout
	 *            timeout in ms
	 */
	public void setTimeout(int timeout) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putInt("timeout", timeout).commit();
	}

	/**
	 * @return RetailMode locale language. (Format = "%s_%s")
	 */
	public String getLocaleRetailMode() {
		// Builds a string such as en_US. If the device locale has no country, the stored country
		// is empty and the result is en_, which getLocaleLanguage treats as invalid.
		return String.format("%s_%s", this.getLocaleRetailModeLanguage(), this.getLocaleRetailModeCountry());
	}

	/**
	 * @return RetailMode locale language.
	 */
	public String getLocaleRetailModeLanguage() {
		mSharedPreferences = getSharedPreferences(preferences_share_name, MODE_PRIVATE);
		String ret = mSharedPreferences.getString("language", "--");
		// The value -- marks a missing key. The first call copies the device language and saves
		// it, so later changes to the device locale no longer affect the result until
		// setLocaleRetailMode overrides it.
		if ("--".equals(ret)) {
			// If this is a first time, the data isn't exist.
			ret = getResources().getConfiguration().locale.getLanguage();
			this.setLocaleRetailModeLanguage(ret);
		}
		return ret;
	}

	private void setLocaleRetailModeLanguage(String locale) {
		mSharedPreferences = getSharedPreferences(preferences_share_name, MODE_PRIVATE);
		mSharedPreferences.edit().putString("language", locale).commit();
	}

	/**
	 * @return RetailMode locale country.
	 */
	public String getLocaleRetailModeCountry() {
		mSharedPreferences = getSharedPreferences(preferences_share_name, MODE_PRIVATE);
		String ret = mSharedPreferences.getString("country", "--");
		// Seeded the same way as the language: the first read stores the device country, which may
		// be an empty string.
		if ("--".equals(ret)) {
			// If this is a first time, the data isn't exist.
			ret = getResources().getConfiguration().locale.getCountry();
			this.setLocaleRetailModeCountry(ret);
		}
		return ret;
	}

	private void setLocaleRetailModeCountry(String locale) {
		mSharedPreferences = getSharedPreferences(preferences_share_name, MODE_PRIVATE);
		mSharedPreferences.edit().putString("country", locale).commit();
	}

	public void setLocaleRetailMode(String locale) {
		// set new locale for retail mode
		if (null != locale && 5 == locale.length()) {
			// Expects the ll_CC form: pt_BR stores pt and BR. The character at index 2 is skipped
			// without any check, and null or any other length leaves both stored values unchanged.
			String language = locale.substring(0, 2);
			String country = locale.substring(3, 5);
			this.setLocaleRetailModeLanguage(language);
			this.setLocaleRetailModeCountry(country);
		}
	}

	/**
	 * @return RetailMode locale language name.
	 */
	public String getLocaleLanguage() {
		String temp = this.getLocaleRetailMode();
		String ret = "en";
		// Any length other than five falls back to en; for example, fr_ from an empty country
		// gives en, not fr.
		if (temp != null && temp.length() == 5) {
			ret = temp.substring(0, 2);
			// Only zh_HK, zh_TW and pt_BR keep their country part; zh_CN yields zh and pt_PT
			// yields pt.
			if (ret.equals("zh")) {
				if (temp.equals("zh_HK")) {
					ret = "zh_HK";
				} else if (temp.equals("zh_TW")) {
					ret = "zh_TW";
				}
			}
			if (ret.equals("pt")) {
				if (temp.equals("pt_BR")) {
					ret = "pt_BR";
				}
			}
		}
		return ret;
	}

	/**
	 * @return Retail Mode service status.
	 */
	public boolean isRetailServiceEnabled() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		boolean ret;
		// The default for a key never written depends on factory user mode; once
		// setRetailServiceEnabled stores a value, that value wins in both modes.
		if (SystemConfig.isFactoryUserMode()) {
			ret = mSharedPreferences.getBoolean("service_enabled", true);

		} else {
			ret = mSharedPreferences.getBoolean("service_enabled", false);
		}
		return ret;
	}

	/**
	 * Turn on/off RetailMode service.
	 * 
	 * @param isEnabled
	 *            True to turn on RetailMode service, false otherwise.
	 */
	public void setRetailServiceEnabled(boolean isEnabled) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putBoolean("service_enabled", isEnabled).commit();
	}

	/**
	 * @return Sound playback status.
	 */
	public boolean getSoundEnable() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		boolean ret = mSharedPreferences.getBoolean("sound", true);
		return ret;
	}

	/**
	 * @return Rotation status.
	 */
	public boolean getRotationEnable() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		boolean ret = mSharedPreferences.getBoolean("rotation", true);
		return ret;
	}

	/**
	 * Store sound playback status.
	 * 
	 * @param value
	 *            True to enable sound playback.
	 */
	public void setSoundEnable(boolean value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putBoolean("sound", value).commit();
	}

	/**
	 * @return Schedule status.
	 */
	public boolean isScheduleEnabled() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		boolean ret = mSharedPreferences.getBoolean("schedule_enabled", false);
		return ret;
	}

	/**
	 * Turn on/off Schedule.
	 * 
	 * @param isEnabled
	 *            boolean value to turn on/off schedule.
	 */
	public void setScheduleEnabled(boolean isEnabled) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putBoolean("schedule_enabled", isEnabled).commit();
	}

	/**
	 * @return Schedule start time (hour).
	 */
	public int getScheduleStartTimeHour() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		// With the end-time defaults, the window runs from 09:00 to 22:00.
		int ret = mSharedPreferences.getInt("schedule_start_time_hour", 9);
		return ret;
	}

	/**
	 * @param value
	 *            schedule start time (hour)
	 */
	public void setScheduleStartTimeHour(int value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putInt("schedule_start_time_hour", value).commit();
	}

	/**
	 * @return Schedule start time (minute).
	 */
	public int getScheduleStartTimeMinute() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		int ret = mSharedPreferences.getInt("schedule_start_time_minute", 0);
		return ret;
	}

	/**
	 * @param value
	 *            schedule start time (minute)
	 */
	public void setScheduleStartTimeMinute(int value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putInt("schedule_start_time_minute", value).commit();
	}

	/**
	 * @return Schedule end time (hour).
	 */
	public int getScheduleEndTimeHour() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		int ret = mSharedPreferences.getInt("schedule_end_time_hour", 22);
		return ret;
	}

	/**
	 * @param value
	 *            schedule end time (hour)
	 */
	public void setScheduleEndTimeHour(int value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putInt("schedule_end_time_hour", value).commit();
	}

	/**
	 * @return Schedule end time (minute).
	 */
	public int getScheduleEndTimeMinute() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		int ret = mSharedPreferences.getInt("schedule_end_time_minute", 0);
		return ret;
	}

	/**
	 * @param value
	 *            schedule end time (minute)
	 */
	public void setScheduleEndTimeMinute(int value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putInt("schedule_end_time_minute", value).commit();
	}

	/**
	 * @return Custom intro movie setting.
	 */
	public String getCustomIntroMovie() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		String ret = mSharedPreferences.getString("custom_intro", "");
		return ret;
	}

	/**
	 * Store custom intro movie setting.
	 * 
	 * @param value
	 *            The custom intro movie string.
	 */
	public void setCustomIntroMovie(String value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putString("custom_intro", value).commit();
	}

	/**
	 * @return Last play tutorial ID.
	 */
	public int getLastTutorial() {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		int ret = mSharedPreferences.getInt("last_tutorial", 0);
		return ret;
	}

	/**
	 * @param value
	 *            Last play tutorial ID
	 */
	public void setLastTutorial(int value) {
		mSharedPreferences = getSharedPreferences(preferences_name, MODE_PRIVATE);
		mSharedPreferences.edit().putInt("last_tutorial", value).commit();
	}

	/**
	 * Checks if the schedule state is ON or OFF. Always ON when the schedule
	 * is disabled.
	 * 
	 * @return Schedule state - {@code SCHEDULE_STATUS_ON},
	 *         {@code SCHEDULE_STATUS_OFF}
	 */
	public int getScheduleStatus() {
		// Stays ON whenever the schedule is disabled, since the time check below is skipped.
		int ret = SCHEDULE_STATUS_ON;
		if (isScheduleEnabled()) {
			int hs = getScheduleStartTimeHour();
			int ms = getScheduleStartTimeMinute();
			int he = getScheduleEndTimeHour();
			int me = getScheduleEndTimeMinute();

			// Times are compared as minutes since midnight; for example, 09:00 is 540 and 22:00 is
			// 1320.
			int startMinute = hs * 60 + ms;
			int endMinute = he * 60 + me;

			Calendar calendar = Calendar.getInstance();
			int h = calendar.get(Calendar.HOUR_OF_DAY);
			int m = calendar.get(Calendar.MINUTE);
			int currentMinute = h * 60 + m;

			// A same-day window is half open: with 540 to 1320, 21:59 (1319) is ON and 22:00
			// (1320) is OFF.
			if (startMinute < endMinute) {
				if ((currentMinute >= startMinute) && (currentMinute < endMinute)) {
					ret = SCHEDULE_STATUS_ON;
				} else {
					ret = SCHEDULE_STATUS_OFF;
				}
			} else {
				// A start not before the end means the window crosses midnight. For 22:00 to 06:00
				// (1320 and 360), OFF covers [360, 1320), so 02:00 (120) is ON. Equal start and
				// end make that range empty, so the status is always ON.
				if ((currentMinute >= endMinute) && (currentMinute < startMinute)) {
					ret = SCHEDULE_STATUS_OFF;
				} else {
					ret = SCHEDULE_STATUS_ON;
				}
			}
		}
		return ret;
	}

	/**
	 * Send broadcast to suppress the cover UI.
	 */
	private void sendDisableCoverUIBroadcast() {
		Intent intent = new Intent("com.samsung.cover.STATE_CHANGE");
		intent.putExtra("suppressCoverUI", true);
		intent.putExtra("sender", "ActPlayerCover");
		sendBroadcast(intent);
	}

	/**
	 * If the screen is off, start ActPlayer when the cover is opened.
	 * Otherwise send the broadcast to suppress the cover UI.
	 */
	public void wakeupScreenAndStartPlay() {
		PowerManager powermanager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acts only if the screen is actually off when the call runs; a null PowerManager means
		// nothing happens.
		if (powermanager != null && !powermanager.isScreenOn()) {
			if (isDebug)
				Log.w(LOG_TAG, "Screen is just turned off!");
			if (SystemConfig.isCoverOpen(this)) {
				Intent intent = new Intent(this, ActPlayer.class);
				// NEW_TASK is needed to start an activity from this non-activity context;
				// CLEAR_TOP clears activities above an existing ActPlayer in the task instead of
				// stacking another.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				this.startActivity(intent);
			} else {
				// do not start ActPlayerCover from here.
				if (isDebug)
					Log.d(LOG_TAG, "sendDisableCoverUIBroadcast");
				// With the cover closed, no activity is started here; the broadcast carries
				// suppressCoverUI true and a sender name as its extras.
				sendDisableCoverUIBroadcast();

				// Bound to the calling thread's looper; called from mReceiver that is the main
				// thread, so the runnable runs after onReceive returns.
				Handler rhandler = new Handler();
				rhandler.post(new Runnable() {
					public void run() {
						if (isDebug)
							Log.d(LOG_TAG, "start ActPlayerCover");
					}
				});
			}
		}
	}
}
