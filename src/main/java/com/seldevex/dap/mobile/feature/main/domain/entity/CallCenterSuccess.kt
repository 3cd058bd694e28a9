/*
 * Successful CallCenterEntity case that holds the phone number as a plain string.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data class CallCenterSuccess(
    val phone: String,
) : CallCenterEntity()
