package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType

/**
 * The class will hold the configuration of each screen
 *
 * @property key Map the screen key.  This key/value are going to be sent  to us and is an agreed key to show a specific screen
 * [RemoteScreenType]
 * @property remoteKey : the key sent by the server.
 * @property texts : any translation that needs to be used in the screen.
 * @property permissions : the permissions used by the screen.
 */
data class ScreenConfiguration(
    @SerializedName("screen_key")
    val key: RemoteScreenType = RemoteScreenType.UNDEFINED,
    @SerializedName("remote_screen_key")
    val remoteKey: String = "",
    @SerializedName("texts")
    val texts: Map<String, String> = emptyMap(),
    @SerializedName("permissions")
    val permissions: List<String> = emptyList()
)
