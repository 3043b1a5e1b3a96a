/*
 * Reads and writes a named group of Background objects as JSON, passing each list element to the
 * Background mapper. parse steps through the fields of one object and hands each to parseField,
 * which builds the resources list element by element, while serialize writes the name and the list
 * when they are non-null.
 */
package com.bralerix.tortaren.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import android.support.v4.media.JsonArrayFields;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BackgroundGroup$$JsonObjectMapper extends JsonMapper<BackgroundGroup> {
	/**
	 * Looked up once when the class loads and shared by every parse and serialize call.
	 */
	private static final JsonMapper<Background> COM_QISI_TORTAREN_MODEL_BACKGROUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Background.class);

	@Override
	public void serialize(BackgroundGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		if (object.name != null) {
			jsonGenerator.writeStringField("name", object.name);
		}

		List<Background> lslocalresources = object.resources;
		if (lslocalresources != null) {
			// Writes the field name, opens the array and iterates the list
			Iterator iterator = JsonArrayFields.startArray(jsonGenerator, "resources", lslocalresources);
			while (iterator.hasNext()) {
				Background element = (Background) iterator.next();
				// Null list entries are left out, so the written array can be shorter than the
				// list.
				if (element != null) {
					COM_QISI_TORTAREN_MODEL_BACKGROUND__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

	@Override
	public BackgroundGroup parse(JsonParser jsonParser) throws IOException {
		BackgroundGroup instance = new BackgroundGroup();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object value, including JSON null, gives a null group.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(BackgroundGroup instance, String jsonField, JsonParser parser) throws IOException {
		if ("name".equals(jsonField)) {
			instance.name = parser.getValueAsString(null);
		} else if ("resources".equals(jsonField)) {
			ArrayList<Background> lslocalresources = null;
			// Any value other than an array, such as null, sets resources to null rather than to
			// an empty list.
			if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
				lslocalresources = new ArrayList<Background>();
				while (parser.nextToken() != JsonToken.END_ARRAY) {
					// Each element is parsed as a Background; an element that is not an object is
					// added to the list as null.
					lslocalresources.add(COM_QISI_TORTAREN_MODEL_BACKGROUND__JSONOBJECTMAPPER.parse(parser));
				}
			}
			instance.resources = lslocalresources;
		}
	}
}
