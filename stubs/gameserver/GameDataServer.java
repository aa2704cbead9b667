package gameserver;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game-data server: a small HTTP server on loopback that keeps in memory what it
 * is sent (users and their uids, scores, orders, play time) and computes every answer from it.
 * It is given the newest app version and the download list at its start. The start and the tests
 * run it at the address of the app's gamedata_server setting.
 */
public class GameDataServer {
	/** uid: the user (uid, nickname, qq, phone, apps_blacklist, playtime in seconds). */
	public final Map<Integer, JSONObject> users = new ConcurrentHashMap<>();
	/** order id: the last report of that order. */
	public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
	/** game id and category: uid: that user's last score. */
	private final Map<String, Map<Integer, JSONObject>> rankings = new HashMap<>();
	private final HttpServer http;

	public GameDataServer(String address, final int versionCode, final String apkUrl, final JSONArray downloads)
			throws IOException {
		URI uri = URI.create(address);
		http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				int code = 200;
				String answer;
				try {
					String query = exchange.getRequestURI().getRawQuery();
					String form = (query == null ? "" : query + "&")
							+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					String path = exchange.getRequestURI().getPath();
					answer = answer(path, params(form), versionCode, apkUrl, downloads);
					Log.i("GameDataServer", path + " " + form + " -> " + answer);
				} catch (Exception e) {
					code = 400;
					answer = e.toString();
				}
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(code, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized String answer(String path, JSONObject p, int versionCode, String apkUrl, JSONArray downloads)
			throws JSONException {
		switch (path) {
		case "/login":
			return login(p).toString();
		case "/pause":
			JSONObject user = users.get(p.getInt("uid"));
			user.put("playtime", user.getLong("playtime") + p.getLong("seconds"));
			return "ok";
		case "/rank/update":
			return String.valueOf(board(p).indexOf(p) + 1);
		case "/rank/list":
			JSONArray list = new JSONArray();
			for (JSONObject entry : board(p)) {
				list.put(new JSONObject().put("rank", list.length() + 1).put("uid", entry.getInt("uid"))
						.put("name", entry.getString("name")).put("score", entry.getLong("score"))
						.put("ext1", entry.getString("ext1")).put("ext2", entry.getString("ext2"))
						.put("ext3", entry.getString("ext3")));
			}
			return list.toString();
		case "/order":
			orders.put(p.getString("orderid"), p);
			return "ok";
		case "/version":
			return new JSONObject().put("versionCode", versionCode).put("url", apkUrl).toString();
		case "/downloads":
			return downloads.toString();
		}
		throw new IllegalArgumentException("no such call: " + path);
	}

	/** Gives the device's user (a new one when its uid is unknown) and keeps each non-empty field. */
	private JSONObject login(JSONObject p) throws JSONException {
		JSONObject user = users.get(p.getInt("uid"));
		if (user == null) {
			int uid = users.size() + 1;
			user = new JSONObject().put("uid", uid).put("nickname", "player" + uid).put("apps_blacklist", 0)
					.put("playtime", 0);
			users.put(uid, user);
		}
		String[][] fields = { { "name", "nickname" }, { "qq", "qq" }, { "phone", "phone" } };
		for (String[] field : fields) {
			if (!p.optString(field[0]).isEmpty()) user.put(field[1], p.getString(field[0]));
		}
		return user;
	}

	/** Keeps the score that p carries, if any, and gives the category's entries, best first. */
	private List<JSONObject> board(JSONObject p) throws JSONException {
		String key = p.getString("gameid") + "/" + p.getString("category");
		if (!rankings.containsKey(key)) rankings.put(key, new HashMap<Integer, JSONObject>());
		if (p.has("score")) rankings.get(key).put(p.getInt("uid"), p);
		List<JSONObject> entries = new ArrayList<>(rankings.get(key).values());
		Collections.sort(entries, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return Long.compare(b.optLong("score"), a.optLong("score"));
			}
		});
		return entries;
	}

	private static JSONObject params(String form) throws Exception {
		JSONObject params = new JSONObject();
		for (String pair : form.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return params;
	}
}
