// Stand-in for TalkingData's analytics SDK: it logs the payment and sends nothing.
package com.tendcloud.tenddata;

import android.util.Log;

public class TalkingDataSDK {
	public static void onPay(String profileId, String orderId, int amount, String currencyType,
			String paymentType, String itemId, int itemCount) {
		Log.i("TalkingData", "pay " + orderId + " " + amount + " " + currencyType + " "
				+ paymentType + " " + itemId + " x" + itemCount + " by " + profileId);
	}
}
