/*
 * Base for the Robolectric app tests. It starts a GameDataServer at the address named in the app's
 * manifest, launches the app's launcher activity, and offers polling and log helpers. Requests
 * finish on background threads, so tests wait with waitUntil, which keeps running the main looper
 * where the answers are delivered.
 */
package com.mm.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import gameserver.GameDataServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Scanner;
import java.util.concurrent.Callable;

/** The app under Robolectric with the game-data server stand-in at the address of its setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected final Application app = RuntimeEnvironment.getApplication();
	protected GameDataServer server;

	/**
	 * This is the same meta-data that DManager.post reads, so the server listens where the app
	 * sends.
	 */
	protected String address() throws Exception {
		return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("gamedata_server");
	}

	/** Starts the server with the newest version code and the names of the apps on its download list. */
	protected void serve(int versionCode, String... apps) throws Exception {
		// Example: app "club" gives {"name":"club","url":address+"apk/club.apk"}.
		JSONArray downloads = new JSONArray();
		for (String name : apps) {
			downloads.put(new JSONObject().put("name", name).put("url", address() + "apk/" + name + ".apk"));
		}
		server = new GameDataServer(address(), versionCode, address() + "apk/game.apk", downloads);
	}

	@After
	public void stopServer() {
		// MyActivity.blacklist is static, so it is reset here or it would carry into the next
		// test.
		if (server != null) server.stop();
		MyActivity.blacklist = 0;
	}

	/** Starts the manifest's launcher activity the way a phone does: created, started and resumed. */
	@SuppressWarnings("unchecked")
	protected ActivityController<MyActivity> launch() throws Exception {
		// Reads the launcher activity from the manifest, so tests start what a phone would.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> activity = Class.forName(launch.getComponent().getClassName());
		return (ActivityController<MyActivity>) Robolectric.buildActivity(activity.asSubclass(Activity.class), launch)
				.setup();
	}

	/** Runs the main looper until condition holds, for ten seconds at most. */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Each round idles the main looper so posted answers run, then sleeps 10 ms to let worker
		// threads and the server make progress.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
		}
		fail("timed out");
	}

	protected static long count(String tag, String message) {
		// Counts only messages that match exactly under the tag.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
	}

	protected static boolean logged(String tag, String message) {
		return count(tag, message) > 0;
	}

	protected static ShadowDownloadManager downloads() {
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
	}

	protected String read(String file) throws Exception {
		// Reads the whole file from the app's private files; a missing file throws.
		return new Scanner(app.openFileInput(file), "UTF-8").useDelimiter("\\A").next();
	}
}
