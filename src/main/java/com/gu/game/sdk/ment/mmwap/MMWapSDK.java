/*
 * Connects the Purchase library to the common payment interface. initSDK sets the app credentials,
 * builds a handler and a listener around the stored context, and initializes the shared Purchase
 * instance. ment then places one order per call through that instance and listener. setContext
 * must come first, and initSDK must run before ment, because purchase stays null until initSDK has
 * run.
 */
package com.gu.game.sdk.ment.mmwap;

import android.content.Context;
import android.util.Log;

import com.gu.game.sdk.ment.mentinterface.MentResultInterface;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;

import mm.purchasesdk.Purchase;

public class MMWapSDK implements MentSdkInterface {
	public MentResultInterface resultInterface;

	private static final String PROPERTIES_FILE_NAME = "jfment";

	private String APPID;
	private String APPKEY;
	private Context context;
	public IAPListener mListener;

	public static Purchase purchase;
	
	private IAPHandler iapHandler;

	public static MMWapSDK getInstance() {
		if (instance == null) {
			instance = new MMWapSDK();
		}
		return instance;
	}

	@Override
	public void setContext(Context context, MentResultInterface mentResultInterface) {
		this.context = context;
		this.resultInterface = mentResultInterface;
	}

	private static MMWapSDK instance;

	private MMWapSDK() {

	}

	@Override
	public boolean initSDK() {
		
		
		APPID = "YOUR_MM_APP_ID";
		APPKEY = "YOUR_MM_APP_KEY";
		
		iapHandler = new IAPHandler(context);
		
		mListener = new IAPListener(context,iapHandler); 

		purchase = Purchase.getInstance();
		try {
			// A failure here is only printed, so init below still runs and alone decides the
			// return value.
			purchase.setAppInfo(APPID, APPKEY,1);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		boolean isResult = false;

		try {
			Log.e("mmsdk", "init   begin");

			purchase.init(context, mListener);

			Log.e("mmsdk", "init   end");

			isResult = true;
		} catch (Exception e) {
			isResult = false;
			e.printStackTrace();
		}

		return isResult;
	}

	/**
	 * Static copy of the last requested id, kept after ment returns.
	 */
	public static int paycharge;

	@Override
	public void ment(int id, String order) {
		String payid;
		paycharge = id;
		// 计费点编号为两位数，不足两位时补0
		if (paycharge < 9) {
			payid = "0" + (paycharge + 1);
		} else {
			payid = "" + (paycharge + 1);
		}
		Log.v("gu", "payid=" + APPID + payid + " orderid=" + order);
		// Quantity is fixed at 1, and the listener given to init also receives this order's
		// result.
		purchase.order(context, APPID + payid, 1, order, true, mListener);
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

}
