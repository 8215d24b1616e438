package purchases;

/**
 * Shows the purchases; its Listener is asked to reload them.
 */
public interface PurchaseView {
    interface Listener {
        void reloadPurchases();
    }
}
