// Stand-in for an internal of ExoPlayer's Matroska extractor that the app/ebml fragment names: the EBML reader.
package app.ebml;

/**
 * Reads EBML elements and hands them to an EbmlScanner.
 */
public interface EbmlSink {
}
