package android.support.v4.media;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Starts a JSON array field and returns the list's iterator for writing its elements.
 */
public final class JsonArrayFields {
    public static Iterator startArray(JsonGenerator generator, String fieldName, List list) throws IOException {
        generator.writeFieldName(fieldName);
        generator.writeStartArray();
        return list.iterator();
    }
}
