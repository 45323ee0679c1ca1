package org.cocos2dx.cpp;

public class account_team {
	// Google's published test unit id for app-open ads.
	public static final String ac_ExampleFramework = "ca-app-pub-3940256099942544/9257395921";

	/**
	 * Static, so it keeps its value across tests; BuyItemTest resets it before each one.
	 */
	public static boolean ac_ConnectPartialAds = false;
}
