/*
 * Reformats dates, edits and reads URL query parameters, and wraps text in a PushMessage.
 */
package com.seldevex.dap.mobile.helpers.extensions

import android.net.Uri
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.extentions.format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses with formatFrom in the default locale and formats with formatTo; an unparsable input
 * returns null after printing its stack trace.
 */
fun String.changeDateFormat(formatFrom: String, formatTo: String): String? {
    return try {
        val dateSource = SimpleDateFormat(formatFrom, Locale.getDefault())
        val date: Date? = dateSource.parse(this)
        date?.format(formatTo) ?: ""
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        null
    }
}

fun String.addQueryParameter(key: String, value: String): String {
    val uri = Uri.parse(this)
        .buildUpon()
        .appendQueryParameter(key, value)
        .build()
    return uri.toString()
}

fun String.getQuery(key: String): String {
    val uri = Uri.parse(this)
    // A missing or valueless key yields an empty string.
    val queryKey = uri.queryParameterNames.find { it == key }
    return uri.getQueryParameter(queryKey ?: "") ?: ""
}

/**
 * A non-empty string is stored under the data key; an empty one gives a message with no entries.
 */
fun String.createPushMessage(): PushMessage {
    return if (this.isNotEmpty()) {
        PushMessage(mapOf("data" to this))
    } else {
        PushMessage(emptyMap())
    }
}

/**
 * Returns the string when condition holds, otherwise an empty string.
 */
fun String.takeValue(condition: Boolean) = if (condition) this else null ?: ""
