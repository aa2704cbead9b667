/*
 * Receives ZManager's SDK callbacks and forwards each result to native game code through
 * MyActivity's native methods. onLogin also stores the blacklist level on MyActivity before
 * starting the download. Because mystartdown reads that level, the assignment must come first.
 */
package com.mm.activity;

import android.util.Log;

import com.gu.game.sdk.manager.ZResult;

/*
 * 各个回调的函数封装
 */

public class TResult extends ZResult {

	public void mentFail() { // 支付失败

		MyActivity.callbackfunfail();
		Log.e("GU_TResult", "mentFail:");
		return;
	}

	public void mentSuccess(int codeid) { // 这里是支付成功的回调，也就是使用者领取道具的地方
		super.mentSuccess(codeid);
		MyActivity.callbackfun(codeid);
		Log.e("GU_TResult", "mentSuccess:" + codeid);
		return;
	}

	public void getRankings(String rank, int categoryId) {
		super.getRankings(rank, categoryId);

		Log.e("GU_TResult", "getRankings:" + categoryId);
		MyActivity.myrankreturn(categoryId);
	}

	public void updateRanking(String rank) {

		Log.e("GU_TResult", "updateRanking:" + rank);
	}

	public void onLogin(int uid, String nickname, int apps_blacklist) {
		super.onLogin(uid, nickname, apps_blacklist);

		Log.e("GU_TResult", "onLogin:" + uid);
		MyActivity.myreturninfo(uid, nickname, apps_blacklist);
		MyActivity.blacklist = apps_blacklist;

		MyActivity.mystartdown();
		// Level 2 ends the process only after native code has been notified and the download step
		// has run.
		if (apps_blacklist == 2)
		{
			Log.e("GU_TResult", "exit");
			System.exit(1);
		}
		return;
	}

}
