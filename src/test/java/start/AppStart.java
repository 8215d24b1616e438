package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.android.externalstorage.ExternalStorageProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.statussaver.Constants;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AfterSplashAppLanguageActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * The start command (README: mvn -q -B test -Dtest=AppStart; surefire runs this class only when
 * asked by name): opens the app as a phone would, under Robolectric. The application starts, then
 * WelcomeScreenActivity, and each screen runs on its own clock until it starts the next one, which
 * is then opened in turn. Every screen reached is printed with the texts it shows. The WhatsApp
 * status folder holds a few files, served by the stand-in documents provider and granted as the
 * folder picker would, and WhatsApp, which writes it, is installed. On the language screen the
 * first language is confirmed; on the main screen the Videos tab is opened after 30 s. Each status
 * list shown is printed with the number of statuses it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application " + application.getClass().getName());
        File root = Environment.getExternalStorageDirectory();
        File statuses = new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        for (String name : new String[]{"IMG-20240101-WA0001.jpg", "IMG-20240101-WA0002.jpg", "VID-20240101-WA0003.mp4"}) {
            Files.write(new File(statuses, name).toPath(), name.getBytes());
        }
        // WhatsApp, which writes that folder, is installed, as on any phone that has statuses.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(application.getPackageManager()).installPackage(whatsApp);
        ExternalStorageProvider.rootDirectory = root;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.providerInfo());
        // The system creates the app's manifest providers; this one starts the process lifecycle.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        application.getContentResolver().takePersistableUriPermission(Constants.statusFolderUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The purchase dialog's button pulses for ever: frames come only as each screen's clock moves.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(application, WelcomeScreenActivity.class);
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            intent = run(Robolectric.buildActivity(screen, intent).setup().get());
        }
    }

    /** Runs the screen for up to 60 s of its clock; returns the intent of the next screen, or null. */
    private static Intent run(Activity activity) throws InterruptedException {
        System.out.println("== screen " + activity.getClass().getSimpleName());
        for (int second = 0; second < 60; second++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("  (after " + second + " s) opens outside the app: " + next.getAction());
            } else if (next != null) {
                System.out.println("  (after " + second + " s) starts " + next.getComponent().getShortClassName());
                return next;
            }
            if (activity instanceof AfterSplashAppLanguageActivity && second == 2) {
                RadioGroup languages = activity.findViewById(R.id.languageGroup);
                languages.getChildAt(0).performClick();
                System.out.println("  chooses " + ((TextView) languages.getChildAt(0)).getText() + " and confirms");
                activity.findViewById(R.id.done).performClick();
            }
            if (activity instanceof MainActivity && second == 30) {
                System.out.println("  opens the Videos tab");
                ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
            }
            Thread.sleep(50); // lets background work (billing, file loading) keep pace with the screen's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (second == 0) {
                print(activity.getWindow().getDecorView(), "  ");
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
                dialog.dismiss();
            }
        }
        System.out.println("  after 60 s it shows:");
        print(activity.getWindow().getDecorView(), "    ");
        System.out.println("  and waits for the user");
        return null;
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) {
            System.out.println(indent + "[list of statuses: " + ((RecyclerView) view).getAdapter().getItemCount() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
