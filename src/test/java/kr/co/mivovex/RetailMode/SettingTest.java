/*
 * One Robolectric test walks all 8 rows of ActSetting by list position. It checks each setting
 * stored in RetailModeApp and the service intents, dialogs and activity start that each row
 * triggers.
 */
package kr.co.mivovex.RetailMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import kr.co.mivovex.RetailMode.K.R;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void eachRowChangesItsSetting() {
		ActSetting act = Robolectric.buildActivity(ActSetting.class).setup().get();
		RetailModeApp app = (RetailModeApp) act.getApplication();
		ListView list = (ListView) act.findViewById(R.id.list);
		assertEquals(8, list.getAdapter().getCount());

		// Row 1 turns the service on and records a start intent; a second click turns it off and
		// records a stop for the same service.
		shadowOf(list).performItemClick(1);
		assertTrue(app.isRetailServiceEnabled());
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(RetailModeService.class.getName(), service.getComponent().getClassName());
		assertEquals("action.alarm.start", service.getAction());
		shadowOf(list).performItemClick(1);
		assertFalse(app.isRetailServiceEnabled());
		assertEquals(RetailModeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		// In fresh app state the sound row reads "On".
		assertEquals("On", soundRowText(list));
		shadowOf(list).performItemClick(2);
		assertFalse(app.getSoundEnable());
		assertEquals("Off", soundRowText(list));
		shadowOf(list).performItemClick(3);
		assertTrue(app.isScheduleEnabled());

		shadowOf(list).performItemClick(4);
		TimePickerDialog start = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime and then the positive button fire onTimeSet; idling lets the write run.
		start.updateTime(7, 30);
		start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(7, app.getScheduleStartTimeHour());
		assertEquals(30, app.getScheduleStartTimeMinute());

		shadowOf(list).performItemClick(5);
		TimePickerDialog end = (TimePickerDialog) ShadowDialog.getLatestDialog();
		end.updateTime(23, 15);
		end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(23, app.getScheduleEndTimeHour());
		assertEquals(15, app.getScheduleEndTimeMinute());

		shadowOf(list).performItemClick(6);
		AlertDialog timeout = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the timeout list stores 15000, which getValue labels "15 seconds".
		shadowOf(timeout).clickOnItem(0);
		assertEquals(15000, app.getTimeout());
		assertEquals("15 seconds", act.getValue(R.string.screen_timeout));

		shadowOf(list).performItemClick(7);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("zh_HK", app.getLocaleRetailMode());

		// Row 0 comes last because it finishes the activity.
		shadowOf(list).performItemClick(0);
		Intent change = shadowOf(act).getNextStartedActivity();
		assertEquals(ActPasscode.class.getName(), change.getComponent().getClassName());
		assertEquals(ActPasscode.MODE.CHECK_NEW, change.getIntExtra("mode", -1));
	}

	private static String soundRowText(ListView list) {
		// Builds row 2 straight from the adapter, so the text reflects the current value without a
		// layout pass.
		View row = list.getAdapter().getView(2, null, list);
		return ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
	}
}
