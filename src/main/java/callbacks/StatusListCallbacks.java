package callbacks;

import model.status.StatusData;

/**
 * The actions of one page of the image viewer, handled by the viewer activity.
 */
public interface StatusListCallbacks {
    void onShare(StatusData status);

    void onForward(StatusData status);

    void onStatusDownloaded(StatusData status);

    void onStatusDeleted(int position, StatusData status);
}
