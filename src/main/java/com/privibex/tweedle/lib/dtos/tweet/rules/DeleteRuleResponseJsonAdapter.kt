/*
 * Converts DeleteRuleResponse to and from a JSON object with one required key, meta. The nested
 * object is handed to the adapter that the Moshi instance supplies for Meta. Reading skips every
 * other key, and a repeated meta key overwrites the earlier one; writing emits only meta.
 */
package com.privibex.tweedle.lib.dtos.tweet.rules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.privibex.tweedle.lib.dtos.tweet.Meta

class DeleteRuleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteRuleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeleteRuleResponse").append(')') }

  override fun fromJson(reader: JsonReader): DeleteRuleResponse {
    var meta: Meta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit null is an error at once; other keys fall to the skip branch.
        0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without meta, such as {}, throws a missing-property error here.
    return DeleteRuleResponse(
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteRuleResponse?) {
    // Writing null throws unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
