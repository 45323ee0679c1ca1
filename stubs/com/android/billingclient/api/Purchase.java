// Stand-in for Google Play Billing's Purchase: a paid purchase of one product, known by its token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
	public @interface PurchaseState {
		int PURCHASED = 1;
	}

	private final String product;
	private final String purchaseToken;

	Purchase(String product, String purchaseToken) {
		this.product = product;
		this.purchaseToken = purchaseToken;
	}

	public int getPurchaseState() {
		// Always PURCHASED; the real one can also report PENDING.
		return PurchaseState.PURCHASED;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public List<String> getProducts() {
		return Collections.singletonList(product);
	}
}
