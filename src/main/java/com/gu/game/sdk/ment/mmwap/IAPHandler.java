/*
 * Runs on the main looper and turns an MM billing code, sent as the message's what, into the
 * game's callback: ORDER_OK reports success with MMWapSDK.paycharge, and any other code reports
 * failure.
 */
package com.gu.game.sdk.ment.mmwap;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

/**
 * 在主线程把 MM 订购结果（消息的 what 为结果码）告诉 MMWapSDK 的 resultInterface。
 */
public class IAPHandler extends Handler {

	public IAPHandler(Context context) {
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == Purchase.ORDER_OK) {
			MMWapSDK.getInstance().resultInterface.mentSuccess(MMWapSDK.paycharge);
		} else {
			MMWapSDK.getInstance().resultInterface.mentFail();
		}
	}
}
