// Stand-in for Google Play Billing's client: no Play store here, but a small store of its own.
// A billing flow is unpaid (the user cancels) unless a test's own call to payNextFlow() makes the
// next one paid; nothing else sets it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
	public @interface ProductType {
		String INAPP = "inapp";
		String SUBS = "subs";
	}

	public @interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_NOT_OWNED = 8;
	}

	private static final List<Purchase> owned = new ArrayList<>();
	private static boolean nextFlowPaid = false;
	private static int lastToken = 0;

	private final PurchasesUpdatedListener listener;
	private boolean ready = false;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	/** For tests only: the next billing flow is paid. */
	public static void payNextFlow() {
		nextFlowPaid = true;
	}

	/** For tests only (and a paid flow): the store holds a paid, unconsumed purchase of the product. */
	public static Purchase hold(String productId) {
		Purchase purchase = new Purchase(productId, "token" + (++lastToken));
		owned.add(purchase);
		return purchase;
	}

	public void startConnection(BillingClientStateListener stateListener) {
		ready = true;
		Log.i("BillingClient", "connected");
		// Reports OK within the call; the real client connects asynchronously.
		stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "connected"));
	}

	public void endConnection() {
		ready = false;
	}

	public boolean isReady() {
		return ready;
	}

	public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
		List<ProductDetails> details = new ArrayList<>();
		for (QueryProductDetailsParams.Product product : params.productList) {
			details.add(new ProductDetails(product.productId));
		}
		detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
		if (!nextFlowPaid) {
			// The listener runs before this returns; real Play Billing calls it later, after the
			// purchase screen.
			listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null);
			return ok;
		}
		nextFlowPaid = false;
		String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
		listener.onPurchasesUpdated(ok, Collections.singletonList(hold(productId)));
		return ok;
	}

	public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
		purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned));
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
		boolean held = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
		int code = held ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
		consumeListener.onConsumeResponse(new BillingResult(code, ""), params.purchaseToken);
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases() {
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}
}
