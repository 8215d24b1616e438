/*
 * Binds the shared status-tab layout's eleven required child views to final fields. inflate can
 * add the root to a parent, then checks each child in a fixed order and either builds the binding
 * or throws with the resource name of the first missing one. Callers switch between the list, the
 * progress bar and the empty, no-data and no-permission layouts through these fields.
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
 * Views of the image tab (R.layout.video_fragment_layout, which the three status tabs share).
 */
public final class ImageFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView body1;

  @NonNull
  public final AppCompatTextView body2;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView imageFragRecyclerView;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final ConstraintLayout noPerLayout;

  @NonNull
  public final AppCompatTextView openWhatsAppBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subBody;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the views as given. The NonNull annotations are not checked at run time, so any other
   * caller must pass real views.
   */
  public ImageFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView body,
      @NonNull AppCompatTextView body1,
      @NonNull AppCompatTextView body2,
      @NonNull ConstraintLayout emptyLayout,
      @NonNull RecyclerView imageFragRecyclerView,
      @NonNull ConstraintLayout noDataLayout,
      @NonNull ConstraintLayout noPerLayout,
      @NonNull AppCompatTextView openWhatsAppBtn,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView subBody,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.body1 = body1;
    this.body2 = body2;
    this.emptyLayout = emptyLayout;
    this.imageFragRecyclerView = imageFragRecyclerView;
    this.noDataLayout = noDataLayout;
    this.noPerLayout = noPerLayout;
    this.openWhatsAppBtn = openWhatsAppBtn;
    this.progressBar = progressBar;
    this.subBody = subBody;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the inflated root, which may already sit in the parent if inflate attached it.
    return rootView;
  }

  @NonNull
  public static ImageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. When parent is non-null it still
    // supplies the layout parameters the XML root asks for; when parent is null those parameters
    // are dropped.
    View rootView = inflater.inflate(R.layout.video_fragment_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    // The root is added before the lookups below, so a missing child throws while the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body1;
      AppCompatTextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      AppCompatTextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The resource ids here use snake_case names; the field names are the camelCase forms of
      // those ids.
      id = R.id.image_frag_recyclerView;
      RecyclerView imageFragRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageFragRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_per_layout;
      ConstraintLayout noPerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPerLayout == null) {
        break missingId;
      }

      id = R.id.openWhatsApp_btn;
      AppCompatTextView openWhatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWhatsAppBtn == null) {
        break missingId;
      }

      // The progress bar is looked up like every other view, so a layout without it fails even if
      // it is never shown.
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

      // Reached only when all eleven lookups succeed. The cast assumes video_fragment_layout has a
      // ConstraintLayout root.
      return new ImageFragBinding((ConstraintLayout) rootView, body, body1, body2, emptyLayout,
          imageFragRecyclerView, noDataLayout, noPerLayout, openWhatsAppBtn, progressBar, subBody,
          title);
    }
    // id still holds the failed lookup. For example, a missing list view yields a name ending in
    // id/image_frag_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends inflate. When attachToParent was true, the half-built root stays added to
    // parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
