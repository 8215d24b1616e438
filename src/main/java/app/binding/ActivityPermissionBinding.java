/*
 * Inflates the permission screen layout and confirms that each listed child id is present before
 * returning a binding that keeps only the root. inflate looks each id up in a fixed order and
 * builds the binding from the root alone, without passing on any view it found. Callers can
 * therefore reach children only through getRoot(). A missing id ends the chain and is reported as
 * a NullPointerException that carries that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * The root is the only field; inflate checks the child views but does not store them.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps a root that is already inflated without checking its children, so only inflate
   * guarantees that the required ids exist.
   */
  public ActivityPermissionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root passed to the constructor, which has no parent when it came from inflate.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh tree with no parent, and the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_permission, null, false);
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id is reassigned right before every lookup, so a break leaves it naming the lookup that
    // failed, and the earliest absent id in this order, starting with allow, is the one reported.
    missingId: {
      id = R.id.allow;
      AppCompatTextView allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.allowBtn;
      AppCompatTextView allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.allowtextbutton;
      AppCompatTextView allowtextbutton = ViewBindings.findChildViewById(rootView, id);
      if (allowtextbutton == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      // Each typed assignment casts the generic lookup result, so if firstLayout exists but is not
      // a MaterialCardView, a ClassCastException is thrown instead of the missing-view error
      // below.
      MaterialCardView firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.folder;
      AppCompatImageView folder = ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.instruction1;
      AppCompatTextView instruction1 = ViewBindings.findChildViewById(rootView, id);
      if (instruction1 == null) {
        break missingId;
      }

      // Like firstLayout above, this id must hold a MaterialButton, or the assignment's cast
      // throws.
      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      MaterialCardView secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondly;
      AppCompatTextView secondly = ViewBindings.findChildViewById(rootView, id);
      if (secondly == null) {
        break missingId;
      }

      id = R.id.statuses;
      AppCompatTextView statuses = ViewBindings.findChildViewById(rootView, id);
      if (statuses == null) {
        break missingId;
      }

      id = R.id.subinstruction1;
      AppCompatTextView subinstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (subinstruction1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titles;
      AppCompatTextView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.toviewall;
      AppCompatTextView toviewall = ViewBindings.findChildViewById(rootView, id);
      if (toviewall == null) {
        break missingId;
      }

      id = R.id.usethisfolder;
      AppCompatTextView usethisfolder = ViewBindings.findChildViewById(rootView, id);
      if (usethisfolder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the found views are not passed on, and the cast
      // fails if the layout's top element is not a ConstraintLayout.
      return new ActivityPermissionBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:id/entry
    // name for the message, and this local does not clash with the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
