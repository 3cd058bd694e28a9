/*
 * Names the states a QR code can be in, each tied to a lowercase text tag.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.startStopTaskQr

enum class QRCodeState(val tag: String) {
    CREATED("created"),
    STARTED("started"),
    STOPPED("stopped"),
    EXPIRED("expired"),
    UNKNOWN("unknown");

    companion object {
        fun getValue(value: String?): QRCodeState {
            // The tag match is exact and case-sensitive, so null or "Started" yields UNKNOWN.
            return entries.find { it.tag == value } ?: UNKNOWN
        }
    }
}
