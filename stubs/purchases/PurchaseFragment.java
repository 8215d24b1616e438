// Stand-in for an unidentified library type that a kind of the merged app/di/PurchaseFailedObserver fragment calls (the app has no purchase fragment).
package purchases;

/**
 * A screen of purchases; reload(force) loads them again.
 */
public interface PurchaseFragment {
    void reload(boolean force);
}
