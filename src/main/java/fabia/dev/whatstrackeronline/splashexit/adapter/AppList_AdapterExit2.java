package fabia.dev.whatstrackeronline.splashexit.adapter;

import android.app.Activity;

import fabia.dev.whatstrackeronline.splashexit.modal.AppList;

import java.util.ArrayList;

/**
 * The cells of the exit screen's grid 3, as in the first.
 */
public class AppList_AdapterExit2 extends AppList_AdapterExit {
    public AppList_AdapterExit2(Activity activity, ArrayList<AppList> appLists) {
        super(activity, appLists);
    }
}
