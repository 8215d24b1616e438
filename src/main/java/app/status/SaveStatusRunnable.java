/*
 * Looks up a named file inside a status directory that the app holds a persisted tree permission
 * for. It turns that file into a StatusData and adds it to one of two view-model lists. The same
 * object is stored in the shared statusData reference, so the creator can read element after run.
 * The step ends by reloading statuses from the same tree URI, and all of it happens only when both
 * the permission and the file are found.
 */
package app.status;

import android.content.UriPermission;
import android.net.Uri;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import app.statussaver.Constants;
import kotlin.jvm.internal.Ref;
import model.status.StatusData;

import java.io.File;
import java.util.Objects;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

public final class SaveStatusRunnable implements Runnable {

    public final androidx.fragment.app.FragmentActivity activity;
    public final String fileName;
    /**
     * This is a Kotlin Ref wrapper, so whoever holds the same reference sees the new StatusData;
     * element is overwritten only when the file is found.
     */
    public final Ref.ObjectRef<StatusData> statusData;
    /**
     * It is compared with the whatsapp_status string to choose the package name and the view-model
     * list that receives the item.
     */
    public final CharSequence statusLabel;
    public final ImageFrag fragment;
    /**
     * This is the string form of the tree URI. It is parsed and compared with each persisted
     * permission, then passed unchanged to loadStatuses.
     */
    public final String treeUri;

    public SaveStatusRunnable(androidx.fragment.app.FragmentActivity activity,
                              String fileName,
                              Ref.ObjectRef<StatusData> statusData,
                              CharSequence statusLabel,
                              ImageFrag fragment,
                              String treeUri) {
        this.activity = activity;
        this.fileName = fileName;
        this.statusData = statusData;
        this.statusLabel = statusLabel;
        this.fragment = fragment;
        this.treeUri = treeUri;
    }

    @Override
    public final void run() {
        // find the persisted tree permission matching the status directory
        Iterable<UriPermission> persistedUriPermissions = ((MainActivity) activity).getContentResolver().getPersistedUriPermissions();
        Uri uri = null;
        for (UriPermission permission : persistedUriPermissions) {
            Uri permissionUri = permission.getUri();
            Uri directoryUri = Uri.parse(treeUri);
            if (permissionUri.equals(directoryUri)) {
                uri = permission.getUri();
            }
        }
        // When no persisted permission matches, nothing below runs.
        if (uri == null) {
            return;
        }
        DocumentFile documentFile = DocumentFile.fromTreeUri(activity, uri).findFile(fileName);
        if (documentFile != null) {
            String docUri = documentFile.getUri().toString();
            Constants.Companion companion = Constants.Companion;
            Uri parsedDocUri = Uri.parse(docUri);
            String path = companion.getPathFromUri(activity, parsedDocUri);
            File file = new File(path);
            String name = file.getName();
            // drop the last four characters (the extension)
            String baseName = name.substring(0, name.length() - 4);
            String title = baseName.replace(".", "");
            String extension = companion.getFileExtension(file);
            // Any other label, including null, selects the business package, since Objects.equals
            // returns false rather than throwing.
            String packageName = Objects.equals(statusLabel, fragment.getString(R.string.whatsapp_status)) ? "com.whatsapp" : "com.whatsapp.w4b";
            String mimeType = companion.getMimeType(file);
            statusData.element = new StatusData(docUri, path, title, extension, "", packageName, mimeType, false, file, false);
            if (Objects.equals(statusLabel, fragment.getString(R.string.whatsapp_status))) {
                StatusData saved = statusData.element;
                if (saved != null) {
                    fragment.getMainViewModel().addWhatsAppItem(saved, true);
                }
                Log.d("ktr", "after size: " + fragment.getMainViewModel().getWhatsAppList(true).size());
            } else {
                Log.d("ktr", "size: " + fragment.getMainViewModel().getBusinessList(true).size());
                StatusData saved = statusData.element;
                if (saved != null) {
                    fragment.getMainViewModel().addBusinessItem(saved, true);
                }
            }
            Log.d("kkt", "name is " + name);
            // This runs only after the view-model add, so the add always comes before the reload.
            fragment.loadStatuses(treeUri);
        }
    }
}
