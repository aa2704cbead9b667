/*
 * One shared instance enqueues each URL as an APK download; with auto-install on, a one-shot
 * receiver waits for that download id's completion broadcast, then unregisters.
 */
package com.mozillaonline.providers.entry;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Stand-in for the download-provider library's entry: hands each download to Android's
 * DownloadManager; a finished APK opens the installer only when auto-install is on.
 */
public class DownloadEntry {
	private static final String APK = "application/vnd.android.package-archive";
	private static DownloadEntry instance;
	private boolean autoInstall = true;

	public static DownloadEntry getInstance() {
		if (instance == null) instance = new DownloadEntry();
		return instance;
	}

	public void setAutoInstall(boolean autoInstall) {
		this.autoInstall = autoInstall;
	}

	public long download(Context context, String url, String title) {
		final DownloadManager manager = context.getSystemService(DownloadManager.class);
		final long id = manager.enqueue(new DownloadManager.Request(Uri.parse(url)).setTitle(title).setMimeType(APK));
		if (autoInstall) {
			context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
				public void onReceive(Context context, Intent intent) {
					if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
					context.unregisterReceiver(this);
					context.startActivity(new Intent(Intent.ACTION_VIEW)
							.setDataAndType(manager.getUriForDownloadedFile(id), APK)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
				}
			}, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
		return id;
	}
}
