/*
 * Coroutine body that lists status images or videos from a folder the user granted through the
 * storage access framework. It turns each document into a StatusData and puts the sorted result
 * into the caller's list. It looks up the persisted permission for the tree uri, queries that
 * tree's children filtered by mime type with newest first, and maps each row to a file path under
 * external storage. It returns the result of addAll: true when anything was added, false when no
 * permission matches or nothing is found. The caller's list is emptied first either way.
 */
package app.statussaver;

import android.app.Activity;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import comparators.StatusComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import model.status.StatusData;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.Constants$Companion$statusForAndroid11$2", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class StatusForAndroid11Query extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Activity $activity;
    // Caller-owned output list; it is cleared at the start and refilled at the end, so it ends up
    // empty rather than stale when no permission is found.
    public final ArrayList<StatusData> $files;
    public final String $folderName;
    public final boolean $isImage;
    public final String $treeUri;


    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((StatusForAndroid11Query) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StatusForAndroid11Query(ArrayList<StatusData> files, Activity activity, String treeUri, boolean isImage, String folderName, Continuation<? super StatusForAndroid11Query> continuation) {
        super(2, (Continuation) continuation);
        this.$files = files;
        this.$activity = activity;
        this.$treeUri = treeUri;
        this.$isImage = isImage;
        this.$folderName = folderName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusForAndroid11Query(this.$files, this.$activity, this.$treeUri, this.$isImage, this.$folderName, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        Uri treePermissionUrl;
        ResultKt.throwOnFailure(obj);
        // Results are gathered here and copied to $files only after sorting, so the caller's list
        // holds either nothing or the finished sorted set.
        ArrayList mutableList = new ArrayList();
        this.$files.clear();
        mutableList.clear();
        Iterable persistedUriPermissions = this.$activity.getContentResolver().getPersistedUriPermissions();
        String treeUri = this.$treeUri;
        treePermissionUrl = null;
        // the last persisted permission matching the tree uri wins
        Iterator it = persistedUriPermissions.iterator();
        while (it.hasNext()) {
            UriPermission uriPermission = (UriPermission) it.next();
            Uri uri = uriPermission.getUri();
            // A permission counts only when its uri equals the tree uri exactly; the tree uri is
            // parsed again for each permission.
            Uri parsedTreeUri = Uri.parse(treeUri);
            if (uri.equals(parsedTreeUri)) {
                treePermissionUrl = uriPermission.getUri();
            }
        }

        if (treePermissionUrl != null) {
            // Uri for listing the direct children of the tree's root document.
            Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(treePermissionUrl, DocumentsContract.getTreeDocumentId(treePermissionUrl));
            boolean isImage = this.$isImage;
            Activity activity = this.$activity;
            String folderName = this.$folderName;
            String[] strArr = {"document_id", "_display_name", "last_modified", "mime_type"};
            String mimeType = isImage ? "image/jpeg" : "video/mp4";
            // The selection skips any ".nomedia" entry and keeps only one mime type: "image/jpeg"
            // for images or "video/mp4" for videos. Rows come back newest first but are sorted
            // again below.
            Cursor query = activity.getContentResolver().query(buildChildDocumentsUriUsingTree, strArr, "_display_name != ? AND (mime_type = ?)", isImage ? new String[]{".nomedia", mimeType} : new String[]{".nomedia", mimeType}, "last_modified DESC");
            String storageRoot = Environment.getExternalStorageDirectory() + "/";
            // A null cursor leaves the list empty.
            if (query != null) {
                try {
                    while (query.moveToNext()) {
                        try {
                            String documentId = query.getString(0);
                            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(treePermissionUrl, documentId);
                            String displayName = query.getString(1);
                            // document ids look like "<volume>:<relative path>"
                            File file = new File(storageRoot + StringsKt.split(documentId, new String[]{":"}, false, 0).get(1));
                            String documentUri = buildDocumentUriUsingTree.toString();
                            String absolutePath = file.getAbsolutePath();
                            // Drops the last four characters as the extension, so "a.jpg" gives
                            // "a"; remaining dots are then removed, so "x.y.mp4" gives "xy". A
                            // name shorter than four characters throws, and that row is skipped.
                            String substring = displayName.substring(0, displayName.length() - 4);
                            String title = StringsKt.replace(substring, ".", "", false);
                            String extension = Constants.getFileExtension(new File(displayName));
                            String savedPath = "";
                            // The check is case-sensitive, so only a lowercase ".mp4" name is
                            // labelled as video; every other name is labelled "image/jpg".
                            if (StringsKt.endsWith(displayName, ".mp4", false)) {
                                str = "video/mp4";
                            } else {
                                str = "image/jpg";
                            }
                            // Each status starts with an empty saved path and both boolean fields
                            // false, and carries both the content uri and the derived file.
                            mutableList.add(new StatusData(documentUri, absolutePath, title, extension, savedPath, folderName, str, false, file, false));
                        } catch (Exception e) {
                            // A bad row is logged and skipped, so the rest of the folder is still
                            // listed.
                            e.printStackTrace();
                        } catch (Throwable th2) {
                            throw th2;
                        }
                    }
                    query.close();
                } catch (Throwable th3) {
                    // On any failure the cursor is closed with the error attached, and the error
                    // then propagates out of the coroutine.
                    CloseableKt.closeFinally(query, th3);
                    throw th3;
                }
                CloseableKt.closeFinally(query, null);
            }
        }
        try {
            // StatusComparator sets the final order; if the comparator throws, the error is
            // printed and the list keeps its query order.
            CollectionsKt.sortWith(mutableList, StatusComparator.INSTANCE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // true when at least one status was added.
        return this.$files.addAll(mutableList);
    }
}
