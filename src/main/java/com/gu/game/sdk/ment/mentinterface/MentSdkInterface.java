/*
 * Common contract for every payment backend: the caller passes a context and a result callback,
 * initializes, then requests charges by id and order string.
 */
package com.gu.game.sdk.ment.mentinterface;

import android.content.Context;

public interface MentSdkInterface {

	public void setContext(Context context,
			MentResultInterface mentResultInterface);

	public boolean initSDK();

	public void ment(int id, String order);

	public void exit();

	public void onResume(Context mContext);

	public void onPause(Context mContext);

	public void onDestroy(Context context);

}
