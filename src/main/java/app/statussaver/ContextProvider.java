/*
 * Abstraction for anything that can supply an Android Context on request.
 */
package app.statussaver;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
