/*
 * Reads and writes Properties, which has no fields. fromJson walks the object and discards every
 * member, and toJson writes an empty object.
 */
package com.privibex.tweedle.lib.dtos.place

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<Properties>() {
    /**
     * With no names registered, selectName returns -1 for every key, so each member takes the skip
     * branch.
     */
    private val options: JsonReader.Options  = JsonReader.Options.of()

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Properties").append(')') }

    override fun fromJson(reader: JsonReader): Properties {
        // beginObject still requires an object, so any other JSON value, such as an array, makes
        // reading fail.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Properties()
    }

    override fun toJson(writer: JsonWriter, value: Properties?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
