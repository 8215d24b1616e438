// Stand-in for an internal of Firebase A/B Testing that the app/ads/CallbackRouter fragment calls: its failure.
package abtesting;

/**
 * Own stand-in for the A/B testing library's failure.
 */
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
