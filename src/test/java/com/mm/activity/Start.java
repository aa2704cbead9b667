/*
 * Runs the app once as a phone would, for watching its log rather than for asserting results.
 */
package com.mm.activity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): the app as a phone starts it, with the game-data server stand-in, its log on
 * standard output (-Drobolectric.logging=stdout); the login and downloads finish, then the activity is paused and destroyed.
 * Run by name only.
 */
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		serve(2, "club", "puzzle");
		ActivityController<MyActivity> game = launch();
		waitUntil(() -> downloads().getRequestCount() == 2);
		game.pause();
		// Waits until the server has logged the /pause request, so the play-time report is sent
		// before the activity is destroyed.
		waitUntil(() -> ShadowLog.getLogsForTag("GameDataServer").stream().anyMatch(log -> log.msg.startsWith("/pause")));
		game.stop().destroy();
	}
}
