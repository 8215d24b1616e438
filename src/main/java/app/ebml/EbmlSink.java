package app.ebml;

/**
 * Reads EBML elements and hands them to an EbmlScanner.
 */
public interface EbmlSink {
}
