package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.statussaver.AppPreferences;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

@RunWith(RobolectricTestRunner.class)
public class AfterSplashAppLanguageActivityTest {
    @Before
    public void freshPreferences() {
        AppPreferences.instance = null;
    }

    @Test
    public void confirmingAChosenLanguageStoresAndAppliesItAndOpensMainOnce() {
        AfterSplashAppLanguageActivity activity = Robolectric.buildActivity(AfterSplashAppLanguageActivity.class).setup().get();
        activity.findViewById(R.id.done).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        RadioGroup languages = activity.findViewById(R.id.languageGroup);
        RadioButton hindi = (RadioButton) languages.getChildAt(1);
        hindi.performClick();
        activity.findViewById(R.id.done).performClick();

        AppPreferences preferences = AppPreferences.getInstance(activity);
        assertEquals(hindi.getText().toString(), preferences.getLocalize());
        assertFalse(preferences.prefs.getBoolean("isLanguageFromSplash", true));
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromLanguageScreen", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensMainWithoutChangingTheLanguage() {
        AfterSplashAppLanguageActivity activity = Robolectric.buildActivity(AfterSplashAppLanguageActivity.class).setup().get();
        activity.findViewById(R.id.skip).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("isFromLanguageScreen"));
        assertFalse(AppPreferences.getInstance(activity).prefs.contains("LOCALIZE"));
    }
}
