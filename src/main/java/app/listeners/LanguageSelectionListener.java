/*
 * Copies the label of the newly checked radio button into the post-splash language screen's
 * selectedLanguage field. MultiClickListener case 0 later saves that value and opens the main
 * screen.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AfterSplashAppLanguageActivity;

public final class LanguageSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final AfterSplashAppLanguageActivity activity;

    public LanguageSelectionListener(AfterSplashAppLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // findViewById looks up the checked id only inside this group.
        RadioButton radioButton = group.findViewById(checkedId);
        radioButton.getText().toString().contains("(");
        activity.selectedLanguage = radioButton.getText().toString();
    }
}
