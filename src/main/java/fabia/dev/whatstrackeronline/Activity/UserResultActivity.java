/*
 * Shows one tracked entry passed in through intent extras, lists history rows built from random
 * steps back from the current time, and lets the user rename or delete the stored row. The id,
 * name and online text arrive as extras. The name also serves as the match key for
 * DatabaseHelper's updateName and deleteName, so a row changes only while it still holds that
 * name. Both buttons end in backToList, which reopens TrackingListActivity and closes this screen.
 */
package fabia.dev.whatstrackeronline.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import fabia.dev.whatstrackeronline.Database.ContactAdapter;
import fabia.dev.whatstrackeronline.Database.Contact;
import fabia.dev.whatstrackeronline.Database.DatabaseHelper;
import fabia.dev.whatstrackeronline.R;
import fabia.dev.whatstrackeronline.splashexit.modal.TimeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Shows the tapped entry with its online label and a history of TrackingListActivity.randomnum
 * rows, and renames or deletes the entry.
 */
public class UserResultActivity extends Activity {
    /**
     * Created in onCreate and used later by both button handlers.
     */
    DatabaseHelper mDatabaseHelper;
    private int selectedID;
    private String selectedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_result);
        mDatabaseHelper = new DatabaseHelper(this);
        Intent receivedIntent = getIntent();
        // -1 when the extra is missing. AUTOINCREMENT IDs start at 1, so no row has -1, and update
        // and delete then change nothing.
        selectedID = receivedIntent.getIntExtra("id", -1);
        selectedName = receivedIntent.getStringExtra("name");
        String online = receivedIntent.getStringExtra("online");

        ((TextView) findViewById(R.id.txtName)).setText(selectedName);
        TextView txtOnline = findViewById(R.id.txtOnline);
        txtOnline.setText(online);
        // Only the exact text "Online" turns green. Any other value, null included, shows red.
        txtOnline.setTextColor(getResources().getColor("Online".equals(online) ? R.color.green : R.color.red));

        // Each history row lies a random number of minutes before the one above it.
        ArrayList<Contact> contacts = new ArrayList<>();
        ArrayList<TimeModel> timeList = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        Random random = new Random();
        long when = System.currentTimeMillis();
        // randomnum sets the number of rows. Zero or less leaves the history empty.
        for (int i = 0; i < TrackingListActivity.randomnum; i++) {
            // nextInt(120) gives 0 to 119, so each step is 1 to 120 minutes. A draw of 29 puts the
            // row 30 minutes (1,800,000 ms) earlier. The L makes the product a long.
            when -= (1 + random.nextInt(120)) * 60 * 1000L;
            String date = format.format(new Date(when));
            // contacts and timeList grow together and stay the same length, which ContactAdapter's
            // getView needs.
            contacts.add(new Contact(selectedName, date, online, null));
            timeList.add(new TimeModel(date));
        }
        ListView historyList = findViewById(R.id.historyList);
        historyList.setAdapter(new ContactAdapter(this, R.layout.contact_row, contacts, timeList));

        final EditText editName = findViewById(R.id.editName);
        editName.setText(selectedName);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name from the intent, not the edited text, picks the row. The toast shows
                // whether or not a row changed.
                mDatabaseHelper.updateName(editName.getText().toString(), selectedID, selectedName);
                backToList("Saved");
            }
        });
        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches on both ID and the intent's name, and reports removal even when nothing
                // matched.
                mDatabaseHelper.deleteName(selectedID, selectedName);
                backToList("Removed from the list");
            }
        });
    }

    /**
     * The list closed itself when it opened this screen, so it is opened again.
     */
    private void backToList(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(UserResultActivity.this, TrackingListActivity.class));
        // Must follow startActivity so it replaces that start's animation.
        overridePendingTransition(R.anim.toback, R.anim.stable);
        // Removes this screen, so back from the reopened list does not return here.
        finish();
    }
}
