/*
 * Sealed result of sending a cancellation reason, so when-expressions over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.domain.entity

sealed class SendReasonState
