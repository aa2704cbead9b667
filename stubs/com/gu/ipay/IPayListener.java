package com.gu.ipay;

/**
 * Stand-in for the iPay billing SDK's listener (see IPay).
 */
public interface IPayListener {
	void onInitFinish(int code);

	void onBillFinish(int code, int payCode, String order);
}
