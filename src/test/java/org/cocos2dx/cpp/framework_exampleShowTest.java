/*
 * Backgrounds and restores the activity, checking that the return shows the ad on it and that
 * CJni.ac_StartAppDebug becomes 1 only once the main looper runs again.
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class framework_exampleShowTest {
	@Test
	public void laterForegroundShowsTheAdThenLoadsTheNext() {
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		ActivityController<farmer_frustrated> controller = Robolectric.buildActivity(farmer_frustrated.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop();
		// ProcessLifecycleOwner posts its pause and stop with a 700 ms delay, so the clock must
		// pass it before the process counts as backgrounded; this also runs the dismissal the stub
		// posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		CJni.ac_BuyAdFrom = 0;

		controller.restart().resume();

		assertEquals("shown on " + controller.get(), ShadowLog.getLogsForTag("AppOpenAd").get(1).msg);
		// It is still 0 straight after the show; the idle below runs what was posted and brings it
		// back to 1.
		assertEquals(0, CJni.ac_StartAppDebug);
		assertEquals(1, CJni.ac_BuyAdFrom);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, CJni.ac_StartAppDebug);
	}
}
