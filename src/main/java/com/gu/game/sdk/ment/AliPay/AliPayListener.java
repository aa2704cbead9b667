/*
 * Callback base with empty handlers, so subclasses override only the outcomes they need.
 */
package com.gu.game.sdk.ment.AliPay;

public class AliPayListener {
	public void onSuccess(String result){
		
	}
	public void onWaittingForSure(String result){
		
	}
	public void onCancel(String result){
		
	}
	public void onFailed(String result){
		
	}
	public void onResult(PayResult result){
		
	}
}
