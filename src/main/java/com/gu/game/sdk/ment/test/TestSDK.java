/*
 * Simulates payments without a real backend. ment posts the id to a Handler, which shows a
 * confirmation dialog. One button reports success with that id and the other reports failure, both
 * through the callback from setContext. initSDK only logs and always returns true. setContext must
 * run before ment, because the dialog is built on the stored context.
 */
package com.gu.game.sdk.ment.test;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gu.game.sdk.ment.mentinterface.MentResultInterface;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;

public class TestSDK implements MentSdkInterface {

	private Context context;

	public MentResultInterface resultInterface;

	public static TestSDK getInstance() {
		if (instance == null) {
			instance = new TestSDK();
		}
		return instance;
	}

	@Override
	public void setContext(Context context,
			MentResultInterface mentResultInterface) {
		this.context = context;
		this.resultInterface = mentResultInterface;
	}

	private static TestSDK instance;

	private TestSDK() {

	}

	@Override
	public boolean initSDK() {
		Log.e("GU_Test", "initSDK");
		return true;
	}

	/**
	 * The order string is ignored; only the id reaches the dialog.
	 */
	public void ment(int id, String order) {
		Log.e("GU_Test", "ment");
		ment(id);
	}

	public void ment(int id) {

		// The id travels as arg1 of a message with what set to 1, so the dialog is built on the
		// Handler's thread rather than the caller's.
		mHandler.obtainMessage(1, id, 0).sendToTarget();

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

	/**
	 * 弹出模拟支付的确认对话框
	 */
	private Handler mHandler = new Handler() {
		// The no-argument Handler constructor binds to the looper of the thread that creates this
		// singleton, so this runs on the thread that first called getInstance, which must have a
		// looper.
		public void handleMessage(Message msg) {
			// Final so both click listeners can capture it; closing the dialog without pressing a
			// button calls neither callback.
			final int mcharge = msg.arg1;
			new AlertDialog.Builder(context)
					.setTitle("\u652f\u4ed8\u6d4b\u8bd5--->id:" + mcharge)
					.setMessage("\u662f\u5426\u652f\u4ed8")
					.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									resultInterface.mentSuccess(mcharge);
								}
							})
					.setNegativeButton("\u53d6\u6d88",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									resultInterface.mentFail();

								}
							}).show();
		}
	};

}
