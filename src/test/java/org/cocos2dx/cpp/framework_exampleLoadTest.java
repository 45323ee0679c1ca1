/*
 * Checks that at first launch the app-open ad, whose load the stub finishes on the main looper, is
 * shown on the launched activity and that both CJni ints end at 1.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class framework_exampleLoadTest {
	@Test
	public void firstForegroundShowsTheAdThatLoadsInTime() {
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		ActivityController<farmer_frustrated> controller = Robolectric.buildActivity(farmer_frustrated.class).setup();
		// Runs the onAdLoaded the stub posted; before this no ad exists to show.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("shown on " + controller.get(), ShadowLog.getLogsForTag("AppOpenAd").get(0).msg);
		assertEquals(1, CJni.ac_BuyAdFrom);
		assertEquals(1, CJni.ac_StartAppDebug);
	}
}
