package app.billing2;

import app.room.support.a0_2;
import app.room.support.u_2;

public final class CanPurchaseUpdateStatement extends a0_2 {
    public CanPurchaseUpdateStatement(u_2 __db) {
        super(__db);
    }

    /**
     * Parameter 1 is the flag and parameter 2 is the sku, and updateCanPurchase binds them in that
     * order.
     */
    @Override
    public final String b() {
        return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
    }
}
