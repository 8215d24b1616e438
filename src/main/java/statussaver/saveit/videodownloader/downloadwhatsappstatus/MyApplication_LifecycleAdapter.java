/*
 * Dispatches lifecycle events to MyApplication. On ON_RESUME it calls onMoveToForeground; other
 * events, and dispatches for any event, do nothing.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MyApplication application;

  public MyApplication_LifecycleAdapter(MyApplication application) {
    this.application = application;
  }

  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The application has no any-event handler, so these dispatches return at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // Without a logger, onMoveToForeground is called with no duplicate check.
      if (hasLogger) {
        // Marks the method as called; a repeated call for the same dispatch is skipped
        boolean alreadyCalled = !logger.approveCall("onMoveToForeground", 1);
        if (alreadyCalled) {
          return;
        }
      }
      application.onMoveToForeground();
    }
  }
}
