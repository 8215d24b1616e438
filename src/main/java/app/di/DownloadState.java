/*
 * Holds the executor, file store, item listener and access guard that are handed around together,
 * for example to ScreenCallback.notifyItemsChanged; all are set once in the constructor.
 */
package app.di;

import java.util.concurrent.Executor;

import app.store.FileStore;
import app.sync.AccessGuard;

public final class DownloadState {
   public final AccessGuard cache;
   public final Executor executor;
   public final FileStore fileStore;
   public final ItemListener listener;

   public DownloadState(Executor executor, FileStore fileStore, ItemListener listener, AccessGuard cache) {
      this.executor = executor;
      this.fileStore = fileStore;
      this.listener = listener;
      this.cache = cache;
   }
}
