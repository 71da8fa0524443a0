/*
 * Runs an exit-confirmation screen: Yes returns RESULT_OK and finishes, No opens SkipActivity, and
 * up to three grids list promoted apps whose URLs open on tap when a network is available. Apps
 * arrive through OnAppListReceivedExit, which caches them in Globals.exitAppLists, or, offline,
 * from JSON saved in preferences under exit_json. Both paths go through setRecyclerView, which
 * cuts the list into slices of six, four and the rest for displayList to load into the grids. A
 * NetworkChangeReceiver given this activity is registered in onResume and unregistered in onPause.
 */
package fabia.dev.whatstrackeronline.splashexit.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fabia.dev.whatstrackeronline.R;
import fabia.dev.whatstrackeronline.splashexit.adapter.AppList_AdapterExit;
import fabia.dev.whatstrackeronline.splashexit.adapter.AppList_AdapterExit1;
import fabia.dev.whatstrackeronline.splashexit.adapter.AppList_AdapterExit2;
import fabia.dev.whatstrackeronline.splashexit.global.Globals;
import fabia.dev.whatstrackeronline.splashexit.modal.AppList;
import fabia.dev.whatstrackeronline.splashexit.parser.AppListJSONParser;
import fabia.dev.whatstrackeronline.splashexit.parser.PreferencesUtils;
import fabia.dev.whatstrackeronline.splashexit.receiver.NetworkChangeReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends Activity implements AppListJSONParser.AppListListener {
    private TextView no, yes, btnRate;
    private TextView tv_awsm_app, tv_like_app, tv_recomm_app;
    ExpandableGridView grid_list, grid_list1, grid_list2;
    BroadcastReceiver mNetworkBroadcastReceiver;
    private LinearLayout loutApps;
    private PreferencesUtils pref;
    AppListJSONParser objAppListJSONParser;
    /**
     * Exclusive end indexes into the incoming list, set by setRecyclerView and read by
     * displayList: looptime1 for the first grid, looptime2 for the second.
     */
    int looptime1, looptime2, looptime3;
    /**
     * Backing lists for grid_list, grid_list1 and grid_list2, in that order. The click listeners
     * index them by the tapped position, so each must hold the same items as its grid's adapter.
     */
    ArrayList<AppList> appList;
    ArrayList<AppList> appList1;
    ArrayList<AppList> appList2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        objAppListJSONParser = new AppListJSONParser();
        pref = PreferencesUtils.getInstance(this);
        // Must run before the listeners below, since it assigns the grid fields they are set on.
        bindConfirmExit();
        grid_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes appList, the list this grid's adapter was built
                // from. The intent is fired only when isOnline passes, and a missing handler is
                // reported with a toast instead of crashing.
                if (isOnline()) {
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getAppUrl()));
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                }
            }
        });
        grid_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isOnline()) {
                    // Same as the first grid, but positions index appList1.
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appList1.get(position).getAppUrl()));
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                }

            }
        });
        grid_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isOnline()) {
                    // Positions here index appList2.
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appList2.get(position).getAppUrl()));
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    private void bindConfirmExit() {
        no = findViewById(R.id.btnNo);
        yes = findViewById(R.id.btnYes);

        btnRate = findViewById(R.id.btnRate);

        grid_list = findViewById(R.id.gvAppList);
        grid_list.setExpanded(true);

        grid_list1 = findViewById(R.id.gvAppList1);
        grid_list1.setExpanded(true);

        grid_list2 = findViewById(R.id.gvAppList2);
        grid_list2.setExpanded(true);

        tv_recomm_app = findViewById(R.id.tv_recomm_app);
        tv_awsm_app = findViewById(R.id.tv_awsm_app);
        tv_like_app = findViewById(R.id.tv_like_app);

        // The headers and the grid container start hidden; displayList shows them only once a list
        // arrives.
        tv_recomm_app.setVisibility(View.GONE);
        tv_awsm_app.setVisibility(View.GONE);
        tv_like_app.setVisibility(View.GONE);

        loutApps = findViewById(R.id.loutApps);
        loutApps.setVisibility(View.GONE);

        // Created here so that setRecyclerView can clear them on its first call.
        appList = new ArrayList<>();
        appList1 = new ArrayList<>();
        appList2 = new ArrayList<>();

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // NEW_TASK with CLEAR_TASK opens the store page in a fresh task, clearing any
                // existing task of the handling activity.
                myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // RESULT_OK reaches only a caller that started this activity for a result.
                setResult(RESULT_OK);
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This screen is not finished here.
                ExitActivity.this.startActivity(new Intent(ExitActivity.this, SkipActivity.class));
            }
        });
    }

    /**
     * Splits the list by count. With 3 apps only the first grid is filled (indexes 0-2); 8 apps
     * give 0-5 and 6-7; 15 apps give 0-5, 6-9 and 10-14. The backing lists are cleared first, so a
     * second call, such as a fresh list after the cached one, replaces entries instead of
     * appending to them.
     */
    private void setRecyclerView(ArrayList<AppList> lstAppLists) {
        appList.clear();
        appList1.clear();
        appList2.clear();

        // With zero apps this branch still runs, showing the first grid and its header with an
        // empty adapter.
        if (lstAppLists.size() <= 6) {
            looptime1 = lstAppLists.size();
            displayList(true, false, false, lstAppLists);

        } else {
            looptime1 = 6;
            if (lstAppLists.size() <= 10) {
                looptime2 = lstAppLists.size();
                displayList(true, true, false, lstAppLists);
            } else {
                looptime2 = 10;
                looptime3 = lstAppLists.size();
                displayList(true, true, true, lstAppLists);
            }

        }
    }

    /**
     * Each flag either fills one backing list, builds its adapter and shows the grid with its
     * header, or hides both. The loops depend on looptime1 and looptime2 having been set by
     * setRecyclerView just before.
     */
    private void displayList(boolean list1, boolean list2, boolean list3, ArrayList<AppList> lstAppLists) {
        if (list1) {
            loutApps.setVisibility(View.VISIBLE);
            for (int d = 0; d < looptime1; d++) {
                appList.add(lstAppLists.get(d));
                Log.d("size", "setRecyclerView: " + appList.size());
            }
            final AppList_AdapterExit adapterApp = new AppList_AdapterExit(ExitActivity.this, appList);
            // runOnUiThread runs setAdapter at once when already on the UI thread. The visibility
            // calls after it run directly on the calling thread.
            ExitActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    grid_list.setAdapter(adapterApp);
                }
            });
            grid_list.setVisibility(View.VISIBLE);
            tv_recomm_app.setVisibility(View.VISIBLE);

        } else {
            grid_list.setVisibility(View.GONE);
            tv_recomm_app.setVisibility(View.GONE);
        }
        if (list2) {
            // Starts at 6 because indexes 0-5 went to the first grid; looptime2 is at most 10, so
            // this grid holds up to four apps.
            for (int d = 6; d < looptime2; d++) {
                appList1.add(lstAppLists.get(d));
                Log.d("size", "setRecyclerView: " + appList1.size());
            }
            final AppList_AdapterExit1 adapterApp1 = new AppList_AdapterExit1(ExitActivity.this, appList1);

            ExitActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    grid_list1.setAdapter(adapterApp1);
                }
            });
            grid_list1.setVisibility(View.VISIBLE);
            tv_awsm_app.setVisibility(View.VISIBLE);

        } else {
            grid_list1.setVisibility(View.GONE);
            tv_awsm_app.setVisibility(View.GONE);
        }
        if (list3) {
            // Runs to the end of the list, taking every app from index 10 on.
            for (int d = 10; d < lstAppLists.size(); d++) {
                appList2.add(lstAppLists.get(d));
                Log.d("size", "setRecyclerView: " + appList2.size());
            }
            final AppList_AdapterExit2 adapterApp2 = new AppList_AdapterExit2(ExitActivity.this, appList2);

            ExitActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    grid_list2.setAdapter(adapterApp2);
                }
            });
            grid_list2.setVisibility(View.VISIBLE);
            tv_like_app.setVisibility(View.VISIBLE);

        } else {
            grid_list2.setVisibility(View.GONE);
            tv_like_app.setVisibility(View.GONE);
        }

    }

    private void requestAppList() {
        // Passes this activity, which implements the parser's AppListListener, together with the
        // exit-list URL from Globals.
        objAppListJSONParser.SelectAllAppsExit(ExitActivity.this, Globals.strURLExitHalf);
    }

    /**
     * Back is ignored and super is not called, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * When online, it requests a fresh list and also shows any list already cached in
     * Globals.exitAppLists. When offline, it falls back to the JSON saved in preferences.
     */
    public void setNetworkdetail() {
        if (isOnline()) {
            requestAppList();
            if (Globals.exitAppLists.size() > 0) {
                setRecyclerView(Globals.exitAppLists);
            }
        } else {
            showMoreApps();

        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appMasters) {

    }

    @Override
    public void OnAppListReceivedExit(ArrayList<AppList> appMasters) {
        // Null or empty results are ignored, leaving whatever is already shown; a non-empty list
        // replaces the cache and redraws the grids.
        if (appMasters != null && appMasters.size() > 0) {
            Globals.exitAppLists = appMasters;
            setRecyclerView(appMasters);
        }

    }

    /**
     * Needs an active network that is connected or connecting, plus a Wi-Fi or mobile network in
     * that same state. An active network of any other type on its own gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Reads the saved exit_json string, expecting an object with a data array. A null or empty
     * string, an empty array or malformed JSON leaves the grids unchanged; malformed JSON only
     * prints its stack trace.
     */
    private void showMoreApps() {
        JSONArray jArray = null;
        String strResponse = pref.getPrefString("exit_json");
        if (!TextUtils.isEmpty(strResponse)) {

            try {
                jArray = new JSONObject(strResponse).getJSONArray("data");
                if (jArray.length() != 0) {
                    ArrayList<AppList> appList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jArray);
                    setRecyclerView(appList);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // check network connection
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(ExitActivity.this);
        // A new receiver is built and registered on each resume, and onPause unregisters that same
        // instance, so the two calls must stay paired.
        this.registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }
}
