/*
 * Finds one named file inside the status folder the app holds a persisted tree permission for. It
 * builds a StatusData record from that file and stores it in the shared holder. It then adds the
 * record to the view model's WhatsApp or Business list, according to appName, and asks the
 * fragment to reload the folder.
 */
package app.status;

import android.content.UriPermission;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.statussaver.Constants;

import androidx.documentfile.provider.DocumentFile;

import model.status.StatusData;

import kotlin.jvm.internal.Ref.ObjectRef;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

import java.io.File;
import java.util.Iterator;

public final class StatusFileLoader implements Runnable {
    public final VideoFragment fragment;
    public final String fileName;
    /**
     * Shared holder: run writes the new record into element, so any code holding the same
     * ObjectRef sees it afterward.
     */
    public final ObjectRef<StatusData> statusData;
    public final CharSequence appName;
    public final String directoryUri;

    public StatusFileLoader(VideoFragment fragment, String fileName, ObjectRef<StatusData> statusData, CharSequence appName, String directoryUri){
        this.fragment = fragment;
        this.fileName = fileName;
        this.statusData = statusData;
        this.appName = appName;
        this.directoryUri = directoryUri;
    }

    @Override
    public void run() {
        // Pick the persisted tree permission that matches the status directory
        Uri finalUriPath = null;
        // The loop never breaks, so if several grants match, the last one wins.
        Iterator iterator = fragment.requireActivity().getContentResolver().getPersistedUriPermissions().iterator();
        while(iterator.hasNext()) {
            UriPermission uriPermission = (UriPermission)iterator.next();
            Log.d("onprogress", "persistteduripermission " + uriPermission.getUri());
            Uri parsedUri = Uri.parse(directoryUri);
            Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(this)");
            Log.d("onprogress", "isDirectoryAccessable " + parsedUri);
            // An exact Uri equality check, so a grant for a parent or child folder does not count
            // as a match.
            if (uriPermission.getUri().equals(Uri.parse(directoryUri))) {
                finalUriPath = uriPermission.getUri();
            }
        }

        Log.d("onprogress", "finalUri " + finalUriPath);
        FragmentActivity activity = fragment.requireActivity();
        // finalUriPath is still null when no persisted grant matched. Then nothing is loaded.
        if (finalUriPath == null) {
            return;
        }
        DocumentFile rootDocFile = DocumentFile.fromTreeUri(activity, finalUriPath);
        Log.d("onprogress", "rootDocFile " + rootDocFile);
        // findFile looks up a direct child of the tree root by name and returns null when there is
        // none.
        DocumentFile documentFile = rootDocFile.findFile(fileName);
        Log.d("onprogress", "documentFile " + documentFile);
        // When the file is absent, statusData and the view model are left untouched and nothing is
        // reloaded.
        if (documentFile != null) {
            String statusPathUri = documentFile.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(statusPathUri, "documentFile.uri.toString()");
            Constants.Companion statusCompanion = Constants.Companion;
            FragmentActivity fragmentActivity = fragment.requireActivity();
            Uri statusUri = Uri.parse(statusPathUri);
            Intrinsics.checkNotNullExpressionValue(statusUri, "parse(docUri)");
            // The document Uri is converted to a file path so that java.io.File can supply its
            // name, extension and MIME type.
            String pathForUri = statusCompanion.getPathFromUri(fragmentActivity, statusUri);
            File fileFromUri = new File(pathForUri);
            String fileName = fileFromUri.getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "name");

            int length = fileName.length();
            // Drops the last four characters, for example "clip.mp4" becomes "clip". A name
            // shorter than four characters throws StringIndexOutOfBoundsException.
            String substring = fileName.substring(0, length - 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");

            // Any dots left after the cut are removed, so "a.b.mp4" becomes "ab".
            String fileNameWithoutMp4 = substring.replace(".", "");
            String fileExtension = statusCompanion.getFileExtension(fileFromUri);
            // Only an exact match with the whatsapp_status label gives "com.whatsapp". Any other
            // label maps to "com.whatsapp.w4b".
            String packageName = Intrinsics.areEqual(appName, fragment.getString(R.string.whatsapp_status)) ? "com.whatsapp" : "com.whatsapp.w4b";
            String mimeType = statusCompanion.getMimeType(fileFromUri);
            statusData.element = new StatusData(statusPathUri, pathForUri, fileNameWithoutMp4, fileExtension,"" , packageName, mimeType, false, fileFromUri, false);
            // The same label test as above picks the target list, so packageName and list always
            // agree.
            if (Intrinsics.areEqual(appName, fragment.getString(R.string.whatsapp_status))) {
                StatusData it = statusData.element;
                if (it != null) {
                    fragment.getMainViewModel().addWhatsAppItem(it, false);
                }
            } else {
                StatusData status = statusData.element;
                if (status != null) {
                    fragment.getMainViewModel().addBusinessItem(status, false);
                }
            }

            Log.d("kkt", "name is " + fileName);
            // The reload runs only after the record is added, and only when the file was found.
            fragment.loadStatuses(directoryUri);
        }

    }
}
