/*
 * Holds typed references to the views of video_fragment_layout and can be built from the
 * constructor or from inflate. inflate inflates the layout and attaches it if asked. It then finds
 * each required child by id and passes them all, with the root, to the constructor. If any lookup
 * fails it throws instead of returning a binding with a missing view. getRoot hands back the root
 * so the binding can be used wherever any ViewBinding is expected.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Views of the saved tab (R.layout.video_fragment_layout, which the three status tabs share).
 */
public final class SavedFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView imageFragRecyclerView;

  @NonNull
  public final AppCompatTextView openWhatsAppBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subBody;

  @NonNull
  public final AppCompatTextView title;

  public SavedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView body,
      @NonNull ConstraintLayout emptyLayout,
      @NonNull RecyclerView imageFragRecyclerView,
      @NonNull AppCompatTextView openWhatsAppBtn,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView subBody,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.emptyLayout = emptyLayout;
    this.imageFragRecyclerView = imageFragRecyclerView;
    this.openWhatsAppBtn = openWhatsAppBtn;
    this.progressBar = progressBar;
    this.subBody = subBody;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed to the constructor, the container of every other field.
    return rootView;
  }

  @NonNull
  public static SavedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies LayoutParams and attaching happens
    // separately below; when attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View rootView = inflater.inflate(R.layout.video_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id always holds the id being looked up, so after a break it names the view that was missing.
    // Lookups run in the order shown, so if body and title are both absent the message names body.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.image_frag_recyclerView;
      RecyclerView imageFragRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageFragRecyclerView == null) {
        break missingId;
      }

      id = R.id.openWhatsApp_btn;
      AppCompatTextView openWhatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWhatsAppBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subBody;
      AppCompatTextView subBody = ViewBindings.findChildViewById(rootView, id);
      if (subBody == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SavedFragmentBinding((ConstraintLayout) rootView, body, emptyLayout,
          imageFragRecyclerView, openWhatsAppBtn, progressBar, subBody, title);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing title
    // gives a message ending in id/title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
