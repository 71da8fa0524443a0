/*
 * Downloads the app-list JSON on a background thread, parses it into AppList items and hands them
 * back on the main thread. fetch reads the whole body, and SetAppListPropertiesFromJSONArray turns
 * the data array into items. The main-thread step caches the raw body under exit_json only when
 * parsing worked. The calling activity must implement AppListListener, and only
 * OnAppListReceivedExit is called here.
 */
package fabia.dev.whatstrackeronline.splashexit.parser;

import android.app.Activity;

import fabia.dev.whatstrackeronline.splashexit.modal.AppList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app list, {"data":[{"app_name":…,"app_url":…},…]}, and hands it to the screen
 * that asked for it.
 */
public class AppListJSONParser {

    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> appMasters);

        void OnAppListReceivedExit(ArrayList<AppList> appMasters);
    }

    /**
     * Fetches the URL off the main thread. On the main thread, the body is cached under
     * "exit_json" and the activity, an AppListListener, gets its list, or null when the fetch or
     * the JSON fails.
     */
    public void SelectAllAppsExit(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppList> appLists = null;
                // Stays null when fetch fails. If only the JSON is bad, body is set but appLists
                // stays null, so nothing is cached.
                String body = null;
                try {
                    body = fetch(url);
                    appLists = SetAppListPropertiesFromJSONArray(new JSONObject(body).getJSONArray("data"));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                final String response = body;
                final ArrayList<AppList> result = appLists;
                // The cache write and the listener call run on the main thread, where the activity
                // may touch its views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            PreferencesUtils.getInstance(activity).setPrefString("exit_json", response);
                        }
                        ((AppListListener) activity).OnAppListReceivedExit(result);
                    }
                });
            }
        }).start();
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) throws JSONException {
        ArrayList<AppList> appLists = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject app = jsonArray.getJSONObject(i);
            // getString throws JSONException when either key is missing, so one bad entry fails
            // the whole list.
            appLists.add(new AppList(app.getString("app_name"), app.getString("app_url")));
        }
        return appLists;
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 becomes an IOException, which SelectAllAppsExit turns into
            // a null list.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decodes all collected bytes at once, so a UTF-8 character split across two reads
            // stays whole.
            return out.toString("UTF-8");
        } finally {
            // Runs whether reading succeeded or threw.
            connection.disconnect();
        }
    }
}
