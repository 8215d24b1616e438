// Stand-in for the CountryCodePicker library's view: a small table of countries, the selected one shown as "+code ISO", a picker dialog, a change listener and a number-length check.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Keeps one selected country from a fixed table, shows it as "+code ISO" text, lets a list dialog
 * change it and notify the listener, and checks a registered number's length; US is the default
 * and is selected at construction, where the library also shows a flag.
 */
public class CountryCodePicker extends LinearLayout {
    /**
     * Holds forty countries, where the library lists nearly every country.
     */
    static final Country[] COUNTRIES = {
            new Country("af", "93", "Afghanistan", 9, 9),
            new Country("ar", "54", "Argentina", 10, 11),
            new Country("au", "61", "Australia", 9, 9),
            new Country("bd", "880", "Bangladesh", 8, 10),
            new Country("br", "55", "Brazil", 10, 11),
            new Country("ca", "1", "Canada", 10, 10),
            new Country("cn", "86", "China", 10, 11),
            new Country("co", "57", "Colombia", 10, 10),
            new Country("eg", "20", "Egypt", 8, 10),
            new Country("fr", "33", "France", 9, 9),
            new Country("de", "49", "Germany", 6, 13),
            new Country("in", "91", "India", 10, 10),
            new Country("id", "62", "Indonesia", 9, 12),
            new Country("ir", "98", "Iran", 10, 10),
            new Country("iq", "964", "Iraq", 8, 10),
            new Country("it", "39", "Italy", 6, 11),
            new Country("jp", "81", "Japan", 9, 10),
            new Country("ke", "254", "Kenya", 9, 9),
            new Country("my", "60", "Malaysia", 9, 10),
            new Country("mx", "52", "Mexico", 10, 10),
            new Country("np", "977", "Nepal", 8, 10),
            new Country("nl", "31", "Netherlands", 9, 9),
            new Country("nz", "64", "New Zealand", 8, 10),
            new Country("ng", "234", "Nigeria", 8, 10),
            new Country("pk", "92", "Pakistan", 9, 10),
            new Country("ph", "63", "Philippines", 8, 10),
            new Country("pt", "351", "Portugal", 9, 9),
            new Country("ru", "7", "Russia", 10, 10),
            new Country("sa", "966", "Saudi Arabia", 9, 9),
            new Country("sg", "65", "Singapore", 8, 8),
            new Country("za", "27", "South Africa", 9, 9),
            new Country("kr", "82", "South Korea", 8, 10),
            new Country("es", "34", "Spain", 9, 9),
            new Country("lk", "94", "Sri Lanka", 9, 9),
            new Country("th", "66", "Thailand", 8, 9),
            new Country("tr", "90", "Turkey", 10, 10),
            new Country("ae", "971", "United Arab Emirates", 8, 9),
            new Country("gb", "44", "United Kingdom", 9, 10),
            new Country("us", "1", "United States", 10, 10),
            new Country("vn", "84", "Vietnam", 9, 10),
    };

    private final TextView selectedText;
    private Country defaultCountry;
    private Country selectedCountry;
    private OnCountryChangeListener onCountryChangeListener;
    private TextView phoneNumberView;
    private AlertDialog dialog;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        selectedText = new TextView(context);
        addView(selectedText);
        defaultCountry = find("US");
        select(defaultCountry);
        setOnClickListener(v -> showCountryCodePickerDialog());
    }

    private static Country find(String nameCode) {
        for (Country country : COUNTRIES) {
            if (country.getIso().equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }

    private void select(Country country) {
        selectedCountry = country;
        selectedText.setText("+" + country.getPhoneCode() + " " + country.getIso().toUpperCase(Locale.ROOT));
    }

    /** An unknown name code leaves the default as it was. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        Country country = find(nameCode);
        if (country != null) {
            defaultCountry = country;
        }
    }

    public void setDefaultCountryUsingNameCodeAndApply(String nameCode) {
        setDefaultCountryUsingNameCode(nameCode);
        select(defaultCountry);
    }

    public String getDefaultCountryNameCode() {
        return defaultCountry.getIso().toUpperCase(Locale.ROOT);
    }

    public String getSelectedCountryCode() {
        return selectedCountry.getPhoneCode();
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCountry.getPhoneCode();
    }

    public String getSelectedCountryName() {
        return selectedCountry.getName();
    }

    public String getSelectedCountryNameCode() {
        return selectedCountry.getIso().toUpperCase(Locale.ROOT);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        onCountryChangeListener = listener;
    }

    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberView = textView;
    }

    /** True when the registered number, without separators and a leading trunk 0, has as many digits as the selected country's numbers have. */
    public boolean isValid() {
        if (phoneNumberView == null) {
            return false;
        }
        // Only counts digits against this table's range, where the library checks the number with
        // libphonenumber; for France, "06 12 34 56 78" strips to 612345678, nine digits, so it
        // passes.
        String digits = phoneNumberView.getText().toString().replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        return digits.length() >= selectedCountry.minDigits && digits.length() <= selectedCountry.maxDigits;
    }

    /** Shows the country list, built once and reused; picking a country selects it and tells the listener. */
    public void showCountryCodePickerDialog() {
        if (dialog == null) {
            String[] labels = new String[COUNTRIES.length];
            for (int i = 0; i < COUNTRIES.length; i++) {
                labels[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].getPhoneCode() + ")";
            }
            // A plain item list with no search, unlike the library's searchable country dialog.
            dialog = new AlertDialog.Builder(getContext())
                    .setTitle("Select country")
                    .setItems(labels, (d, which) -> {
                        select(COUNTRIES[which]);
                        if (onCountryChangeListener != null) {
                            onCountryChangeListener.onCountrySelected(selectedCountry);
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }
}
