/*
 * Checks the app's entry flow under Robolectric. The splash screen shows a progress dialog while
 * it waits. After Host.idle() it has dismissed the dialog, started Start_acivity and finished
 * itself, and the start button then opens MainActivity. Started intents are read from each
 * activity's shadow, so the tests see only which class was requested.
 */
package com.cyledex.signature.logomaker.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashWaitsForTheAdThenOpensStartScreen() throws Exception {
        Splash_activity splash = Robolectric.buildActivity(Splash_activity.class).create().get();
        // The last dialog shown must be a ProgressDialog; any other type makes this cast throw
        // ClassCastException and fails the test.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Showing Ads...", shadowOf(wait).getMessage().toString());

        Host.idle();
        assertFalse(wait.isShowing());
        // Only the component's class name is compared, so the intent's extras and flags go
        // unchecked.
        assertEquals(Start_acivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The launcher, as the manifest names it, ends on the start screen under Global.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Global);
        assertTrue(AppStart.follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())) instanceof Start_acivity);
    }

    @Test
    public void startButtonOpensEditor() {
        Start_acivity start = Host.launch(Start_acivity.class);
        start.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
