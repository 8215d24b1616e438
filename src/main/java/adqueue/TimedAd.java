package adqueue;

import java.sql.Timestamp;

/**
 * A loaded ad and the time its load completed, from which its expiry is measured.
 */
public final class TimedAd<A> {
    public final Timestamp timestamp;
    public final A ad;

    public TimedAd(Timestamp timestamp, A ad) {
        this.timestamp = timestamp;
        this.ad = ad;
    }
}
