/*
 * Robolectric checks for three smaller parts: the manifest's token-refresh service, the
 * HesitateInterpolator curve and ContactListAdapter's row recycling. Each test builds or finds its
 * subject directly, with no server or stored data.
 */
package fabia.dev.whatstrackeronline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import fabia.dev.whatstrackeronline.Subfile.HesitateInterpolator;
import fabia.dev.whatstrackeronline.adapter.ContactListAdapter;
import fabia.dev.whatstrackeronline.splashexit.activity.SkipActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void tokenRefreshIsLogged() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        // The service is found by the intent it answers in the manifest, so exactly one must be
        // declared for this package.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        Class<? extends Service> service = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        // Runs onCreate, then onStartCommand with flags 0 and start ID 1.
        Robolectric.buildService(service, event).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The logged token must equal the one the Firebase library returns now.
        assertTrue(ShadowLog.getLogsForTag("MyAndroidFCMIIDService").stream()
                .anyMatch(log -> log.msg.equals("Refreshed token: " + token)));
    }

    @Test
    public void hesitateCurve() {
        HesitateInterpolator curve = new HesitateInterpolator();
        // The points are symmetric about (0.5, 0.5): ahead of linear early and behind it late.
        // Between 0.125 and 0.875 the output moves only 0.5, so the curve slows through the
        // middle.
        assertEquals(0.25f, curve.getInterpolation(0.125f), 1e-6);
        assertEquals(0.5f, curve.getInterpolation(0.5f), 1e-6);
        assertEquals(0.75f, curve.getInterpolation(0.875f), 1e-6);
    }

    @Test
    public void contactListAdapterRecyclesRows() {
        // SkipActivity serves only as a themed context for inflating rows.
        Activity activity = Robolectric.buildActivity(SkipActivity.class).setup().get();
        ContactListAdapter adapter = new ContactListAdapter(activity, new ArrayList<>(Arrays.asList("Ann", "Bob")));
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(0, null, parent);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.testadantt)).getText().toString());
        // Passing the first row back as convertView must return that same view with its text
        // replaced.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Bob", ((TextView) row.findViewById(R.id.testadantt)).getText().toString());
    }
}
