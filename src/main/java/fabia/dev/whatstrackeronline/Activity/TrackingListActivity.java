/*
 * Lists the names stored by DatabaseHelper and opens UserResultActivity for a tapped row.
 * populateListView reads column 1 of each row into a ListItemAdapter. A tap looks the name up
 * again to get its ID from column 0, bumps the "adskeynumber" counter shared with
 * OpenWhatsActivity, and passes id, name and the row's on/off label as extras. A Facebook
 * interstitial is loaded at create, reloaded after each dismissal, and shown on a tap only if it
 * has loaded, after which this screen finishes. The imageclick view opens OpenWhatsActivity, where
 * entries are added.
 */
package fabia.dev.whatstrackeronline.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import fabia.dev.whatstrackeronline.Database.DatabaseHelper;
import fabia.dev.whatstrackeronline.Database.ListItemAdapter;
import fabia.dev.whatstrackeronline.R;

import java.util.ArrayList;
import java.util.Random;

public class TrackingListActivity extends Activity implements ListItemAdapter.OnronoffItemClick {
    private static final String TAG = "ListDataActivity";
    DatabaseHelper mDatabaseHelper;
    private ListView mListView;
    ImageView back;
    /**
     * Set to a value from 1 to 5 on each tap. Being public and static, it keeps the last value
     * across instances.
     */
    public static int randomnum;
    ImageView imgclick;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAdFB;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    private String onlineString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_list);
        // Loading starts first, so an ad has time to arrive before a row is tapped.
        loadFBInterstitialAd();
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = findViewById(R.id.mylist);
        mDatabaseHelper = new DatabaseHelper(this);
        populateListView();
        TranslateAnimation animation = new TranslateAnimation(400.0f, 0.0f, 0.0f, 0.0f);
        animation.setDuration(1000);
        mListView.startAnimation(animation);
        imgclick = findViewById(R.id.imageclick);
        imgclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TrackingListActivity.this, OpenWhatsActivity.class));
                overridePendingTransition(R.anim.toback, R.anim.stable);
            }
        });


    }


    private void populateListView() {
        Log.d(TAG, "populateListView: Displaying data in the ListView.");
        Cursor data = mDatabaseHelper.getData();
        final ArrayList<String> listData = new ArrayList<>();
        // Reads column 1 of each row in cursor order; duplicate names become duplicate rows.
        while (data.moveToNext()) {
            listData.add(data.getString(1));
        }
        data.close();
        // This activity is also passed in as the adapter's OnronoffItemClick listener.
        final ListItemAdapter adapter = new ListItemAdapter(this, this, R.layout.infludes, listData);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getRandomNumber(1, 5) yields 1 to 5 inclusive.
                randomnum = getRandomNumber(1, 5);
                Log.e("rrb", "onCreate: " + randomnum);
                // The label that the tapped row shows.
                onlineString = ((TextView) view.findViewById(R.id.txt_onoff)).getText().toString();
                String name = adapterView.getItemAtPosition(i).toString();
                Log.d(TAG, "onItemClick: You Clicked on " + name);
                // Looks the tapped name up again. With duplicate names the loop keeps the ID from
                // the last row returned, and -1 remains when none match.
                Cursor data = mDatabaseHelper.getItemID(name);
                int itemID = -1;
                while (data.moveToNext()) {
                    itemID = data.getInt(0);
                }
                data.close();
                if (itemID > -1) {
                    Log.d(TAG, "onItemClick: The ID is: " + itemID);
                    SharedPreferences prefs = getSharedPreferences("your_prefs", MODE_PRIVATE);
                    // OpenWhatsActivity reads this key with a default of 0, and this read uses -1;
                    // both write the same key.
                    int myadintervalue = prefs.getInt("adskeynumber", -1);

                    //increment by 1
                    SharedPreferences.Editor editor = getSharedPreferences("your_prefs", MODE_PRIVATE).edit();
                    editor.putInt("adskeynumber", myadintervalue + 1);
                    editor.apply();
                    // Both branches start the same screen with the same extras; only the else
                    // branch also shows a long toast. Stored values 1, 4 and 7 take the first
                    // branch. An unset key reads -1, and -1 % 3 is -1, so it takes the else
                    // branch.
                    if (myadintervalue % 3 == 1) {
                        Intent editScreenIntent = new Intent(TrackingListActivity.this, UserResultActivity.class);
                        editScreenIntent.putExtra("id", itemID);
                        editScreenIntent.putExtra("name", name);
                        editScreenIntent.putExtra("online", onlineString);
                        // finish follows the launch, so this list is not kept behind the result
                        // screen.
                        startActivityForResult(editScreenIntent, 0);
                        overridePendingTransition(R.anim.righttoleft, R.anim.stableback);
                        showFBInterstitial();
                        finish();
                    } else {
                        Intent editScreenIntent = new Intent(TrackingListActivity.this, UserResultActivity.class);
                        Toast.makeText(TrackingListActivity.this, "Required To 24 Hours Data Update!", Toast.LENGTH_LONG).show();



                        editScreenIntent.putExtra("id", itemID);
                        editScreenIntent.putExtra("name", name);
                        editScreenIntent.putExtra("online", onlineString);
                        startActivityForResult(editScreenIntent, 0);
                        overridePendingTransition(R.anim.righttoleft, R.anim.stableback);
                        showFBInterstitial();
                        finish();
                    }
                } else {
                    toastMessage("No ID associated with that name");
                }

            }
        });
    }

    /**
     * For min 1 and max 5, nextInt(5) yields 0 to 4, so the result is 1 to 5 inclusive. A new
     * Random is created on each call.
     */
    private int getRandomNumber(int min, int max) {
        return (new Random()).nextInt((max - min) + 1) + min;
    }


    private void toastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The adapter can call this through the listener passed to ListItemAdapter; it takes no action
     * here.
     */
    @Override
    public void OnOnlineItemClick(String online) {

    }

    private void loadFBInterstitialAd() {
        // The placement ID comes from the fb_interstitial string resource.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after each dismissal keeps an ad ready for the next tap.
                interstitialAdFB.loadAd();

            }
        });
        interstitialAdFB.loadAd();


    }

    private void showFBInterstitial() {
        // Shows the ad only once it has loaded; otherwise the tap goes on without one.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }


    }
}
