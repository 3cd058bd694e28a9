/*
 * State that tells the screen which PayInfoEditShowMode to display the data in.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.PayInfoEditShowMode

data class SetShowDataMode(val mode: PayInfoEditShowMode) : PaymentInfoViewModelState()
