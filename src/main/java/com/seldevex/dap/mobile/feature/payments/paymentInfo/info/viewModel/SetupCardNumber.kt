/*
 * State that carries the payout card data received from a PaymentCreditCardSuccess.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData

data class SetupCardNumber(val userCreditData: UserCreditData) : PaymentInfoViewModelState()
