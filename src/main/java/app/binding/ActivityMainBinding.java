/*
 * Inflates the main screen layout, checks that each required child id is present, and wraps the
 * views it finds in one holder whose fields are set only once. The static inflate method is the
 * entry point. It looks views up one after another under the inflated root, and it calls the
 * constructor only when every lookup succeeds. A missing id ends the chain early and becomes a
 * NullPointerException naming that id's resource. Some looked-up views only decide success and are
 * not kept, and the settings tab appears twice, as setting and as more, both holding the same
 * instances.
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

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.customviewpager.CustomViewPager2;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout root; inflate casts it to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goToWhatsapp;

  @NonNull
  public final AppCompatImageView inApp;

  @NonNull
  public final ConstraintLayout indicatorDot;

  @NonNull
  public final AppCompatImageView sendMessage;

  @NonNull
  public final ConstraintLayout setting;

  @NonNull
  public final ConstraintLayout settingContainer;

  /** The settings tab and its container under the names that MainActivity also uses. */
  public final ConstraintLayout more;

  public final ConstraintLayout moreContainer;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final AppCompatTextView settingText;

  @NonNull
  public final ConstraintLayout status;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ConstraintLayout sticker;

  @NonNull
  public final ConstraintLayout stickerContainer;

  @NonNull
  public final AppCompatImageView stickerIcon;

  @NonNull
  public final AppCompatTextView stickerText;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * inflate fills this from the view with id toolbarTitle1, and fills toolbarSubtitleContainer
   * below from toolbarTitleContainer1.
   */
  @NonNull
  public final AppCompatTextView toolbarSubtitle;

  @NonNull
  public final ConstraintLayout toolbarTitleContainer;

  @NonNull
  public final ConstraintLayout toolbarSubtitleContainer;

  /**
   * inflate fills this from id viewpager2, so the layout element at that id must be a
   * CustomViewPager2 or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final CustomViewPager2 viewPager;

  /**
   * Stores the given views without any lookup or check, so a caller who builds the binding
   * directly takes on the non-null guarantee that inflate otherwise provides.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goToWhatsapp, @NonNull AppCompatImageView inApp,
      @NonNull ConstraintLayout indicatorDot, @NonNull AppCompatImageView sendMessage,
      @NonNull ConstraintLayout setting, @NonNull ConstraintLayout settingContainer,
      @NonNull AppCompatImageView settingIcon, @NonNull AppCompatTextView settingText,
      @NonNull ConstraintLayout status, @NonNull ConstraintLayout statusContainer,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView statusText,
      @NonNull ConstraintLayout sticker, @NonNull ConstraintLayout stickerContainer,
      @NonNull AppCompatImageView stickerIcon, @NonNull AppCompatTextView stickerText,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView toolbarSubtitle,
      @NonNull ConstraintLayout toolbarTitleContainer,
      @NonNull ConstraintLayout toolbarSubtitleContainer, @NonNull CustomViewPager2 viewPager) {
    this.rootView = rootView;
    this.goToWhatsapp = goToWhatsapp;
    this.inApp = inApp;
    this.indicatorDot = indicatorDot;
    this.sendMessage = sendMessage;
    this.setting = setting;
    this.settingContainer = settingContainer;
    // more and moreContainer get no arguments of their own; they reuse the setting views, so a
    // change made through either name is seen through the other.
    this.more = setting;
    this.moreContainer = settingContainer;
    this.settingIcon = settingIcon;
    this.settingText = settingText;
    this.status = status;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.sticker = sticker;
    this.stickerContainer = stickerContainer;
    this.stickerIcon = stickerIcon;
    this.stickerText = stickerText;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.toolbarSubtitleContainer = toolbarSubtitleContainer;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root instance on every call; because inflate passes no parent, the root has
   * none until the caller attaches it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh, independent view tree with no parent and attachToRoot false, so
   * the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id is assigned just before each lookup, so after a break it still holds the id that failed.
    // When several ids are absent, the order below decides which one is reported: with both
    // sendMessage and status missing, the error names sendMessage.
    missingId: {
      // dropdown_sign must be present for inflate to succeed, but its view is not passed to the
      // constructor; space, tab_layout and toolbar below are handled the same way.
      id = R.id.dropdown_sign;
      AppCompatImageView dropdownSign = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSign == null) {
        break missingId;
      }

      id = R.id.go_to_whatsapp;
      // The lookup returns a generic view type, and assigning it to AppCompatImageView inserts a
      // cast, so an id that exists on a different widget type throws ClassCastException rather
      // than taking the missing-view path.
      AppCompatImageView goToWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (goToWhatsapp == null) {
        break missingId;
      }

      id = R.id.inApp;
      AppCompatImageView inApp = ViewBindings.findChildViewById(rootView, id);
      if (inApp == null) {
        break missingId;
      }

      id = R.id.indicatorDot;
      ConstraintLayout indicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDot == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      AppCompatImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.setting;
      ConstraintLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      ConstraintLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.settingIcon;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_tv;
      AppCompatTextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.space;
      ConstraintLayout space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status;
      ConstraintLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sticker;
      ConstraintLayout sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.stickerContainer;
      ConstraintLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.stickerIcon;
      AppCompatImageView stickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (stickerIcon == null) {
        break missingId;
      }

      id = R.id.sticker_tv;
      AppCompatTextView stickerText = ViewBindings.findChildViewById(rootView, id);
      if (stickerText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle1;
      AppCompatTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleContainer;
      ConstraintLayout toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitleContainer1;
      ConstraintLayout toolbarSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      CustomViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The root cast fails if the
      // layout's top element is not a ConstraintLayout, and the arguments must follow the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityMainBinding((ConstraintLayout) rootView, goToWhatsapp, inApp, indicatorDot,
          sendMessage, setting, settingContainer, settingIcon, settingText, status, statusContainer,
          statusIcon, statusText, sticker, stickerContainer, stickerIcon, stickerText, toolbarTitle,
          toolbarSubtitle, toolbarTitleContainer, toolbarSubtitleContainer, viewpager2);
    }
    // getResourceName gives the full package:id/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/space"; this String does not clash with the label of the
    // same name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
