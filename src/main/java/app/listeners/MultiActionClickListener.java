/*
 * One click handler shared by several screens: clickType picks the action, and target is cast to
 * the object that action needs, so the pair given to the constructor must match or the cast throws
 * ClassCastException. Type 0 leaves the language screen for the main screen, 1 logs and sends a
 * direct chat message, 2 switches the main screen to its settings tab, 3 dismisses a dialog, and 4
 * toggles video controls. Any other value flips the auto-save setting. Each branch works only on
 * its target's own state.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.binding.ActivityMainBinding;
import app.binding.DirectChatBinding;
import app.binding.VideoViewBinding;
import app.statussaver.Constants;
import app.status.SettingFragment;
import java.util.Objects;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AfterSplashAppLanguageActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one class can serve every branch; its real type is fixed by clickType.
     */
    public final Object target;
    /**
     * Selects the switch branch in onClick; any value outside 0 to 4 falls through to the settings
     * fragment branch.
     */
    public final int clickType;

    public MultiActionClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1, meaning the controls are visible. Only branch 4 reads it, and it becomes 0
        // when the controls layout is not VISIBLE.
        int i = 1;
        switch (clickType) {
            case 0: {
                AfterSplashAppLanguageActivity afterSplashAppLanguageActivity = (AfterSplashAppLanguageActivity) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(afterSplashAppLanguageActivity, "this$0");
                // Calling finish after starting MainActivity removes the language screen from the
                // back stack, so Back from the main screen does not return to it.
                afterSplashAppLanguageActivity.startActivity(
                        new Intent(afterSplashAppLanguageActivity, MainActivity.class));
                afterSplashAppLanguageActivity.finish();
                return;
            } case 1:{
            DirectChat directChat = (DirectChat) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directChat, "this$0");
            Bundle bundle = new Bundle();
            // The analytics bundle holds the checkbox state and the country code joined to the
            // country name by a space, e.g. "91 India", plus a fixed button marker.
            bundle.putString(
                    "chatType", ((DirectChatBinding) directChat.getBinding()).updateCheckBox.isChecked() ? "Whatsapp checked" : "BusinessWhatsapp checked");
            bundle.putString(
                    "countryCode", ((DirectChatBinding) directChat.getBinding()).countryCodePicker.getSelectedCountryCode() + ' ' + ((DirectChatBinding) directChat.getBinding()).countryCodePicker.getSelectedCountryName());
            bundle.putString("btnSend", "send");
            // Logging comes before validation, so every tap is counted even when the number is
            // rejected.
            directChat.mFirebaseAnalytics.logEvent("DIRECT_CHAT_ACTIVITY_SEND_BUTTON_CLICK", bundle);


            CountryCodePicker ccp = ((DirectChatBinding) directChat.getBinding()).countryCodePicker;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ccp, "binding.ccp");
            // When the picker has no child views, the click does nothing more after logging.
            if (!(ccp.getChildCount() == 0)) {
                Constants.Companion companion = Constants.Companion;
                CountryCodePicker ccp2 = ((DirectChatBinding) directChat.getBinding()).countryCodePicker;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ccp2, "binding.ccp");
                // The send job starts only when ccp2.isValid() returns true. Otherwise a short toast,
                // Toast.LENGTH_SHORT being 0, asks for a valid phone.
                if (ccp2.isValid()) {
                    // sendDirectMessage runs on the IO dispatcher in a new scope that is not bound
                    // to the activity's lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendDirectMessageKt.sendDirectMessage(directChat, continuation));
                    return;
                }
                String string = directChat.getString(R.string.entervalidphone);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.entervalidphone)");
                Toast.makeText(directChat, string, 0).show();
                return;
            }
            return;
        }
            case 2: {
                MainActivity mainActivity = (MainActivity) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Taps are ignored until isReady is true; OverlayDismissListener sets it when a
                // main-screen dialog is dismissed.
                if (mainActivity.isReady) {
                    ((ActivityMainBinding) mainActivity.getBinding()).indicatorDot.setVisibility(View.GONE);
                    ((ActivityMainBinding) mainActivity.getBinding()).statusContainer.setEnabled(true);

                    mainActivity.getAnalytics().logEvent("SETTING_ACTIVITY", null);
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarTitle.getText().toString();
                    // This call and the enabled flags below leave the status and sticker buttons
                    // tappable and disable the settings button, which is the tab being opened.
                    mainActivity.setCanOpenWhatsapp(false);
                    ((ActivityMainBinding) mainActivity.getBinding()).status.setEnabled(true);
                    ((ActivityMainBinding) mainActivity.getBinding()).sticker.setEnabled(true);
                    ((ActivityMainBinding) mainActivity.getBinding()).setting.setEnabled(false);
                    // Clicks arrive on the UI thread, so runOnUiThread runs SettingsTabTask at
                    // once, before the refresh coroutine is launched.
                    mainActivity.runOnUiThread(new SettingsTabTask(mainActivity));

                    kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    // A fresh Job is added to the IO context, so the refresh coroutine gets its
                    // own parent job.
                    kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
                    Objects.requireNonNull(ioDispatcher);
                    // refreshStatusLists runs in the background while the rest of this branch
                    // hides the title, moves the pager to page 1 and shows the settings subtitle.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshStatusListsKt.refreshStatusLists(mainActivity, continuation));
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarTitle.setEnabled(false);
                    ((ActivityMainBinding) mainActivity.getBinding()).viewPager.setCurrentItem(1);
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarTitleContainer.setVisibility(View.GONE);
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarSubtitleContainer.setVisibility(View.VISIBLE);
                    ((ActivityMainBinding) mainActivity.getBinding()).toolbarSubtitle.setText(mainActivity.getString(R.string.setting));
                }
                return;
            }
            case 3: {
                AlertDialog alertDialog = (AlertDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            } case 4:{
            VideoViewActivity videoViewActivity = (VideoViewActivity) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoViewActivity, "this$0");


            View view2 = ((VideoViewBinding) videoViewActivity.getBinding()).controlsLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.controlsLayout");
            // Visibility 0 is View.VISIBLE. Any other value means the controls are hidden, so i
            // becomes 0.
            if (view2.getVisibility() != 0) {
                i = 0;
            }
            // Hidden controls are shown and an auto-hide is scheduled. Visible controls are hidden
            // and the pending hide job is cancelled.
            if (i == 0) {
                ((VideoViewBinding) videoViewActivity.getBinding()).controlsLayout.setVisibility(View.VISIBLE);
                // scheduleHide is expected to assign hideJob before it is read below; a null job
                // throws the uninitialized-property exception.
                videoViewActivity.scheduleHide();
                kotlinx.coroutines.Job job = videoViewActivity.hideJob;
                if (job != null) {
                    job.start();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coroutineJob");
                    throw null;
                }
            } else {
                ((VideoViewBinding) videoViewActivity.getBinding()).controlsLayout.setVisibility(View.GONE);
                kotlinx.coroutines.Job job2 = videoViewActivity.hideJob;
                if (job2 != null) {
                    // Cancelling stops the pending hide from running after the user has already
                    // hidden the controls.
                    job2.cancel((java.util.concurrent.CancellationException) null);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coroutineJob");
                    throw null;
                }
            }
            return;
        } default:


                SettingFragment settingFragment = (SettingFragment) target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                settingFragment.getAnalytics().logEvent("settings_auto_save_CLICKED", (Bundle) null);

                // The flag is flipped in memory and then persisted by savePreferences, so taps
                // alternate the setting on and off.
                settingFragment.autoSaveEnabled = !settingFragment.autoSaveEnabled;
                settingFragment.savePreferences();
                break;

        }


    }
}
