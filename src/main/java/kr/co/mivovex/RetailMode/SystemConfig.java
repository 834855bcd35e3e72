/*
 * Device settings the retail mode touches, each through the Android API an app can reach: the
 * cover state from the last sticky cover broadcast, full window brightness, the configuration's
 * locale and the accelerometer-rotation setting. Stock Android has no factory mode, so
 * isFactoryUserMode is a stand-in that reports none.
 */
package kr.co.mivovex.RetailMode;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public class SystemConfig {

	public static boolean isFactoryUserMode() {
		return false;
	}

	public static boolean isCoverOpen(Context context) {
		Intent cover = context.registerReceiver(null, new IntentFilter("com.samsung.cover.OPEN"));
		return cover == null || cover.getBooleanExtra("coverOpen", true);
	}

	public static void setScreenBrightness100(Context context, Window window) {
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		window.setAttributes(lp);
	}

	public static void setLocaleDCT(Context context, String language, String country) {
		Resources res = context.getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.setLocale(new Locale(language, country));
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public static void setRotateUnlock(Context context) {
		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
	}
}
