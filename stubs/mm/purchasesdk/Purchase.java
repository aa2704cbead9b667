package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the MM purchase SDK (billing): it answers init, and answers every order unpaid;
 * only a test's own answerPaid(true) makes it answer paid.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static Purchase instance;
	private static boolean paid;

	public static Purchase getInstance() {
		if (instance == null) instance = new Purchase();
		return instance;
	}

	/** For tests: whether orders are answered paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public void setAppInfo(String appId, String appKey, int skin) {
		Log.i("mm.purchasesdk", "app " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public String order(Context context, String payCode, int count, String tradeId, boolean again,
			OnPurchaseListener listener) {
		Log.i("mm.purchasesdk", "order " + payCode + " x" + count + " " + tradeId);
		listener.onBillingFinish(paid ? ORDER_OK : ORDER_UNPAID, tradeId);
		return tradeId;
	}
}
