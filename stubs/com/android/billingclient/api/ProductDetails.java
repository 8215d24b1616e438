// Stand-in for Play Billing's ProductDetails (the stand-in client never returns any).
package com.android.billingclient.api;

public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getProductType();
}
