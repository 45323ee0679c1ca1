/*
 * Activity layer between filter_tea and farmer_frustrated. Its ad methods have empty bodies,
 * loadRelationalAd only calls the empty loadRewardVideoAd, and onCreate and onDestroy just call
 * super.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class realize_boon extends filter_tea {
	public String TAG = "fff";

	public void FilmTTFullScreenVideoHold() {
	}

	void LoadTTInAd() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void loadRelationalAd() {
		loadRewardVideoAd();

	}


	private void loadRewardVideoAd() {



	}


	public void loadTTExpressCapital() {


	}

	public void showFullScreenVideoAd() {


	}


	public void showTTRewardWalnut() {


	}


	public void showHappyAd() {



	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}



}
