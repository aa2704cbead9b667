/*
 * Singleton facade that routes payment, ranking, user-info and lifecycle calls to one chosen
 * payment SDK and to DManager. setSDKInstance picks the SDK whose type matches the one ControlSdk
 * returns, or else the first, and starts an update check. setContext then stores the context and
 * callback, reads the channel and game ids, and initializes. Each payment stores an order id in
 * DManager, reports state 1, then passes that id to the SDK. ZResult later reports state 2, using
 * mNowPayUseType to choose the path, so setContext must run before any other call.
 */
package com.gu.game.sdk.manager;

import android.content.Context;
import android.util.Log;

import com.gu.game.sdk.control.ControlSdk;
import com.gu.game.sdk.control.ZMentPlan;
import com.gu.game.sdk.function.gamedata.DManager;
import com.gu.game.sdk.ment.mentinterface.MentResultInterface;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;
import com.simple.download.common.ResUtil;
import com.simple.download.sdk.AppUpdate;

import java.io.FileOutputStream;

public class ZManager implements MentSdkInterface{
	/**
	 * Created lazily by getInstance, with no synchronization.
	 */
	private static ZManager instance;
	private Context context;
	private MentSdkInterface mNowSdk;
	private String channelId,gameId;
	
	/**
	 * Static and starting at -1 before selection; it is the type used for order ids and payment
	 * reports on the default path.
	 */
	public static int mNowType=-1;
	// 0：当前支付SDK，1：支付宝
	public int mNowPayUseType=0;
	/**
	 * Handed to DManager and to every SDK, so all results reach the same callback.
	 */
	public MentResultInterface resultInterface;
	public static ZManager getInstance(){
		if(instance==null)instance=new ZManager();
		return instance;
	}
	public void setSDKInstance(Context mContext,int[] types,MentSdkInterface[] sdks,MentResultInterface resultInterface) {
		// ControlSdk is given the current type and may return a different one.
		mNowType = ControlSdk.getSdkType(mContext, mNowType );
		setSDKInstance(mContext, types, sdks, resultInterface,mNowType);
	}
	private void setSDKInstance(Context mContext,int[] types,MentSdkInterface[] sdks,MentResultInterface resultInterface, int nowType){
		// The types and sdks arrays are parallel; a non-positive type picks the first entry, so
		// nowType 0 with types {3,5} selects 3, and an empty array throws.
		mNowType = (nowType<=0)?types[0] : nowType;
		for(int i=0;i<types.length;i++){
			if(types[i]==mNowType){
				setSDKInstance(mContext, mNowType, sdks[i], resultInterface);
				return ;
			}
		}
		// No match falls back to the first pair, so nowType 7 with types {3,5} uses 3 and sdks[0].
		setSDKInstance(mContext, types[0], sdks[0], resultInterface);
	}
	public void setSDKInstance(Context context ,int type, MentSdkInterface sdk, MentResultInterface resultInterface) {
		mNowSdk = sdk;
		mNowType = type;
		AppUpdate appUpdate = new AppUpdate(context);
		appUpdate.update();
		setContext(context, resultInterface);
	}
	@Override
	public void setContext(Context context, MentResultInterface resultInterface) {
		this.context = context;
		this.resultInterface = resultInterface;
		// The SDK receives the context before the ids are read and initSDK runs.
		mNowSdk.setContext( context,  resultInterface);
		this.channelId = ResUtil.getChannelId(context);
		this.gameId = ResUtil.getGameId(context);
		initSDK();
	}
	
	/**
	 * 更新排行
	 * @param name 姓名
	 * @param categoryId 第几种排行
	 * @param score 得分
	 * @param extdata1 扩展数据1
	 * @param extdata2 扩展数据2
	 * @param extdata3 扩展数据3
	 */
	public void updateRanking(String name,int categoryId,String score,String extdata1,String extdata2,String extdata3){
		DManager.getInstance().updateRanking(context,gameId,channelId,name, categoryId, score, extdata1, extdata2, extdata3, resultInterface);
	}
	
	/**
	 * 获取排行
	 * @param categoryId 第几种排行
	 */
	public synchronized void getRankings(int categoryId){
		this.categoryId = categoryId;
		// The DManager result is passed to resultInterface, where ZResult saves it per category.
		DManager.getInstance().getRankings(context,gameId,channelId,categoryId, resultInterface);
	}
	
	int categoryId=0;
	
	@Override
	public boolean initSDK() {
		// Fills the ZMentPlan tables that mentRequest indexes by payid, then returns the SDK's own
		// result, or false when no SDK is set.
		ZMentPlan.initMentPlan( context);
		return (mNowSdk!=null)?mNowSdk.initSDK():false;
	}
	
	public void ment(int payid){
		// Resets to the default path so a later mentSuccess reports through mentRequest; the empty
		// code is ignored because the order id comes from DManager.
		mNowPayUseType = 0;
		ment( payid,"");
	}
	/**
	 * 调用支付宝支付方式
	 */
	public void ment_alipay(int payid,MentSdkInterface payEntrance){
		// Does nothing when payEntrance is null; otherwise it sets type 1, builds an order id with
		// the fixed type 19, reports state 1 and then starts the payment.
		if(payEntrance!=null){
			payEntrance.setContext(context, resultInterface);
			mNowPayUseType = 1;
			DManager.getInstance().setOrderId(context, 19, channelId);
			mentRequest_AliPay(payid, 1);
			payEntrance.ment(payid, DManager.getInstance().getOrderId());
		}
	}
	@Override
	public void ment(int payid, String orderIdCode) {
		// Does nothing when no SDK is set.
		if(mNowSdk!=null){
			DManager.getInstance().setOrderId(context, mNowType, channelId);
			mentRequest( payid,1);
			mNowSdk.ment(payid, DManager.getInstance().getOrderId());
		}
	}
	 
	@Override
	public void exit() {
	}
	// state 为 2 时表示支付成功后的回报
	void mentRequest( int payid, int state) {
		if(state==2&&mNowType == 2){
			ControlSdk.addMyEPayAmount(context, Integer.parseInt(ZMentPlan.money[payid]));
		}
		DManager.getInstance().ment(context, gameId, channelId,ZMentPlan.equipment_id[payid], mNowType,1, Integer.parseInt(ZMentPlan.money[payid]), state);
	}
	void mentRequest_AliPay(int payid,int state){
		// Same report, using the fixed type 19 in place of mNowType and without the ControlSdk
		// total.
		DManager.getInstance().ment(context, gameId, channelId,ZMentPlan.equipment_id[payid], 19,1, Integer.parseInt(ZMentPlan.money[payid]), state);
	}
	/**
	 * 保存内容到私有文件
	 * @param contentkey 文件名
	 * @param rank 保存的值
	 */
	public void saveContent(String contentkey,String rank){
		
		// The value "no" means there is nothing to save, and the file is left unchanged.
		if(!"no".equals(rank)){
			// MODE_PRIVATE replaces the file's contents; the stream is closed automatically, and
			// failures are only logged.
			try(FileOutputStream fout=context.openFileOutput(contentkey, Context.MODE_PRIVATE)){
	        	fout.write(rank.getBytes());
	        	Log.e("gu", "rank write suc");
			}catch (Exception e) {
				Log.e("gu", "rank write error");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 用户更新信息
	 * @param name 姓名
	 * @param qq qq
	 * @param phone 电话
	 */
	public void updateinfo(String name,String qq,String phone){
		// Uses the same DManager call as onResume, which passes empty strings for these fields.
		DManager.getInstance().onResume(context, gameId, channelId, name, qq, phone, resultInterface);
	}
	
	

	@Override
	public void onPause(Context mContext) {
		// DManager is told before the SDK.
		DManager.getInstance().onPause(mContext, gameId,channelId);
		mNowSdk.onPause(mContext);
	}

	@Override
	public void onResume(Context mContext) {
		// The ids are read from the stored context, not from mContext.
		this.channelId = ResUtil.getChannelId(context);
		this.gameId = ResUtil.getGameId(context);
		DManager.getInstance().onResume(mContext, gameId, channelId, "", "", "", resultInterface);
		mNowSdk.onResume(mContext);
	}

	@Override
	public void onDestroy(Context mContext) {
		Log.e("gu", "zmanager-ondestroy");
		// Only the SDK is notified; DManager is not.
		mNowSdk.onDestroy(mContext);
	}
	

}
