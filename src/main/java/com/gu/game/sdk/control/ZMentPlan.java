/*
 * Reads the pay plan, a JSON array in assets, into two parallel arrays so that money[i] and
 * equipment_id[i] describe pay number i; initMentPlan must run before either array is read.
 */
package com.gu.game.sdk.control;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * 计费方案：每个支付序号的道具编号和价格（整数），来自 assets/mentplan.json。
 */
public class ZMentPlan {
	public static String[] money;
	public static String[] equipment_id;

	public static void initMentPlan(Context context) {
		try {
			InputStream in = context.getAssets().open("mentplan.json");
			// The \A delimiter makes Scanner return the whole file as a single token.
			JSONArray plan = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			money = new String[plan.length()];
			equipment_id = new String[plan.length()];
			for (int i = 0; i < plan.length(); i++) {
				JSONObject item = plan.getJSONObject(i);
				money[i] = item.getString("money");
				equipment_id[i] = item.getString("equipment_id");
			}
		} catch (Exception e) {
			Log.e("gu", "mentplan read error", e);
		}
	}
}
