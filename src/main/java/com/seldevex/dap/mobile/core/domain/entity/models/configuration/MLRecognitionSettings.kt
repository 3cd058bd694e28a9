/*
 * Recognition settings read by Gson, holding only an optional error snackbar duration.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class MLRecognitionSettings(
        @SerializedName("errorSnackbarDuration") val errorSnackbarDuration: Int? = null
)
