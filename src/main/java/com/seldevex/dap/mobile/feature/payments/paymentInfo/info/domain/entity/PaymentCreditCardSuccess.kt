/*
 * Successful card lookup, carrying the loaded user credit data.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData

data class PaymentCreditCardSuccess(val item: UserCreditData) : PaymentCreditCardEntity()
