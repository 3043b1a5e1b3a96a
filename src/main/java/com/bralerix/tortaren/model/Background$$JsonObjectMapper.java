package com.bralerix.tortaren.model;

import a3.e_2;
import a3.h_2;
import a3.k_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Background$$JsonObjectMapper extends JsonMapper<Background> {
	@Override
	public void parseField(Background instance, String jsonField, h_2 parser) throws IOException {
		if ("background".equals(jsonField)) {
			instance.background = parser.E();
		} else if ("id".equals(jsonField)) {
			// An explicit JSON null gives a null id instead of 0.
			instance.id = parser.i() != k_2.VALUE_NULL ? Integer.valueOf(parser.w()) : null;
		} else if ("locked".equals(jsonField)) {
			instance.locked = parser.i() != k_2.VALUE_NULL ? Boolean.valueOf(parser.q()) : null;
		} else if ("resId".equals(jsonField)) {
			// resId and type are primitives, so a missing field leaves them at 0.
			instance.resId = parser.w();
		} else if ("thumbnail".equals(jsonField)) {
			instance.thumbnail = parser.E();
		} else if ("type".equals(jsonField)) {
			instance.type = parser.w();
		}
	}

	@Override
	public Background parse(h_2 jsonParser) throws IOException {
		Background instance = new Background();
		if (jsonParser.i() == null) {
			jsonParser.H();
		}
		// If the current token is not the start of an object, parse returns null instead of an
		// instance.
		if (jsonParser.i() != k_2.START_OBJECT) {
			jsonParser.I();
			return null;
		}
		// Field names that parseField does not know are ignored.
		while (jsonParser.H() != k_2.END_OBJECT) {
			String fieldName = jsonParser.g();
			jsonParser.H();
			parseField(instance, fieldName, jsonParser);
			jsonParser.I();
		}
		return instance;
	}

	@Override
	public void serialize(Background object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.D();
		}

		// Null string and boxed fields are left out of the output, while resId and type are always
		// written.
		if (object.background != null) {
			jsonGenerator.G("background", object.background);
		}

		if (object.id != null) {
			jsonGenerator.u("id", object.id);
		}

		if (object.locked != null) {
			jsonGenerator.g("locked", object.locked);
		}

		jsonGenerator.u("resId", object.resId);

		if (object.thumbnail != null) {
			jsonGenerator.G("thumbnail", object.thumbnail);
		}

		jsonGenerator.u("type", object.type);
		if (writeStartAndEnd) {
			jsonGenerator.j();
		}
	}
}
