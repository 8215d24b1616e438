package app.status;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.statussaver.Constants;
import callbacks.DeleteCallback;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Shows or hides the SavedFragment empty-state layout after a delete click, based on whether
 * savedItems still holds entries.
 */
public final class DeleteStatusAction extends DeleteCallback {

    public final SavedFragment this$0;

    public DeleteStatusAction(SavedFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public final void onDeleteClicked() {
        Log.d("statusList_size", "deleteCLicked: " + this$0.savedItems.size());
        // Items remain, so the empty state is hidden: 8 equals View.GONE, and all texts are blank.
        if (!this$0.savedItems.isEmpty()) {
            Constants.Companion companion = Constants.Companion;
            ConstraintLayout emptyLayout = this$0.getBinding().emptyLayout;
            AppCompatTextView layoutTitle = this$0.getBinding().title;
            AppCompatTextView layoutBody = this$0.getBinding().body;
            AppCompatTextView layoutSubBody = this$0.getBinding().subBody;
            AppCompatTextView button = this$0.getBinding().openWhatsAppBtn;
            ProgressBar progress = this$0.getBinding().progressBar;

            companion.showLayout(
                    8,
                    "", "", "", "",
                    emptyLayout, layoutTitle, layoutBody, layoutSubBody,
                    button, progress,
                    null, null, "", "", null, null
            );
        } else {
            // No items left, so the empty state is shown: 0 equals View.VISIBLE, with the
            // no-saved-status texts and how_to_use as fourth text.
            Constants.Companion companion = Constants.Companion;
            String title = this$0.getString(R.string.no_save_status);
            String body = this$0.getString(R.string.saveimageandvidefrist);
            String desc = this$0.getString(R.string.how_to_use);

            ConstraintLayout emptyLayout = this$0.getBinding().emptyLayout;
            AppCompatTextView layoutTitle = this$0.getBinding().title;
            AppCompatTextView layoutBody = this$0.getBinding().body;
            AppCompatTextView layoutSubBody = this$0.getBinding().subBody;
            AppCompatTextView button = this$0.getBinding().openWhatsAppBtn;
            ProgressBar progress = this$0.getBinding().progressBar;

            companion.showLayout(
                    0,
                    title, body, "", desc,
                    emptyLayout, layoutTitle, layoutBody, layoutSubBody,
                    button, progress,
                    null, null, "", "", null, null
            );
        }
    }
}
