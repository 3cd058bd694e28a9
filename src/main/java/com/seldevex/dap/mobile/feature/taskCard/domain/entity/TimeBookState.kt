/*
 * Sealed base for time-book states, with empty, QR-code and sheet variants.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

sealed class TimeBookState {



}
