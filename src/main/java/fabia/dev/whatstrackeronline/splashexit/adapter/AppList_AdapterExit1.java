package fabia.dev.whatstrackeronline.splashexit.adapter;

import android.app.Activity;

import fabia.dev.whatstrackeronline.splashexit.modal.AppList;

import java.util.ArrayList;

/**
 * The cells of the exit screen's grid 2, as in the first.
 */
public class AppList_AdapterExit1 extends AppList_AdapterExit {
    public AppList_AdapterExit1(Activity activity, ArrayList<AppList> appLists) {
        super(activity, appLists);
    }
}
