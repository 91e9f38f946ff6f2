/*
 * Checks that AppUtils.writeLog records a debug-level entry under the given tag with the message
 * unchanged, read back from Robolectric's captured log.
 */
package com.mibeza.wallpaperselected;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void writeLogLogsWhileDebug() {
		AppUtils.writeLog("puzzle", "hello");
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("puzzle").get(0);
		assertEquals(Log.DEBUG, item.type);
		assertEquals("hello", item.msg);
	}
}
