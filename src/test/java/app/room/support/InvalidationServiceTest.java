package app.room.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.room.IMultiInstanceInvalidationCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvalidationServiceTest {
    @Test
    public void proxyCallsReachTheService() throws Exception {
        List<Object> calls = new ArrayList<>();
        IInvalidationService.Stub service = new IInvalidationService.Stub() {
            @Override public void broadcastInvalidation(int clientId, String[] tables) { calls.add(clientId); calls.add(tables); }
            @Override public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) { calls.add(callback); calls.add(name); return 7; }
            @Override public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) { calls.add(callback); calls.add(clientId); }
        };
        IMultiInstanceInvalidationCallback callback = new IMultiInstanceInvalidationCallback.Stub() {
            @Override public void onInvalidation(String[] tables) {}
        };
        IInvalidationService.Stub.Proxy proxy = new IInvalidationService.Stub.Proxy(service.asBinder());
        assertEquals(7, proxy.registerCallback(callback, "db"));
        proxy.unregisterCallback(callback, 7);
        proxy.broadcastInvalidation(7, new String[] {"t"});
        assertSame(callback, calls.get(0));
        assertEquals("db", calls.get(1));
        assertSame(callback, calls.get(2));
        assertEquals(List.of(7, 7), List.of(calls.get(3), calls.get(4)));
        assertArrayEquals(new String[] {"t"}, (String[]) calls.get(5));
    }
}
