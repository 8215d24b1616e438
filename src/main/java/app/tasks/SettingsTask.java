package app.tasks;

import android.view.View;

import java.util.List;

import app.billing.AugmentedSkuDetails;
import app.status.SettingFragment;

/**
 * Reads the cached in-app products off the main thread: once remove_ads is owned (canPurchase
 * false) the app is ads free and the remove-ads row is hidden; otherwise the row shows the price.
 */
public final class SettingsTask implements Runnable {
    public final Object target;
    public final int kind;

    public SettingsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingFragment settingFragment = (SettingFragment) target;
        List<AugmentedSkuDetails> skuDetailsList = settingFragment.database.augmentedSkuDetailsDao().getAll();
        String price = null;
        for (AugmentedSkuDetails skuDetails : skuDetailsList) {
            if (!skuDetails.canPurchase) {
                settingFragment.adsFree = true;
            }
            if (skuDetails.price != null) {
                price = skuDetails.price;
            }
        }
        final String removeAdsPrice = price;
        if (settingFragment.getActivity() == null) {
            return;
        }
        settingFragment.requireActivity().runOnUiThread(() -> {
            if (settingFragment.adsFree) {
                settingFragment.binding.removeAds.setVisibility(View.GONE);
                settingFragment.binding.savePrice.setVisibility(View.GONE);
            } else if (removeAdsPrice != null) {
                settingFragment.binding.savePrice.setText(removeAdsPrice);
            }
        });
    }
}
