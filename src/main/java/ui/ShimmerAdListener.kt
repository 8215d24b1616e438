package ui

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Banner of the exit dialog: the shimmer stands in until the ad loads or fails. */
class ShimmerAdListener(private val shimmer: ShimmerFrameLayout, private val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        adView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        adView.visibility = View.GONE
    }
}
