// Stand-in for the CountryCodePicker library's Country: ISO code (lower case), dialling code and name.
package com.rilixtech.widget.countrycodepicker;

public class Country {
    private final String iso;
    private final String phoneCode;
    private final String name;
    /** Digits a national number may have, without the country code or a leading trunk 0. */
    final int minDigits;
    final int maxDigits;

    Country(String iso, String phoneCode, String name, int minDigits, int maxDigits) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
