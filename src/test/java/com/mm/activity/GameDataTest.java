/*
 * Tests the game-data calls end to end against GameDataServer: play time, exit, the uid kept on
 * the device, profile fields, and rankings including a failed fetch.
 */
package com.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gu.game.sdk.manager.ZManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

public class GameDataTest extends AppTest {

	@Test
	public void pauseReportsPlayTimeExitReachesTheSdkAndTheDeviceKeepsItsUid() throws Exception {
		serve(1);
		ActivityController<MyActivity> game = launch();
		waitUntil(() -> logged("game", "myreturninfo 1 player1 0"));
		// With the clock 90 s past resume, onPause sends seconds = 90000 / 1000 = 90.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
		game.pause();
		waitUntil(() -> server.users.get(1).getLong("playtime") == 90);
		assertTrue(logged("CCTalkingdata", "onPause"));
		MyActivity.mygameexit();
		assertTrue(game.get().isFinishing());
		game.stop().destroy();
		// Exit and destroy reach ZManager exactly once.
		assertEquals(1, count("gu", "zmanager-ondestroy"));

		// The relaunch sends the kept uid 1, so the server still has one user and the login is
		// logged a second time.
		launch();
		waitUntil(() -> count("game", "myreturninfo 1 player1 0") == 2);
		assertEquals(1, server.users.size());
	}

	@Test
	public void updateinfoKeepsNicknameQqAndPhoneEachInItsField() throws Exception {
		serve(1);
		launch();
		waitUntil(() -> logged("game", "myreturninfo 1 player1 0"));
		// The arguments go nickname, phone, qq: the asserts find 13800000000 under phone and 12345
		// under qq.
		MyActivity.myupdateinfo("Ann", "13800000000", "12345");
		waitUntil(() -> logged("game", "myreturninfo 1 Ann 0"));
		assertEquals("12345", server.users.get(1).getString("qq"));
		assertEquals("13800000000", server.users.get(1).getString("phone"));
	}

	@Test
	public void rankingsAreOrderedBestFirstAndSavedAndAFailedFetchWritesNothing() throws Exception {
		serve(1);
		MyActivity activity = launch().get();
		waitUntil(() -> logged("game", "myreturninfo 1 player1 0"));
		MyActivity.myupdaterank(1, 1500, "Ann", "a", "b", "c");
		waitUntil(() -> logged("GU_TResult", "updateRanking:1"));

		// A second device: no uid kept yet.
		app.getSharedPreferences("gamedata", 0).edit().clear().commit();
		// With the kept uid cleared, this login gets uid 2 from the server, so Bob's score belongs
		// to a second user.
		ZManager.getInstance().onResume(activity);
		waitUntil(() -> logged("game", "myreturninfo 2 player2 0"));
		MyActivity.myupdaterank(1, 900, "Bob", "", "", "");
		waitUntil(() -> logged("GU_TResult", "updateRanking:2"));

		MyActivity.mygetrankinfo(1);
		waitUntil(() -> logged("game", "myrankreturn 1"));
		// The app wrote the list to rank_1.txt, where Ann's 1500 ranks 1, ahead of Bob's 900.
		JSONArray rank = new JSONArray(read("rank_1.txt"));
		assertEquals(2, rank.length());
		JSONObject first = rank.getJSONObject(0);
		assertEquals("Ann", first.getString("name"));
		assertEquals(1500, first.getLong("score"));
		assertEquals(1, first.getInt("rank"));
		assertEquals("Bob", rank.getJSONObject(1).getString("name"));

		// With the server gone the fetch fails; the game is still told myrankreturn 2, but no rank
		// file is written.
		server.stop();
		server = null;
		MyActivity.mygetrankinfo(2);
		waitUntil(() -> logged("game", "myrankreturn 2"));
		assertFalse(new File(app.getFilesDir(), "rank_2.txt").exists());
	}
}
