package app.ebml;

/**
 * Receives the elements an EbmlSink reads.
 */
public interface EbmlScanner {
}
