/*
 * Reacts to a tap on the business option in the source popup. While activity.dialogDismissed is
 * false the tap is ignored. Otherwise it checks that the business package is installed. If the
 * other radio is checked and a business status path exists, it moves the check to businessRadio,
 * logs the switch, tells the activity and may request folder access. Any tap past the first check
 * closes the popup.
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

/**
 * Handles a tap on the WhatsApp Business option (row or radio) in the source popup: the mirror of
 * WhatsappStatusOptionClickListener.
 */
public final class BusinessWhatsappOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RadioButton otherRadio;
    public final RadioButton businessRadio;
    public final PopupWindow popupWindow;

    public BusinessWhatsappOptionClickListener(MainActivity activity, RadioButton otherRadio, RadioButton businessRadio, PopupWindow popupWindow) {
        this.activity = activity;
        this.otherRadio = otherRadio;
        this.businessRadio = businessRadio;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // The early return also skips the dismiss at the end, so the popup stays open.
        if (!activity.dialogDismissed) {
            return;
        }
        if (!Constants.isAppInstalled(activity, "com.whatsapp.w4b", activity.getString(R.string.businesswhtsapp))) {
            Toast.makeText(activity, activity.getString(R.string.please_install_business_whatsapp), Toast.LENGTH_SHORT).show();
        } else if (otherRadio.isChecked()) {
            // The path is trimmed first, so a path of only spaces such as "  " counts as
            // unregistered and leaves both radios unchanged.
            if (Constants.getBusinessStatusPath().trim().isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.please_register_business), Toast.LENGTH_SHORT).show();
            } else {
                // Both radios are set here, so the business radio is checked and the other one is
                // cleared.
                businessRadio.setChecked(true);
                otherRadio.setChecked(false);
                activity.getFirebaseAnalytics().logEvent("BUSINESS_WHATSAPP_SELECTED_IN_DROPDOWN", null);
                activity.onBusinessWhatsappSelected();
                AppPreferences preferences = AppPreferences.getInstance(activity);
                // The selection is read after onBusinessWhatsappSelected returns. Folder access is
                // requested only on API 30 and up, when the selection equals the business string
                // and the business folder lacks permission.
                if (activity.getString(R.string.businesswhtsapp).equals(preferences.getWhatsappSelection())
                        && Build.VERSION.SDK_INT > 29 && !Constants.hasBusinessFolderPermission(activity)) {
                    activity.requestFolderPermission();
                }
            }
        }
        // This is reached after either toast or the switch.
        popupWindow.dismiss();
    }
}
