/*
 * Holds reading state for an EBML element stream: a stack of open elements with their ids and
 * sizes, a varint reader and an 8-byte scratch buffer.
 */
package app.ebml;

import java.io.IOException;
import java.util.ArrayDeque;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class EbmlReader implements EbmlSink {
    public final byte[] buffer = new byte[8];
    public final ArrayDeque<Element> elementStack = new ArrayDeque<>();
    public final VarIntReader varIntReader = new VarIntReader();
    public int elementState;
    public int remaining;
    public EbmlScanner scanner;
    public long elementStart;

    /**
     * Reads length bytes as a big-endian unsigned value, so 0x01 0x02 gives 258; length must not
     * exceed the 8-byte buffer.
     */
    public final long readBytesValue(ExtractorInput reader, int length) throws IOException {
        reader.readFully(buffer, 0, length);
        long rv = 0;
        for (int i = 0; i < length; i++) {
            rv <<= 8;
            rv |= buffer[i] & 0xFF;
        }
        return rv;
    }

    public static final class Element {
        public final int id;
        public final long size;

        public Element(int id, long size) {
            this.id = id;
            this.size = size;
        }
    }
}
