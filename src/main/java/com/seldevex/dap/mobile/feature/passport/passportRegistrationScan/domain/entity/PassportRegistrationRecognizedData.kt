/*
 * Holds two recognition results and picks one string for display: the printed value when
 * non-empty, otherwise the hardWritten value.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity

import com.seldevex.dap.mobile.feature.documentRecognition.model.RecognizedFieldInfo

data class PassportRegistrationRecognizedData(
    private val printed: RecognizedFieldInfo,
    private val hardWritten: RecognizedFieldInfo,
) {

    fun getImageValue(): String {
        if (printed.value.isNotEmpty()) {
            return printed.value
        }
        if (hardWritten.value.isNotEmpty()) {
            return hardWritten.value
        }

        // When both values are empty, the result is an empty string, never null.
        return ""
    }
}
