/*
 * Checks that the IInvalidationService proxy carries each call through a binder to a local stub
 * and returns the stub's result. The stub records every argument in order, so the final list shows
 * each call arrived with its callback, name, id and table array intact.
 */
package app.room.support;

import static org.junit.Assert.*;

import androidx.room.IMultiInstanceInvalidationCallback;

import java.util.ArrayList;
import java.util.Arrays;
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
            @Override public void broadcastInvalidation(int id, String[] tables) { calls.add(id + Arrays.toString(tables)); }
            @Override public int registerCallback(IMultiInstanceInvalidationCallback c, String name) { calls.add(c); calls.add(name); return 7; }
            @Override public void unregisterCallback(IMultiInstanceInvalidationCallback c, int id) { calls.add(c); calls.add(id); }
        };
        IMultiInstanceInvalidationCallback callback = new IMultiInstanceInvalidationCallback.Stub() {
            @Override public void onInvalidation(String[] tables) {}
        };
        // The proxy wraps the stub's own binder, so every call goes through transact and
        // onTransact in the same process.
        IInvalidationService.Stub.Proxy proxy = new IInvalidationService.Stub.Proxy(service.asBinder());
        assertEquals(7, proxy.registerCallback(callback, "db"));
        proxy.unregisterCallback(callback, 7);
        proxy.broadcastInvalidation(7, new String[] {"t"});
        // Each expected entry matches one proxy call in order: register adds the callback and name
        // and returns 7, unregister adds the callback and id, and broadcast adds 7 joined with the
        // table list.
        assertEquals(List.of(callback, "db", callback, 7, "7[t]"), calls);
    }
}
