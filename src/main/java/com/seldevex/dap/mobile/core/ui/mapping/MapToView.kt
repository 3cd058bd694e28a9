package com.seldevex.dap.mobile.core.ui.mapping

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Turns domain data into what screens take. Objects and links handed to a Compose navigation
 * route travel as one encoded route segment: the object as JSON, the link as is.
 */
class MapToView @Inject constructor(
    private val context: Context
) {
    private val gson = Gson()

    /** The item as JSON, encoded so it fits in one route segment. */
    fun mapItem(item: Any?): String = Uri.encode(gson.toJson(item))

    /** The link encoded so it fits in one route segment; null stays null. */
    fun mapUrl(url: String?): String? = url?.let { Uri.encode(it) }
}
