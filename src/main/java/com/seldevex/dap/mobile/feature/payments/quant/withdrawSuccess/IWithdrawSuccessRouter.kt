/*
 * Declares the single navigation step that opens the payments list with a sum, the user, a chosen
 * PaymentsStatus tab and the host controller.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus

interface IWithdrawSuccessRouter {
	fun routHistoryPaymentsBottomNav(
		sum: Double,
		user: UserData,
		hostController: NavHostController,
		type: PaymentsStatus,
	)
}
