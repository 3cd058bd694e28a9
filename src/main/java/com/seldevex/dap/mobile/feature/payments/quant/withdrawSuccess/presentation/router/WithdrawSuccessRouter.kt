/*
 * Carries out the exit from the success screen inside the given activity. It first moves the host
 * controller to the "Wallet" destination with options from clearNavOption(), then starts
 * PaymentsActivity with the status, sum and user.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessRouter
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus

class WithdrawSuccessRouter(
	private val activity: BaseActivity,
) : IWithdrawSuccessRouter {

	override fun routHistoryPaymentsBottomNav(
		sum: Double,
		user: UserData,
		hostController: NavHostController,
		type: PaymentsStatus,
	) {
		// Runs before startActivity, so the host graph is already on Wallet underneath the newly
		// started payments activity.
		activity.safeNavigate(hostController, "Wallet", clearNavOption())
		activity.startActivity(
			PaymentsActivity.newIntent(
				activity,
				type,
				sum,
				currentUser = user
			)
		)
	}
}
