package callbacks;

import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.Arrays;

import permissions.AppPermissions;
import pub.devrel.easypermissions.EasyPermissions;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * Observes the billing "purchased" signal on the splash screen: a purchaser skips the ads and goes
 * on to the next screen, up to Android 10 only once the storage permission is held (otherwise the
 * permission callbacks go on).
 */
public final class LoadingStateObserver implements Observer<Boolean> {
    public final WelcomeScreenActivity activity;
    public final int kind;

    public LoadingStateObserver(WelcomeScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean purchased) {
        Log.d("WelcomeScreenActivity", "purchased " + purchased);
        if (Boolean.TRUE.equals(purchased)) {
            activity.permissionRequestHandled = true;
            activity.canGoToMain = true;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || EasyPermissions.hasPermissions(activity, Arrays.copyOf(AppPermissions.STORAGE, 1))) {
                activity.gotoNextScreen();
            }
        }
    }
}
