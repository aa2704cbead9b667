package org.cocos2dx.cpp;

import android.util.Log;

import com.mm.activity.MyActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native game: MyActivity's native methods have no library here, so this
 * Robolectric shadow takes their calls and logs what the game is told (tag "game").
 * src/test/resources/robolectric.properties loads it for the start and the tests.
 */
@Implements(MyActivity.class)
public class ShadowNativeGame extends ShadowActivity {
	private static final String TAG = "game";

	@Implementation
	protected static void callbackfun(int codeid) {
		Log.i(TAG, "callbackfun " + codeid);
	}

	@Implementation
	protected static void callbackfunfail() {
		Log.i(TAG, "callbackfunfail");
	}

	@Implementation
	protected static void myreturninfo(int uid, String nickname, int apps_blacklist) {
		Log.i(TAG, "myreturninfo " + uid + " " + nickname + " " + apps_blacklist);
	}

	@Implementation
	protected static void myrankreturn(int type) {
		Log.i(TAG, "myrankreturn " + type);
	}

	@Implementation
	protected static void myexit() {
		Log.i(TAG, "myexit");
	}
}
