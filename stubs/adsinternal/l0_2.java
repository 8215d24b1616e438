// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the ad manager interface.
package adsinternal;

import android.os.RemoteException;

/**
 * Own stand-in for the ads library's ad manager: f1 registers the app-open listener, y0 sets the
 * app-open options and H0 sends the request.
 */
public interface l0_2 {
    void f1(rf listener) throws RemoteException;

    void y0(g4_2 options) throws RemoteException;

    void H0(k2_2 request) throws RemoteException;
}
