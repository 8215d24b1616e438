package app.ebml;

import java.io.IOException;

/**
 * The bytes an EBML element is read from. The calls with allowEndOfInput return false when the
 * input ends before the first byte; any other shortfall throws.
 */
public interface ExtractorInput {
    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Like readFully, but the bytes stay unread. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
