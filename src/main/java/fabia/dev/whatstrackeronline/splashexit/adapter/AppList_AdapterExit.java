/*
 * Grid adapter over a list of AppList items that shows each app's name in a recycled TextView
 * cell. The two subclasses reuse it unchanged for the other exit-screen grids.
 */
package fabia.dev.whatstrackeronline.splashexit.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fabia.dev.whatstrackeronline.R;
import fabia.dev.whatstrackeronline.splashexit.modal.AppList;

import java.util.ArrayList;

/**
 * A grid cell for each app, showing its name.
 */
public class AppList_AdapterExit extends BaseAdapter {
    private final Activity activity;
    /**
     * Kept by reference, so getCount and getView read the caller's list as it stands at that
     * moment.
     */
    private final ArrayList<AppList> appLists;

    public AppList_AdapterExit(Activity activity, ArrayList<AppList> appLists) {
        this.activity = activity;
        this.appLists = appLists;
    }

    @Override
    public int getCount() {
        return appLists.size();
    }

    @Override
    public Object getItem(int position) {
        return appLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the slot, not the app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is. The cast requires app_list_item's root view to be a
        // TextView, or ClassCastException follows.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) activity.getLayoutInflater().inflate(R.layout.app_list_item, parent, false);
        }
        cell.setText(appLists.get(position).getAppName());
        return cell;
    }
}
