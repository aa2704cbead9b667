/*
 * Tests payment through MyActivity and ZManager with billing stubs that answer unpaid unless a
 * test calls answerPaid(true), and checks the order reports held by GameDataServer. Any test that
 * switches a stub to paid switches it back in finally, because the switch is static and would
 * otherwise reach later tests.
 */
package com.mm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.gu.game.sdk.control.ControlSdk;
import com.gu.game.sdk.manager.ZManager;
import com.gu.game.sdk.ment.ipay.IPaySdk;
import com.gu.game.sdk.ment.mentinterface.MentSdkInterface;
import com.gu.game.sdk.ment.mmwap.MMWapSDK;
import com.gu.game.sdk.ment.test.TestSDK;
import com.gu.ipay.IPay;

import mm.purchasesdk.Purchase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Predicate;

public class PayTest extends AppTest {

	private MyActivity loggedIn() throws Exception {
		serve(1);
		MyActivity activity = launch().get();
		waitUntil(() -> logged("game", "myreturninfo 1 player1 0"));
		return activity;
	}

	/** Waits for the server to hold an order of that type in that state. */
	private JSONObject order(String type, String state) throws Exception {
		// Polls until a matching order exists, then returns the first one found.
		Predicate<JSONObject> wanted = o -> o.optString("type").equals(type) && o.optString("state").equals(state);
		waitUntil(() -> server.orders.values().stream().anyMatch(wanted));
		return server.orders.values().stream().filter(wanted).findFirst().get();
	}

	@Test
	public void mypayFailsUnpaidAndSucceedsPaidWithItsReports() throws Exception {
		loggedIn();
		MyActivity.mypay(2);
		waitUntil(() -> logged("game", "callbackfunfail"));
		// There is one order, reported as asked with state 1 for MM type 1; the failure added no
		// second order.
		JSONObject asked = order("1", "1");
		assertEquals("003", asked.getString("equipmentid"));
		assertEquals("7", asked.getString("money"));
		assertEquals(1, server.orders.size());

		Purchase.answerPaid(true);
		try {
			MyActivity.mypay(2);
			waitUntil(() -> logged("game", "callbackfun 2"));
			order("1", "2");
			// The paid payment adds one order that reaches state 2, while the first order stays at
			// state 1.
			assertEquals(2, server.orders.size());
		} finally {
			Purchase.answerPaid(false);
		}
	}

	@Test
	public void blacklistThreeBlocksPayment() throws Exception {
		loggedIn();
		MyActivity.blacklist = 3;
		MyActivity.mypay(0);
		MyActivity.mypayalipay(0);
		shadowOf(Looper.getMainLooper()).idle();
		// With blacklist 3, neither pay call reaches the handler that logs mypay_hander.
		assertFalse(logged("MyActivity", "mypay_hander=0"));
	}

	@Test
	public void alipayTellsTheGameOnceUnpaidAndPaid() throws Exception {
		loggedIn();
		MyActivity.mypayalipay(1);
		waitUntil(() -> logged("game", "callbackfunfail"));
		// Alipay orders are reported as type 19.
		assertEquals("4", order("19", "1").getString("money"));

		PayTask.answerPaid(true);
		try {
			MyActivity.mypayalipay(1);
			waitUntil(() -> logged("game", "callbackfun 1"));
			order("19", "2");
		} finally {
			PayTask.answerPaid(false);
		}
		// Each payment is told to the game exactly once, whether paid or not.
		assertEquals(1, count("game", "callbackfunfail"));
		assertEquals(1, count("game", "callbackfun 1"));
	}

	@Test
	public void iPayCodeTwoSucceedsAndTheFirstTypeIsChosenOnceTypeTwoReachesTheLimit() throws Exception {
		MyActivity activity = loggedIn();
		int[] types = { 1, 2 };
		MentSdkInterface[] sdks = { MMWapSDK.getInstance(), IPaySdk.getInstance() };
		ControlSdk.isCheck = true;
		// Starts from type 2, so these payments go to the type-2 SDK and count toward ControlSdk's
		// total.
		ZManager.mNowType = 2;
		try {
			ZManager.getInstance().setSDKInstance(activity, types, sdks, new TResult());
			ZManager.getInstance().ment(5);
			// The first payment is unpaid: one failure is reported, and going by the totals in the
			// comments below, nothing is added.
			assertEquals(1, count("game", "callbackfunfail"));

			IPay.answerPaid(true);
			ZManager.getInstance().ment(5); // 21, below the limit
			ZManager.getInstance().setSDKInstance(activity, types, sdks, new TResult());
			// At 21 the total is below 30, so setSDKInstance keeps type 2.
			assertEquals(2, ZManager.mNowType);
			ZManager.getInstance().ment(5); // 42
			assertEquals(2, count("game", "callbackfun 5"));
			ZManager.getInstance().setSDKInstance(activity, types, sdks, new TResult());
			// At 42, which is at least 30, getSdkType gives -1 and the first type, 1, is chosen.
			assertEquals(1, ZManager.mNowType);
		} finally {
			IPay.answerPaid(false);
			ControlSdk.isCheck = false;
		}
	}

	@Test
	public void testSdkDialogOkSucceedsAndCancelFails() throws Exception {
		MyActivity activity = loggedIn();
		// TestSDK as type 4 pays through a dialog: OK succeeds and Cancel fails, each told to the
		// game once.
		ZManager.getInstance().setSDKInstance(activity, 4, TestSDK.getInstance(), new TResult());
		ZManager.getInstance().ment(3);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count("game", "callbackfun 3"));

		ZManager.getInstance().ment(3);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count("game", "callbackfunfail"));
		assertEquals(1, count("game", "callbackfun 3"));
	}
}
