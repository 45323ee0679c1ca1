// Stand-in for Google Mobile Ads' app-open ad: it serves no real ad and asks no network.
// load hands a new ad over later on the main looper; show shows it at once and the user closes it later.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
	public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

	private FullScreenContentCallback fullScreenContentCallback;

	public static void load(Context context, String adUnitId, AdRequest request, int orientation,
			AppOpenAdLoadCallback loadCallback) {
		// Always loads, whatever the unit id; real loads can fail.
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		fullScreenContentCallback = callback;
	}

	public void show(Activity activity) {
		Log.i("AppOpenAd", "shown on " + activity);
		fullScreenContentCallback.onAdShowedFullScreenContent();
		new Handler(Looper.getMainLooper()).post(fullScreenContentCallback::onAdDismissedFullScreenContent);
	}

	public abstract static class AppOpenAdLoadCallback {
		public void onAdLoaded(AppOpenAd ad) {
		}
	}
}
