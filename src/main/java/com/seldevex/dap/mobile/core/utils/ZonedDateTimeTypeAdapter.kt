/*
 * Gson adapter that converts ZonedDateTime to and from ISO offset strings. Deserializing accepts
 * either a 10-character date-only value, read as midnight UTC, or a full offset date-time.
 * Serializing always drops fractional seconds. Both methods are synchronized on the adapter
 * instance.
 */
package com.seldevex.dap.mobile.core.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.time.format.DateTimeParseException
import timber.log.Timber

internal class ZonedDateTimeTypeAdapter : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    companion object {
        private const val TAG = "ZonedDateTimeTypeAdapter"
    }

    @Synchronized
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): ZonedDateTime {
        return try {
            val str = jsonElement.asString
            // Length alone picks the branch. A 10-character value gets "T00:00:00Z" appended, so
            // any other 10-character format fails to parse and is rethrown below.
            if (str.length == 10) {
                ZonedDateTime.parse("${str}T00:00:00Z")
            } else {
                ZonedDateTime.from(ISO_OFFSET_DATE_TIME.parse(str))
            }
        } catch (e: DateTimeParseException) {
            Timber.tag(TAG).e(e)
            throw JsonSyntaxException(jsonElement.asString, e)
        }
    }

    @Synchronized
    override fun serialize(
        date: ZonedDateTime,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        // withNano(0) truncates rather than rounds, so a time of 12:00:00.750+02:00 is written as
        // 12:00:00+02:00.
        return JsonPrimitive(date.withNano(0).format(ISO_OFFSET_DATE_TIME))
    }
}
