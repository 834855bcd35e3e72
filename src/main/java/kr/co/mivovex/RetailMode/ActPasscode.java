/*
 * Runs a four-digit passcode keypad that either unlocks the settings screen or walks through
 * changing the stored passcode. Button taps and hardware keys append digits to sbPasscode, and
 * every change goes through drawPasscode, which shows one dot per digit and, on the fourth digit,
 * clears the buffer and acts according to mMode. In CHECK mode a match opens ActSetting. In
 * CHECK_NEW a match moves to NEW, the next entry is held in newPasscode1, and AGAIN saves it
 * through mApp only when the repeat matches.
 */
package kr.co.mivovex.RetailMode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.mivovex.RetailMode.K.R;

public class ActPasscode extends Activity {
	RetailModeApp mApp;
	/**
	 * Holds the digits typed so far. It never exceeds four characters because drawPasscode empties
	 * it as soon as the fourth one arrives.
	 */
	StringBuilder sbPasscode = new StringBuilder();
	/**
	 * Starts as CHECK and is overwritten in onCreate from the "mode" extra. CHECK_NEW then
	 * advances to NEW and AGAIN while the screen is open.
	 */
	int mMode = MODE.CHECK;
	/**
	 * Counts wrong entries in CHECK and CHECK_NEW. It only grows for the life of this screen.
	 */
	int mFailCount = 0;
	
	TextView tvInfoDetail;
	TextView tvInfoTitle;
	ImageView ivDot0;
	ImageView ivDot1;
	ImageView ivDot2;
	ImageView ivDot3;
	Button btn0;
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btn5;
	Button btn6;
	Button btn7;
	Button btn8;
	Button btn9;
	Button btnBack;
	
	//for change passcode
	String newPasscode1;
	String newPasscode2;
	
	/**
	 * Integer constants for mMode. The caller picks the starting one through the "mode" intent
	 * extra, and drawPasscode moves from CHECK_NEW to NEW and AGAIN.
	 */
	public interface MODE
	{
		int CHECK=0;
		int CHECK_NEW = 1;
		int NEW = 2;
		int AGAIN = 3;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passcode);
		mApp = ((RetailModeApp)getApplication());
		
		tvInfoDetail = (TextView) findViewById(R.id.tvInfoDetail);
		tvInfoTitle = (TextView) findViewById(R.id.tvInfoTitle);
		ivDot0 = (ImageView) findViewById(R.id.ivDot0);
		ivDot1 = (ImageView) findViewById(R.id.ivDot1);
		ivDot2 = (ImageView) findViewById(R.id.ivDot2);
		ivDot3 = (ImageView) findViewById(R.id.ivDot3);
		btn0 = (Button) findViewById(R.id.btn0);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);
		btn6 = (Button) findViewById(R.id.btn6);
		btn7 = (Button) findViewById(R.id.btn7);
		btn8 = (Button) findViewById(R.id.btn8);
		btn9 = (Button) findViewById(R.id.btn9);
		btnBack = (Button) findViewById(R.id.btnBack);
		
		// Listeners and the all-hidden dot state are set before the mode is read. With an empty
		// buffer, drawPasscode only hides the dots, so the value of mMode does not matter yet.
		setListener();
		drawPasscode();
		
		//Get Mode
		mMode = getIntent().getIntExtra("mode", MODE.CHECK);
		if(mMode==MODE.CHECK)
		{
			if(mApp.getPasscode().equals("5444")&&mApp.isFirstPasscode())
			{
				tvInfoDetail.setText("");
				tvInfoTitle.setText(R.string.str_passcode_title);
			}else{
				tvInfoDetail.setText("");
				tvInfoTitle.setText(R.string.str_passcode_title);
			}
		}
		if(mMode==MODE.CHECK_NEW)
		{
			tvInfoDetail.setText("");
			tvInfoTitle.setText(R.string.str_passcode_title);
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closing on pause means that leaving the screen discards the partial entry and any
		// half-finished change, so the flow must be started again.
		finish();
	}

	private void drawPasscode()
	{
		int len = sbPasscode.length();
		ivDot0.setVisibility(View.GONE);
		ivDot1.setVisibility(View.GONE);
		ivDot2.setVisibility(View.GONE);
		ivDot3.setVisibility(View.GONE);
		// Cases fall through, so a length of 3 shows dots 2, 1 and 0, while a length of 0 leaves
		// all four hidden.
		switch (len) {
		case 4:
			ivDot3.setVisibility(View.VISIBLE);
		case 3:
			ivDot2.setVisibility(View.VISIBLE);
		case 2:
			ivDot1.setVisibility(View.VISIBLE);
		case 1:
			ivDot0.setVisibility(View.VISIBLE);
		default:
			break;
		}
		
		if(len==4)
		{
			if(mMode==MODE.CHECK)
			{
				String resultString = sbPasscode.toString();
				// The buffer is emptied before comparing. The later drawPasscode call then sees
				// length 0 and only hides the dots instead of re-entering this branch.
				sbPasscode.delete(0, sbPasscode.length());
				if(resultString.equals(mApp.getPasscode()))
				{
					Intent intent = new Intent(ActPasscode.this, ActSetting.class);
					startActivity(intent);
					finish();
					// The first-use flag is cleared only after a correct entry in CHECK mode.
					if(mApp.isFirstPasscode())
					{
						mApp.setFirstPasscode(false);
					}
				}else{
					// mFailCount is compared before it is incremented. Tries one to ten show the
					// normal wrong message, and from the eleventh try on the other message
					// appears.
					if(mFailCount<10)
					{
						tvInfoDetail.setText(R.string.str_passcode_detail_wrong);
					}else{
						tvInfoDetail.setText(R.string.str_passcode_detail_wrong11);
					}
					tvInfoTitle.setText(R.string.str_passcode_title);
					mFailCount++;
					drawPasscode();
				}
			}
			else if(mMode==MODE.CHECK_NEW)
			{
				String resultString = sbPasscode.toString();
				sbPasscode.delete(0, sbPasscode.length());
				if(resultString.equals(mApp.getPasscode()))
				{
					// A correct current passcode switches to choosing a new one, and the same
					// screen collects the next four digits.
					mMode=MODE.NEW;
					
					tvInfoDetail.setText("");
					tvInfoTitle.setText(R.string.str_passcode_title_new);
					drawPasscode();
				}else{
					if(mFailCount<10)
					{
						tvInfoDetail.setText(R.string.str_passcode_detail_wrong);
					}else{
						tvInfoDetail.setText(R.string.str_passcode_detail_wrong11);
					}
					tvInfoTitle.setText(R.string.str_passcode_title);
					mFailCount++;
					drawPasscode();
				}				
			}
			
			else if(mMode==MODE.NEW)
			{
				String resultString = sbPasscode.toString();
				sbPasscode.delete(0, sbPasscode.length());
				
				// The first new entry is kept without any check. It is saved only once AGAIN
				// receives the same four digits.
				newPasscode1 = resultString;
				drawPasscode();
				mMode=MODE.AGAIN;
				tvInfoDetail.setText("");
				tvInfoTitle.setText(R.string.str_passcode_title_again);
			}
			else if(mMode==MODE.AGAIN)
			{
				String resultString = sbPasscode.toString();
				sbPasscode.delete(0, sbPasscode.length());
				// On a mismatch the mode stays AGAIN and newPasscode1 is kept, so only the
				// confirmation is retried, not the first entry.
				if(resultString.equals(newPasscode1))
				{
					mApp.setPasscode(newPasscode1);
					finish();
					Intent intent = new Intent(ActPasscode.this, ActSetting.class);
					startActivity(intent);
				}else{
					tvInfoDetail.setText(R.string.str_passcode_detail_wrong_confirm);
					tvInfoTitle.setText(R.string.str_passcode_title_again);
					drawPasscode();
				}
			}
		}
		
	}	
	@Override
	public void onBackPressed() {
		// Only CHECK mode uses the default back behavior. In the change-passcode modes, back
		// returns to ActSetting without saving anything.
		if((mMode==MODE.CHECK))
		{
			super.onBackPressed();
		}else{
			finish();
			Intent intent = new Intent(ActPasscode.this, ActSetting.class);
			startActivity(intent);
		}
	}
	
	private void setListener()
	{
		// One shared listener maps each button id to its digit. btnBack removes the last digit and
		// does nothing when the buffer is empty.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.btn0:
					sbPasscode.append('0');
					drawPasscode();
					break;
				case R.id.btn1:
					sbPasscode.append('1');
					drawPasscode();
					break;
				case R.id.btn2:
					sbPasscode.append('2');
					drawPasscode();
					break;
				case R.id.btn3:
					sbPasscode.append('3');
					drawPasscode();
					break;
				case R.id.btn4:
					sbPasscode.append('4');
					drawPasscode();
					break;
				case R.id.btn5:
					sbPasscode.append('5');
					drawPasscode();
					break;
				case R.id.btn6:
					sbPasscode.append('6');
					drawPasscode();
					break;
				case R.id.btn7:
					sbPasscode.append('7');
					drawPasscode();
					break;
				case R.id.btn8:
					sbPasscode.append('8');
					drawPasscode();
					break;
				case R.id.btn9:
					sbPasscode.append('9');
					drawPasscode();
					break;
				case R.id.btnBack:
					if(sbPasscode.length()>0)
					{
						sbPasscode.deleteCharAt(sbPasscode.length()-1);
						drawPasscode();
					}
					break;

				default:
					break;
				}
				
			}
		};
		btn0.setOnClickListener(onClickListener);
		btn1.setOnClickListener(onClickListener);
		btn2.setOnClickListener(onClickListener);
		btn3.setOnClickListener(onClickListener);
		btn4.setOnClickListener(onClickListener);
		btn5.setOnClickListener(onClickListener);
		btn6.setOnClickListener(onClickListener);
		btn7.setOnClickListener(onClickListener);
		btn8.setOnClickListener(onClickListener);
		btn9.setOnClickListener(onClickListener);
		btnBack.setOnClickListener(onClickListener);
	}
	// Digit keys, plus the E/R/T, D/F/G, X/C/V letter block used as a keypad
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each hardware digit or mapped letter goes through the same append-and-draw path as the
		// on-screen buttons.
		switch (keyCode) {
		case KeyEvent.KEYCODE_0:
			sbPasscode.append('0');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_1:
		case KeyEvent.KEYCODE_E:
			sbPasscode.append('1');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_2:
		case KeyEvent.KEYCODE_R:
			sbPasscode.append('2');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_3:
		case KeyEvent.KEYCODE_T:
			sbPasscode.append('3');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_4:
		case KeyEvent.KEYCODE_D:
			sbPasscode.append('4');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_5:
		case KeyEvent.KEYCODE_F:
			sbPasscode.append('5');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_6:
		case KeyEvent.KEYCODE_G:
			sbPasscode.append('6');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_7:
		case KeyEvent.KEYCODE_X:
			sbPasscode.append('7');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_8:
		case KeyEvent.KEYCODE_C:
			sbPasscode.append('8');
			drawPasscode();
			break;
		case KeyEvent.KEYCODE_9:
		case KeyEvent.KEYCODE_V:
			sbPasscode.append('9');
			drawPasscode();
			break;
			
		// BACK and DEL delete one digit here. Because the method still ends in super.onKeyDown,
		// BACK is also passed on to the default handling.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_DEL:
			if(sbPasscode.length()>0)
			{
				sbPasscode.deleteCharAt(sbPasscode.length()-1);
				drawPasscode();
			}
			break;
		default:
			break;
		}
		// Every key, handled here or not, returns the superclass result rather than being
		// consumed.
		return super.onKeyDown(keyCode, event);
	}
}
