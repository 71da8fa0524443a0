/*
 * Launcher screen. Its Start button opens the menu, and its back key asks for confirmation on
 * ExitActivity instead of closing. The answer comes back through onActivityResult, matched by
 * EXIT_REQUEST, and only RESULT_OK finishes this screen.
 */
package fabia.dev.whatstrackeronline.splashexit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fabia.dev.whatstrackeronline.R;

/**
 * The launcher. Start opens the menu; back asks on the exit screen, and its Yes closes the app.
 */
public class SplashActivity extends Activity {
    private static final int EXIT_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, SkipActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so back alone does not close this screen.
        startActivityForResult(new Intent(SplashActivity.this, ExitActivity.class), EXIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ExitActivity's Yes sets RESULT_OK.
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            // Any other result leaves the splash open, such as the RESULT_CANCELED that back on
            // the exit screen returns.
            finish();
        }
    }
}
