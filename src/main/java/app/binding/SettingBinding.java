/*
 * Holds typed references to the settings screen's views. The constructor receives all of them
 * except the two banner views, which it finds itself under the root. With no inflate method, the
 * caller must inflate the layout and find each view before constructing the binding. getRoot
 * returns root so the binding fits code that handles any ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Views of the settings tab. SettingFragment looks them up in R.layout.setting_frag itself and hands
 * them to the constructor.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox autoSaveCheckBox;

  @NonNull
  public final ConstraintLayout autoSaveContainer;

  @NonNull
  public final ConstraintLayout feedBackContainer;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final CheckBox notificationCheckBox;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final ConstraintLayout rateContainer;

  @NonNull
  public final AppCompatTextView removeAds;

  @NonNull
  public final AppCompatTextView savePrice;

  @NonNull
  public final ConstraintLayout shareAppContainer;

  @NonNull
  public final AppCompatTextView subLanguage;

  @NonNull
  public final AppCompatTextView subLocation;

  /** The banner slot at the bottom of the list, hidden once ads are removed. */
  public final View bannerContainer;

  /**
   * Found under root in the same way as bannerContainer, and null when no view in the tree has
   * that id.
   */
  public final View bannerView;

  /**
   * Copies each argument to its field, then looks up the banner views by id beneath root. Unlike
   * the other fields, those two are not checked, and findViewById leaves them null if the layout
   * lacks those ids.
   */
  public SettingBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox autoSaveCheckBox,
      @NonNull ConstraintLayout autoSaveContainer,
      @NonNull ConstraintLayout feedBackContainer,
      @NonNull ConstraintLayout languageContainer,
      @NonNull CheckBox notificationCheckBox,
      @NonNull ConstraintLayout notificationContainer,
      @NonNull ConstraintLayout privacyPolicyContainer,
      @NonNull ConstraintLayout rateContainer,
      @NonNull AppCompatTextView removeAds,
      @NonNull AppCompatTextView savePrice,
      @NonNull ConstraintLayout shareAppContainer,
      @NonNull AppCompatTextView subLanguage,
      @NonNull AppCompatTextView subLocation) {
    this.root = root;
    this.autoSaveCheckBox = autoSaveCheckBox;
    this.autoSaveContainer = autoSaveContainer;
    this.feedBackContainer = feedBackContainer;
    this.languageContainer = languageContainer;
    this.notificationCheckBox = notificationCheckBox;
    this.notificationContainer = notificationContainer;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.rateContainer = rateContainer;
    this.removeAds = removeAds;
    this.savePrice = savePrice;
    this.shareAppContainer = shareAppContainer;
    this.subLanguage = subLanguage;
    this.subLocation = subLocation;
    // Both lookups read the root parameter rather than the field, so they do not depend on the
    // assignments above; if several views share the id, findViewById returns the first one its
    // depth-first search reaches.
    this.bannerContainer = root.findViewById(R.id.bannerContainer);
    this.bannerView = root.findViewById(R.id.bannerView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root given to the constructor, the view under which the banner lookups were
    // made.
    return root;
  }
}
