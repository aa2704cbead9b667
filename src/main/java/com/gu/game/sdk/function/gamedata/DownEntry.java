/*
 * Pins the download-list shortcut, then fetches the server's download list and starts one download
 * per entry. The list is handled on the main thread. A failed request downloads nothing, and an
 * entry lacking url or name stops the loop at that entry.
 */
package com.gu.game.sdk.function.gamedata;

import android.content.Context;

import com.mozillaonline.providers.entry.DownloadEntry;
import com.simple.download.common.ResUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载推荐应用：放下载列表的桌面快捷方式，并下载服务器下载列表中的每个应用。
 */
public class DownEntry {

	public static void startDown(final Context context) {
		ShortCutUtil.getInstance().addShortCut(context);
		DManager.getInstance().request(context, "downloads", new DManager.Answer() {
			public void on(String body) throws JSONException {
				JSONArray apps = new JSONArray(body);
				for (int i = 0; i < apps.length(); i++) {
					JSONObject app = apps.getJSONObject(i);
					DownloadEntry.getInstance().download(context, app.getString("url"), app.getString("name"));
				}
			}
		}, null, "gameid", ResUtil.getGameId(context), "channelid", ResUtil.getChannelId(context));
	}
}
