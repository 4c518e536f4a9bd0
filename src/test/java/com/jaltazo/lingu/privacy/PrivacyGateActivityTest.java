/*
 * Robolectric tests that open the app from its launcher entry and check the privacy gate. On a
 * first launch a page is shown. Agree stores 1 under the agreed key, starts the splash screen and
 * finishes the gate. Refuse finishes the gate, kills the process, starts nothing and stores no
 * key. Once the key holds 1, a launch skips the page and goes straight to the splash screen.
 */
package com.jaltazo.lingu.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PrivacyGateActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The tests read and seed the agreed flag through this preferences file, so its name must
     * match the one the gate reads and writes.
     */
    private final SharedPreferences prefs =
            context.getSharedPreferences("com.jaltazo.lingu.v2.playerprefs", Context.MODE_PRIVATE);

    /** Starts the app from its launcher entry, as a user does. */
    private PrivacyGateActivity launch() throws Exception {
        // If the manifest had no launcher entry this would return null and the next line would
        // throw. asSubclass also fails unless that entry is a PrivacyGateActivity, so the launch
        // itself checks how the manifest is wired.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.jaltazo.lingu");
        // setup() runs create, start and resume, so any page the gate shows already exists when
        // this returns.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(PrivacyGateActivity.class), intent).setup().get();
    }

    /** Presses a button of the privacy page and lets the main thread run its click. */
    private static void press(AlertDialog page, int button) {
        page.getButton(button).performClick();
        // The click may post work to the main thread, so the looper is idled before the caller's
        // asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStartedSplash(PrivacyGateActivity gate) {
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals("com.jaltazo.lingu/com.qk.game.SplashActivity", next.getComponent().flattenToString());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void agreeStoresFlagAndStartsGame() throws Exception {
        PrivacyGateActivity gate = launch();
        AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(page.isShowing());
        press(page, AlertDialog.BUTTON_POSITIVE);
        // A default of 0 keeps a missing key apart from the stored value 1.
        assertEquals(1, prefs.getInt("quicksdk_privace_agreed_v1", 0));
        assertStartedSplash(gate);
    }

    @Test
    public void refuseQuitsWithoutFlagOrGame() throws Exception {
        PrivacyGateActivity gate = launch();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(gate.isFinishing());
        // Robolectric records the kill request rather than ending the test process, so this check
        // can still run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(prefs.contains("quicksdk_privace_agreed_v1"));
    }

    @Test
    public void laterLaunchGoesStraightToGame() throws Exception {
        // commit() writes synchronously, so the flag is in place before the gate reads it.
        prefs.edit().putInt("quicksdk_privace_agreed_v1", 1).commit();
        PrivacyGateActivity gate = launch();
        // null means no dialog was built during this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertStartedSplash(gate);
    }
}
