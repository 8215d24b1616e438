package app.listeners2;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

/**
 * Stateless shared singleton. Use instance rather than creating new objects.
 */
public final class NoOpAdCallback implements l8.c_2 {
    public static final NoOpAdCallback instance = new NoOpAdCallback();

    // Intentionally does nothing with the reported status
    @Override
    public final void a(l8.b_2 status) {
        int i = WelcomeScreenActivity.defaultInt;
    }
}
