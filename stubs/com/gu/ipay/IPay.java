package com.gu.ipay;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the iPay billing SDK: it answers every order unpaid (a code other than PAID);
 * only a test's own answerPaid(true) makes it answer PAID.
 */
public class IPay {
	public static final int PAID = 2;
	public static final int UNPAID = 3;

	private static IPay instance;
	private static boolean paid;

	public static IPay getInstance() {
		if (instance == null) instance = new IPay();
		return instance;
	}

	/** For tests: whether orders are answered paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public void init(Context context, int appId, int channelId, IPayListener listener) {
		listener.onInitFinish(0);
	}

	public void order(Context context, int payCode, IPayListener listener, String order) {
		Log.i("ipay", "order " + payCode + " " + order);
		listener.onBillFinish(paid ? PAID : UNPAID, payCode, order);
	}
}
