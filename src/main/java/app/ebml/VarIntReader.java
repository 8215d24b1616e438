/*
 * Reads EBML-style variable-length integers, where the first byte's leading set bit gives a total
 * length of one to eight bytes. The length field lets a read that failed after the first byte
 * resume without reading that byte again.
 */
package app.ebml;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class VarIntReader {
    public static final long[] masks = new long[]{0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};
    public final byte[] buffer = new byte[8];// Varint can be max 8 bytes
    // Length of the possibly partially read varint
    public int varintLength;
    public int length;

    /**
     * With clearLengthMask set, the marker bit is dropped: bytes 0x41 0x23 of length 2 give
     * 0x0123, or 0x4123 without clearing.
     */
    public static long decodeVarint(byte[] buffer, int varintLength, boolean clearLengthMask) {
        long value = buffer[0] & 0xFF;
        if (clearLengthMask) {
            value &= (~masks[varintLength - 1]);
        }
        for (int i = 1; i < varintLength; i++) {
            value <<= 8;
            value |= buffer[i] & 0xFF;
        }
        return value;
    }

    /**
     * Returns the position of the highest set bit plus one, so 0x41 gives 2; a zero byte has no
     * marker and gives -1.
     */
    public static int lengthFromMask(int mask) {
        for (int i = 0; i < 8; i++) {
            if ((masks[i] & mask) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Reads a varint. Returns -1 if the input ended before its first byte, or -2 if its
     * length exceeds {@code maxAllowedLength}.
     */
    public final long readVarint(
            ExtractorInput reader,
            boolean allowEndOfInput,
            boolean removeLengthMask,
            int maxAllowedLength) throws IOException {
        // length 0 means no varint is in progress; 1 means its first byte is already in buffer
        // from an earlier call.
        if (length == 0) {
            if (!reader.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            varintLength = lengthFromMask(buffer[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            length = 1;
        }
        if (varintLength > maxAllowedLength) {
            length = 0;
            return -2;
        }
        // If this readFully throws, length stays 1 and varintLength is kept, so the next call goes
        // on from the first byte.
        if (varintLength != 1) {
            reader.readFully(buffer, 1, varintLength - 1);
        }
        length = 0;
        return decodeVarint(buffer, varintLength, removeLengthMask);
    }
}
