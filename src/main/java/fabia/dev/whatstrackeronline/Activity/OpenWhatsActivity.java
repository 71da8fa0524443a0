/*
 * Takes a phone number and an optional message, records the number through DatabaseHelper, and
 * opens a WhatsApp chat for it through a web send link limited to the WhatsApp app. The country
 * code picker supplies the dialing code whenever validity changes, and a text watcher rebuilds
 * fullNumber from that code and the typed digits, so fullNumber is only current after both have
 * fired. Each create bumps the "adskeynumber" counter in "your_prefs", which TrackingListActivity
 * also increments. Each accepted chat tap bumps a separate "your_int_key" counter that makes some
 * taps skip the chat. Back always returns to SplashActivity.
 */
package fabia.dev.whatstrackeronline.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;

import fabia.dev.whatstrackeronline.Database.DatabaseHelper;
import fabia.dev.whatstrackeronline.R;
import fabia.dev.whatstrackeronline.splashexit.activity.SplashActivity;

public class OpenWhatsActivity extends AppCompatActivity {
    private DatabaseHelper mDatabaseHelper;
    private TextView textView_what;
    private TextView textVi_what;
    private TextView openChat;
    private ImageView imageView_what;
    private ImageView imageVi_what;
    private String countryCode;
    /**
     * Built as "+", then the country code, then the typed digits. It is passed both to the
     * database and to the chat link.
     */
    private String fullNumber;
    private EditText editTextNumber;
    private Intent intent;
    private EditText editText_what;
    private CountryCodePicker ccp;
    private EditText editTextCarrierNumber;
    public String messageText;
    private int thisnumshow;
    private EditText editTextMessage;
    private CheckBox checkBox;
    private String mynumads;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_whats);
        openChat = findViewById(R.id.openwhitwhats);
        ccp = findViewById(R.id.ccp);
        editTextNumber = findViewById(R.id.nnnumbbber);
        editTextMessage = findViewById(R.id.editText3);
        checkBox = findViewById(R.id.checkBox);
        editTextCarrierNumber = findViewById(R.id.editText_carrierNumber);

        SharedPreferences prefs = getSharedPreferences("your_prefs", MODE_PRIVATE);
        // The default is thisnumshow, which nothing here assigns, so a missing key reads as 0 and
        // is stored as 1.
        int myadintervalue = prefs.getInt("adskeynumber", thisnumshow);
        //increment by 1
        SharedPreferences.Editor editor = getSharedPreferences("your_prefs", MODE_PRIVATE).edit();
        editor.putInt("adskeynumber", myadintervalue + 1);
        editor.apply();

        mDatabaseHelper = new DatabaseHelper(this);
        TranslateAnimation animation = new TranslateAnimation(400.0f, 0.0f, 0.0f, 0.0f);
        animation.setDuration(1000);
        messageText = editTextMessage.getText().toString();
        overridePendingTransition(R.anim.righttoleft, R.anim.stableback);
        editTextNumber.setText("");
        editTextMessage.setText("");
        TranslateAnimation ani = new TranslateAnimation(-400.0f, 0.0f, 0.0f, 0.0f);
        ani.setDuration(1000);
        // Validity is judged on editTextCarrierNumber, while the digits that are sent come from
        // editTextNumber, a separate field.
        ccp.registerCarrierNumberEditText(editTextCarrierNumber);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecking hides the message box and clears it, so no hidden text goes into the
                // link.
                if (checkBox.isChecked()) {
                    //checked
                    editTextMessage.setVisibility(View.VISIBLE);
                } else {
                    editTextMessage.setVisibility(View.GONE);
                    editTextMessage.setText("");

                }
            }
        });
        // countryCode is only refreshed here. Any validity flip also clears the typed digits.
        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                countryCode = ccp.getSelectedCountryCode();

                editTextNumber.setText("");
                // After clearing, this puts the cursor at the end, which is position 0.
                editTextNumber.setSelection(editTextNumber.getText().length());
            }
        });
        editTextNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextNumber.getText().length() >= 0) {
                    // Rebuilt on every edit from whatever countryCode holds at that moment. With
                    // code 44 and digits 2071234 it becomes +442071234.
                    fullNumber = "+" + countryCode + editTextNumber.getText().toString();

                }

            }
        });
        openChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accepts 6 to 10 typed characters; the country code is not counted.
                if (editTextNumber.length() > 5 && editTextNumber.length() < 11) {


                    SharedPreferences preferences = getSharedPreferences("your_prefs", MODE_PRIVATE);
                    // Reads -1 when unset, so the first accepted tap reads -1 and stores 0.
                    int myIntValue = preferences.getInt("your_int_key", -1);
                    //increment by 1
                    SharedPreferences.Editor editor = getSharedPreferences("your_prefs", MODE_PRIVATE).edit();
                    editor.putInt("your_int_key", myIntValue + 1);
                    editor.apply();

                // Java's remainder keeps the sign, so -1 % 10 is -1 and the chat opens. Stored
                // values 1, 11, 21 and so on only play the transition. On a fresh install that is
                // the third accepted tap, then the thirteenth.
                if (myIntValue%10==1){
                    overridePendingTransition(R.anim.righttoleft, R.anim.stableback);
                }
                else {

                    // The number is saved before the launch, so it is recorded even when the chat
                    // cannot open.
                    AddData(fullNumber);
                    messageText = editTextMessage.getText().toString();
                    try {
                        // Only the message is encoded with Uri.encode; fullNumber goes in as it
                        // is. setPackage restricts the view intent to the WhatsApp app, so when it
                        // is not installed startActivity throws and the toast below shows.
                        Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?" + "phone=" + fullNumber + "&text=" + Uri.encode(messageText)));
                        whatsAppIntent.setPackage("com.whatsapp");
                        startActivity(whatsAppIntent);
                    } catch (Exception e) {
                        Toast.makeText(OpenWhatsActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    }


                    overridePendingTransition(R.anim.righttoleft, R.anim.stableback);
                    // Clearing after a launch attempt makes the next entry start empty. Through
                    // the watcher it also resets fullNumber to just "+" and the code.
                    editTextNumber.setText("");
                    editTextMessage.setText("");
                    TranslateAnimation ani = new TranslateAnimation(-400.0f, 0.0f, 0.0f, 0.0f);
                    ani.setDuration(1000);

                }
            }
                else {
                    editTextNumber.setError("Invalid number");
                }

            }
        });

    }

    /**
     * Saves one entry through DatabaseHelper.addData and toasts only when it returns false;
     * success is silent.
     */
    public void AddData(String newEntry) {
        boolean insertData = mDatabaseHelper.addData(newEntry);

        if (insertData) {

        } else {
            toastMessage("something went wrong");
        }
    }

    private void toastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, so SplashActivity is started explicitly as the
        // next one.
        startActivity(new Intent(OpenWhatsActivity.this, SplashActivity.class));
        overridePendingTransition(R.anim.toback, R.anim.stable);
        finish();
    }
}
