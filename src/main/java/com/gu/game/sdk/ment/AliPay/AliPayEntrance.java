/*
 * Starts an Alipay payment for one order and reports its outcome to the listener added for it. pay
 * builds the order string, runs the blocking PayTask on its own thread and posts the parsed
 * PayResult to the main looper, where tell delivers it.
 */
package com.gu.game.sdk.ment.AliPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付入口：生成订单信息，在后台线程通过支付宝客户端支付，在主线程把结果交给为这次支付添加的监听器，只通知一次。
 */
public class AliPayEntrance {
	private static AliPayEntrance instance;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AliPayListener listener;

	public static AliPayEntrance getInstance() {
		if (instance == null) instance = new AliPayEntrance();
		return instance;
	}

	/** The listener hears the next payment only. */
	public void addAliPayListener(AliPayListener listener) {
		this.listener = listener;
	}

	public void pay(final Activity activity, String name, String description, String price, String orderId) {
		// The listener is taken and cleared here, so each added listener hears one payment only,
		// and a listener added during a payment waits for the next one.
		final AliPayListener payListener = listener;
		listener = null;
		// Example: order "o1", name "gem" and price "4" give
		// out_trade_no="o1"&subject="gem"&body="..."&total_fee="4".
		final String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + name + "\"&body=\""
				+ description + "\"&total_fee=\"" + price + "\"";
		Log.e("gu", "alipay order " + orderInfo);
		new Thread(new Runnable() {
			public void run() {
				final PayResult result = new PayResult(new PayTask(activity).pay(orderInfo, true));
				mainHandler.post(new Runnable() {
					public void run() {
						tell(payListener, result);
					}
				});
			}
		}).start();
	}

	/** resultStatus 9000 成功，8000 等待确认，6001 用户取消，其余失败。 */
	private static void tell(AliPayListener listener, PayResult result) {
		// onResult always comes first, then exactly one outcome method runs; for example, status
		// 6001 gives onResult followed by onCancel with the memo.
		listener.onResult(result);
		String status = result.getResultStatus();
		if ("9000".equals(status)) {
			listener.onSuccess(result.getResult());
		} else if ("8000".equals(status)) {
			listener.onWaittingForSure(result.getMemo());
		} else if ("6001".equals(status)) {
			listener.onCancel(result.getMemo());
		} else {
			listener.onFailed(result.getMemo());
		}
	}
}
