package mm.purchasesdk;

/**
 * Stand-in for the MM purchase SDK's listener (billing; see Purchase).
 */
public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String tradeId);
}
