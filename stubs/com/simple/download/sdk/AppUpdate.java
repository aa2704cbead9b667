/*
 * update runs the version check on a new thread and posts the offer to the main looper, where the
 * dialog must be shown; any exception in the check is only logged and shows no dialog.
 */
package com.simple.download.sdk;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.simple.download.common.ResUtil;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

/**
 * Stand-in for the download library's AppUpdate: asks the game-data server (the app's
 * gamedata_server setting) for this game's newest version; when it is newer than the installed
 * versionCode, a dialog offers it and its OK hands the download to Android's DownloadManager.
 */
public class AppUpdate {
	private final Context context;

	public AppUpdate(Context context) {
		this.context = context;
	}

	public void update() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				try {
					PackageManager pm = context.getPackageManager();
					String server = pm.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData.getString("gamedata_server");
					URL url = new URL(server + "version?gameid=" + ResUtil.getGameId(context));
					final JSONObject newest = new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next());
					long installed = pm.getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
					Log.i("AppUpdate", "newest " + newest.getInt("versionCode") + ", installed " + installed);
					if (newest.getInt("versionCode") > installed) {
						main.post(new Runnable() {
							public void run() {
								offer(newest.optString("url"));
							}
						});
					}
				} catch (Exception e) {
					Log.e("AppUpdate", "update check failed: " + e);
				}
			}
		}).start();
	}

	private void offer(final String apkUrl) {
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("是否下载更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.getSystemService(DownloadManager.class)
								.enqueue(new DownloadManager.Request(Uri.parse(apkUrl)).setTitle("更新"));
					}
				}).setNegativeButton("取消", null).show();
	}
}
