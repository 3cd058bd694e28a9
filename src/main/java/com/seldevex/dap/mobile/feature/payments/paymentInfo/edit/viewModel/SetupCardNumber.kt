/*
 * Signals that a card number was stored in the edited data.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.viewModel

data object SetupCardNumber : PaymentEditViewModelState()
