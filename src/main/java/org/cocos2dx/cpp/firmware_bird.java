/*
 * Broadcast receiver that accepts any intent it is registered for and does nothing with it.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class firmware_bird extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
