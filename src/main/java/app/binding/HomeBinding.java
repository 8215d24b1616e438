/*
 * Binds the image viewer layout's six required child views to final fields at inflation. It fails
 * at once, naming the first view that is absent. Callers then reach the back button, the page
 * list, and each ad slot with its shimmer placeholder directly through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Views of the image viewer (R.layout.home): back button, the page list and the two native ad slots.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final ShimmerFrameLayout bottomAdPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout topAdContainer;

  @NonNull
  public final ShimmerFrameLayout topAdPlaceholder;

  public HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionButton,
      @NonNull FrameLayout bottomAdContainer,
      @NonNull ShimmerFrameLayout bottomAdPlaceholder,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout topAdContainer,
      @NonNull ShimmerFrameLayout topAdPlaceholder) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomAdContainer = bottomAdContainer;
    this.bottomAdPlaceholder = bottomAdPlaceholder;
    this.recyclerView = recyclerView;
    this.topAdContainer = topAdContainer;
    this.topAdPlaceholder = topAdPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the inflated root, already cast to ConstraintLayout in inflate.
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the root itself.
    // ImageFragBinding.inflate, by contrast, can attach its root.
    View rootView = inflater.inflate(R.layout.home, null, false);
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // If several views are missing, the order of these checks decides which one is reported.
      // Here that is the first in the order actionButton, bottomAdContainer, bottomAdPlaceholder,
      // recyclerView, topAdContainer, topAdPlaceholder.
      id = R.id.actionButton;
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomAdContainer;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.bottomAdPlaceholder;
      ShimmerFrameLayout bottomAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topAdContainer;
      FrameLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAdContainer == null) {
        break missingId;
      }

      id = R.id.topAdPlaceholder;
      ShimmerFrameLayout topAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topAdPlaceholder == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the home layout's root is a
      // ConstraintLayout.
      return new HomeBinding((ConstraintLayout) rootView, actionButton, bottomAdContainer,
          bottomAdPlaceholder, recyclerView, topAdContainer, topAdPlaceholder);
    }
    // id holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a broken layout fails at inflation rather than at first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
