package provider;

import callbacks.DeleteCallback;

/**
 * A delete callback whose hook is named update().
 */
public abstract class DeleteUpdateCallback extends DeleteCallback {
    public abstract void update();

    @Override
    public void onDeleteClicked() {
        update();
    }
}
