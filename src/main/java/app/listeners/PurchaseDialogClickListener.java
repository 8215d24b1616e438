/*
 * Handles the purchase dialog's try-now button: it logs the tap, starts the billing flow from the
 * main activity and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.billing.BillingRepository;
import app.billing.BillingViewModel;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class PurchaseDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public PurchaseDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        Dialog alertDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        mainActivity.getAnalytics().logEvent("PURCHASE_DIALOG_TRY_NOW_BTN_TAP", (Bundle) null);
        BillingRepository.SkuList skuList = BillingRepository.SkuList.instance;
        BillingViewModel billingViewModel = mainActivity.billingViewModel;
        // billingViewModel must exist before this dialog is used; if it is null, checkNotNull
        // throws before billing starts or the dialog closes.
        kotlin.jvm.internal.Intrinsics.checkNotNull(billingViewModel);
        billingViewModel.startBillingFlow(mainActivity);
        // The dialog is dismissed only after startBillingFlow returns.
        alertDialog.dismiss();
    }
}
