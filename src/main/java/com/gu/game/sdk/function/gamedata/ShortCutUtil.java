/*
 * Keeps the label and drawable name given to setShortCutRes and uses them to ask the launcher to
 * pin a single shortcut that opens the system download list.
 */
package com.gu.game.sdk.function.gamedata;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

/**
 * 下载列表的桌面快捷方式：名字和图标（按名字查找的 drawable 资源）。
 */
public class ShortCutUtil {
	private static ShortCutUtil instance;
	private String name;
	private String iconName;

	public static ShortCutUtil getInstance() {
		if (instance == null) instance = new ShortCutUtil();
		return instance;
	}

	public void setShortCutRes(String name, String iconName) {
		this.name = name;
		this.iconName = iconName;
	}

	/** 请求桌面放一个打开下载列表的快捷方式。 */
	public void addShortCut(Context context) {
		// getIdentifier gives 0 when no drawable has that name; setShortCutRes must have run
		// before this.
		int icon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
		ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "download_list").setShortLabel(name)
				.setIcon(Icon.createWithResource(context, icon))
				.setIntent(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)).build();
		// requestPinShortcut needs Android 8.0 or later, and the launcher may still decline.
		// Because the id is fixed, repeated calls describe the same shortcut.
		context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null);
	}
}
