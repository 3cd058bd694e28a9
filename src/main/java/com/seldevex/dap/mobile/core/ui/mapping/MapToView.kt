package com.seldevex.dap.mobile.core.ui.mapping

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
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

    /** The executor's profile as the user data screens read; the same mapping the network side uses. */
    fun mapExecutorProfile(profile: ExecutorProfile): UserData =
        MapNetworkEntity().mapExecutorData(profile)
}
