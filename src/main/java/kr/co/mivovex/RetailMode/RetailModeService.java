/*
 * Service behind the retail mode: each start, whether from RetailModeApp.onCreate
 * (action.alarm.start) or from the 3-minute watchdog alarm (action.alarm.schedule), runs the app's
 * alarmStart; stopping it runs alarmStop, which cancels the alarm and sends shopdemo_off.
 */
package kr.co.mivovex.RetailMode;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RetailModeService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		((RetailModeApp) getApplication()).alarmStart();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((RetailModeApp) getApplication()).alarmStop();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
