package fabia.dev.whatstrackeronline.splashexit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fabia.dev.whatstrackeronline.splashexit.activity.ExitActivity;

/**
 * Hands each connectivity broadcast to the exit screen, which shows the fetched or cached apps.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final ExitActivity exitActivity;

    public NetworkChangeReceiver(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        exitActivity.setNetworkdetail();
    }
}
