package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClickDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.AppLanguageSelectionListener;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Language choice opened from the settings tab. The checked label is kept in selectedLanguage;
 * done (ActionClickListener 0) stores and applies it and restarts MainActivity, back
 * (ClickDispatcher 1) leaves it unchanged.
 */
public final class AppLanguage extends AppCompatActivity {
    public static final int INITIAL_INDEX = 0;
    public String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_language);
        RadioGroup languageGroup = findViewById(R.id.appLanguageGroup);
        addLanguages(languageGroup);
        languageGroup.setOnCheckedChangeListener(new AppLanguageSelectionListener(this));
        findViewById(R.id.languageDone).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.languageBack).setOnClickListener(new ClickDispatcher(this, 1));
    }

    /** One radio button per entry of R.array.languages, in that order; both language screens use it. */
    static void addLanguages(RadioGroup languageGroup) {
        for (String language : languageGroup.getResources().getStringArray(R.array.languages)) {
            RadioButton button = new RadioButton(languageGroup.getContext());
            button.setId(View.generateViewId());
            button.setText(language);
            languageGroup.addView(button);
        }
    }
}
