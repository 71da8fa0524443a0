/*
 * Robolectric tests for the open-chat screen: choosing a region, typing a number and an optional
 * message, and pressing open. The first test checks the chat intent, the row saved through
 * DatabaseHelper and the back key. The second covers a number of wrong length, a chat app that
 * cannot be started, and the message box being cleared when its checkbox is unticked.
 */
package fabia.dev.whatstrackeronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import fabia.dev.whatstrackeronline.Activity.OpenWhatsActivity;
import fabia.dev.whatstrackeronline.Database.DatabaseHelper;
import fabia.dev.whatstrackeronline.splashexit.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenWhatsActivityTest {

    private static OpenWhatsActivity open() {
        return Robolectric.buildActivity(OpenWhatsActivity.class).setup().get();
    }

    @Test
    public void openSavesNumberAndOpensChatWithMessage() {
        OpenWhatsActivity activity = open();
        // Clicking the region picker opens a list dialog. The loop finds the row ending in (+44)
        // rather than relying on a fixed position.
        activity.findViewById(R.id.ccp).performClick();
        AlertDialog regions = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = regions.getListView().getAdapter();
        int uk = 0;
        while (!items.getItem(uk).toString().endsWith("(+44)")) {
            uk++;
        }
        shadowOf(regions).clickOnItem(uk);
        ((EditText) activity.findViewById(R.id.nnnumbbber)).setText("7700900123");
        // Ticking the checkbox is expected to show the message field.
        activity.findViewById(R.id.checkBox).performClick();
        ((EditText) activity.findViewById(R.id.editText3)).setText("hi & bye");
        activity.findViewById(R.id.openwhitwhats).performClick();

        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        // The region code joins the digits with no separator, and the message is URL-encoded: each
        // space becomes %20 and the ampersand %26.
        assertEquals("https://api.whatsapp.com/send?phone=+447700900123&text=hi%20%26%20bye", chat.getDataString());
        // A fresh helper opens the same database file, so it sees the row the screen saved. Column
        // 1 is the name, after the ID.
        Cursor saved = new DatabaseHelper(activity).getData();
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals("+447700900123", saved.getString(1));
        saved.close();

        activity.onBackPressed();
        // Back is expected to start SplashActivity.
        StartTest.started(activity, SplashActivity.class);
    }

    @Test
    public void wrongLengthMissingChatAppAndUntickedMessage() {
        OpenWhatsActivity activity = open();
        EditText number = activity.findViewById(R.id.nnnumbbber);
        number.setText("12345");
        activity.findViewById(R.id.openwhitwhats).performClick();
        // Five digits fail the length check, so the field shows an error and no intent is sent.
        assertEquals("Invalid number", number.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // From here Robolectric throws ActivityNotFoundException for any intent that nothing
        // resolves, as on a device without the chat app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        number.setText("2025550123");
        activity.findViewById(R.id.openwhitwhats).performClick();
        // The screen is expected to catch that failure and show this toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.checkBox).performClick();
        ((EditText) activity.findViewById(R.id.editText3)).setText("hello");
        activity.findViewById(R.id.checkBox).performClick();
        // Unticking clears the typed message and hides the field.
        assertEquals("", ((EditText) activity.findViewById(R.id.editText3)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.editText3).getVisibility());
    }
}
