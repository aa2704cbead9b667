/*
 * Base result callback that reports successful payments back through ZManager and writes login and
 * ranking data to private files. Subclasses must supply mentFail and updateRanking.
 */
package com.gu.game.sdk.manager;

import com.gu.game.sdk.ment.mentinterface.MentResultInterface;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZResult implements MentResultInterface {
	@Override
	public void mentSuccess(int payId) {
		// Type 0 reports through mentRequest and type 1 through the Alipay path; any other value
		// reports nothing.
		if(ZManager.getInstance().mNowPayUseType == 0){
			ZManager.getInstance().mentRequest(payId, 2);
		}else if(ZManager.getInstance().mNowPayUseType == 1){
			ZManager.getInstance().mentRequest_AliPay(payId, 2);
		}
	}

	@Override
	public void onLogin(int uid,String nickname,int apps_blacklist) {
		try {

			// The login fields are saved as JSON in uid.txt, replacing any earlier content.
			JSONObject jobj = new JSONObject();
			jobj.put("uid", uid);
			jobj.put("nickname", nickname);
			jobj.put("apps_blacklist", apps_blacklist);
			ZManager.getInstance().saveContent("uid.txt", jobj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public abstract void mentFail();
	
	@Override
	public abstract void updateRanking(String rank);

	@Override
	public void getRankings(String rank, int categoryId) {
		// For example, categoryId 3 writes rank_3.txt; a rank of "no" is not written.
		ZManager.getInstance().saveContent("rank_"+categoryId+".txt", rank);
	}

}
