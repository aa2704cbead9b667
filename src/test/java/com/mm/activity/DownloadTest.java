/*
 * Tests the download side: the download list and shortcut from login, that a finished download
 * opens nothing, that an apps_blacklist of 1 starts no further downloads, and the update offer
 * when the server names a newer version.
 */
package com.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DownloadTest extends AppTest {

	@Test
	public void loginDownloadsTheListWithItsShortcutUnlessBlacklistOne() throws Exception {
		serve(1, "club", "puzzle");
		launch();
		// Expects two requests, one per listed app, in list order.
		waitUntil(() -> downloads().getRequestCount() == 2);
		assertEquals(address() + "apk/club.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
		assertEquals(address() + "apk/puzzle.apk", shadowOf(downloads().getRequest(1)).getUri().toString());
		ShortcutInfo shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
		assertEquals("美女俱乐部", shortcut.getShortLabel().toString());
		assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shortcut.getIntent().getAction());

		// Auto-install is off: a finished download does not open the installer.
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		// User 1's server record now has apps_blacklist 1, and the relogin through myupdateinfo
		// shows it as the last number in the log.
		server.users.get(1).put("apps_blacklist", 1);
		MyActivity.myupdateinfo("", "", "");
		waitUntil(() -> logged("game", "myreturninfo 1 player1 1"));
		// The server answers in turn: a download list asked for at login would be answered before this.
		MyActivity.mygetrankinfo(1);
		waitUntil(() -> logged("game", "myrankreturn 1"));
		// The count is still 2, so the login with blacklist 1 started no download.
		assertEquals(2, downloads().getRequestCount());
	}

	@Test
	public void aNewerVersionIsOfferedAndDownloadedTheSameVersionIsNot() throws Exception {
		serve(1);
		launch();
		// Newest 1 equals installed 1, so no dialog should follow; idle flushes anything still
		// posted.
		waitUntil(() -> logged("AppUpdate", "newest 1, installed 1"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		server.stop();

		serve(2);
		launch();
		// Newest 2 is above installed 1, so the offer dialog appears, and accepting it downloads
		// the server's game apk.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, downloads().getRequestCount());
		assertEquals(address() + "apk/game.apk", shadowOf(downloads().getRequest(0)).getUri().toString());
	}
}
