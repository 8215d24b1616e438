/*
 * Lazily creates one process-wide reader over the sign-in preferences file. It looks up a saved
 * GoogleSignInAccount in two steps: first a default id, then the account entry keyed by that id.
 */
package app.signin.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Reads sign-in data stored in the application's private {@link SharedPreferences}.
 * A single shared instance is created on first use; reads are guarded by a lock.
 */
public final class SignInCache {
    public final SharedPreferences preferences;
    /**
     * Guards creation of instance and is separate from the per-instance read lock.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInCache instance;
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * A null context throws NullPointerException with the message null reference. Later calls
     * return the first instance, whatever context they pass.
     */
    public static SignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        instanceLock.lock();
		try {
			if (instance == null)
				instance = new SignInCache(context.getApplicationContext());
			return instance;
		} finally {
			instanceLock.unlock();
		}
    }

    public SignInCache(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public final String readPref(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * A stored default of 42 leads to the key googleSignInAccount:42. A missing or empty default,
     * a missing entry, or a JSONException from zab all give null.
     */
    public final GoogleSignInAccount getSavedSignInAccount() {
        String str = readPref("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(str)) {
            str = readPref("googleSignInAccount" + ":" + str);
            if (str != null) {
                try {
                    return GoogleSignInAccount.zab(str);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }
}
