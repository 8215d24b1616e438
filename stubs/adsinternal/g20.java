// Stand-in for an internal of the Google Mobile Ads SDK that the app/ebml/JsonElementWriter fragment calls: a JSON log entry.
package adsinternal;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Own stand-in for the ads library's log entry: c writes it as JSON.
 */
public interface g20 {
    void c(JsonWriter writer) throws IOException;
}
