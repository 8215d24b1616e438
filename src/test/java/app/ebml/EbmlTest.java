/*
 * Tests EBML reading helpers and JsonElementWriter against Bytes, an in-memory input that can fail
 * on demand. Bytes keeps separate read and peek cursors, throws EOFException on a short read, and
 * can throw one IOException at a chosen position so that resuming can be tested. The tests cover
 * big-endian integers, varints with and without their length marker, end of input, a leading byte
 * with no marker, and JsonElementWriter used as a growable list of longs, a varint reader and a
 * JSON writer.
 */
package app.ebml;

import static org.junit.Assert.*;

import android.util.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

@RunWith(RobolectricTestRunner.class)
public class EbmlTest {
    /** Bytes to read; peeks keep their own cursor. A read at failAt fails once. */
    static final class Bytes extends DefaultExtractorInput {
        final byte[] data;
        int pos, peek, failAt = -1;

        Bytes(int... values) {
            data = new byte[values.length];
            for (int i = 0; i < values.length; i++) data[i] = (byte) values[i];
        }

        @Override public void readFully(byte[] to, int offset, int length) throws IOException { readFully(to, offset, length, false); }

        @Override public boolean readFully(byte[] to, int offset, int length, boolean allowEnd) throws IOException {
            // At the end of data with allowEnd set, returning false reports a clean end instead of
            // an error.
            if (pos == data.length && allowEnd) return false;
            // failAt is reset before the throw, so a retry at the same position succeeds.
            if (pos == failAt) { failAt = -1; throw new IOException(); }
            if (pos + length > data.length) throw new EOFException();
            System.arraycopy(data, pos, to, offset, length);
            pos += length;
            return true;
        }

        @Override public boolean peekFully(byte[] to, int offset, int length, boolean allowEnd) {
            System.arraycopy(data, peek, to, offset, length);
            peek += length;
            return true;
        }
    }

    @Test
    public void readsIntegersAndVarints() throws IOException {
        // 0x01 then 0x02 read big-endian gives 1 * 256 + 2 = 258.
        assertEquals(258, new EbmlReader().readBytesValue(new Bytes(0x01, 0x02), 2));
        VarIntReader reader = new VarIntReader();
        // In 0x40 the first set bit is the second one, so the varint is two bytes long. With that
        // marker removed the value is 0x0002 = 2, and with it kept the value is 0x4002.
        assertEquals(2, reader.readVarint(new Bytes(0x40, 0x02), false, true, 8));
        assertEquals(0x4002, reader.readVarint(new Bytes(0x40, 0x02), false, false, 8));
        assertEquals(-1, reader.readVarint(new Bytes(), true, true, 8));
        // 0x20 declares a three-byte varint, longer than the limit of 2, and that case returns -2.
        assertEquals(-2, reader.readVarint(new Bytes(0x20, 0, 0), false, true, 2));
        // A zero first byte has no marker bit, so no length can be found and the reader throws.
        assertThrows(IllegalStateException.class, () -> new VarIntReader().readVarint(new Bytes(0), false, true, 8));
        // A read that fails after the first byte resumes without reading that byte again.
        Bytes input = new Bytes(0x41, 0x23);
        input.failAt = 1;
        assertThrows(IOException.class, () -> reader.readVarint(input, false, true, 8));
        // The retry reads only 0x23 and joins it to the 0x41 kept from the failed call. With the
        // marker removed, 0x41 0x23 gives 0x123.
        assertEquals(0x123, reader.readVarint(input, false, true, 8));
    }

    @Test
    public void mergedRoles() throws IOException {
        JsonElementWriter values = new JsonElementWriter();
        // 33 values take the list past 32 entries, and index 32 holds 32 * 10 = 320.
        for (int i = 0; i < 33; i++) values.addValue(i * 10L);
        assertEquals(320L, values.getValue(32));
        assertThrows(IndexOutOfBoundsException.class, () -> values.getValue(33));
        JsonElementWriter sniffer = new JsonElementWriter(1, (DefaultConstructorMarker) null);
        assertEquals(0x123, sniffer.readVarLongValue(new Bytes(0x41, 0x23)));
        // Five bytes carry more than 31 bits.
        assertEquals(0x81020304L, sniffer.readVarLongValue(new Bytes(0x08, 0x81, 0x02, 0x03, 0x04)));
        // A zero first byte returns Long.MIN_VALUE here instead of throwing.
        assertEquals(Long.MIN_VALUE, sniffer.readVarLongValue(new Bytes(0)));
        // 7 is the 2 plus 5 bytes of the two varints that decoded.
        assertEquals(7, sniffer.size);
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        // Written inside an open object, the element adds a params object that holds firstline
        // with the code, followed by the extra map entries.
        new JsonElementWriter(200, Collections.singletonMap("a", "b")).c(writer);
        writer.endObject().close();
        assertEquals("{\"params\":{\"firstline\":{\"code\":200},\"a\":\"b\"}}", out.toString());
    }
}
