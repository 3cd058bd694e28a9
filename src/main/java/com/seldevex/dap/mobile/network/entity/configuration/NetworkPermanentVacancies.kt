package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Настройки экрана постоянных вакансий
 *
 * @property link - ссылка на сайт
 */
data class NetworkPermanentVacancies(
    @SerializedName("link")
    val link: String = ""
)
