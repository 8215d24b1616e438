package purchases;

/**
 * A screen of purchases; reload(force) loads them again.
 */
public interface PurchaseFragment {
    int DEFAULT_VALUE = 0;

    void reload(boolean force);
}
