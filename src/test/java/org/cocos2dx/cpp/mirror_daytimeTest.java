/*
 * Checks that mirror_daytime.show logs "toast msg: " plus the text under tag TToast and that
 * Robolectric records no Toast.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mirror_daytimeTest {
	@Test
	public void showLogsTheMessageAndShowsNoToast() {
		mirror_daytime.show(RuntimeEnvironment.getApplication(), "hello");

		assertEquals("toast msg: hello", ShadowLog.getLogsForTag("TToast").get(0).msg);
		assertNull(ShadowToast.getLatestToast());
	}
}
