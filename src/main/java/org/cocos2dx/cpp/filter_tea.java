/*
 * Base Cocos2d-x activity whose ad hooks are placeholders. Every boolean readiness or show method
 * returns false, so callers always see no ad available, and videoAdOpaque only writes a log line.
 * onCreate and onDestroy simply defer to Cocos2dxActivity.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class filter_tea extends Cocos2dxActivity {

	private final String TAG = filter_tea.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void videoAdOpaque() {

		Log.e("","videoAdOpaque");

	}


	public boolean tryShowRawRewardPot() {
		return false;
	}


	public boolean tryShowRawRewardPotMid() {
		return false;
	}

	public boolean tryShowRawRewardPotLow() {
		return false;
	}




	public boolean PoundForVideoReady(){
		return false;
	}

	public boolean HairstyleShowFacebookLaugh() {
		return false;
	}

	public boolean HairstyleShowFacebookLaughMid() {
		return false;
	}

	public boolean HairstyleShowFacebookLaughLow() {
		return false;
	}

	public boolean isFacebookVideoIcecreamTurning() {
		return false;
	}

	public boolean isFacebookVideoListSomething() {
		return false;
	}
}
