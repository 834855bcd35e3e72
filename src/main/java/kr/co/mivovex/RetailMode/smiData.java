/*
 * One SMI caption: the playback time in ms from which it shows, and its HTML text.
 */
package kr.co.mivovex.RetailMode;

public class smiData {
	private long time;
	private String text;

	public smiData(long time, String text) {
		this.time = time;
		this.text = text;
	}

	public long gettime() {
		return time;
	}

	public String gettext() {
		return text;
	}
}
