/*
 * The app's provider, readable under Manifest.permission.READ: generateRandomNo makes and keeps
 * a new random number that RetailModeApp sends as the randomno extra of shopdemo_on and
 * shopdemo_off, and a query returns the number kept, so a receiver can check the broadcast.
 */
package kr.co.mivovex.RetailMode.K;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Random;

public class shopdemoCP extends ContentProvider {
	private static final String preferences_name = "shopdemo_cp";
	private static final String KEY = "randomno";
	private static final Random random = new Random();

	public static int generateRandomNo(Context context) {
		int randomNo = random.nextInt(Integer.MAX_VALUE);
		context.getSharedPreferences(preferences_name, Context.MODE_PRIVATE).edit().putInt(KEY, randomNo).commit();
		return randomNo;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { KEY });
		cursor.addRow(new Object[] { getContext().getSharedPreferences(preferences_name, Context.MODE_PRIVATE).getInt(KEY, 0) });
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
