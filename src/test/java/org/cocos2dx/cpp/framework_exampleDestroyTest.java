/*
 * Shows that an ad requested through CJni.ac_BreakpointReceive after the first activity is
 * destroyed is shown on the second, resumed activity.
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
public class framework_exampleDestroyTest {
	@Test
	public void adAskedForAfterTheOlderActivityIsDestroyedShowsOnTheResumedOne() {
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		ActivityController<farmer_frustrated> older = Robolectric.buildActivity(farmer_frustrated.class).setup();
		// Runs the posted load callback, so the first ad shows on the older activity and becomes
		// AppOpenAd log entry 0.
		shadowOf(Looper.getMainLooper()).idle();
		ActivityController<farmer_frustrated> newer = Robolectric.buildActivity(farmer_frustrated.class).setup();
		older.pause().stop().destroy();
		// Clears the 1 that the first showing left, as the load test asserts.
		CJni.ac_BuyAdFrom = 0;

		CJni.ac_BreakpointReceive.LatelyAdClassicalAvailable();

		assertEquals("shown on " + newer.get(), ShadowLog.getLogsForTag("AppOpenAd").get(1).msg);
	}
}
