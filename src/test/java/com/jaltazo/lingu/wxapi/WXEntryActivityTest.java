/*
 * Checks both WeChat callback Activities, looked up by explicit class name. Each must resolve in
 * the manifest and be exported, so another app can open it. The test then creates the class the
 * manifest names and expects it to be finishing straight after onCreate.
 */
package com.jaltazo.lingu.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatOpensBothEntriesByName() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<? extends Activity> entry : java.util.List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            Intent intent = new Intent().setClassName("com.jaltazo.lingu", entry.getName());
            // resolveActivity gives null when the manifest has no such entry, and reading
            // activityInfo then fails the test with a NullPointerException.
            ActivityInfo info = pm.resolveActivity(intent, 0).activityInfo;
            assertTrue(entry.getName(), info.exported);
            // info.name is used rather than entry, so the class built is the one the manifest
            // points to. Only create() runs, so finishing must begin in onCreate.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).create().get();
            assertTrue(activity.isFinishing());
        }
    }
}
