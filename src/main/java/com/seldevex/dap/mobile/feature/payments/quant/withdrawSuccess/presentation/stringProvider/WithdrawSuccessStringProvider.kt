/*
 * Supplies the success screen's texts from WithdrawSuccessResource. screenItem is a getter, so
 * every read calls item() again instead of reusing one stored value.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.stringProvider

import com.seldevex.dap.mobile.config.screens.data.resources.payment.WithdrawSuccessResource
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.view.data.WithdrawSuccessScreenData
import javax.inject.Inject

class WithdrawSuccessStringProvider @Inject constructor() {
	private val withdrawResource = WithdrawSuccessResource()

	val screenItem: WithdrawSuccessScreenData get() = withdrawResource.item()
}
