/*
 * Chooses between payment types using a running type-2 total kept in private preferences.
 * addMyEPayAmount grows the total, and getSdkType swaps the asked type for -1 once the total
 * reaches MY_EPAY_LIMIT while isCheck is on.
 */
package com.gu.game.sdk.control;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 控制支付SDK的选择：检查开启时，第2种支付累计金额达到上限后改用第一种支付方式。
 */
public class ControlSdk {
	public static boolean isCheck = true;

	/** The type-2 total at which getSdkType gives up the asked type. */
	public static final int MY_EPAY_LIMIT = 30;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("control_sdk", Context.MODE_PRIVATE);
	}

	public static void addMyEPayAmount(Context context, int amount) {
		SharedPreferences sp = prefs(context);
		sp.edit().putInt("my_epay_amount", sp.getInt("my_epay_amount", 0) + amount).apply();
	}

	/**
	 * @return type, or -1 (the first type) while the check is on and the type-2 total has reached
	 *         the limit
	 */
	public static int getSdkType(Context context, int type) {
		// Example: with a total of 21 the asked type comes back, and with 42 the result is -1;
		// when isCheck is off the total is never read.
		if (isCheck && prefs(context).getInt("my_epay_amount", 0) >= MY_EPAY_LIMIT) {
			return -1;
		}
		return type;
	}
}
