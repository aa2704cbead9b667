/*
 * Hosts the cocos2d-x game and bridges native game code to the payment, ranking, login and
 * download services of a ZManager-based SDK. onCreate must run first. It stores the static
 * instance that the static entry points use, reads the channel and game ids, and registers
 * paytype, payobj and a TResult with ZManager. Native code calls static methods such as mypay.
 * These post payment requests as Messages to the ccpay handler, and SDK results come back through
 * TResult into the native methods declared here. The static blacklist level, written by TResult on
 * login, gates payments and downloads.
 */
package com.mm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import cc.game.pay.tool.CCTalkingdata;

import com.gu.game.sdk.control.ControlSdk;
import com.gu.game.sdk.function.gamedata.DownEntry;
import com.gu.game.sdk.function.gamedata.ShortCutUtil;
import com.gu.game.sdk.manager.ZManager;
import com.gu.game.sdk.ment.AliPay.AliPaySDK;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;
import com.gu.game.sdk.ment.mmwap.MMWapSDK;
import com.gu.ipay.ui.ConfDialog;
import com.mozillaonline.providers.entry.DownloadEntry;
import com.simple.download.common.ResUtil;

import org.cocos2dx.cpp.AppActivity;

public class MyActivity extends AppActivity {
	/**
	 * Set in onCreate and null before it; mypay, mypayalipay, mygetmac, mygameexit and mystartdown
	 * dereference it without a null check, so they must not run before onCreate.
	 */
	private static MyActivity context=null;
	/**
	 * Both ids are replaced in onCreate by the values ResUtil reads for this activity.
	 */
	private static String gameId = "10001";
	private static String channelId = "10001";
	/**
	 * Written by TResult.onLogin: 3 makes both pay entry points return early, 1 makes mystartdown
	 * return early, and 2 makes onLogin end the process.
	 */
	public static int blacklist=0;

	/**
	 * Handed, together with payobj, to ZManager.setSDKInstance in onCreate.
	 */
	public int[] paytype = new int[] {
			1
			};// 定义了支付的方式和支付顺序

	public MentSdkInterface[] payobj = new MentSdkInterface[] {
			MMWapSDK.getInstance() 
			};// 定义了支付的方式和支付顺序

	/**
	 * Shows a dialog whose one button finishes the activity; the message's what value is ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			new AlertDialog.Builder(context).setTitle("bpfile未设定").setMessage("请先配置")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
			return;
		}
	};

	/**
	 * Runs the payment on this handler's thread, so native code may request payment from any
	 * thread. Paymode 0 pays through the current SDK, paymode 1 through Alipay.
	 */
	Handler ccpay = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			int paymode = bundle.getInt("paymode");
			int paycodeid = bundle.getInt("codeid");
			// A paymode other than 0 or 1 is dropped without any callback to native code.
			if (paymode == 0) {
				ZManager.getInstance().ment(paycodeid); // 调用支付
			} else if (paymode == 1) {
				ZManager.getInstance().ment_alipay(paycodeid, AliPaySDK.getInstance());
			}

			return;
		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before anything that can reach a static bridge method, since they all read
		// this field.
		context = this;

		channelId = ResUtil.getChannelId(this);
		gameId = ResUtil.getGameId(this);
		Log.e("myactivity", channelId + "--" + gameId);
		// Posting the message, rather than showing the dialog directly, means onCreate still
		// completes SDK setup before the dialog appears.
		if (channelId.equals("50055"))
		{
			mHandler.sendEmptyMessage(1);
		}
		ControlSdk.isCheck=false;
		ConfDialog.isShow = false;
		/******** 初始化SDK，传递必要参数。 *********/
		ZManager.getInstance().setSDKInstance(this, paytype, payobj,
				new TResult());

		CCTalkingdata.init(context,channelId);

		return;
	}

	public static void mygamegengduoyouxi() {
		Log.e("gu", "mygamegengduoyouxi");
	}

	/**
	 * The native methods are implemented by the game's native library and invoked from TResult
	 * when SDK results arrive.
	 */
	public static native void callbackfun(int codeid);

	public static native void callbackfunfail();

	public static native void myreturninfo(int uid, String nickname,
			int apps_blacklist);

	public static native void myrankreturn(int type);

	public static native void myexit();

	/**
	 * getContext and getObject return the same instance, or null before onCreate.
	 */
	public static Context getContext() {
		return context;
	}

	public static Object getObject() {
		return context;
	}

	// ===========支付处理=========
	public void mypay_hander(int codeid, int paymode) {
		Log.e("MyActivity", "mypay_hander=" + codeid);
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("codeid", codeid);
		bundle.putInt("paymode", paymode);
		msg.setData(bundle);
		ccpay.sendMessage(msg);

		return;

	}

	public static void mypay(int codeid) {
		Log.e("MyActivity", "mypay=" + codeid);
		// When payment is blocked, neither callbackfun nor callbackfunfail fires, so native code
		// receives no result at all.
		if (blacklist==3)
		{
			Log.e("MyActivity", "mypay=no pay");
			return;
		}

		context.mypay_hander(codeid, 0);
		return;
	}

	// ===========支付处理===end======

	public static void mypayalipay(int codeid) {
		Log.e("MyActivity", "mypay=" + codeid);		
		if (blacklist==3)
		{
			Log.e("MyActivity", "mypay=no pay");
			return;
		}

		// Same gate as mypay, but requests paymode 1.
		context.mypay_hander(codeid, 1);
		return;
	}
	
	public static void myupdaterank(int type, int score, String nickname,
			String bz_1, String bz_2, String bz_3) {
		Log.e("MyActivity", "myupdaterank--TYPE=" + type + "--SOCRE=" + score
				+ "--NICKNAME=" + nickname + "bz=" + bz_1 + "--bz=" + bz_2
				+ "--bz=" + bz_3);

		// The score becomes text through concatenation, so 1200 is passed as "1200".
		ZManager.getInstance().updateRanking(nickname, type, score + "", bz_1,
				bz_2, bz_3);
		return;
	}

	public static void mygetrankinfo(int type) {
		ZManager.getInstance().getRankings(type);
		return;
	}

	public static void myupdateinfo(String nickname, String phone, String QQ) {
		// ZManager.updateinfo takes QQ before phone, the reverse of this method's parameter order.
		ZManager.getInstance().updateinfo(nickname, QQ, phone);

	}

	public static void myopenurl(String url) {
		Log.e("myopenurl", url);
		Intent viewIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(url));
		// FLAG_ACTIVITY_NEW_TASK allows the view intent to be started from any Context.
		viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (context == null) {
			Log.e("myopenurl", "context is null");
			return;
		}
		context.startActivity(viewIntent);
	}

	/**
	 * Colons are stripped, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff"; a null address is
	 * replaced by a fixed placeholder of zeros first.
	 */
	public static String mygetmac() {
		String macAddress;
		WifiManager wifi = (WifiManager) context.getSystemService(WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		macAddress = info.getMacAddress();
		if (macAddress == null) {
			Log.e("获取android mac地址失败", "0000000");
			macAddress = "00000000";
		}

		Log.e("获取android mac地址1 ", macAddress);
		macAddress = macAddress.replace(":", "");
		Log.e("获取android mac地址2 ", macAddress);
		return macAddress;
	}

	/**
	 * Reports music as enabled unconditionally.
	 */
	public static int mygetmusicenabled() {
		Log.e("MyActivity", "mygetmusicenabled");
		return 1;
	}

	public static void mygameexit() {

		// Finishing lets onDestroy run, which releases ZManager.
		context.finish();
	}

	// 统计开始
	public static void mytalkingdataonPageStart(String pagename) {
	}

	public static void mytalkingdataonPageEnd(String pagename) {
	}

	public static void mytalkingdataonEvent(String EVENT_ID) {
	}

	public static void mytalkingdataonEventlabel(String EVENT_ID, String LABELID) {
	}

	// 统计结束end

	// =====下载开始
	public static void mystartdown() {
		// onLogin calls this right after storing blacklist, so the check sees the level from that
		// login.
		if(blacklist==1)
			return;
		Log.e("gu", "begin DownloadEntry!");
		DownloadEntry.getInstance().setAutoInstall(false);

		ShortCutUtil.getInstance().setShortCutRes("美女俱乐部", "download"); // 下载列表
		DownEntry.startDown(context);
	}

	/**
	 * The empty body stops the default back behaviour from finishing the activity; onKeyDown
	 * instead asks native code to handle the exit.
	 */
	public void onBackPressed() {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for a repeat count of 0 means a held back key notifies native code only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Log.e("onBackPressed", "exit...........");
			myexit();
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onResume() {
		super.onResume();
		// Lifecycle events are forwarded to both ZManager and CCTalkingdata so that they can
		// follow the activity's state.
		ZManager.getInstance().onResume(this);
		CCTalkingdata.onResume(this);
		return;
	}

	protected void onPause() {
		super.onPause();
		ZManager.getInstance().onPause(this);
		CCTalkingdata.onPause(this);
		return;
	}

	protected void onDestroy() {
		super.onDestroy();
		ZManager.getInstance().onDestroy(this);
		Log.e("gu", "ondestroy..........");
	}
}
