/*
 * Robolectric tests for the exit screen's app grids. Each test serves fifteen apps from a local
 * HTTP server, opens ExitActivity and sends a connectivity broadcast so the screen loads its list.
 * The first test then checks the three grids and their headings, the exit_json cache, and what a
 * tapped cell does online and offline. The second checks that a cached body that fails to parse
 * hides the app section.
 */
package fabia.dev.whatstrackeronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import fabia.dev.whatstrackeronline.splashexit.activity.ExitActivity;
import fabia.dev.whatstrackeronline.splashexit.global.Globals;
import fabia.dev.whatstrackeronline.splashexit.parser.PreferencesUtils;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String body;

    @Before
    public void serveFifteenApps() throws Exception {
        StringBuilder apps = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            apps.append(i == 0 ? "" : ",").append("{\"app_name\":\"App ").append(i)
                    .append("\",\"app_url\":\"https://example.org/app").append(i).append("\"}");
        }
        body = "{\"data\":[" + apps + "]}";
        // Port 0 lets the system pick a free port, and the URL below reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Globals.strURLExitHalf = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps.json";
        Globals.exitAppLists = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ExitActivity openAndBroadcast() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast and runs any work posted to it before the
        // test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    private void goOffline() {
        // With no active network the screen is expected to take its offline path and read the
        // cached body.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertGrids(ExitActivity exit, int... counts) {
        int[] grids = {R.id.gvAppList, R.id.gvAppList1, R.id.gvAppList2};
        int[] headings = {R.id.tv_recomm_app, R.id.tv_awsm_app, R.id.tv_like_app};
        for (int i = 0; i < grids.length; i++) {
            assertEquals(counts[i], ((GridView) exit.findViewById(grids[i])).getAdapter().getCount());
            assertEquals(View.VISIBLE, exit.findViewById(headings[i]).getVisibility());
        }
    }

    @Test
    public void onlineFetchFillsAndCachesGridsThenOfflineShowsCache() throws InterruptedException {
        ExitActivity exit = openAndBroadcast();
        GridView third = exit.findViewById(R.id.gvAppList2);
        // The fetch runs on its own thread and posts its result to the main looper. The test
        // therefore sleeps and idles in turns, up to 500 × 10 ms = 5 s, until the third grid has
        // an adapter.
        for (int wait = 0; third.getAdapter() == null && wait < 500; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fifteen apps split 6, 4 and 5, in that order.
        assertGrids(exit, 6, 4, 5);
        // The cache holds the served body exactly.
        assertEquals(body, PreferencesUtils.getInstance(app).getPrefString("exit_json"));
        GridView second = exit.findViewById(R.id.gvAppList1);
        // The second grid starts at index 6 when the grids take apps in order, so its position 1
        // is index 7, whose URL the intent must carry.
        second.performItemClick(null, 1, 1);
        assertEquals("https://example.org/app7", shadowOf(exit).getNextStartedActivity().getDataString());

        goOffline();
        // A new activity, so the counts below can only come from the cache written in the online
        // step.
        exit = openAndBroadcast();
        assertGrids(exit, 6, 4, 5);
        ((GridView) exit.findViewById(R.id.gvAppList)).performItemClick(null, 0, 0);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, a tap shows only the toast and starts nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void malformedCacheShowsNoGrid() {
        // A body cut off mid-object, which the parser rejects.
        PreferencesUtils.getInstance(app).setPrefString("exit_json", "{\"data\":[{\"app_name\"");
        goOffline();
        ExitActivity exit = openAndBroadcast();
        assertEquals(View.GONE, exit.findViewById(R.id.loutApps).getVisibility());
    }
}
