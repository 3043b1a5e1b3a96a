/*
 * Converts ButtonEffectItem to and from JSON with Jackson's streaming parser and generator. parse
 * moves to the first token when none is current, gives null for anything but an object, and hands
 * each field name with its value to parseField. Unknown fields are ignored, and any nested value
 * left behind is skipped. serialize always writes id and type, and writes each string only when it
 * is non-null, so a missing string reads back as null.
 */
package com.bralerix.tortaren.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/** LoganSquare's mapper of {@link ButtonEffectItem}: {"id", "type", "preview_icon", "download_url"}. */
public final class ButtonEffectItem$$JsonObjectMapper extends JsonMapper<ButtonEffectItem> {
    @Override
    public ButtonEffectItem parse(JsonParser parser) throws IOException {
        if (parser.getCurrentToken() == null) {
            parser.nextToken();
        }
        // A top-level array or scalar is skipped whole and yields null, not a half-filled item.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        ButtonEffectItem instance = new ButtonEffectItem();
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String field = parser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            parser.nextToken();
            parseField(instance, field, parser);
            // Skips the rest of an object or array value that parseField did not consume, so the
            // loop's next token is always the next field name.
            parser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ButtonEffectItem instance, String field, JsonParser parser) throws IOException {
        if ("id".equals(field)) {
            // A JSON null here yields 0 rather than an error.
            instance.setId(parser.getValueAsInt());
        } else if ("type".equals(field)) {
            instance.setType(parser.getValueAsInt());
        } else if ("preview_icon".equals(field)) {
            instance.previewIcon = parser.getValueAsString(null);
        } else if ("download_url".equals(field)) {
            instance.downloadUrl = parser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ButtonEffectItem object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        // When false, the caller has opened the enclosing object and adds these fields to it.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        generator.writeNumberField("id", object.getId());
        generator.writeNumberField("type", object.getType());
        if (object.previewIcon != null) {
            generator.writeStringField("preview_icon", object.previewIcon);
        }
        if (object.downloadUrl != null) {
            generator.writeStringField("download_url", object.downloadUrl);
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
