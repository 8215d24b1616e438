// Stand-in for an internal of ExoPlayer's Matroska extractor that the app/ebml fragment names: the EBML processor.
package app.ebml;

/**
 * Receives the elements an EbmlSink reads.
 */
public interface EbmlScanner {
}
