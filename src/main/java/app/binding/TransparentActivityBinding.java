/*
 * Holds the root and the two Lottie animation views of the transparent activity's layout. They
 * arrive through the constructor, since there is no inflate, and getRoot returns rootView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of R.layout.activity_transparent, looked up by TransparentActivity. rootLayout is the
 * root itself.
 */
public final class TransparentActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the four views exactly as given; nothing here checks that they come from the same
   * layout or that the root arguments match.
   */
  public TransparentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationView2,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationView2 = animationView2;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
