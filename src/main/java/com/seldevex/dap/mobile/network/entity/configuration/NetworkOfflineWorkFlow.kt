package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * A missing key yields 0, outside the positive range described below.
 */
data class NetworkOfflineWorkFlow(
    /**
     * Предельное расстояние до точки заказа, с которого инициализируется процедура работы по инструкции в случае
     * отсутствия соединения (Выдается положительное число, допустим, 100 метра)
     */
    @SerializedName("distance")
    val distance: Int = 0
)
