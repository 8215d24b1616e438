/*
 * Records the label of whichever radio button gets checked as the selected language on an
 * AppLanguage screen, which reads that field later; nothing is saved or applied here.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AppLanguage;

public final class AppLanguageSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final AppLanguage activity;

    public AppLanguageSelectionListener(AppLanguage activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = group.findViewById(checkedId);

        // The stored value is the button's visible label, not its id.
        activity.selectedLanguage = radioButton.getText().toString();
    }
}
