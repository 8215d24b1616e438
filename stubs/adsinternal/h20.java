// Stand-in for an internal of the Google Mobile Ads SDK that the app/ebml/JsonElementWriter fragment calls: the JSON log helpers.
package adsinternal;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Own stand-in for the ads library's JSON log helpers: f writes each header as a name and its
 * value, in the map's order; b is the entry's default value.
 */
public final class h20 {
    public static final Object b = null;

    public static void f(JsonWriter writer, Map<?, ?> headers) throws IOException {
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            writer.name(String.valueOf(header.getKey())).value(String.valueOf(header.getValue()));
        }
    }
}
