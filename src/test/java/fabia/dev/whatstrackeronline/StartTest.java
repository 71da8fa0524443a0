/*
 * Drives the app's start flow under Robolectric by clicking buttons and checking which screen each
 * click starts, then building that screen from the captured intent. The splash start button leads
 * to the menu, whose two buttons open the tracking list and the open-chat screen. Back on the
 * splash starts the exit screen for a result: No returns to the menu, Rate opens a store link, and
 * Yes finishes the exit screen, whose result then finishes the splash.
 */
package fabia.dev.whatstrackeronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import fabia.dev.whatstrackeronline.Activity.OpenWhatsActivity;
import fabia.dev.whatstrackeronline.Activity.TrackingListActivity;
import fabia.dev.whatstrackeronline.splashexit.activity.ExitActivity;
import fabia.dev.whatstrackeronline.splashexit.activity.SkipActivity;
import fabia.dev.whatstrackeronline.splashexit.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Takes the oldest intent the activity has started and not yet checked, asserts its target
     * class, and returns it so the caller can build that screen; the other test class reuses it.
     */
    static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void splashOpensMenuScreensAndExit() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btnStart).performClick();
        // Building the menu from the splash's own intent gives it the same extras it would get on
        // a device.
        SkipActivity menu = Robolectric.buildActivity(SkipActivity.class, started(splash, SkipActivity.class)).setup().get();
        menu.findViewById(R.id.btnTrackingList).performClick();
        // Each check consumes one queued intent, so every click must be checked before the next
        // click.
        started(menu, TrackingListActivity.class);
        menu.findViewById(R.id.btnOpenChat).performClick();
        started(menu, OpenWhatsActivity.class);

        splash.onBackPressed();
        // Started-for-result intents are queued apart from plain starts, so this is read through
        // its own accessor.
        ShadowActivity.IntentForResult forResult = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), forResult.intent.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, forResult.intent).setup().get();
        exit.findViewById(R.id.btnNo).performClick();
        started(exit, SkipActivity.class);
        exit.findViewById(R.id.btnRate).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=fabia.dev.whatstrackeronline"));

        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        // Robolectric does not return results by itself; this passes the exit screen's result
        // code, with no data, to the splash's result handler.
        shadowOf(splash).receiveResult(forResult.intent, shadowOf(exit).getResultCode(), null);
        assertTrue(splash.isFinishing());
    }
}
