/*
 * Connects the IPay library to the common payment interface. setContext stores the Android context
 * and the result callback, initSDK registers this object with IPay, and ment starts an order. IPay
 * reports back through the listener methods on this same object, and onBillFinish passes the
 * outcome to the stored callback. setContext must run before initSDK and ment, because both hand
 * the stored context to IPay.
 */
package com.gu.game.sdk.ment.ipay;

import android.content.Context;
import android.util.Log;

import com.gu.game.sdk.ment.mentinterface.MentResultInterface;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;
import com.gu.ipay.IPay;
import com.gu.ipay.IPayListener;

public class IPaySdk implements MentSdkInterface, IPayListener {

	private static IPaySdk instance;

	private Context context;

	public MentResultInterface resultInterface;

	private int appId = 10001, channelId = 20000;

	/**
	 * Indexed by the id passed to ment, so valid ids run from 0 to 12; a larger id throws before
	 * any order is placed.
	 */
	private int[] payCode = { 1000101, 1000102, 1000103, 1000104, 1000105,
			1000106, 1000107, 1000108, 1000109, 1000110, 1000111, 1000112,
			1000113 };

	private IPaySdk() {

	}

	public static IPaySdk getInstance() {
		if (instance == null) {
			instance = new IPaySdk();
		}
		return instance;
	}

	@Override
	public void setContext(Context context, MentResultInterface resultInterface) {
		this.context = context;
		this.resultInterface = resultInterface;
	}

	@Override
	public boolean initSDK() {
		IPay.getInstance().init(context, appId, channelId, this);
		return true;
	}

	/**
	 * Holds the id from the most recent ment call; onBillFinish reports this id, not the payCode
	 * that IPay returns.
	 */
	static int mcharge;

	@Override
	public void ment(int id, String order) {

		mcharge = id;

		IPay.getInstance().order(context, payCode[id], this, order);
	}

	@Override
	public void exit() {

	}

	@Override
	public void onResume(Context mContext) {

	}

	@Override
	public void onPause(Context mContext) {

	}

	@Override
	public void onDestroy(Context context) {

	}

	@Override
	public void onInitFinish(int code) {

		Log.e("GU_MainActivity", "onInitFinish:" + code);
	}

	/**
	 * 2表示购买成功，其余均视为失败
	 */

	@Override
	public void onBillFinish(int code, int payCode, String order) {

		Log.e("GU_MainActivity", "onBillFinish-->code:" + code + "   payCode:"
				+ payCode + "  orderId" + order);

		if (code == 2)
			resultInterface.mentSuccess(mcharge);
		else
			resultInterface.mentFail();

	}

}
