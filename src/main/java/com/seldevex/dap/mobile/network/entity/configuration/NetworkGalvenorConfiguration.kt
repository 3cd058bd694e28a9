package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Конфигурация настройка Galvenor.
 *
 * @property forceInit Принудительно инициализировать в случае каких-либо внутренних ошибок. Если false, то не инициализировать.
 */
data class NetworkGalvenorConfiguration(
    @SerializedName("ForceGalvenorInitialization")
    val forceInit: Boolean = false,
)
