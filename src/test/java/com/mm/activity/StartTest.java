/*
 * Tests startup: the login that saves uid.txt, the dialog for a build without its bpfile, and the
 * small MyActivity helpers for URLs, the MAC address and the back key.
 */
package com.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

public class StartTest extends AppTest {

	/** A build whose bpfile is missing: its ids are not set. */
	public static class NoBpfileActivity extends MyActivity {
		@Override
		public AssetManager getAssets() {
			// An empty AssetManager hides every asset, including the bpfile.
			return new AssetManager();
		}
	}

	@Test
	public void startLogsInSavesTheUidAndTellsTheGame() throws Exception {
		serve(1);
		launch();
		waitUntil(() -> logged("game", "myreturninfo 1 player1 0"));
		// The first login gets uid 1, which the app also writes to uid.txt as JSON.
		assertEquals(1, new JSONObject(read("uid.txt")).getInt("uid"));
		assertEquals(1, server.users.size());
	}

	@Test
	public void unsetChannelShowsTheBpfileDialogWhoseButtonFinishes() throws Exception {
		serve(1);
		MyActivity activity = Robolectric.buildActivity(NoBpfileActivity.class).setup().get();
		// Idle lets the posted dialog show; the activity stays open until its button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("bpfile未设定", shadowOf(dialog).getTitle().toString());
		assertFalse(activity.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void smallCalls() throws Exception {
		serve(1);
		MyActivity activity = launch().get();
		// myopenurl starts a VIEW intent for the address exactly as given.
		MyActivity.myopenurl("http://example.com/more");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://example.com/more"), view.getData());

		WifiManager wifi = activity.getSystemService(WifiManager.class);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("12:34:56:78:9a:bc");
		shadowOf(wifi).setConnectionInfo(info);
		// Colons are removed, so 12:34:56:78:9a:bc becomes 123456789abc; with no MAC, the fallback
		// 00000000 comes back.
		assertEquals("123456789abc", MyActivity.mygetmac());
		shadowOf(info).setMacAddress(null);
		assertEquals("00000000", MyActivity.mygetmac());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The second event is a repeat (count 1) of the held key, so myexit is logged once and the
		// activity is not finished.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1));
		assertEquals(1, count("game", "myexit"));
		assertFalse(activity.isFinishing());
	}
}
