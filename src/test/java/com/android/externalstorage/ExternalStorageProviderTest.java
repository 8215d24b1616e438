package com.android.externalstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalStorageProviderTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void statusTreeListsReadsAndDeletesRealFiles() throws Exception {
        File statuses = new File(temp.getRoot(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        assertTrue(statuses.mkdirs());
        File image = new File(statuses, "a.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write("jpeg".getBytes(StandardCharsets.UTF_8));
        }
        ExternalStorageProvider.rootDirectory = temp.getRoot();
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.providerInfo());
        Context context = RuntimeEnvironment.getApplication();
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

        DocumentFile[] files = DocumentFile.fromTreeUri(context, tree).listFiles();
        assertEquals(1, files.length);
        assertEquals("a.jpg", files[0].getName());
        assertEquals("image/jpeg", files[0].getType());
        // Left open: closing a ParcelFileDescriptor under Robolectric on Java 17 needs
        // --add-opens java.base/java.io=ALL-UNNAMED in surefire's argLine.
        InputStream in = context.getContentResolver().openInputStream(files[0].getUri());
        assertEquals("jpeg", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(files[0].delete());
        assertFalse(image.exists());
    }
}
