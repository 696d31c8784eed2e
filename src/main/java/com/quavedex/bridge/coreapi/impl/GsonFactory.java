/*
 * Builds one shared Gson when the class loads and gives the same instance to every caller. A built
 * Gson can be shared across threads.
 */
package com.quavedex.bridge.coreapi.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * The Gson used for platform messages and the offline queue: dates travel as epoch milliseconds.
 */
public class GsonFactory {

	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
				@Override
				public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
					// Example: a Date 1500 ms after the epoch becomes the JSON number 1500.
					return new JsonPrimitive(src.getTime());
				}
			})
			.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
				@Override
				public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
						throws JsonParseException {
					// Reads the value as milliseconds, so 1500 gives back that same Date. A date
					// written as text in the JSON fails to parse here.
					return new Date(json.getAsJsonPrimitive().getAsLong());
				}
			})
			.create();

	private GsonFactory() {
	}

	public static Gson getGson() {
		return GSON;
	}
}
