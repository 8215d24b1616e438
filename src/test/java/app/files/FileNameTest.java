/*
 * Checks small helpers: file extensions taken from the file name only, a four-argument float
 * formula, mode names, and a handler that throws.
 */
package app.files;

import static org.junit.Assert.*;

import app.util.CodeUtils;
import app.util.ValueUtils;
import crypto.fallback.ThrowingHandler;

import java.io.File;

import org.junit.Test;

public class FileNameTest {
    @Test
    public void givesTheExtensionOfTheFileName() {
        assertEquals("mp4", FileNameKt.getFileExtension(new File("/a/clip.final.mp4")));
        // A dot in a directory name does not count, so a name with no dot gives an empty
        // extension.
        assertEquals("", FileNameKt.getFileExtension(new File("/saved.dir/noext")));
    }

    @Test
    public void smallHelpers() {
        // The arguments 5, 1, 2 and 3 must give exactly 11, with zero tolerance.
        assertEquals(11f, ValueUtils.scaleOffset(5f, 1f, 2f, 3f), 0f);
        assertEquals("REALTIME", CodeUtils.getModeName(2));
        // Mode 3 has no name and throws NullPointerException.
        assertThrows(NullPointerException.class, () -> CodeUtils.getModeName(3));
        assertThrows(NullPointerException.class, () -> ThrowingHandler.INSTANCE.handle(new handlers.Subject() {}));
    }
}
