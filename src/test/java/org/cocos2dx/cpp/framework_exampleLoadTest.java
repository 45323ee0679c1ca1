package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class framework_exampleLoadTest {
	@Test
	public void firstForegroundLoadsAnAd() {
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		Robolectric.buildActivity(farmer_frustrated.class).setup();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, CJni.ac_StartAppDebug);
	}
}
