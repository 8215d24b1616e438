/*
 * Holds typed references to the video tab's views. These are the recycler grid, the progress bar,
 * three ConstraintLayout panels (emptyLayout, noDataLayout, noPerLayout), their text views and the
 * WhatsApp button. There is no inflate, so the caller must find every view and pass it to the
 * constructor. getRoot returns the root that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the video tab. VideoFragment looks them up in R.layout.video_fragment_layout itself and
 * hands them to the constructor.
 */
public final class VideoFragmentBinding implements ViewBinding {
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

  public VideoFragmentBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the rootView argument, the container of all the panels and text views above.
    return rootView;
  }
}
