/*
 * Holds typed references to the direct chat layout's views, found once at inflation so callers
 * need not look them up. inflate builds the layout without a parent and checks each required child
 * in a fixed order. It then either builds the binding or throws with the resource name of the
 * first child it could not find. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Views of the direct chat screen (R.layout.direct_chat). updateCheckBox carries the WhatsApp
 * choice and saveCheckBox the WhatsApp Business one.
 */
public final class DirectChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The picker whose selection CountryChangeListener stores in the background.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatTextView fifthButton;

  @NonNull
  public final AppCompatTextView firstButton;

  @NonNull
  public final AppCompatImageView fourthButton;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatEditText registeredPhoneTextView;

  /**
   * WhatsappCheckBoxClickListener unchecks this box on every click it handles, before storing the
   * new choice.
   */
  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final AppCompatTextView secondButton;

  @NonNull
  public final AppCompatImageView sixthButton;

  @NonNull
  public final AppCompatTextView thirdButton;

  /**
   * Its checked state flips on a click before WhatsappCheckBoxClickListener runs.
   */
  @NonNull
  public final CheckBox updateCheckBox;

  /**
   * Stores the views as given. The NonNull annotations are not checked at run time, so any caller
   * other than inflate must pass real views itself.
   */
  public DirectChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull AppCompatTextView fifthButton,
      @NonNull AppCompatTextView firstButton,
      @NonNull AppCompatImageView fourthButton,
      @NonNull AppCompatEditText messageInput,
      @NonNull AppCompatEditText registeredPhoneTextView,
      @NonNull CheckBox saveCheckBox,
      @NonNull AppCompatTextView secondButton,
      @NonNull AppCompatImageView sixthButton,
      @NonNull AppCompatTextView thirdButton,
      @NonNull CheckBox updateCheckBox) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.messageInput = messageInput;
    this.registeredPhoneTextView = registeredPhoneTextView;
    this.saveCheckBox = saveCheckBox;
    this.secondButton = secondButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
    this.updateCheckBox = updateCheckBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The same view the layout was inflated into, already cast to ConstraintLayout in inflate.
    return rootView;
  }

  @NonNull
  public static DirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the layout root's own layout parameters are dropped. The binding
    // never attaches the root anywhere; callers must add it themselves.
    View rootView = inflater.inflate(R.layout.direct_chat, null, false);
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.countryCodePicker;
      // findChildViewById searches the views below rootView, not rootView itself, so a child
      // nested at any depth is found.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      AppCompatTextView fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.firstButton;
      AppCompatTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      AppCompatImageView fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.registeredPhoneTextView;
      AppCompatEditText registeredPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (registeredPhoneTextView == null) {
        break missingId;
      }

      id = R.id.saveCheckBox;
      CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.sixthButton;
      AppCompatImageView sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      AppCompatTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.updateCheckBox;
      CheckBox updateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckBox == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes the direct_chat root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DirectChatBinding((ConstraintLayout) rootView, countryCodePicker, fifthButton,
          firstButton, fourthButton, messageInput, registeredPhoneTextView, saveCheckBox,
          secondButton, sixthButton, thirdButton, updateCheckBox);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:id/name
    // string; for example, a missing picker yields a name ending in id/countryCodePicker.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at inflation, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
