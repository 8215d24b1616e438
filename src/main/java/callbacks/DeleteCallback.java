package callbacks;

/**
 * Told by a status grid after it deleted items, so its page can update what it shows.
 */
public abstract class DeleteCallback {
    public abstract void onDeleteClicked();
}
