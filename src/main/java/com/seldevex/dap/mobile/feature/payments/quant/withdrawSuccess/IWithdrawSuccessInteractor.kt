/*
 * Contract for leaving the withdrawal success screen through a navigation controller.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess

import androidx.navigation.NavHostController

interface IWithdrawSuccessInteractor {
	fun goNext(hostController: NavHostController)
}
