package app.ads3;

/**
 * Reads owner.cache.listener on every event. Events therefore reach whichever listener the latest
 * showAd call stored, not one fixed at load time.
 */
public final class RewardedListenerAdapter extends a2.g_2 {
    public final RewardedAdCache.LoadCallback owner;

    public RewardedListenerAdapter(RewardedAdCache.LoadCallback owner) {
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
