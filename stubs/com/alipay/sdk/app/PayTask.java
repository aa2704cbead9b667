package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Alipay's client (billing): pay answers every order failed (resultStatus 4000);
 * only a test's own answerPaid(true) makes it answer paid (9000). Called off the main thread.
 */
public class PayTask {
	private static boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests: whether orders are answered paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/**
	 * Returns a fixed answer, whereas Alipay's own PayTask runs a real payment.
	 */
	public String pay(String orderInfo, boolean showLoading) {
		Log.i("alipay", "pay " + orderInfo);
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={4000};memo={unpaid};result={}";
	}
}
