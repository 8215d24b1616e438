/*
 * Covers how library names and versions become a user-agent string. LibraryVersion values compare
 * by name and version, and UserAgentProvider joins a set of them with extra versions held in a
 * WebViewSignalGenerator's target set. The component helpers and the registrar build these objects
 * from a ComponentRuntime container. WebViewSignalGenerator takes different roles depending on its
 * constructor argument, and the last test checks each one.
 */
package library.version;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {
    @Test
    public void versionsJoinIntoTheUserAgent() {
        LibraryVersion a = new LibraryVersion("a", "1");
        assertEquals(new LibraryVersion("a", "1").hashCode(), a.hashCode());
        assertNotEquals(new LibraryVersion("a", "2"), a);
        assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null));
        WebViewSignalGenerator extras = new WebViewSignalGenerator(0);
        // LinkedHashSet keeps insertion order, so "a/1" comes before "b/2"; each entry is written
        // as name/version and entries are separated by single spaces.
        UserAgentProvider provider = new UserAgentProvider(new LinkedHashSet<>(List.of(a, new LibraryVersion("b", "2"))), extras);
        assertEquals("a/1 b/2", provider.getUserAgent());
        ((Set<Object>) extras.target).add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", provider.getUserAgent());
    }

    @Test
    public void componentsCreateVersionsFromTheContainer() {
        Context context = RuntimeEnvironment.getApplication();
        components.ComponentRuntime container = new components.ComponentRuntime().put(Context.class, context);
        // A constant component's factory builds exactly the given name and version.
        assertEquals(new LibraryVersion("lib", "9"), LibraryVersionComponents.createConstant("lib", "9").factory.b(container));
        components.Component<?> fromContext = LibraryVersionComponents.createFromContext("pkg", Context::getPackageName);
        assertSame(Context.class, fromContext.dependencies.get(0).type);
        assertEquals(new LibraryVersion("pkg", context.getPackageName()), fromContext.factory.b(container));
        container.addToSet(LibraryVersionInfo.class, new LibraryVersion("x", "1"));
        UserAgentProvider provider = (UserAgentProvider) LibraryVersionRegistrar.INSTANCE.b(container);
        // The base string holds only the versions added to the LibraryVersionInfo set, here just
        // "x/1".
        assertEquals("x/1", provider.baseUserAgent);
        // Two registrar calls on the same container share one generator object.
        assertSame(provider.generator, ((UserAgentProvider) LibraryVersionRegistrar.INSTANCE.b(container)).generator);
    }

    @Test
    public void signalGeneratorRoles() {
        // With argument 1 the target is a Handler.
        assertTrue(new WebViewSignalGenerator(1).target instanceof Handler);
        transport.AutoValue_SchedulerConfig config = (transport.AutoValue_SchedulerConfig) new WebViewSignalGenerator((inject.Provider) () -> (transport.Clock) () -> 0L).get();
        // HIGHEST carries a delta of 1000, and VERY_LOW carries exactly the DEVICE_IDLE flag.
        assertEquals(1000L, config.values.get(transport.Priority.HIGHEST).delta());
        assertEquals(Set.of(transport.SchedulerConfig.Flag.DEVICE_IDLE), config.values.get(transport.Priority.VERY_LOW).flags());
        WebViewSignalGenerator webView = new WebViewSignalGenerator((Object) new adsinternal.b_2("reporter", "context"));
        // F accepts the error without throwing, but h given a plain string fails with
        // ClassCastException.
        webView.F(new IllegalStateException("no webview"));
        assertThrows(ClassCastException.class, () -> webView.h("other"));
    }
}
