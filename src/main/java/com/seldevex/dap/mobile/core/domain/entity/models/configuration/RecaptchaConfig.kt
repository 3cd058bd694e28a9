/*
 * Holds a nullable reCAPTCHA key, read from the recaptchaKey key and defaulting to null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class RecaptchaConfig(
    @SerializedName("recaptchaKey")
    val recaptchaKey: String? = null,
)
