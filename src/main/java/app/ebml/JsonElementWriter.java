/*
 * Multi-use holder whose data field is, depending on construction, a growable list of longs, an
 * 8-byte peek buffer for EBML varints, or a parameter map written out as JSON. readVarLongValue
 * peeks a varint and adds its byte count to size. addValue and getValue treat size as the list
 * length, and c writes size and the map into a JSON object.
 */
package app.ebml;

import android.util.JsonWriter;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import kotlin.jvm.internal.DefaultConstructorMarker;

import adsinternal.g20;
import adsinternal.h20;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

public final class JsonElementWriter implements g20 {
    /**
     * Holds a long[], a ParsableByteArray or a Map, depending on the constructor. Each method casts it to its own
     * type, so only methods matching the construction apply.
     */
    public Object data;
    public int size;

    public JsonElementWriter(int i, DefaultConstructorMarker config) {
        // A value of 2 selects the long list; any other value selects the byte buffer, sized 8 for
        // the longest varint.
        switch (i) {
            case 2:
                this.data = new long[32];
                return;
            default:
                this.data = new ParsableByteArray(8);
                return;
        }
    }

    public JsonElementWriter(int size, Object data) {
        this.size = size;
        this.data = data;
    }

    public JsonElementWriter() {
        data = new long[32];
    }

    public final long readVarLongValue(ExtractorInput reader) throws IOException {
        ((DefaultExtractorInput) reader).peekFully(((ParsableByteArray) data).data, 0, 1, false);
        long var = ((ParsableByteArray) data).data[0] & 0xff;
        // A zero first byte has no length marker bit, and that case is reported as Long.MIN_VALUE.
        if (var == 0) {

            return Long.MIN_VALUE;
        }

        int mask = 128;
        int markerLength = 0;
        // Counts leading zero bits to find the marker. For 0x41 the loop stops at mask 0x40 with
        // markerLength 1, so the value is 0x01 followed by one more byte.
        while ((var & mask) == 0) {
            mask = mask >> 1;
            markerLength++;
        }
        var = var & ~mask;
        ((DefaultExtractorInput) reader).peekFully(((ParsableByteArray) data).data, 1, markerLength, false);
        int offset = 1;
        while (offset < markerLength + 1) {
            var = var << 8;
            var = var | (((ParsableByteArray) data).data[offset] & 0xff);
            offset++;
        }
        // Peeking leaves the read position unchanged, so size totals the varint bytes peeked (2
        // for the 0x41 example).
        size += (markerLength + 1);
        return var;
    }

    public final void addValue(long value) {
        // Doubles the array when full, so 32 slots grow to 64 on the 33rd value.
        if (size == ((long[]) data).length) {
            data = Arrays.copyOf((long[]) data, size * 2);
        }
        ((long[]) data)[size++] = value;
    }

    public final long getValue(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return ((long[]) data)[index];
    }

    @Override
    public final void c(JsonWriter writer) throws IOException {
        int size = this.size;
        // Needs a Map in data, so only the (size, data) constructor fits. It writes params holding
        // firstline with code set to size, then passes the writer and map to h20.f before closing
        // params.
        Map params = (Map) data;

        writer.name("params").beginObject();

        writer.name("firstline").beginObject();
        writer.name("code").value(size);
        writer.endObject();

        h20.f(writer, params);

        writer.endObject();
    }
}
