/*
 * Robolectric tests of ActPlayer. It plays the intro resource at full brightness, mutes when sound
 * is off, applies the stored locale and turns on rotation within 15 seconds of fake time, and
 * finishes on a touch release. Other tests cover closing when the cover shuts or the schedule
 * turns off, choosing a caption by playback position, cycling through screensaver movies in name
 * order, and Background2View's drawing.
 */
package kr.co.mivovex.RetailMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import kr.co.mivovex.RetailMode.K.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/** Starts ActPlayer the way wakeupScreenAndStartPlay does. */
	private ActivityController<ActPlayer> start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActPlayer.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityController<ActPlayer> controller = Robolectric.buildActivity(ActPlayer.class, intent).setup();
		// Idles so that work posted during startup runs before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private ShadowVideoView video(ActPlayer act) {
		return shadowOf(act.mVideoView);
	}

	@Test
	public void playsIntroWithSettingsAndClosesOnTouch() {
		RetailModeApp app = (RetailModeApp) RuntimeEnvironment.getApplication();
		app.setSoundEnable(false);
		ActPlayer act = start().get();
		assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.intro, video(act).getVideoURIString());
		assertEquals(ShadowVideoView.START, video(act).getCurrentVideoState());
		// 1.0f is BRIGHTNESS_OVERRIDE_FULL, the value setScreenBrightness100 sets.
		assertEquals(1.0f, act.getWindow().getAttributes().screenBrightness, 0f);

		MediaPlayer player = new MediaPlayer();
		// Robolectric does not prepare media, so the prepared listener is called by hand; with
		// sound off, the test expects volume 0.
		video(act).getOnPreparedListener().onPrepared(player);
		assertEquals(0.0f, shadowOf(player).getLeftVolume(), 0f);

		app.setLocaleRetailMode("pt_BR");
		// The locale is changed after start; 15 seconds of fake time must be enough for the player
		// to apply pt_BR as the language "pt" and to set the rotation setting to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals("pt", act.getResources().getConfiguration().locale.getLanguage());
		assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));

		long now = SystemClock.uptimeMillis();
		// A press alone leaves the player open; the release closes it.
		act.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(act.isFinishing());
		act.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(act.isFinishing());
	}

	@Test
	public void closesOnCoverClosedAndWhenScheduleIsOff() {
		ActPlayer act = start().get();
		// A cover-open intent with true keeps the player; with false it finishes.
		act.sendBroadcast(new Intent("com.samsung.cover.OPEN").putExtra("coverOpen", true));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(act.isFinishing());
		act.sendBroadcast(new Intent("com.samsung.cover.OPEN").putExtra("coverOpen", false));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.isFinishing());

		RetailModeApp app = (RetailModeApp) RuntimeEnvironment.getApplication();
		ActPlayer playing = start().get();
		TimeZone zone = TimeZone.getDefault();
		// 02:00 local time with scheduling turned on: a running player must finish within 300 ms,
		// and a newly started one finishes at once. try/finally restores the zone because this
		// class has no tearDown.
		AppServiceTest.setLocalTime(120);
		try {
			app.setScheduleEnabled(true);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			assertTrue(playing.isFinishing());
			assertTrue(start().get().isFinishing());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void showsCaptionForPlaybackPosition() {
		ActPlayer act = start().get();
		TextView subtitle = act.subtitle;
		// seekTo sets the position that update reads. Against the bundled captions, 1500 ms shows
		// the first caption, 3500 ms falls in a gap and hides the view, 4200 ms shows the second
		// caption, and 500 ms comes before any caption and hides it.
		act.mVideoView.seekTo(1500);
		act.update();
		assertEquals(View.VISIBLE, subtitle.getVisibility());
		assertEquals("Welcome to the demo", subtitle.getText().toString());
		act.mVideoView.seekTo(3500);
		act.update();
		assertEquals(View.GONE, subtitle.getVisibility());
		act.mVideoView.seekTo(4200);
		act.update();
		assertEquals("Pick it up and try it", subtitle.getText().toString());
		act.mVideoView.seekTo(500);
		act.update();
		assertEquals(View.GONE, subtitle.getVisibility());
	}

	@Test
	public void screensaverMoviesJoinRotationAfterIntro() throws Exception {
		// Empty files are enough: b.avi is created before a.mp4, yet a.mp4 plays first, so the
		// order is by name. notes.txt is skipped, and after the last movie the intro plays again.
		File dir = new File(Environment.getExternalStorageDirectory(), "Movies/livedemo_screensaver");
		assertTrue(dir.mkdirs());
		assertTrue(new File(dir, "b.avi").createNewFile());
		assertTrue(new File(dir, "a.mp4").createNewFile());
		assertTrue(new File(dir, "notes.txt").createNewFile());
		ActPlayer act = start().get();
		String intro = video(act).getVideoURIString();
		assertTrue(intro.startsWith("android.resource://"));
		MediaPlayer.OnCompletionListener next = video(act).getOnCompletionListener();
		next.onCompletion(null);
		assertEquals("file://" + new File(dir, "a.mp4").getAbsolutePath(), video(act).getVideoURIString());
		next.onCompletion(null);
		assertEquals("file://" + new File(dir, "b.avi").getAbsolutePath(), video(act).getVideoURIString());
		next.onCompletion(null);
		assertEquals(intro, video(act).getVideoURIString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backgroundViewDrawsTutorialImage() {
		// ActPasscode only hosts the view. The pixel near the top left must match the tutorial's
		// first pixel, and the far corner must stay fully transparent (0).
		ActPasscode act = Robolectric.buildActivity(ActPasscode.class).setup().get();
		Background2View view = new Background2View(act);
		act.addContentView(view, new ViewGroup.LayoutParams(2000, 2000));
		Bitmap bitmap = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		Bitmap tutorial = BitmapFactory.decodeResource(act.getResources(), R.drawable.retail_mode_tutorial);
		assertEquals(tutorial.getPixel(0, 0), bitmap.getPixel(10, 10));
		assertEquals(0, bitmap.getPixel(1999, 1999));
	}
}
