/*
 * Splits the raw answer on ';' and, for the three known keys, keeps the text between '={' and the
 * final '}'.
 */
package com.gu.game.sdk.ment.AliPay;

/**
 * 支付宝客户端的支付结果，形如 resultStatus={9000};memo={...};result={...}。
 */
public class PayResult {
	private String resultStatus = "";
	private String memo = "";
	private String result = "";

	public PayResult(String rawResult) {
		for (String part : rawResult.split(";")) {
			int open = part.indexOf("={");
			// Example: "resultStatus={9000}" gives key resultStatus and value 9000. Unknown keys
			// and malformed parts are skipped, and fields that never appear stay empty.
			if (open < 0 || !part.endsWith("}")) continue;
			String key = part.substring(0, open);
			String value = part.substring(open + 2, part.length() - 1);
			if (key.equals("resultStatus")) resultStatus = value;
			else if (key.equals("memo")) memo = value;
			else if (key.equals("result")) result = value;
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}

}
