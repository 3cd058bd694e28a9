/*
 * Gson target for a message count, where amountMessages stays 0 until parsing sets it.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.message

import com.google.gson.annotations.SerializedName

class MessagesCountData {

    @SerializedName("amountMessages")
    var amountMessages: Int? = 0
}
