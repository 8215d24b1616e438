package app.ads3;

/**
 * Reads owner.cache.listener on every event rather than keeping a copy. Events therefore reach
 * whichever listener the latest showAd call stored.
 */
public final class AppOpenListenerAdapter extends a2.g_2 {
    public final AppOpenAdCache.LoadCallback owner;

    public AppOpenListenerAdapter(AppOpenAdCache.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
        owner.cache.listener.onAdStarted();
    }

    @Override
    public void f() {
        owner.cache.listener.onAdOpened();
    }

    @Override
    public void h(u.a_2 adValue) {
        owner.cache.listener.onAdClicked();
    }

    @Override
    public void i() {
        owner.cache.listener.onAdImpression();
    }

    @Override
    public void k() {
        owner.cache.listener.onAdClosed();
    }
}
