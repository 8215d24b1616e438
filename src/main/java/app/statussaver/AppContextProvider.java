/*
 * Gives a process-wide ContextProvider whose getContext forwards to whatever delegate has been
 * assigned, and returns null until one is set.
 */
package app.statussaver;

import android.content.Context;

public final class AppContextProvider implements ContextProvider {

    public static AppContextProvider instance;

    public ContextProvider delegate;

    public static AppContextProvider getInstance() {
        if (instance == null) {
            // The lock is taken only while instance is still null, so later calls skip it.
            synchronized (AppContextProvider.class) {
                if (instance == null) {
                    instance = new AppContextProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public Context getContext() {
        ContextProvider contextProvider = delegate;
        if (contextProvider == null)
            return null;

        return contextProvider.getContext();
    }
}
