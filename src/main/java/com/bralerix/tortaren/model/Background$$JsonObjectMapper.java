/*
 * Reads and writes Background objects as JSON with Jackson's streaming parser and generator. parse
 * walks the fields of one object and hands each name and value to parseField, while serialize
 * writes the non-null fields and always writes the two int fields.
 */
package com.bralerix.tortaren.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Background$$JsonObjectMapper extends JsonMapper<Background> {
	@Override
	public void parseField(Background instance, String jsonField, JsonParser parser) throws IOException {
		if ("background".equals(jsonField)) {
			instance.background = parser.getValueAsString(null);
		} else if ("id".equals(jsonField)) {
			// A JSON null keeps the boxed id and locked values null instead of turning them into
			// zero or false.
			instance.id = parser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(parser.getValueAsInt()) : null;
		} else if ("locked".equals(jsonField)) {
			instance.locked = parser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(parser.getValueAsBoolean()) : null;
		} else if ("resId".equals(jsonField)) {
			// resId and type are primitives, so a null or non-numeric value reads as 0.
			instance.resId = parser.getValueAsInt();
		} else if ("thumbnail".equals(jsonField)) {
			instance.thumbnail = parser.getValueAsString(null);
		} else if ("type".equals(jsonField)) {
			instance.type = parser.getValueAsInt();
		}
	}

	@Override
	public Background parse(JsonParser jsonParser) throws IOException {
		Background instance = new Background();
		// At the start of a stream no token is current yet, so the parser is advanced once to
		// reach the opening brace.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything other than an object, such as a JSON null, yields a null result.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the rest of a nested object or array that parseField did not consume, so
			// unknown fields do not throw the loop off.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void serialize(Background object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, the fields go into an object that the caller has already
		// opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		if (object.background != null) {
			jsonGenerator.writeStringField("background", object.background);
		}

		if (object.id != null) {
			jsonGenerator.writeNumberField("id", object.id);
		}

		if (object.locked != null) {
			jsonGenerator.writeBooleanField("locked", object.locked);
		}

		jsonGenerator.writeNumberField("resId", object.resId);

		if (object.thumbnail != null) {
			jsonGenerator.writeStringField("thumbnail", object.thumbnail);
		}

		jsonGenerator.writeNumberField("type", object.type);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
