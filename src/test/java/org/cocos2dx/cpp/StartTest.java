/*
 * Checks that the manifest's MyApplication runs and that launching farmer_frustrated leaves
 * CJni.ac_BreakpointReceive set to a framework_example and the process lifecycle resumed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void manifestAppReachesOnStartWithLauncherResumed() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// Creates the provider Android would, which attaches ProcessLifecycleOwner; without it the
		// state check below has nothing tracking activities.
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

		Robolectric.buildActivity(farmer_frustrated.class).setup();

		assertTrue(CJni.ac_BreakpointReceive instanceof framework_example);
		assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
	}
}
