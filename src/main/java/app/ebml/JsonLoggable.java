package app.ebml;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes itself into a JSON log entry.
 */
public interface JsonLoggable {
    void writeTo(JsonWriter writer) throws IOException;

    /** Writes each header as a name and its value, in the map's order. */
    static void writeHeaders(JsonWriter writer, Map<?, ?> headers) throws IOException {
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            writer.name(String.valueOf(header.getKey())).value(String.valueOf(header.getValue()));
        }
    }
}
