/*
 * Toggles the empty-state layout of a SavedFragment after a delete click. onDeleteClicked reads
 * the fragment's savedItems list, so that list must already reflect the deletion when the callback
 * fires. It then passes the same binding views to Constants.Companion.showLayout, either with
 * blank texts or with the no-saved-status strings.
 */
package app.status;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.statussaver.Constants;
import callbacks.DeleteCallback;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class DeleteStatusAction extends DeleteCallback {

    /**
     * Both branches read savedItems and getBinding() from this fragment on each click, and nothing
     * is cached between calls.
     */
    public final SavedFragment fragment;

    public DeleteStatusAction(SavedFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDeleteClicked() {
        // The count is logged before branching, so the log shows the size that decided which
        // branch ran.
        Log.d("statusList_size", "deleteCLicked: " + fragment.savedItems.size());
        // Items remain, so the empty state is hidden, and all texts are blank.
        if (!fragment.savedItems.isEmpty()) {
            Constants.Companion companion = Constants.Companion;
            ConstraintLayout emptyLayout = fragment.getBinding().emptyLayout;
            AppCompatTextView layoutTitle = fragment.getBinding().title;
            AppCompatTextView layoutBody = fragment.getBinding().body;
            AppCompatTextView layoutSubBody = fragment.getBinding().subBody;
            AppCompatTextView button = fragment.getBinding().openWhatsAppBtn;
            ProgressBar progress = fragment.getBinding().progressBar;

            // The trailing null and empty arguments are identical in both calls; only the
            // visibility and the four texts differ between the branches.
            companion.showLayout(
                    View.GONE,
                    "", "", "", "",
                    emptyLayout, layoutTitle, layoutBody, layoutSubBody,
                    button, progress,
                    null, null, "", "", null, null
            );
        } else {
            // No items left, so the empty state is shown, with the no-saved-status texts and
            // how_to_use as fourth text.
            Constants.Companion companion = Constants.Companion;
            // The strings resolve through the fragment, so its resources and locale apply.
            String title = fragment.getString(R.string.no_save_status);
            String body = fragment.getString(R.string.saveimageandvidefrist);
            String desc = fragment.getString(R.string.how_to_use);

            ConstraintLayout emptyLayout = fragment.getBinding().emptyLayout;
            AppCompatTextView layoutTitle = fragment.getBinding().title;
            AppCompatTextView layoutBody = fragment.getBinding().body;
            AppCompatTextView layoutSubBody = fragment.getBinding().subBody;
            AppCompatTextView button = fragment.getBinding().openWhatsAppBtn;
            ProgressBar progress = fragment.getBinding().progressBar;

            companion.showLayout(
                    View.VISIBLE,
                    title, body, "", desc,
                    emptyLayout, layoutTitle, layoutBody, layoutSubBody,
                    button, progress,
                    null, null, "", "", null, null
            );
        }
    }
}
