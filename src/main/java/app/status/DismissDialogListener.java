/*
 * Stateless dialog click listener that dismisses whichever dialog fired it and ignores a null
 * dialog, so one INSTANCE serves every button.
 */
package app.status;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
