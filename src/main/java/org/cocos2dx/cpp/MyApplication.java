/*
 * Application entry point that builds a framework_example from itself each time the process
 * starts.
 */
package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new framework_example(this);
	}
}
