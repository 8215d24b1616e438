/*
 * Holds typed references to the status host layout and also exposes its two ad containers and two
 * shimmer placeholders under a second set of names. inflate builds the view tree and checks that
 * each required child exists. Only then does it call the constructor, which fills both the
 * original fields and their aliases from the same arguments. Because the aliases point at the same
 * objects, showing, hiding or filling a slot through one name is seen through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Views of the status tab host (R.layout.status_home): the image/video/saved pager, its tabs and the
 * home native ad slots.
 */
public final class StatusHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout bottomAdViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerBottomViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /** The ad slots under the names that the main screen's ad code uses. */
  public final ShimmerFrameLayout topShimmer;

  public final ShimmerFrameLayout bottomShimmer;

  public final FrameLayout topAdContainer;

  public final FrameLayout bottomAdContainer;

  public final FrameLayout nativeAdContainer;

  public final FrameLayout bannerAdContainer;

  /**
   * Each alias is assigned from an argument, not from another field, so no alias depends on the
   * order of these assignments.
   */
  public StatusHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer,
      @NonNull FrameLayout bottomAdViewContainer,
      @NonNull ShimmerFrameLayout shimmerBottomViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout tabsContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomAdViewContainer = bottomAdViewContainer;
    this.shimmerBottomViewContainer = shimmerBottomViewContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    // topShimmer is the same object as shimmerViewContainer, and bottomShimmer the same as
    // shimmerBottomViewContainer, so starting or stopping a shimmer through either name affects
    // one view.
    this.topShimmer = shimmerViewContainer;
    this.bottomShimmer = shimmerBottomViewContainer;
    // Four container names map to two FrameLayouts: topAdContainer and nativeAdContainer are
    // adViewContainer, and bottomAdContainer and bannerAdContainer are bottomAdViewContainer. An
    // ad view added through one name and cleared through another acts on the same container.
    this.topAdContainer = adViewContainer;
    this.bottomAdContainer = bottomAdViewContainer;
    this.nativeAdContainer = adViewContainer;
    this.bannerAdContainer = bottomAdViewContainer;
    this.tabLayout = tabLayout;
    this.tabsContainer = tabsContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only lends LayoutParams; when attachToParent is true
    // the view is added afterwards, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.status_home, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id tracks the current lookup so a break reports the right name; if both shimmer containers
    // were missing, the message would name shimmerBottomViewContainer, which is checked first.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottomAdViewContainer;
      FrameLayout bottomAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmerBottomViewContainer;
      ShimmerFrameLayout shimmerBottomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the root of status_home to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new StatusHomeBinding((ConstraintLayout) rootView, adViewContainer, bottomAdViewContainer,
          shimmerBottomViewContainer, shimmerViewContainer, tabLayout, tabsContainer, viewPager);
    }
    // Converts the failing id into its resource name for the message, for example an entry ending
    // in id/viewPager when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
