// Stand-in for the native (C++) game: it logs the bought item that it is given.
package org.cocos2dx.cpp;

import android.util.Log;

public class Game {
	public static void notifyItemBought(int item) {
		Log.i("Game", "item bought: " + item);
	}
}
