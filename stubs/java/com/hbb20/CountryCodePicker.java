// Stand-in for the country picker library (an AAR Maven can't put on a class path): shows the
// selected country and its calling code, lets a tap choose another region from those that
// libphonenumber knows, and reports the validity of the registered carrier number.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The picker here is a plain TextView showing one label; the library's picker is a layout with its
 * own child views, so its view tree and look differ.
 */
public class CountryCodePicker extends TextView {

    public interface PhoneNumberValidityChangeListener {
        void onValidityChanged(boolean isValidNumber);
    }

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private String region;
    private EditText carrierNumberEditText;
    private PhoneNumberValidityChangeListener validityChangeListener;
    private boolean valid;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String localeRegion = Locale.getDefault().getCountry();
        setRegion(phoneNumberUtil.getSupportedRegions().contains(localeRegion) ? localeRegion : "US");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegionDialog();
            }
        });
    }

    /**
     * A bare list of every region libphonenumber supports; the library opens its own country
     * dialog, which can be searched.
     */
    private void showRegionDialog() {
        final List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        Collections.sort(regions);
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(regions.get(i));
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRegion(regions.get(which));
                    }
                })
                .show();
    }

    private String label(String regionCode) {
        return new Locale("", regionCode).getDisplayCountry() + " (+"
                + phoneNumberUtil.getCountryCodeForRegion(regionCode) + ")";
    }

    private void setRegion(String regionCode) {
        region = regionCode;
        setText(label(regionCode));
        reportValidity(true);
    }

    public String getSelectedCountryCode() {
        return String.valueOf(phoneNumberUtil.getCountryCodeForRegion(region));
    }

    public void registerCarrierNumberEditText(EditText editText) {
        carrierNumberEditText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reportValidity(false);
            }
        });
    }

    public void setPhoneNumberValidityChangeListener(PhoneNumberValidityChangeListener listener) {
        validityChangeListener = listener;
        reportValidity(true);
    }

    // Tells the listener the validity of the registered number in the selected region: always,
    // or only when it flipped.
    private void reportValidity(boolean always) {
        boolean nowValid = isValidNumber();
        if ((always || nowValid != valid) && validityChangeListener != null) {
            validityChangeListener.onValidityChanged(nowValid);
        }
        valid = nowValid;
    }

    private boolean isValidNumber() {
        if (carrierNumberEditText == null) {
            return false;
        }
        try {
            return phoneNumberUtil.isValidNumber(
                    phoneNumberUtil.parse(carrierNumberEditText.getText().toString(), region));
        } catch (NumberParseException e) {
            return false;
        }
    }
}
