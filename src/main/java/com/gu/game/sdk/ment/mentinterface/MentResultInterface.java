/*
 * Callbacks to the game for payments, login and rankings; DManager calls the last three on the
 * main thread.
 */
package com.gu.game.sdk.ment.mentinterface;

public interface MentResultInterface {

	public void mentSuccess(int payId);

	public void mentFail();

	public void onLogin(int uid, String nickname, int apps_blacklist);

	public void updateRanking(String rank);

	public void getRankings(String rank, int cagegoryId);

}
