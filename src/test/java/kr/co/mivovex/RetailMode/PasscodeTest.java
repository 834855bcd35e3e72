/*
 * Robolectric tests that drive ActPasscode with its digit buttons, hardware keys and back
 * handling. The default code 5444 opens ActSetting and finishes the screen. A wrong code keeps the
 * screen and shows a message that changes after eleven failures. CHECK_NEW mode asks for the
 * current code and then a new code twice, storing it only when both entries match.
 */
package kr.co.mivovex.RetailMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.co.mivovex.RetailMode.K.R;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
	/**
	 * DIGITS[d] is the button for digit d; tap depends on this order.
	 */
	private static final int[] DIGITS = { R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
			R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9 };
	private RetailModeApp app;

	@Before
	public void setUp() {
		app = (RetailModeApp) RuntimeEnvironment.getApplication();
	}

	/** Launches ActPasscode as the launcher does, or with the given mode extra. */
	private ActPasscode launch(Integer mode) {
		Intent intent = new Intent(app, ActPasscode.class);
		if (mode != null) {
			intent.putExtra("mode", mode);
		}
		return Robolectric.buildActivity(ActPasscode.class, intent).setup().get();
	}

	private void tap(ActPasscode act, String digits) {
		for (char c : digits.toCharArray()) {
			// c - '0' turns a digit character into its index, so only '0' to '9' may be passed.
			act.findViewById(DIGITS[c - '0']).performClick();
		}
	}

	private String detail(ActPasscode act) {
		return ((TextView) act.findViewById(R.id.tvInfoDetail)).getText().toString();
	}

	/**
	 * Takes and consumes the next started activity, so a second call sees only later starts.
	 */
	private boolean opensSettings(ActPasscode act) {
		Intent next = shadowOf(act).getNextStartedActivity();
		return next != null && ActSetting.class.getName().equals(next.getComponent().getClassName());
	}

	@Test
	public void defaultPasscodeOpensSettingsAndWrongOneStays() {
		ActPasscode act = launch(null);
		assertEquals(app.getString(R.string.str_passcode_title), ((TextView) act.findViewById(R.id.tvInfoTitle)).getText().toString());
		tap(act, "1234");
		assertEquals(app.getString(R.string.str_passcode_detail_wrong), detail(act));
		assertFalse(act.isFinishing());
		assertNull(shadowOf(act).getNextStartedActivity());
		// The first wrong entry plus ten more makes eleven failures, which switches the message to
		// wrong11.
		for (int i = 0; i < 10; i++) {
			tap(act, "0000");
		}
		assertEquals(app.getString(R.string.str_passcode_detail_wrong11), detail(act));

		tap(act, "5444");
		assertTrue(opensSettings(act));
		assertTrue(act.isFinishing());
		assertFalse(app.isFirstPasscode());
	}

	@Test
	public void hardwareKeysAndBackButtonEnterAndDeleteDigits() {
		ActPasscode act = launch(null);
		// DEL removes the 9. After the tapped 1, the back button removes only that last digit, so
		// the digits left by these keys plus "44" must form 5444.
		int[] keys = { KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_D };
		for (int key : keys) {
			act.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
		}
		assertEquals(View.VISIBLE, act.findViewById(R.id.ivDot1).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.ivDot2).getVisibility());
		tap(act, "1");
		act.findViewById(R.id.btnBack).performClick();
		assertEquals(View.GONE, act.findViewById(R.id.ivDot2).getVisibility());
		tap(act, "44");
		assertTrue(opensSettings(act));
	}

	@Test
	public void changeFlowStoresNewPasscode() {
		// In CHECK_NEW mode, 5444 is first checked as the current code before the title asks for a
		// new one.
		ActPasscode act = launch(ActPasscode.MODE.CHECK_NEW);
		tap(act, "5444");
		assertEquals(app.getString(R.string.str_passcode_title_new), ((TextView) act.findViewById(R.id.tvInfoTitle)).getText().toString());
		tap(act, "1234");
		// The confirmation does not match, so the stored code stays 5444. The retry below confirms
		// against the first new entry, which is kept.
		tap(act, "1235");
		assertEquals(app.getString(R.string.str_passcode_detail_wrong_confirm), detail(act));
		assertEquals("5444", app.getPasscode());
		tap(act, "1234");
		assertEquals("1234", app.getPasscode());
		assertTrue(opensSettings(act));

		// A fresh check screen rejects the old code and accepts the new one.
		ActPasscode check = launch(null);
		tap(check, "5444");
		assertFalse(opensSettings(check));
		tap(check, "1234");
		assertTrue(opensSettings(check));
	}

	@Test
	public void backInChangeFlowReturnsToSettings() {
		ActPasscode act = launch(ActPasscode.MODE.CHECK_NEW);
		// Back during a change returns to settings and leaves the code untouched.
		act.onBackPressed();
		assertTrue(opensSettings(act));
		assertEquals("5444", app.getPasscode());
	}
}
