/*
 * waiting is true whenever the user's payment status is not VALID, null included.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

data class SetupFieldsImage(val waiting: Boolean) : PaymentInfoViewModelState()
