/*
 * Success outcome of sending a reason; as a data object it has exactly one instance.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.domain.entity

data object SendReasonSuccess : SendReasonState()
