/*
 * Holds the reCAPTCHA key from the configuration; null when the response omits it.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkRecaptchaConfig(
    @SerializedName("recaptchaKey")
    val recaptchaKey: String? = null,
)
