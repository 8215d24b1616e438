/*
 * Another click handler chosen by clickType, with target cast to the matching type. Type 0 saves
 * the picked language and opens the main screen, 1 and 3 dismiss a dialog, and 2 moves the video
 * player to the next status. Any other value toggles notifications after checking the notification
 * permission. The target and clickType given to the constructor must agree, or the cast fails.
 */
package app.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.potyvideo.library.AndExoPlayerView;

import app.binding.SettingBinding;
import app.binding.VideoViewBinding;
import app.statussaver.AppPreferences;
import app.status.SettingFragment;
import app.status.ui.StatusListAdapter;
import model.status.StatusData;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AfterSplashAppLanguageActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

public final class MultiClickListener implements  View.OnClickListener {

    public final Object target;

    public final int clickType;


    public MultiClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                AfterSplashAppLanguageActivity activity = (AfterSplashAppLanguageActivity) target;
                // With no language picked yet the tap does nothing and the screen stays open;
                // LanguageSelectionListener fills this field.
                if (activity.selectedLanguage != null) {
                    // getInstance is null-checked each time, so a missing preferences object skips
                    // that write but still lets the screen navigate.
                    AppPreferences preferences = AppPreferences.getInstance(activity);
                    if (preferences != null) {
                        preferences.setLocalize(activity.selectedLanguage);
                    }
                    AppPreferences languagePreferences = AppPreferences.getInstance(activity);
                    if (languagePreferences != null) {
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        languagePreferences.prefs.edit().putBoolean("isLanguageFromSplash", false)
                                .apply();
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    // The extra tells MainActivity it was opened from this language screen.
                    intent.putExtra("isFromLanguageScreen", true);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }

            case 1: {
                AlertDialog alertDialog = (AlertDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                break;
            }
            case 2:{
                VideoViewActivity videoViewActivity = (VideoViewActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoViewActivity, "this$0");
                try {
                    // Reading position + 1 past the end of the list throws, and the catch below
                    // swallows it, so on the last item the source and position stay unchanged.
                    videoViewActivity.getJob().start();
                    videoViewActivity.setStatusData((StatusData) videoViewActivity.getStatusList().get(videoViewActivity.getPosition() + 1));
                    AndExoPlayerView andExoPlayerView = ((VideoViewBinding) videoViewActivity.getBinding()).videoView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(andExoPlayerView, "binding.videoView");
                    andExoPlayerView.setSource(((StatusData) videoViewActivity.getStatusList().get(videoViewActivity.getPosition() + 1)).statusUri);
                    ((VideoViewBinding) videoViewActivity.getBinding()).playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
                    // The position advances only after the new source is set, so a failed lookup
                    // leaves it on the current item.
                    videoViewActivity.setPosition(videoViewActivity.getPosition() + 1);
                    videoViewActivity.updateDownloadButton();
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case 3: {
                Dialog dialog = (Dialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            }
            default: {
                SettingFragment settingFragment = (SettingFragment) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                // On API 33 and above, posting notifications needs the runtime POST_NOTIFICATIONS
                // permission. Without it, the permission is requested with request code 5 and the
                // checkbox is reset.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                        settingFragment.requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    settingFragment.requestPermissions(
                            new String[]{Manifest.permission.POST_NOTIFICATIONS}, 5);
                    SettingBinding binding = settingFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The checkbox is unchecked because the notification setting was not changed
                    // on this tap.
                    binding.notificationCheckBox.setChecked(false);
                } else {
                    // Below API 33, or once the permission is granted, the setting is toggled
                    // directly.
                    settingFragment.toggleNotification();
                }
                break;
            }
        }
    }
}
