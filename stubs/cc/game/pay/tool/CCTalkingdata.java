package cc.game.pay.tool;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: logs what it is told.
 */
public class CCTalkingdata {
	private static final String TAG = "CCTalkingdata";

	public static void init(Context context, String channelId) {
		Log.i(TAG, "init channel " + channelId);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}
}
