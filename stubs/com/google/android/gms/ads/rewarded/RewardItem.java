// Stand-in for Google Mobile Ads' RewardItem (never handed out: no rewarded ad ever loads).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
