/*
 * The settings screen that ActPasscode opens after a correct passcode. Each row of the list shows
 * one stored setting and changes it through RetailModeApp's setters: change passcode, service,
 * sound, play-time scheduling with its start and end times, screen timeout and locale.
 */
package kr.co.mivovex.RetailMode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import kr.co.mivovex.RetailMode.K.R;

/**
 * Settings list in which each row is a string resource id from ROWS. The same id is the row's
 * label, its key in getValue and its key in onRowClick. Values are read from RetailModeApp each
 * time a row is drawn, so after a setter runs, the list only has to be redrawn.
 */
public class ActSetting extends Activity {
	/**
	 * Set in onCreate; every read and write of a setting goes through it.
	 */
	RetailModeApp mApp;
	ListView mList;

	/**
	 * Screen order of the rows. A list position indexes this array, so reordering it moves both
	 * the label and the click action of that position, and SettingTest's positions 0 to 7 follow
	 * this order.
	 */
	static final int[] ROWS = { R.string.change_passcode, R.string.service_enable, R.string.sound_enable,
			R.string.play_time_scheduling, R.string.start_time, R.string.end_time, R.string.screen_timeout,
			R.string.select_locale };

	/** Locale values in the ll_CC form that setLocaleRetailMode stores. */
	static final String[] LOCALES = { "en_US", "zh_CN", "zh_HK", "zh_TW", "pt_BR" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		mApp = (RetailModeApp) getApplication();
		mList = (ListView) findViewById(R.id.list);
		// ArrayAdapter needs objects, so the ids are boxed into an Integer array of the same
		// length; getView replaces the text the adapter puts in text1.
		Integer[] rows = new Integer[ROWS.length];
		for (int i = 0; i < ROWS.length; i++) {
			rows[i] = ROWS[i];
		}
		// simple_list_item_2 holds two text views: text1 gets the label and text2 the current
		// value, both refilled on every redraw.
		mList.setAdapter(new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_2, android.R.id.text1, rows) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((TextView) v.findViewById(android.R.id.text1)).setText(ROWS[position]);
				((TextView) v.findViewById(android.R.id.text2)).setText(getValue(ROWS[position]));
				return v;
			}
		});
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list shows exactly ROWS.length rows, so a position maps straight to a row
				// id.
				onRowClick(ROWS[position]);
			}
		});
	}

	private String getOnOff(boolean value) {
		return getString(value ? R.string.on : R.string.off);
	}

	/**
	 * Returns the current value text for a row id; change_passcode and unknown ids give an empty
	 * string, so their second line stays blank.
	 */
	String getValue(int row) {
		switch (row) {
		case R.string.service_enable:
			return getOnOff(mApp.isRetailServiceEnabled());
		case R.string.sound_enable:
			return getOnOff(mApp.getSoundEnable());
		case R.string.play_time_scheduling:
			return getOnOff(mApp.isScheduleEnabled());
		case R.string.start_time:
			// 24-hour time, zero padded: hour 7 and minute 5 show as "07:05".
			return String.format("%02d:%02d", mApp.getScheduleStartTimeHour(), mApp.getScheduleStartTimeMinute());
		case R.string.end_time:
			return String.format("%02d:%02d", mApp.getScheduleEndTimeHour(), mApp.getScheduleEndTimeMinute());
		case R.string.screen_timeout:
			// The two arrays are parallel: entries[i] labels the value values[i], so entries needs
			// at least as many items as values. Each value must parse as an int. A stored timeout
			// that matches no value shows as the raw number, for example "45000".
			String[] entries = getResources().getStringArray(R.array.screen_timeout_entries);
			String[] values = getResources().getStringArray(R.array.screen_timeout_values);
			for (int i = 0; i < values.length; i++) {
				if (Integer.parseInt(values[i]) == mApp.getTimeout()) {
					return entries[i];
				}
			}
			return String.valueOf(mApp.getTimeout());
		case R.string.select_locale:
			return mApp.getLocaleRetailMode();
		default:
			return "";
		}
	}

	/**
	 * Makes the list call getView again, so every row rereads its value from mApp.
	 */
	private void refresh() {
		((ArrayAdapter<?>) mList.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * One picker serves both time rows: isStart chooses which stored hour and minute seed the
	 * dialog and which pair is written on confirm. The last argument selects the 24-hour view.
	 */
	private void showTimePicker(final boolean isStart) {
		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				if (isStart) {
					mApp.setScheduleStartTimeHour(hourOfDay);
					mApp.setScheduleStartTimeMinute(minute);
				} else {
					mApp.setScheduleEndTimeHour(hourOfDay);
					mApp.setScheduleEndTimeMinute(minute);
				}
				refresh();
			}
		}, isStart ? mApp.getScheduleStartTimeHour() : mApp.getScheduleEndTimeHour(),
				isStart ? mApp.getScheduleStartTimeMinute() : mApp.getScheduleEndTimeMinute(), true).show();
	}

	/**
	 * Toggle rows flip the stored boolean and redraw at once; picker and list rows write only when
	 * the user confirms a choice.
	 */
	void onRowClick(int row) {
		switch (row) {
		case R.string.change_passcode:
			Intent intent = new Intent(this, ActPasscode.class);
			intent.putExtra("mode", ActPasscode.MODE.CHECK_NEW);
			startActivity(intent);
			// This screen closes; PasscodeTest expects ActPasscode to open settings again when the
			// change is done or backed out.
			finish();
			break;
		case R.string.service_enable:
			// The new state is stored before the service is started or stopped.
			boolean enable = !mApp.isRetailServiceEnabled();
			mApp.setRetailServiceEnabled(enable);
			Intent service = new Intent();
			// Explicit component, so the intent targets this app's RetailModeService.
			service.setClassName(getPackageName(), RetailModeService.class.getName());
			if (enable) {
				service.setAction("action.alarm.start");
				startService(service);
			} else {
				// No action is needed to stop the service; its onDestroy runs alarmStop.
				stopService(service);
			}
			refresh();
			break;
		case R.string.sound_enable:
			mApp.setSoundEnable(!mApp.getSoundEnable());
			refresh();
			break;
		case R.string.play_time_scheduling:
			mApp.setScheduleEnabled(!mApp.isScheduleEnabled());
			refresh();
			break;
		case R.string.start_time:
		case R.string.end_time:
			showTimePicker(row == R.string.start_time);
			break;
		case R.string.screen_timeout:
			// Made final for the listener: which indexes both the shown entries and these values,
			// so item 0 stores values[0], which SettingTest expects to be 15000.
			final String[] values = getResources().getStringArray(R.array.screen_timeout_values);
			new AlertDialog.Builder(this).setTitle(R.string.screen_timeout)
					.setItems(R.array.screen_timeout_entries, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mApp.setTimeout(Integer.parseInt(values[which]));
							refresh();
						}
					}).show();
			break;
		case R.string.select_locale:
			new AlertDialog.Builder(this).setTitle(R.string.select_locale)
					.setItems(LOCALES, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// which indexes LOCALES directly, and the dialog shows the raw codes:
							// item 2 stores "zh_HK".
							mApp.setLocaleRetailMode(LOCALES[which]);
							refresh();
						}
					}).show();
			break;
		default:
			break;
		}
	}
}
