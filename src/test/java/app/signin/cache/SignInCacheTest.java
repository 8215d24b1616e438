/*
 * Checks that SignInCache hands out one shared instance and that getSavedSignInAccount finds an
 * account in two steps: the default-account key names an id, and the per-id entry must hold JSON
 * it can parse. An id with no entry, or an entry that is not JSON, gives null.
 */
package app.signin.cache;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {
    @Test
    public void readsTheSavedAccountThroughItsId() {
        Application context = RuntimeEnvironment.getApplication();
        // Clears the static instance so getInstance builds a new cache for this application
        // instead of reusing one from an earlier test.
        SignInCache.instance = null;
        SignInCache cache = SignInCache.getInstance(context);
        assertSame(cache, SignInCache.getInstance(context));
        assertNull(cache.getSavedSignInAccount());
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        prefs.edit().putString("defaultGoogleSignInAccount", "42").commit();
        assertNull(cache.getSavedSignInAccount());
        prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"a@b.c\",\"expirationTime\":0,\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}").commit();
        assertEquals("a@b.c", cache.getSavedSignInAccount().getEmail());
        prefs.edit().putString("googleSignInAccount:42", "not json").commit();
        assertNull(cache.getSavedSignInAccount());
    }
}
