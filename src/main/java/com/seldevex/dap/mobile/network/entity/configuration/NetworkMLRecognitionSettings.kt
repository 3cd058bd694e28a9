/*
 * Gson model carrying one optional setting, the error snackbar duration, which stays null when
 * absent.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkMLRecognitionSettings(
    @SerializedName("errorSnackbarDuration")
    val errorSnackbarDuration: Int? = null
)
