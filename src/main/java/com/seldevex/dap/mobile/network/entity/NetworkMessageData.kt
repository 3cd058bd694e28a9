/*
 * Gson-mapped message record with mutable properties and defaults for keys the JSON omits. The
 * nested detailData carries a vacancy for messages that have one.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.MessageType
import java.time.ZonedDateTime

data class NetworkMessageData(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("dataId")
    var dataId: Int = 0,

    @SerializedName("description")
    var description: String = "",

    @SerializedName("title")
    var title: String = "",

    @SerializedName("source")
    var source: String? = "",

    @SerializedName("updateDate")
    var updateDate: ZonedDateTime? = null,

    @SerializedName("messageType")
    var type: MessageType? = null,

    @SerializedName("reading")
    var reading: Boolean = false,

    @SerializedName("data")
    var detailData: NetworkMessageDetailData? = null
)
