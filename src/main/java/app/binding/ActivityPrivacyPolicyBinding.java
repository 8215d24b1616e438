/*
 * Inflates the privacy policy layout, requires four child ids, and keeps the back arrow and the
 * WebView as fields beside the root, while the other two views it finds only decide success. A
 * missing id is reported by resource name through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backArrow;

  /**
   * inflate fills this from the view with id webview.
   */
  @NonNull
  public final WebView webView;

  public ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backArrow, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_privacy_policy, null, false);
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id holds the id of the current lookup, so after a break it names the view that was not
    // found, and the message comes from it below.
    missingId: {
      id = R.id.backArrow;
      AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      // The assignment casts the lookup result, so an element at webview that is not a WebView
      // throws ClassCastException.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Only backArrow and webview are passed on; constraintLayout4 and title are checked but not
      // kept.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, backArrow, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
