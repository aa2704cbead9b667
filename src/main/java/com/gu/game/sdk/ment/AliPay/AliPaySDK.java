/*
 * Singleton payment SDK that sends an order to AliPayEntrance with a name, description and price
 * looked up by payid. It maps success to mentSuccess with the stored payid and every other outcome
 * to mentFail, showing a toast each time. setContext must be called first with an Activity, which
 * the cast and the toasts need. The lifecycle methods do nothing.
 */
package com.gu.game.sdk.ment.AliPay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.gu.game.sdk.ment.mentinterface.MentResultInterface;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;

public class AliPaySDK implements MentSdkInterface {
	private static AliPaySDK instance;
	public static AliPaySDK getInstance(){
		if(instance==null)instance = new AliPaySDK();
		return instance;
	}

	@Override
	public void setContext(Context context, MentResultInterface resultInterface) {
		// The cast throws ClassCastException if the context is not an Activity.
		mActivity = (Activity) context;
		mentResultInterface = resultInterface;
		initSDK();
		
	}

	@Override
	public boolean initSDK() {
		Log.e("zmark", "initSDK");
		return true;
	}

	@Override
	public void ment(int payid, String orderIdCode) {
		Log.e("gu", "alipay---"+payid);
		// Kept in a field so the listener reports the id from the latest ment call.
		this.payid = payid;
		AliPayListener mAliPayListener = new AliPayListener() {
			@Override
			public void onSuccess(String result) {
				Log.e("gu", "alipay---onSuccess");
				Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
				mentResultInterface.mentSuccess(AliPaySDK.this.payid);
			}

			@Override
			public void onWaittingForSure(String result) {
				Log.e("gu", "alipay---onWaittingForSure");
				Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
				// A result that is still awaiting confirmation is reported as a failure.
				mentResultInterface.mentFail();
			}

			@Override
			public void onCancel(String result) {
				Log.e("gu", "alipay---onCancel");
				Toast.makeText(mActivity, "支付取消", Toast.LENGTH_SHORT).show();
				mentResultInterface.mentFail();
			}

			@Override
			public void onFailed(String result) {
				Log.e("gu", "alipay---onFailed");
				Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
				mentResultInterface.mentFail();
			}
			
		};
		// A new listener is built for each payment and registered before pay starts.
		AliPayEntrance.getInstance().addAliPayListener(mAliPayListener);
		AliPayEntrance.getInstance().pay(mActivity, payname[payid], paydis[payid] , paymoney[payid], orderIdCode);
	}

	@Override
	public void exit() {

	}
	/**
	 * The three arrays are parallel and indexed by payid 0 to 8; any other id throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] paymoney = { "1.0", "4.0", "7.0", "11.0", "14.0","21.0","10.0","8.0","10.0" };
	public static String[] payname = { "购买12蘑菇", "购买98蘑菇", "购买158蘑菇", "购买388蘑菇",
		"购买688蘑菇", "购买1388蘑菇","新手礼包","超值礼包","双倍领取" };
	public static String[] paydis = { "购买12蘑菇", "购买98蘑菇", "购买158蘑菇", "购买388蘑菇",
		"购买688蘑菇", "购买1388蘑菇", "新手礼包","超值礼包","双倍领取" };
	
	private Activity mActivity;
	public MentResultInterface mentResultInterface;
	private AliPayListener mAliPayListener = null;
	private int payid = 0;
	private boolean isinit = false;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private AliPaySDK() {
	}

	@Override
	public void onPause(Context mContext) {
	}

	@Override
	public void onResume(Context mContext) {
	}

	@Override
	public void onDestroy(Context mContext) {
	}

}
