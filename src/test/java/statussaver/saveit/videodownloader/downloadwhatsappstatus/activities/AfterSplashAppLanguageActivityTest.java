/*
 * Runs the language screen shown after the splash through its outcomes. Done with nothing chosen
 * starts nothing. Done with a chosen language stores it, applies it through AppCompat application
 * locales and opens MainActivity. Skip opens MainActivity without storing a language. The
 * preferences singleton is cleared before each test, and one test follows the chosen locale into
 * MainActivity and its settings page to check the translated texts.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.statussaver.AppPreferences;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

@RunWith(RobolectricTestRunner.class)
public class AfterSplashAppLanguageActivityTest {
    @Before
    public void freshPreferences() {
        // Nulling the shared instance makes each test's getInstance build fresh preferences.
        AppPreferences.instance = null;
    }

    @Test
    public void confirmingAChosenLanguageStoresAndAppliesItAndOpensMainOnce() {
        AfterSplashAppLanguageActivity activity = Robolectric.buildActivity(AfterSplashAppLanguageActivity.class).setup().get();
        // Pressing Done before any selection must not open another screen.
        activity.findViewById(R.id.done).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        RadioGroup languages = activity.findViewById(R.id.languageGroup);
        // Child 1 is the Hindi option, as the "hi" tag checked below confirms.
        RadioButton hindi = (RadioButton) languages.getChildAt(1);
        hindi.performClick();
        activity.findViewById(R.id.done).performClick();

        AppPreferences preferences = AppPreferences.getInstance(activity);
        // The stored value is the button's visible text, not the language tag.
        assertEquals(hindi.getText().toString(), preferences.getLocalize());
        // The default true makes a missing key fail the check, so the flag must have been written
        // as false.
        assertFalse(preferences.prefs.getBoolean("isLanguageFromSplash", true));
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only the confirm path sets isFromLanguageScreen; the skip test expects it absent.
        assertTrue(next.getBooleanExtra("isFromLanguageScreen", false));
        // The language screen finishes once it opens MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChosenLanguageShowsItsTextsOnTheMainScreen() throws InterruptedException {
        AfterSplashAppLanguageActivity activity = Robolectric.buildActivity(AfterSplashAppLanguageActivity.class).setup().get();
        RadioGroup languages = activity.findViewById(R.id.languageGroup);
        // Child 5 is the Indonesian option, giving the tag "id".
        languages.getChildAt(5).performClick();
        activity.findViewById(R.id.done).performClick();
        // Java names Indonesian "id"; Android resolves it to the legacy qualifier, values-in.
        assertEquals("id", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // From API 33 the system, not AppCompat, puts the app's locale into its configuration; Robolectric does not.
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // With the choreographer paused, frames come only as the looper clock is moved below.
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // "Setelan" is the Indonesian settings label, resolved through the qualifier set just
        // above.
        assertEquals("Setelan", ((TextView) main.findViewById(R.id.setting_tv)).getText().toString());

        // Settings, the pager's second page, takes its row labels from its own layout. Frames come as the
        // clock moves, so the window attaches and the pager adds its pages once the first-run start-up is done.
        for (int i = 0; i < 300 && main.findViewById(R.id.language_tv) == null; i++) {
            // The real sleep lets background work progress between 20 ms steps of the looper; 300
            // rounds cap the wait at 6 s of looper time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // "Bahasa" comes from the settings page layout once the pager has added that page.
        assertEquals("Bahasa", ((TextView) main.findViewById(R.id.language_tv)).getText().toString());
    }

    @Test
    public void skipOpensMainWithoutChangingTheLanguage() {
        AfterSplashAppLanguageActivity activity = Robolectric.buildActivity(AfterSplashAppLanguageActivity.class).setup().get();
        activity.findViewById(R.id.skip).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Skip sends no isFromLanguageScreen extra at all, not even false.
        assertFalse(next.hasExtra("isFromLanguageScreen"));
        // No LOCALIZE key is written, so the stored language stays as it was.
        assertFalse(AppPreferences.getInstance(activity).prefs.contains("LOCALIZE"));
    }
}
