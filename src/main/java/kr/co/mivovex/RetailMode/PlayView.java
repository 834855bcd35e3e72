/*
 * The full-screen video view that ActPlayer builds and drives.
 */
package kr.co.mivovex.RetailMode;

import android.content.Context;
import android.widget.VideoView;

public class PlayView extends VideoView {

	public PlayView(Context context) {
		super(context);
	}
}
