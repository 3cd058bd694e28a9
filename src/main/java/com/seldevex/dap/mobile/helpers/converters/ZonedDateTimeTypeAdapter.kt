/*
 * Converts ZonedDateTime to and from JSON strings for Gson. On input it accepts bare dates or ISO
 * timestamps with an offset, and on output it always writes ISO offset timestamps without
 * fractional seconds.
 */
package com.seldevex.dap.mobile.helpers.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

class ZonedDateTimeTypeAdapter:
    JsonSerializer<ZonedDateTime>,
    JsonDeserializer<ZonedDateTime> {

    @Synchronized
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): ZonedDateTime {
        return try {
            val element = jsonElement.asString
            // A ten-character value is taken as a yyyy-MM-dd date and pinned to midnight UTC; any
            // other length must be a full ISO timestamp with an offset.
            if (element.length == 10) {
                ZonedDateTime.parse(element + "T00:00:00Z")
            } else {
                ZonedDateTime.from(
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(element)
                )
            }

        } catch (e: DateTimeException) {
            // Parse failures are logged, then rethrown as Gson's JsonSyntaxException carrying the
            // raw input.
            Timber.tag("ZonedDateTimeTypeAdapter").e(e)
            throw JsonSyntaxException(jsonElement.asString, e)
        }
    }

    @Synchronized
    override fun serialize(
        date: ZonedDateTime,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        // Nanoseconds are zeroed so the output stops at whole seconds.
        return JsonPrimitive(date.withNano(0).format(formatter))
    }

}
