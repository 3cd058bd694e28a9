package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Параметры работы механизма фоновой отмены заказа.
 *
 * @property timeBeforeStart Время в секундах до начала приемки заказа.
 * @property timeAfterStart Время в секундах после начала приемки заказа.
 */
data class NetworkOverbooking(

    /**
     * Время в секундах до начала приемки заказа.
     */
    @SerializedName("time_before_start")
    val timeBeforeStart: Int = 0,

    /**
     * Время в секундах после начала приемки заказа.
     */
    @SerializedName("time_after_start")
    val timeAfterStart: Int = 0
)
