// Stand-in for an unidentified library listener that the merged app/di/PurchaseFailedObserver fragment implements.
package purchases;

/**
 * Shows the purchases; its Listener is asked to reload them.
 */
public interface PurchaseView {
    interface Listener {
        void reloadPurchases();
    }
}
