/*
 * Failure case of UnsubscribePushEntity, holding only the error message.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data class UnsubscribePushError(val message: String) : UnsubscribePushEntity()
