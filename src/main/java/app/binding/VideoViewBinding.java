/*
 * Holds typed references to every view of the video viewer layout. These are the AndExoPlayerView,
 * its seek bar, time labels and play, mute and back buttons, the download and share actions, and
 * two ad containers, each with a shimmer placeholder. inflate inflates the layout without a
 * parent, finds all nineteen required children one by one and passes them, with the root, to the
 * constructor. If any child is missing it throws naming that id, so a binding built this way never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.potyvideo.library.AndExoPlayerView;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Views of the video viewer (R.layout.video_view): the player, its own controls, the save/share
 * actions and the two native ad slots.
 */
public final class VideoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioIndicator;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final ShimmerFrameLayout bottomAdPlaceholder;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AppCompatTextView directChatButton;

  @NonNull
  public final LinearLayoutCompat downloadButton;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final AppCompatTextView downloadText;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatImageView muteButton;

  @NonNull
  public final AppCompatImageView playPauseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final AppCompatTextView shareOriginalButton;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final FrameLayout topAdContainer;

  @NonNull
  public final ShimmerFrameLayout topAdPlaceholder;

  @NonNull
  public final AndExoPlayerView videoView;

  /**
   * Takes the root and the nineteen children in the same order inflate finds them. Keep both lists
   * aligned when adding a view: several parameters share a type, so a swapped pair would still
   * compile but bind the wrong views.
   */
  public VideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView audioIndicator,
      @NonNull AppCompatImageView backButton,
      @NonNull FrameLayout bottomAdContainer,
      @NonNull ShimmerFrameLayout bottomAdPlaceholder,
      @NonNull ConstraintLayout controlsLayout,
      @NonNull AppCompatTextView directChatButton,
      @NonNull LinearLayoutCompat downloadButton,
      @NonNull AppCompatImageView downloadIcon,
      @NonNull AppCompatTextView downloadText,
      @NonNull AppCompatTextView endTime,
      @NonNull AppCompatImageView muteButton,
      @NonNull AppCompatImageView playPauseButton,
      @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView shareButton,
      @NonNull AppCompatTextView shareOriginalButton,
      @NonNull AppCompatTextView startTime,
      @NonNull FrameLayout topAdContainer,
      @NonNull ShimmerFrameLayout topAdPlaceholder,
      @NonNull AndExoPlayerView videoView) {
    this.rootView = rootView;
    this.audioIndicator = audioIndicator;
    this.backButton = backButton;
    this.bottomAdContainer = bottomAdContainer;
    this.bottomAdPlaceholder = bottomAdPlaceholder;
    this.controlsLayout = controlsLayout;
    this.directChatButton = directChatButton;
    this.downloadButton = downloadButton;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.endTime = endTime;
    this.muteButton = muteButton;
    this.playPauseButton = playPauseButton;
    this.seekBar = seekBar;
    this.shareButton = shareButton;
    this.shareOriginalButton = shareOriginalButton;
    this.startTime = startTime;
    this.topAdContainer = topAdContainer;
    this.topAdPlaceholder = topAdPlaceholder;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to the constructor, the parent of the player, controls
    // and ad slots.
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams here;
    // whatever later adds the root supplies them.
    View rootView = inflater.inflate(R.layout.video_view, null, false);
    // Every required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id keeps the current lookup's id, and a break jumps past the return to the throw, which
    // names that id. The order shown decides which id is reported when several are absent, for
    // example audioIndicator before videoView.
    missingId: {
      id = R.id.audioIndicator;
      AppCompatImageView audioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioIndicator == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.controlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.directChatButton;
      AppCompatTextView directChatButton = ViewBindings.findChildViewById(rootView, id);
      if (directChatButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      LinearLayoutCompat downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadText;
      AppCompatTextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.muteButton;
      AppCompatImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareOriginalButton;
      AppCompatTextView shareOriginalButton = ViewBindings.findChildViewById(rootView, id);
      if (shareOriginalButton == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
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

      // The player is checked last, so a layout missing only videoView passes eighteen lookups
      // before failing here.
      id = R.id.videoView;
      AndExoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view; the root is cast to
      // ConstraintLayout, which throws ClassCastException if video_view's root is another type.
      return new VideoViewBinding((ConstraintLayout) rootView, audioIndicator, backButton,
          bottomAdContainer, bottomAdPlaceholder, controlsLayout, directChatButton, downloadButton,
          downloadIcon, downloadText, endTime, muteButton, playPauseButton, seekBar, shareButton,
          shareOriginalButton, startTime, topAdContainer, topAdPlaceholder, videoView);
    }
    // getResourceName maps the int id to its full name, so the message ends in id/ followed by the
    // missing entry, such as id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
