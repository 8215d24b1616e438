package library.version;

import android.os.Looper;
import android.util.Pair;

import androidx.core.os.HandlerCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import adsinternal.q;
import adsinternal.cr1;
import adsinternal.i20;
import adsinternal.l_2;
import adsinternal.u_2;

/**
 * Holds a single {@link #target} whose meaning depends on the constructor used: the set of extra
 * user agent components, a main-thread handler, or a wrapped provider or signal generator.
 */
public final class WebViewSignalGenerator implements id.a_2, cr1 {

  /**
   * Shared holder, created lazily by LibraryVersionRegistrar under the class lock. It is volatile
   * so an unlocked read never sees a half-built object.
   */
  public static volatile WebViewSignalGenerator instance;
  public final Object target;

  /**
   * Kind 1 wraps the main looper. Any other kind holds an empty HashSet of extra user agent
   * components.
   */
  public WebViewSignalGenerator(int kind) {
    if (kind != 1) {
      target = new HashSet<>();
      return;
    }
    target = HandlerCompat.createAsync(Looper.getMainLooper());
  }

  public WebViewSignalGenerator(Object target) {
    this.target = target;
  }

  /**
   * Valid only when target is a adsinternal.b_2. Any other target throws ClassCastException before the
   * failure is recorded.
   */
  @Override
  public final void F(Throwable throwable) {
    q.C.g.g(throwable, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
    adsinternal.b_2 signalGenerator = (adsinternal.b_2) this.target;
    u_2.c(signalGenerator.G, signalGenerator.y, "sgf", new Pair<>("sgf_reason", throwable.getMessage()));
    i20.e("Failed to initialize webview for loading SDKCore. ", throwable);
  }

  /**
   * Valid only when target is an id.a_2. Exactly three priorities get a spec: DEFAULT with 30000,
   * HIGHEST with 1000, and VERY_LOW with 86400000 plus the DEVICE_IDLE flag.
   */
  @Override
  public final Object get() {
    d6.a_2 clock = (d6.a_2) ((id.a_2) target).get();
    HashMap<r5.d_2, a6.f_2.a_2> backoffDelay = new HashMap<>();
    r5.d_2 defaultPriority = r5.d_2.DEFAULT;
    a6.f_2.a_2.a_3 defaultSpec = a6.f_2.a_2.a();
    defaultSpec.b(30000L);
    defaultSpec.c();
    backoffDelay.put(defaultPriority, defaultSpec.a());

    r5.d_2 highestPriority = r5.d_2.HIGHEST;
    a6.f_2.a_2.a_3 highestSpec = a6.f_2.a_2.a();
    highestSpec.b(1000L);
    highestSpec.c();
    backoffDelay.put(highestPriority, highestSpec.a());

    r5.d_2 veryLowPriority = r5.d_2.VERY_LOW;
    a6.f_2.a_2.a_3 veryLowSpec = a6.f_2.a_2.a();
    veryLowSpec.b(86400000L);
    veryLowSpec.c();
    a6.f_2.b_2[] flagValues = {a6.f_2.b_2.DEVICE_IDLE};
    // A fixed, unmodifiable one-element set, so the null check below never fails.
    Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagValues)));
    a6.c_2.b_2 veryLowBuilder = (a6.c_2.b_2) veryLowSpec;
    Objects.requireNonNull(flags, "Null flags");
    veryLowBuilder.c = flags;
    backoffDelay.put(veryLowPriority, veryLowBuilder.a());

    Objects.requireNonNull(clock, "missing required property: clock");
    // Every r5.d_2 value needs an entry above. Adding a priority without a matching put makes this
    // throw.
    if (backoffDelay.keySet().size() < r5.d_2.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    new HashMap<>();
    return new a6.b_2(clock, backoffDelay);
  }

  @Override
  public final void h(Object result) {
    // A result that is not an l_2 throws ClassCastException here.
    l_2 webViewResult = (l_2) result;
    i20.b("Initialized webview successfully for SDKCore.");
  }
}
