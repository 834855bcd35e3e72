/*
 * Full-screen, lock-screen-capable activity that loops demo videos with optional subtitles, and
 * closes itself on a touch, on a cover-close broadcast, or whenever the app's schedule status
 * reads off. onResume builds the player once through initMedia and starts it. Completion and error
 * listeners both call getVideoUri, which rotates through the intro video and any video files in a
 * livedemo_screensaver folder found on external storage. Subtitles are used only for the bundled
 * intro video: parseSMI loads a per-language SMI asset into a time-ordered list, and update,
 * driven every 300 ms by RefreshHandler between onStart and onStop, shows the entry for the
 * current playback position.
 */
package kr.co.mivovex.RetailMode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import kr.co.mivovex.RetailMode.K.R;

public class ActPlayer extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String LOG_TAG = "RetailModeApp";

	private static boolean isDebug = false;

	/**
	 * Guards initMedia, startMedia, stopMedia and receiver registration so they do not interleave.
	 */
	private Object lockObject = new Object();

	RetailModeApp mApp;

	PlayView mVideoView;

	/**
	 * Set only when initMedia finishes without an exception, so a failed setup is retried on the
	 * next resume.
	 */
	boolean isInitMedia = false;
	/**
	 * True while video is playing; gates the 15-second delayed locale and rotation setup in
	 * onResume.
	 */
	boolean isShowing = false;
	/**
	 * Cleared in onPause and checked 5 seconds later to decide whether to finish.
	 */
	boolean isResumed = false;

	Handler mHandler = new Handler();

	RelativeLayout layout = null;
	ProgressBar progressBar = null;

	/**
	 * Set while picking a video when the choice is not the packaged resource; subtitles are parsed
	 * only when it is false.
	 */
	boolean isCustomVideo = false;
	
	/**
	 * Rotation position: 0 is the intro video and 1..n is the n-th sorted SD-card file; starting
	 * at -1 makes the first call land on 0.
	 */
	int mPlayIndex = -1;

	/**
	 * Finishes the activity when the cover broadcast reports the cover closed; a missing coverOpen
	 * extra defaults to open, so nothing happens then.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (isDebug) Log.d(LOG_TAG, "onReceive");

			if (isDebug) Log.d(LOG_TAG, "onReceive : " + intent.getAction());
			if (intent != null) {

				String action = intent.getAction();

				if (action != null) {
					if ("com.samsung.cover.OPEN".equals(intent.getAction())) {
						boolean isCoverOpen = intent.getBooleanExtra("coverOpen", true);
						if (!isCoverOpen) {
							finish();
						}
					}
				}
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onCreate");

		super.onCreate(savedInstanceState);

		// Registering before the schedule check means onDestroy's unregister always has a matching
		// registration, even when onCreate finishes early.
		registerForCoverOnOffBroadcast();

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mApp = (RetailModeApp) getApplication();
		if (mApp.getScheduleStatus() == RetailModeApp.SCHEDULE_STATUS_OFF) {
			finish();
			return;
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// These flags let the video show over the lock screen, wake the display and keep it on for
		// the whole loop.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
		);

		mVideoView = new PlayView(this);
		mVideoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.MATCH_PARENT));

		// Progress Bar 추가
		layout = new RelativeLayout(this); 
	    // Views stack bottom to top: the centered spinner on black, then the video (hidden until
	    // onResume's runnable starts playback), then the bottom subtitle bar.
	    layout.setBackgroundColor(0xff000000);	
		progressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp3.addRule(RelativeLayout.CENTER_VERTICAL);
		layout.addView(progressBar, lp3);
		layout.addView(mVideoView);
	       // 동영상 뷰는 초기에 숨겨놓는다.
	       mVideoView.setVisibility(View.GONE);
		
	       
		RelativeLayout.LayoutParams lpText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// 자막 위치: 화면 하단
		lpText.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		subtitle = new TextView(this);
	    subtitle.setGravity(Gravity.CENTER);
	    subtitle.setBackgroundColor(0xff000000);
	    subtitle.setText(Html.fromHtml("smi position"));
	    subtitle.setTextSize(20);
	    subtitle.setTextColor(Color.WHITE);
	    
	    subtitle.setMinHeight(63); // 최소 크기 세팅.
	    
	    layout.addView(subtitle, lpText);
	    subtitle.setVisibility(View.GONE);
	    
	    setContentView(layout);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	}

	/**
	 * Scans non-hidden top-level directories of external storage and returns the absolute path of
	 * the first child directory named livedemo_screensaver, ignoring case, or null. Only this
	 * second level is searched, so a livedemo_screensaver folder directly at the storage root does
	 * not match.
	 */
	private String findScreenSaverDir() {
		File sdcard = Environment.getExternalStorageDirectory();
		if (sdcard.isDirectory()) {

			// SD 카드의 최상단의 디렉토리 들의 리스트를 얻는다.
			File[] root_files = sdcard.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {

					boolean ok = false;

					File files = new File(dir, name);
					if (!name.startsWith(".") && !files.isHidden()) {
						if (files.isDirectory()) {

							if (isDebug) Log.d(LOG_TAG, "findScreenSaverDir root_files : check ok : " + name);

							ok = true;
						}
					}

					return ok;
				}
			});

			if (root_files != null && root_files.length > 0) {

				for (int i = 0; i < root_files.length; i++) {
					File two_depth_file = root_files[i];
					if (two_depth_file.isDirectory()) {
						// 상단에서 수집된 리스트로 부터 2번째 depth 의 livedemo_screensaver 디렉토리를 찾는다.
						File[] two_depth_dirs = two_depth_file.listFiles(new FilenameFilter() {
							public boolean accept(File dir, String name) {

								boolean ok = false;

								File files = new File(dir, name);
								if (!name.startsWith(".") && !files.isHidden()) {
									if (files.isDirectory()) {
										if ("livedemo_screensaver".equalsIgnoreCase(name)) {

											if (isDebug) Log.d(LOG_TAG, "findScreenSaverDir TwoDepthDirs : check ok : " + name);

											ok = true;
										}
									}
								}

								return ok;
							}
						});

						// The first match wins, in whatever order listFiles returned the
						// directories.
						if (two_depth_dirs != null && two_depth_dirs.length > 0) {
							return two_depth_dirs[0].getAbsolutePath();
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Picks the next video, setting isCustomVideo and clearing useSmi along the way. With a folder
	 * holding a.mp4 and b.avi, successive calls give intro, a.mp4, b.avi, intro, and so on,
	 * because mPlayIndex runs 0..files.length and then wraps. Without the folder or matching files
	 * it returns the intro video and leaves mPlayIndex unchanged.
	 */
	private Uri getVideoUri() {
		
		isCustomVideo = false;
		// Cleared here so subtitles stay off for custom videos; parseSMI turns them back on only
		// when it reads the whole file.
		useSmi = false;
		String sdCardScreenSaverDirStr = findScreenSaverDir();
		if (sdCardScreenSaverDirStr != null) {

			File sdCardScreenSaverDir = new File(sdCardScreenSaverDirStr);
			if (sdCardScreenSaverDir.exists() && sdCardScreenSaverDir.canRead() && sdCardScreenSaverDir.isDirectory()) {
				// 하부에 있는 동영상 파일 들의 리스트를 얻는다. No hidden
				File[] files = sdCardScreenSaverDir.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {

						boolean ok = false;
						File files = new File(dir, name);

						// The extension check is case-sensitive: only all-lower or all-upper forms
						// pass, so a name ending in Mp4 is skipped.
						if (!files.isHidden() && !files.isDirectory() && !name.startsWith(".")) {
							if (name.endsWith("mp4")) { ok = true; }
							else if (name.endsWith("3gp")) { ok = true; }
							else if (name.endsWith("wmv")) { ok = true; }
							else if (name.endsWith("avi")) { ok = true; }
							else if (name.endsWith("MP4")) { ok = true; }
							else if (name.endsWith("3GP")) { ok = true; }
							else if (name.endsWith("WMV")) { ok = true; }
							else if (name.endsWith("AVI")) { ok = true; }
						}

						return ok;
					}
				});

				if (files != null && files.length > 0) {

					// Sorting fixes the order across calls, so the same index maps to the same
					// file each time.
					Arrays.sort(files);

					if (isDebug) {
						for (int i = 0; i < files.length; i++) {
							Log.d(LOG_TAG, "file : " + files[i].getAbsolutePath());
						}
					}

					// index 0 은 내장 동영상, 1 이후는 SD 카드의 파일
					mPlayIndex++;

					// Index files.length is still valid because of the -1 offset below, so the
					// wrap happens one step later.
					if (mPlayIndex > files.length) {
						mPlayIndex = 0;
					}

					if (mPlayIndex == 0) {
						return getVideoUriInner();
					}

					isCustomVideo = true;
					return Uri.parse("file://" + files[mPlayIndex - 1].getAbsolutePath());
				}
			}
		}

		return getVideoUriInner();
	}

	/**
	 * Prefers a custom intro movie in the app's private files directory when the app names one and
	 * the file exists, marking it custom. Otherwise it falls back to the packaged raw intro
	 * resource.
	 */
	private Uri getVideoUriInner() {

		Uri VideoURI = null;

		if (!TextUtils.isEmpty(mApp.getCustomIntroMovie())) {
			File innerFile = getFileStreamPath(mApp.getCustomIntroMovie());
			if (innerFile.exists()) {
				StringBuilder strBuilder = new StringBuilder();
				strBuilder.append(innerFile.getAbsolutePath());
				strBuilder.insert(0,"file://");
				VideoURI = Uri.parse(strBuilder.toString());
				isCustomVideo = true;
				return VideoURI;
			}
		}

		VideoURI = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro);
		return VideoURI;
	}

	/**
	 * The listeners set here make playback loop forever by fetching the next URI on completion or
	 * error. Exceptions are swallowed, which leaves isInitMedia false.
	 */
	private void initMedia() {
		synchronized (lockObject) {
			try {
				// getVideoUri must run before the isCustomVideo check below, since it sets that
				// flag.
				Uri VideoURI = getVideoUri();

				if (!isCustomVideo) {
					parseSMI();
				}

				mVideoView.setVideoURI(VideoURI);
				mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						if (isDebug) Log.d(LOG_TAG, "MediaPlayer::onCompletion");

						mVideoView.stopPlayback();

						Uri VideoURI = getVideoUri();
						if (!isCustomVideo) {
							parseSMI();
						}
						mVideoView.setVideoURI(VideoURI);
						mVideoView.start();
						
						isShowing = true;
					}
				});

				mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					public boolean onError(MediaPlayer mp, int what, int extra) {
						
						if (isDebug) Log.d(LOG_TAG, "MediaPlayer::onError");

						Toast.makeText(getContext(), String.format("Play Video Error (%d,%d)", what, extra), Toast.LENGTH_SHORT).show();

						mVideoView.stopPlayback();

						Uri VideoURI = getVideoUri();
						if (!isCustomVideo) {
							parseSMI();
						}
						mVideoView.setVideoURI(VideoURI);
						mVideoView.start();
						
						isShowing = true;

						// Returning true marks the error handled, so the completion listener is
						// not also called for this failure.
						return true;
					}
				});

				mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					public void onPrepared(MediaPlayer mp) {

						if (isDebug) Log.d(LOG_TAG, "MediaPlayer::onPrepared");

						// Volume is applied to each newly prepared player, so a change to the
						// sound setting takes effect from the next video.
						if (mApp.getSoundEnable()) {
							mp.setVolume(1.0f, 1.0f);
						} else {
							mp.setVolume(0.0f, 0.0f);
						}
					}
				});

				isInitMedia = true;

			} catch (Exception e) {
			}
		}
	}

	protected Context getContext() {
		return this;
	}

	private void startMedia() {
		synchronized (lockObject) {
			try {
				if (mVideoView != null) {
					mVideoView.start();
					isShowing = true;
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Pauses rather than stops, so the position is kept for the next startMedia.
	 */
	private void stopMedia() {
		synchronized (lockObject) {
			try {
				if (mVideoView != null) {
					mVideoView.pause();
					isShowing = false;
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onDestroy");

		unregisterForCoverOnOffBroadcast();
	}


	/**
	 * Pauses playback and schedules a finish after 5 seconds unless onResume runs first in the
	 * meantime.
	 */
	@Override
	protected void onPause() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onPause");

		super.onPause();

		if (mApp.getScheduleStatus() == RetailModeApp.SCHEDULE_STATUS_OFF) {
			finish();
			return;
		}

		isResumed = false;

		stopMedia();

		mHandler.removeMessages(0);
		mHandler.postDelayed(new Runnable() {
			public void run() {
				if (isResumed == false) {
					finish();
				}
			}
		}, 5 * 1000l);
	}

	/**
	 * Setup is posted to the handler rather than run inline. After 15 seconds, locale and rotation
	 * settings are applied only if playback is running.
	 */
	@Override
	protected void onResume() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onResume");

		super.onResume();

		if (mApp.getScheduleStatus() == RetailModeApp.SCHEDULE_STATUS_OFF) {
			finish();
			return;
		}

		isResumed = true;

		mHandler.removeMessages(0);
		mHandler.post(new Runnable() {
			public void run() {

				if (!isInitMedia) {
					initMedia();
				}

				startMedia();

				optionInitStart();
				
				// The spinner is swapped for the video only after start has been requested.
				progressBar.setVisibility(View.GONE);
				mVideoView.setVisibility(View.VISIBLE);
			}
		});

		mHandler.postDelayed(new Runnable() {
			public void run() {
				if (isShowing) {
					optionInitDelay();
				}
			}
		}, 15 * 1000l);

	}

	private void registerForCoverOnOffBroadcast() {
		synchronized (lockObject) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.samsung.cover.OPEN");
			registerReceiver(mReceiver, intentFilter);
		}
	}

	private void unregisterForCoverOnOffBroadcast() {
		synchronized (lockObject) {
			unregisterReceiver(mReceiver);
		}
	}


	/**
	 * Reads assets/<lang>/intro.smi into parsedSmi as time-ordered entries, bracketed by sentinels
	 * at 0 and Long.MAX_VALUE, and sets useSmi only after the whole file is read. If the asset
	 * cannot be opened, parsedSmi is untouched and useSmi stays false as getVideoUri left it.
	 */
	protected void parseSMI() {

		InputStream in = null;

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::parseSMI ");

		String lang = mApp.getLocaleLanguage();

		try {
			if (isDebug) Log.d(LOG_TAG, "ActPlayer::open " + lang + "/intro.smi");
			in = getAssets().open(lang + "/intro.smi");
		} catch (IOException e) {
		}

		if (in != null) {
			parsedSmi = new ArrayList<smiData>();

			parsedSmi.add(new smiData(0, "&nbsp;"));
			try {
				BufferedReader istream = new BufferedReader(new InputStreamReader(in, "utf-8"));
				String line;

				long timer = -1;
				String text = null;
				boolean smistart = false;

				while ((line = istream.readLine()) != null) {
					if (isDebug) Log.d(LOG_TAG, "ActPlayer::read line " + line);
					// Each SYNC line, and the closing BODY tag, flushes the pending entry; lines
					// in between are appended to its text.
					if ((line.contains("<SYNC")) || (line.contains("</BODY"))) {
						smistart = true;

						if (timer != -1)
							parsedSmi.add(new smiData(timer, text));

						if (!line.contains("</BODY")) {
							// For a line like <SYNC Start=1500><P Class=X>Hello, the time is the
							// text between the first '=' and the first '>' (1500), and the caption
							// is whatever follows the second '>' (Hello). A non-numeric time
							// throws NumberFormatException, which passes out of parseSMI.
							timer = Integer.parseInt(line.substring(line.indexOf("=") + 1, line.indexOf(">")));
							text = line.substring(line.indexOf(">") + 1, line.length());
							text = text.substring(text.indexOf(">") + 1, text.length());
						}
					} else if (smistart) {
						text = text + line;
					}
				}
				istream.close();

				if (isDebug) Log.d(LOG_TAG, "ActPlayer::parse ok " );
				if (parsedSmi != null) {
					if (isDebug) Log.d(LOG_TAG, "ActPlayer::parse ok " + parsedSmi.size());
				}

				// The end sentinel means getSyncIndex always finds an entry later than any
				// playback position.
				parsedSmi.add(new smiData(Long.MAX_VALUE, "&nbsp;"));

				useSmi = true;
			} catch (IOException e) {
			}
		}
	}

	private RefreshHandler mRefreshHandler = new RefreshHandler(this);

	public boolean isHandlerLoop = false;

	/**
	 * Drives update on a 300 ms cycle. It runs update only while isHandlerLoop is true, so
	 * clearing that flag ends the cycle at the next tick.
	 */
	private static class RefreshHandler extends Handler {

		ActPlayer _parent;

		public RefreshHandler(ActPlayer parent) {
			_parent = parent;
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				if (_parent != null) {
					if (_parent.isHandlerLoop) {
						_parent.update();
					}
				}
			} catch (Exception e) {
			}
		}

		/**
		 * Removing any pending tick first keeps at most one queued, even when onStart calls update
		 * while a tick is waiting.
		 */
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}

	@Override
	protected void onStart() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onStart ");

		super.onStart();

		// Starts the subtitle loop; each update call schedules the next one.
		isHandlerLoop = true;
		update();
	}

	@Override
	protected void onStop() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onStop ");

		super.onStop();

		// The pending tick still arrives but skips update, so nothing schedules another.
		isHandlerLoop = false;
	}

	private boolean useSmi = false;
	private int countSmi;
	private ArrayList<smiData> parsedSmi;
	TextView subtitle;

	/**
	 * A tap closes the player on release; returning true for the down event is what lets the
	 * matching up event arrive.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean result = false;

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onTouchEvent ");

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				result = true;
				break;

			case MotionEvent.ACTION_UP:
				if (isDebug) Log.d(LOG_TAG, "ActPlayer::injectHomeKey call");
				injectHomeKey();
				result = true;
				break;
		}
		return result;
	}

	private void optionInitStart() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::optionInitStart");

		// Brightness 100
		SystemConfig.setScreenBrightness100(getApplicationContext(), getWindow());

	}

	private void optionInitDelay() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::optionInitDelay");

		// Locale
		String localeStr = mApp.getLocaleRetailMode();
		if (localeStr != null) {
			// Expects a form like en_US: the language is characters 0-1 and the country 3-4, with
			// the separator at index 2 skipped. Shorter strings are ignored.
			if (localeStr.length() >= 5) {
				String lang = localeStr.substring(0, 2);
				String country = localeStr.substring(3, 5);
				SystemConfig.setLocaleDCT(getApplicationContext(), lang, country);
			}
		}


		SystemConfig.setRotateUnlock(getApplicationContext());

	}

	private void injectHomeKey() {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::injectHomeKey");

		finish();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

		if (isDebug) Log.d(LOG_TAG, "ActPlayer::onSharedPreferenceChanged " + key);

	}

	/**
	 * Also re-checks the schedule on each tick, so the player closes once it turns off. A caption
	 * is shown only for entries after the leading sentinel, and only when the text is not blank
	 * and not the &nbsp; placeholder; otherwise the bar stays hidden.
	 */
	public void update() {

		if (mApp.getScheduleStatus() == RetailModeApp.SCHEDULE_STATUS_OFF) {
			finish();
			return;
		}

		if (useSmi) {
			long pos = mVideoView.getCurrentPosition();

			countSmi = getSyncIndex(pos);
			subtitle.setVisibility(View.GONE);

			if (countSmi > 0) {
				String str = parsedSmi.get(countSmi).gettext();

				if (str != null) {

					if (isDebug) Log.d(LOG_TAG, "pos " + pos + " text " + str);

					subtitle.setText(Html.fromHtml(str));

					if (str.trim().length() > 0) {
						if (!str.equals("&nbsp;")) {
							subtitle.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		mRefreshHandler.sleep(300);

	}


	/**
	 * Returns the index of the last entry whose time is at or before timer, found as the entry
	 * just before the first later one. With times 0, 1000, 3000 and MAX, timer 1500 stops at index
	 * 2 and returns 1, while timer 500 returns 0, which update treats as no caption.
	 */
	public int getSyncIndex(long timer) {
		for (int i = 0; i < parsedSmi.size(); ++i) {
			smiData data = parsedSmi.get(i);
			if (data.gettime() > timer && i > 0) {
				return i - 1;
			}
		}
		return 0;
	}
}
