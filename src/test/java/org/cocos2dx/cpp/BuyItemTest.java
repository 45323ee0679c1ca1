/*
 * Buys items through farmer_frustrated.buyItem against the billing stub, where a flow is paid only
 * after payNextFlow. The outcome is judged from Robolectric's captured logs of the Game and
 * TalkingData stubs, the no_ads preference and account_team.ac_ConnectPartialAds.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BuyItemTest {
	private ActivityController<farmer_frustrated> controller;
	private farmer_frustrated activity;

	@Before
	public void launch() {
		// The flag is static, so it can outlive a test; clearing it before launch lets each test
		// see only its own purchases.
		account_team.ac_ConnectPartialAds = false;
		controller = Robolectric.buildActivity(farmer_frustrated.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void unpaidBuyGrantsNothing() {
		// No payNextFlow first, so the stub answers USER_CANCELED with a null purchase list.
		activity.buyItem(7);

		assertTrue(logs("Game").isEmpty());
		assertFalse(account_team.ac_ConnectPartialAds);
	}

	@Test
	public void paidBuysReachGameAreConsumedAndReported() {
		BillingClient.payNextFlow();
		activity.buyItem(7);
		BillingClient.payNextFlow();
		activity.buyItem(42);
		controller.pause().resume();

		assertEquals(List.of("item bought: 7", "item bought: 42"), logs("Game"));
		List<String> payments = logs("TalkingData");
		assertEquals(2, payments.size());
		assertTrue(payments.get(0).contains("order7") && payments.get(1).contains("order42"));
		assertEquals(10000, activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt("no_ads", 0));
		assertTrue(account_team.ac_ConnectPartialAds);
	}

	@Test
	public void buyItemOutOfRangeDoesNothing() {
		BillingClient.payNextFlow();
		activity.buyItem(0);
		activity.buyItem(60);
		assertTrue(logs("Game").isEmpty());

		// The paid flag set above is still unspent, because the stub clears it only inside
		// launchBillingFlow. So 0 and 60 never started a flow, and this buy of 3 is the paid one.
		activity.buyItem(3);
		assertEquals(List.of("item bought: 3"), logs("Game"));
	}

	@Test
	public void ownedUnconsumedPurchaseIsGrantedOnResume() {
		// Seeds the stub's store with a paid, unconsumed purchase that no flow made, so only the
		// resume can find it.
		BillingClient.hold("cn12");
		controller.pause().resume();

		assertEquals(List.of("item bought: 12"), logs("Game"));
		assertTrue(account_team.ac_ConnectPartialAds);
	}
}
