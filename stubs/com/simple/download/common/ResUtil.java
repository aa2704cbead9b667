package com.simple.download.common;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for the download library's ResUtil: reads the channel and game ids from the "bpfile"
 * that ships in the app's assets; an id that is not set there reads as "50055".
 */
public class ResUtil {

	public static String getChannelId(Context context) {
		return read(context, "channelId");
	}

	public static String getGameId(Context context) {
		return read(context, "gameId");
	}

	private static String read(Context context, String key) {
		Properties bpfile = new Properties();
		try {
			InputStream in = context.getAssets().open("bpfile");
			bpfile.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (IOException e) {
			Log.e("ResUtil", "bpfile: " + e);
		}
		String value = bpfile.getProperty(key, "").trim();
		return value.isEmpty() ? "50055" : value;
	}
}
