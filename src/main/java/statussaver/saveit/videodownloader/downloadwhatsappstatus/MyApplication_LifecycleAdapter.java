package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import state.GenericHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication application;

  public MyApplication_LifecycleAdapter(MyApplication application) {
    this.application = application;
  }

  // Only ON_RESUME reaches the application, and onAny dispatches are ignored. With a logger, bit 1
  // stored per method name records the call.
  @Override
  public final void a(Lifecycle.Event event, boolean onAny, GenericHolder logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (hasLogger) {
        // Marks the method as called; a repeated call for the same dispatch is skipped
        Integer previousFlags = (Integer) ((Map) logger.calledMethods).get("onMoveToForeground");
        int flags = previousFlags != null ? previousFlags : 0;
        boolean alreadyCalled = (flags & 1) != 0;
        ((Map) logger.calledMethods).put("onMoveToForeground", flags | 1);
        // A second call for the same dispatch is dropped so onMoveToForeground runs once.
        if (alreadyCalled) {
          return;
        }
      }
      application.onMoveToForeground();
    }
  }
}
