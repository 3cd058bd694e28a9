/*
 * Helpers that turn road event data into UI strings and a decoded preview bitmap. The card model's
 * photo loader chains getPreviewUrl and then loadBitmap. The toUiString overloads format lanes,
 * the author and the event time.
 */
@file:JvmName("RoadEventCardModelKt")

package ru.alneria.sdk.road_events

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateUtils
import kotlinx.coroutines.withContext
import ru.alneria.sdk.DGis
import ru.alneria.sdk.R
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.await
import ru.alneria.sdk.http.HttpGlobal
import y31.d0_2
import java.util.EnumSet
import java.util.Locale

suspend fun RoadEvent.getPreviewUrl(size: ScreenSize): String? {
    // A zero or negative dimension, for example before layout, returns null without fetching
    // photos.
    if (size.width <= 0 || size.height <= 0) {
        return null
    }

    val photos = photos().await()
    // Only the first photo is used, and the result is null when there are none.
    return photos.firstOrNull()?.previewUrl(size)
}

suspend fun String.loadBitmap(): Bitmap {
    // Download errors are rethrown with the URL attached.
    val data = try {
        HttpGlobal.`$downloadData`(DGis.context(), this).await()
    } catch (e: Throwable) {
        throw RuntimeException("Failed to load bitmap '$this'", e)
    }
    return withContext(d0_2.a) {
        // decodeByteArray returns null for bytes it cannot decode, and that null is turned into an
        // exception here.
        BitmapFactory.decodeByteArray(data, 0, data.size)
            ?: throw RuntimeException("Failed to decode bitmap '${this@loadBitmap}'")
    }
}

internal fun EnumSet<Lane>.toUiString(context: Context): String? {
    if (this.isEmpty()) {
        return null
    }

    // Lanes come out in the EnumSet's declaration order. Only the first label's first letter is
    // title-cased, and the labels are joined with ", ".
    return map { lane ->
        when (lane) {
            Lane.LEFT -> context.getString(R.string.dgis_route_event_left_lane)
            Lane.CENTER -> context.getString(R.string.dgis_route_event_middle_lane)
            Lane.RIGHT -> context.getString(R.string.dgis_route_event_right_lane)
        }
    }.mapIndexed { index, str ->
        if (index == 0) {
            str.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        } else {
            str
        }
    }.joinToString()
}

internal fun AuthorInfo.toUiString(): String = name

internal fun TimePoint.toUiString(context: Context): String {
    val now = System.currentTimeMillis()
    val thenMillis = timeFromEpoch.inMilliseconds.toLong()
    // A future timestamp gives a negative diff, so it also shows as "just now".
    val diff = now - thenMillis

    // Если прошло меньше 4 минут, то выводим -- "Только что"
    if (diff <= 240_000) {
        return context.getString(R.string.dgis_just_now)
    }

    // Если прошло меньше суток, то выводим -- "X минут назад", "X часов назад"
    if (diff <= 86_400_000) {
        val minResolution = DateUtils.MINUTE_IN_MILLIS
        // For example, with diff = 2 h, this returns a relative span at minute resolution.
        return DateUtils.getRelativeTimeSpanString(thenMillis, now, minResolution).toString()
    }

    // В остальных случаях выводим дату
    val flags = DateUtils.FORMAT_SHOW_DATE

    // Only the date is shown, and any leading or trailing dots are trimmed from the result.
    val formatted = DateUtils.formatDateTime(context, thenMillis, flags).trim('.')
    return formatted
}
