/*
 * Click handler for the WhatsApp status choice in the main screen's source popup. It acts only
 * after MainDismissListener has set dialogDismissed. It then checks that WhatsApp is installed and
 * that a status path is known, swaps the two radio buttons and notifies the activity. On Android
 * 11 and up it also asks for status folder access when needed. Otherwise a short toast says what
 * is missing.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import app.statussaver.AppPreferences;
import app.statussaver.Constants;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class WhatsappStatusOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton otherRadio;
    public final RadioButton whatsappRadio;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        RadioButton radioButton = this.otherRadio;
        RadioButton radioButton2 = this.whatsappRadio;
        PopupWindow popupWindow = this.popupWindow;
        MainActivity.Companion companion = MainActivity.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$mypopupWindow");
        String string;
        // Until a dialog has been dismissed, the click is ignored entirely and the popup stays
        // open.
        if (activity.dialogDismissed) {
            Constants.Companion companion3 = Constants.companion;
            String string2 = activity.getString(R.string.whatsapp_status);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.whatsapp_status)");
            if (companion3.isAppInstalled(activity, "com.whatsapp", string2)) {
                // Switch the selection over to WhatsApp status when the other option is checked
                if (radioButton.isChecked()) {
                    // A blank path shows the please_register_whatsapp toast instead of switching
                    // the selection.
                    if (!kotlin.text.StringsKt.isBlank(companion3.getWhatsAppStatusPath())) {
                        radioButton2.setChecked(true);
                        radioButton.setChecked(false);
                        activity.getFirebaseAnalytics().logEvent("WHATSAPP_STATUS_SELECTED_IN_DROPDOWN", null);
                        activity.onWhatsappStatusSelected();
                        AppPreferences preferences = AppPreferences.factory.getInstance(activity);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(preferences);
                        // Permission is requested only when the saved selection matches the
                        // WhatsApp status label, the SDK is above 29 and the folder is not yet
                        // granted. For example, on SDK 29 the request is skipped. A missing
                        // preferences instance throws just above.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(preferences.getWhatsappSelection(), activity.getString(R.string.whatsapp_status)) && Build.VERSION.SDK_INT > 29 && !companion3.hasStatusFolderPermission(activity)) {
                            activity.requestStatusFolderPermission();
                        }

                    } else {
                        string = activity.getString(R.string.please_register_whatsapp);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, string, 0).show();
                    }
                }
            } else {
                string = activity.getString(R.string.please_install_whatsapp);
                Toast.makeText(activity, string, 0).show();
            }
            // The popup closes on every path past the flag check. This includes the case where
            // WhatsApp was already selected and nothing changed.
            popupWindow.dismiss();
        }
    }

    public WhatsappStatusOptionClickListener(MainActivity activity, RadioButton radioButton, RadioButton radioButton2, PopupWindow popupWindow) {
        this.activity = activity;
        this.otherRadio = radioButton;
        this.whatsappRadio = radioButton2;
        this.popupWindow = popupWindow;
    }
}
