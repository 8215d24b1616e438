/*
 * Handles the positive button of the notification-permission dialog built by
 * SettingFragment.showPermissionDialog. When a rationale may still be shown, it asks for
 * POST_NOTIFICATIONS again under request code 5. Otherwise it opens this app's system details page
 * under request code 6. SettingFragment handles both results.
 */
package app.status;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogListener implements DialogInterface.OnClickListener, Function2 {
   public final boolean showRationale;
   public final SettingFragment settingFragment;

   public PermissionDialogListener(boolean showRationale, SettingFragment settingFragment) {
      this.showRationale = showRationale;
      this.settingFragment = settingFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (this.showRationale) {
         this.settingFragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 5);
      } else {
         // Send the user to the app's system settings page to grant the permission manually
         Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         Context context = settingFragment.getContext();
         // The package scheme with this app's package name targets its own details page. A
         // detached fragment gives a null package name.
         Uri packageUri = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
         intent.setData(packageUri);
         settingFragment.startActivityForResult(intent, 6);
      }

   }

   @Override
   public final Object invoke(Object dialog, Object which) {
      // Only casts and null-checks the first argument and returns Unit. It starts no request.
      DialogInterface dialogInterface = (DialogInterface) dialog;
      ((Number) which).intValue();
      Intrinsics.checkNotNullParameter(dialogInterface, "p1");
      return Unit.INSTANCE;
   }
}
