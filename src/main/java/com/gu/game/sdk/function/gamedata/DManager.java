/*
 * Talks to the game-data server for login, play time, rankings, order reports and the download
 * list. Every call goes through request, which queues a form POST on one background worker and,
 * when there is a handler and a body, posts the answer back to the main looper. Three pieces of
 * state are shared across calls: the uid kept in the "gamedata" preferences and sent with every
 * request, the current order id built by setOrderId and read by ment, and the time of the last
 * onResume, which onPause measures from. For each payment, call setOrderId before ment.
 */
package com.gu.game.sdk.function.gamedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.gu.game.sdk.ment.mentinterface.MentResultInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 游戏数据：登录、游戏时长、排行、订单。与游戏数据服务器（AndroidManifest 的 gamedata_server）通信，
 * 网络请求依次在后台线程进行，结果在主线程交给 MentResultInterface。
 */
public class DManager {
	private static final String TAG = "DManager";
	private static DManager instance;

	/** One worker, so that the reports of one order reach the server in the order they are made. */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	/**
	 * Answers are run through this handler, so Answer handlers and MentResultInterface callbacks
	 * always run on the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String orderId;
	private int orderCount;
	/**
	 * Holds elapsedRealtime at the last onResume; it stays 0 until then, so an onPause with no
	 * earlier onResume reports the seconds since boot.
	 */
	private long resumeTime;

	/** What is done with a server's answer, on the main thread. */
	interface Answer {
		void on(String body) throws JSONException;
	}

	public static DManager getInstance() {
		if (instance == null) instance = new DManager();
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("gamedata", Context.MODE_PRIVATE);
	}

	/**
	 * 登录：服务器给出 uid（同一设备保留它的 uid）、昵称和 apps_blacklist；非空的昵称、QQ、电话存到服务器。
	 */
	public void onResume(final Context context, String gameId, String channelId, String name, String qq,
			String phone, final MentResultInterface result) {
		// This is set before the request is queued, so play time counts from this call rather than
		// from the server's answer.
		resumeTime = SystemClock.elapsedRealtime();
		request(context, "login", new Answer() {
			public void on(String body) throws JSONException {
				JSONObject user = new JSONObject(body);
				// The uid is saved before the game is told, so the next request already sends it.
				// A missing uid, nickname or apps_blacklist field throws JSONException, which
				// request logs, and then onLogin is not called.
				prefs(context).edit().putInt("uid", user.getInt("uid")).apply();
				result.onLogin(user.getInt("uid"), user.getString("nickname"), user.getInt("apps_blacklist"));
			}
		}, null, "gameid", gameId, "channelid", channelId, "name", name, "qq", qq, "phone", phone);
	}

	/** 上报自上次 onResume 以来的游戏时长（秒）。 */
	public void onPause(Context context, String gameId, String channelId) {
		// Example: resumed at 10000 ms and paused at 100500 ms gives 90 seconds, because integer
		// division drops the remainder.
		long seconds = (SystemClock.elapsedRealtime() - resumeTime) / 1000;
		request(context, "pause", null, null, "gameid", gameId, "channelid", channelId, "seconds", "" + seconds);
	}

	public void updateRanking(Context context, String gameId, String channelId, String name, int categoryId,
			String score, String ext1, String ext2, String ext3, final MentResultInterface result) {
		// The body is passed on unparsed; because there is no fallback value, a failed update
		// tells the game nothing.
		request(context, "rank/update", new Answer() {
			public void on(String rank) {
				result.updateRanking(rank);
			}
		}, null, "gameid", gameId, "channelid", channelId, "name", name, "category", "" + categoryId,
				"score", score, "ext1", ext1, "ext2", ext2, "ext3", ext3);
	}

	/** 获取排行列表，请求失败时给出 "no"。 */
	public void getRankings(Context context, String gameId, String channelId, final int categoryId,
			final MentResultInterface result) {
		request(context, "rank/list", new Answer() {
			public void on(String rank) {
				result.getRankings(rank, categoryId);
			}
		}, "no", "gameid", gameId, "channelid", channelId, "category", "" + categoryId);
	}

	/** 为一次支付生成新的订单号，包含渠道和支付方式。 */
	public void setOrderId(Context context, int type, String channelId) {
		// Example: channel "c1", type 19 and uid 1 give "c1_19_1_<millis>_1". orderCount only
		// grows within this process, so two ids made in the same millisecond still differ.
		orderId = channelId + "_" + type + "_" + prefs(context).getInt("uid", 0) + "_"
				+ System.currentTimeMillis() + "_" + (++orderCount);
	}

	public String getOrderId() {
		return orderId;
	}

	/** 上报当前订单：state 1 发起支付，2 支付成功。 */
	public void ment(Context context, String gameId, String channelId, String equipmentId, int type, int count,
			int money, int state) {
		// Sends the id from the latest setOrderId, so the state 1 and state 2 reports of one
		// payment share it. Before any setOrderId, orderId is null and goes out as an empty value.
		request(context, "order", null, null, "orderid", orderId, "gameid", gameId, "channelid", channelId,
				"equipmentid", equipmentId, "type", "" + type, "count", "" + count, "money", "" + money,
				"state", "" + state);
	}

	/**
	 * Posts params (name, value, ...) and this device's uid to the server off the main thread, then
	 * hands the answer, or failed when there is none, to answer on the main thread.
	 */
	void request(final Context context, final String path, final Answer answer, final String failed,
			final String... params) {
		worker.execute(new Runnable() {
			public void run() {
				// The body starts as the fallback, so an IOException leaves failed as the answer.
				String body = failed;
				try {
					body = post(context, path, params);
				} catch (IOException e) {
					Log.e(TAG, path + " failed: " + e);
				}
				final String answerBody = body;
				// With no handler, or a failure with no fallback, the call ends here and the
				// caller hears nothing.
				if (answer == null || answerBody == null) return;
				mainHandler.post(new Runnable() {
					public void run() {
						try {
							answer.on(answerBody);
						} catch (JSONException e) {
							Log.e(TAG, path + ": unreadable answer " + answerBody, e);
						}
					}
				});
			}
		});
	}

	/**
	 * Blocks on the network, so it is only called from the worker.
	 */
	private static String post(Context context, String path, String... params) throws IOException {
		String server;
		try {
			server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("gamedata_server");
		} catch (PackageManager.NameNotFoundException e) {
			throw new IOException(e);
		}
		// uid 0 is sent until a login answer has been saved.
		StringBuilder form = new StringBuilder("uid=" + prefs(context).getInt("uid", 0));
		// params must come in name, value pairs. Names are appended as given, while values are
		// URL-encoded and null becomes empty; for example "score", "1 500" gives &score=1+500.
		for (int i = 0; i < params.length; i += 2) {
			form.append('&').append(params[i]).append('=')
					.append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
		}
		// path is appended directly, so the gamedata_server setting must end with a slash.
		HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		connection.setDoOutput(true);
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		// Any status other than 200 counts as a failure, just like a timeout of 5 seconds to
		// connect or 5 seconds to read.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(path + ": HTTP " + connection.getResponseCode());
		}
		InputStream in = connection.getInputStream();
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		// An empty reply gives an empty body instead of an exception.
		String body = scanner.hasNext() ? scanner.next() : "";
		in.close();
		return body;
	}
}
