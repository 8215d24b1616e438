// Stand-in for the system's external-storage documents provider (authority com.android.externalstorage.documents): serves documents "primary:<relative path>" from a local root folder.
package com.android.externalstorage;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.List;

/**
 * Speaks the DocumentsContract protocol (document and tree URIs, child listing, open, delete) as a
 * plain ContentProvider: DocumentsProvider's final legacy query(), which Robolectric calls, only throws.
 */
public class ExternalStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT_ID = "primary";
    private static final String METHOD_DELETE_DOCUMENT = "android:deleteDocument";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    /** The folder that stands for the primary volume; null means Environment.getExternalStorageDirectory(). */
    public static File rootDirectory;

    /** What registering this provider needs: its authority, exported, with grants and MANAGE_DOCUMENTS, as the system's is. */
    public static ProviderInfo providerInfo() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        return info;
    }

    private static File root() {
        return rootDirectory != null ? rootDirectory : Environment.getExternalStorageDirectory();
    }

    /** The document id of a document URI; on a tree URI the document must lie inside the tree. */
    private static String documentIdOf(Uri uri) {
        String documentId = DocumentsContract.isTreeUri(uri) && uri.getPathSegments().size() < 4
                ? DocumentsContract.getTreeDocumentId(uri) : DocumentsContract.getDocumentId(uri);
        if (DocumentsContract.isTreeUri(uri)) {
            String treeId = DocumentsContract.getTreeDocumentId(uri);
            if (!documentId.equals(treeId) && !documentId.startsWith(treeId.endsWith(":") ? treeId : treeId + "/")) {
                throw new SecurityException("Document " + documentId + " is not in tree " + treeId);
            }
        }
        return documentId;
    }

    private static File fileFor(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(ROOT_ID + ":")) {
            throw new FileNotFoundException("No root for " + documentId);
        }
        String path = documentId.substring(ROOT_ID.length() + 1);
        File file = path.isEmpty() ? root() : new File(root(), path);
        if (!file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId + " at " + file);
        }
        return file;
    }

    private static String mimeTypeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(name);
        }
        return type != null ? type : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Only delete and write (and create on folders) are flagged; the system provider also
        // flags rename and move.
        int flags = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE;
        if (file.isDirectory()) {
            flags |= Document.FLAG_DIR_SUPPORTS_CREATE;
        }
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mimeTypeOf(file))
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.isDirectory() ? null : file.length());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A ".../children" URI lists the folder's documents; any other document URI gives its one row. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        // Only document and tree URIs are understood, so a roots query fails here, while the
        // system provider answers it.
        String documentId = documentIdOf(uri);
        try {
            File file = fileFor(documentId);
            List<String> segments = uri.getPathSegments();
            if ("children".equals(segments.get(segments.size() - 1))) {
                File[] children = file.listFiles();
                for (File child : children != null ? children : new File[0]) {
                    addRow(cursor, documentId.endsWith(":") ? documentId + child.getName() : documentId + "/" + child.getName(), child);
                }
            } else {
                addRow(cursor, documentId, file);
            }
        } catch (FileNotFoundException e) {
            cursor.close();
            throw new IllegalArgumentException(e);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mimeTypeOf(fileFor(documentIdOf(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(documentIdOf(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            // A folder with contents is not deleted, since File.delete needs it empty; the system
            // provider deletes folders recursively.
            return fileFor(documentIdOf(uri)).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    /** DocumentsContract.deleteDocument arrives here; a document that cannot be deleted fails the call. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Every other method, such as createDocument or renameDocument, fails here; the system
        // provider serves them.
        if (METHOD_DELETE_DOCUMENT.equals(method) && delete(extras.getParcelable("uri"), null, null) == 1) {
            return null;
        }
        throw new UnsupportedOperationException("Cannot " + method);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Create documents through the files themselves");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Documents cannot be updated");
    }
}
