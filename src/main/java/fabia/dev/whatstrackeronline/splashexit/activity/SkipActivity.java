/*
 * Menu screen with two buttons, each starting one screen: the tracking list or the open-chat
 * screen. Neither handler finishes the menu, so back from either screen returns here.
 */
package fabia.dev.whatstrackeronline.splashexit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fabia.dev.whatstrackeronline.Activity.OpenWhatsActivity;
import fabia.dev.whatstrackeronline.Activity.TrackingListActivity;
import fabia.dev.whatstrackeronline.R;

/**
 * The menu: opens the tracking list or the open-chat screen.
 */
public class SkipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        findViewById(R.id.btnTrackingList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SkipActivity.this, TrackingListActivity.class));
            }
        });
        findViewById(R.id.btnOpenChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed to either screen.
                startActivity(new Intent(SkipActivity.this, OpenWhatsActivity.class));
            }
        });
    }
}
