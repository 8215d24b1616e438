/*
 * Copies the remove_ads entry's price and title from the cached product list into two dialog
 * TextViews. A null list is ignored, and a list without that entry leaves both views unchanged.
 */
package pricing;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.billing.AugmentedSkuDetails;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

/**
 * Fills the purchase dialog with the remove-ads product's price and title once billing knows them.
 */
public final class PurchaseObserver implements Observer<List<AugmentedSkuDetails>> {
    public final TextView price;
    public final TextView label;
    public final MainActivity activity;

    public PurchaseObserver(TextView price, TextView label, MainActivity activity) {
        this.price = price;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public void onChanged(List<AugmentedSkuDetails> skuDetails) {
        if (skuDetails == null) {
            return;
        }
        for (AugmentedSkuDetails details : skuDetails) {
            // The sku is compared exactly; if several entries matched, the last one's text would
            // stay.
            if ("remove_ads".equals(details.sku)) {
                price.setText(details.price);
                label.setText(details.title);
            }
        }
    }
}
