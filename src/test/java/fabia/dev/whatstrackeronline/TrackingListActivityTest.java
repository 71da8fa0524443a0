/*
 * Checks the tracking list screen against rows written straight through DatabaseHelper, which the
 * screen reads when it is set up. Rows appear in insertion order, and each row's status label
 * reads Online or Offline in a matching colour. Tapping a row finishes the list and starts the
 * result screen for that row's id; saving a new name there, or deleting the row, returns to a
 * freshly built list that shows the change. A second test covers the bar images, the back button
 * and a row whose name was deleted after the list loaded.
 */
package fabia.dev.whatstrackeronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import fabia.dev.whatstrackeronline.Activity.OpenWhatsActivity;
import fabia.dev.whatstrackeronline.Activity.TrackingListActivity;
import fabia.dev.whatstrackeronline.Activity.UserResultActivity;
import fabia.dev.whatstrackeronline.Database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackingListActivityTest {

    /**
     * populateItems makes the ListView create its row views, which Robolectric does not lay out;
     * without it getChildAt would find no rows.
     */
    private static ListView list(TrackingListActivity activity) {
        ListView listView = activity.findViewById(R.id.mylist);
        shadowOf(listView).populateItems();
        return listView;
    }

    /**
     * Reads the adapter's items rather than the row views, so each item's toString must be the
     * stored name.
     */
    private static List<String> names(TrackingListActivity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).toString());
        }
        return names;
    }

    /** Taps row i and opens the result screen that the tap starts. */
    private static UserResultActivity tap(TrackingListActivity activity, int i) {
        ListView listView = list(activity);
        // Position and id are both i, and the populated row view is passed so the click listener
        // gets a real view.
        listView.performItemClick(listView.getChildAt(i), i, i);
        Intent result = StartTest.started(activity, UserResultActivity.class);
        assertTrue(activity.isFinishing());
        return Robolectric.buildActivity(UserResultActivity.class, result).setup().get();
    }

    @Test
    public void tapOpensResultScreenWhichRenamesAndDeletes() {
        // Writes to the same database the activity reads; the rows must exist before the activity
        // is built to appear at setup.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addData("+441111111111");
        db.addData("+442222222222");
        TrackingListActivity listScreen = Robolectric.buildActivity(TrackingListActivity.class).setup().get();
        assertEquals(Arrays.asList("+441111111111", "+442222222222"), names(listScreen));
        TextView label = list(listScreen).getChildAt(1).findViewById(R.id.txt_onoff);
        String online = label.getText().toString();
        // Which colour is expected follows from the text: Online expects green and anything else
        // expects red, so the check holds whichever status the row shows.
        int colour = listScreen.getResources().getColor(online.equals("Online") ? R.color.green : R.color.red);
        assertTrue(online.equals("Online") || online.equals("Offline"));
        assertEquals(colour, label.getCurrentTextColor());

        UserResultActivity result = tap(listScreen, 1);
        assertEquals("Required To 24 Hours Data Update!", ShadowToast.getTextOfLatestToast());
        // Row 1 is the second insert, so its id extra is 2: ids start at 1 and follow insertion
        // order.
        assertEquals(2, result.getIntent().getIntExtra("id", -1));
        assertEquals("+442222222222", ((TextView) result.findViewById(R.id.txtName)).getText().toString());
        assertEquals(online, ((TextView) result.findViewById(R.id.txtOnline)).getText().toString());
        ListView history = result.findViewById(R.id.historyList);
        // The history length is compared with the list screen's static randomnum, whatever value
        // it held when the row was tapped.
        assertEquals(TrackingListActivity.randomnum, history.getAdapter().getCount());

        ((EditText) result.findViewById(R.id.editName)).setText("+443333333333");
        result.findViewById(R.id.btnSave).performClick();
        assertTrue(result.isFinishing());
        listScreen = Robolectric.buildActivity(TrackingListActivity.class, StartTest.started(result, TrackingListActivity.class)).setup().get();
        // The renamed entry keeps its place as the second row, so a rename changes the name in
        // place instead of adding a new row.
        assertEquals(Arrays.asList("+441111111111", "+443333333333"), names(listScreen));

        result = tap(listScreen, 0);
        // Row 0 now holds +441111111111, so only the renamed entry should remain afterwards.
        result.findViewById(R.id.btnDelete).performClick();
        listScreen = Robolectric.buildActivity(TrackingListActivity.class, StartTest.started(result, TrackingListActivity.class)).setup().get();
        assertEquals(Arrays.asList("+443333333333"), names(listScreen));
    }

    @Test
    public void barImagesAndAVanishedName() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addData("+441111111111");
        TrackingListActivity listScreen = Robolectric.buildActivity(TrackingListActivity.class).setup().get();
        listScreen.findViewById(R.id.imageclick).performClick();
        StartTest.started(listScreen, OpenWhatsActivity.class);

        // The list keeps showing the name, but the lookup made on tap no longer finds an id for
        // it, which produces the toast below.
        db.deleteName(1, "+441111111111");
        ListView listView = list(listScreen);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        assertEquals("No ID associated with that name", ShadowToast.getTextOfLatestToast());

        // The back image finishes the list screen without starting another one.
        listScreen.findViewById(R.id.back).performClick();
        assertTrue(listScreen.isFinishing());
    }
}
