package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, hosted by Robolectric (not a test; surefire's default run leaves it out):
 * Robolectric creates MyApplication from the manifest; the host creates the manifest's provider,
 * as Android does, then launches farmer_frustrated through create, start and resume.
 * Run: mvn -B -q test -Dtest=AppStart -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		// The provider comes before the activity, as on Android, so ProcessLifecycleOwner sees the
		// launch.
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		Robolectric.buildActivity(farmer_frustrated.class).setup();
		// Runs main-looper work still queued after setup, such as the ad load's posted callback.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
