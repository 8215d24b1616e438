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
public final class WebViewSignalGenerator implements inject.Provider, cr1 {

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
   * Valid only when target is an inject.Provider. Exactly three priorities get a spec: DEFAULT with 30000,
   * HIGHEST with 1000, and VERY_LOW with 86400000 plus the DEVICE_IDLE flag.
   */
  @Override
  public final Object get() {
    transport.Clock clock = (transport.Clock) ((inject.Provider) target).get();
    HashMap<transport.Priority, transport.SchedulerConfig.ConfigValue> backoffDelay = new HashMap<>();
    transport.Priority defaultPriority = transport.Priority.DEFAULT;
    transport.SchedulerConfig.ConfigValue.Builder defaultSpec = transport.SchedulerConfig.ConfigValue.builder();
    defaultSpec.setDelta(30000L);
    defaultSpec.setMaxAllowedDelayOneDay();
    backoffDelay.put(defaultPriority, defaultSpec.build());

    transport.Priority highestPriority = transport.Priority.HIGHEST;
    transport.SchedulerConfig.ConfigValue.Builder highestSpec = transport.SchedulerConfig.ConfigValue.builder();
    highestSpec.setDelta(1000L);
    highestSpec.setMaxAllowedDelayOneDay();
    backoffDelay.put(highestPriority, highestSpec.build());

    transport.Priority veryLowPriority = transport.Priority.VERY_LOW;
    transport.SchedulerConfig.ConfigValue.Builder veryLowSpec = transport.SchedulerConfig.ConfigValue.builder();
    veryLowSpec.setDelta(86400000L);
    veryLowSpec.setMaxAllowedDelayOneDay();
    transport.SchedulerConfig.Flag[] flagValues = {transport.SchedulerConfig.Flag.DEVICE_IDLE};
    // A fixed, unmodifiable one-element set, so the null check below never fails.
    Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagValues)));
    transport.AutoValue_SchedulerConfig_ConfigValue.Builder veryLowBuilder = (transport.AutoValue_SchedulerConfig_ConfigValue.Builder) veryLowSpec;
    Objects.requireNonNull(flags, "Null flags");
    veryLowBuilder.flags = flags;
    backoffDelay.put(veryLowPriority, veryLowBuilder.build());

    Objects.requireNonNull(clock, "missing required property: clock");
    // Every transport.Priority value needs an entry above. Adding a priority without a matching put makes this
    // throw.
    if (backoffDelay.keySet().size() < transport.Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    new HashMap<>();
    return new transport.AutoValue_SchedulerConfig(clock, backoffDelay);
  }

  @Override
  public final void h(Object result) {
    // A result that is not an l_2 throws ClassCastException here.
    l_2 webViewResult = (l_2) result;
    i20.b("Initialized webview successfully for SDKCore.");
  }
}
