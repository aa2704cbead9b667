/*
 * Receives MM purchase callbacks. Init codes are only logged, and each billing code goes as an
 * empty message to IAPHandler, which tells the game on the main thread.
 */
package com.gu.game.sdk.ment.mmwap;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.OnPurchaseListener;

/**
 * MM 支付的回调：把订购结果交给 IAPHandler，在主线程处理。
 */
public class IAPListener implements OnPurchaseListener {
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.e("mmsdk", "onInitFinish:" + code);
	}

	@Override
	public void onBillingFinish(int code, String tradeId) {
		Log.e("mmsdk", "onBillingFinish:" + code + " tradeId:" + tradeId);
		iapHandler.sendEmptyMessage(code);
	}
}
