/*
 * Handles the success screen's continue action. goNext reads the stored user data, derives a sum
 * from its amounts, and hands that sum, the user and the controller to the router. The
 * PaymentsStatus passed along depends on whether the FeatureAsyncFns toggle is enabled when the
 * call is made.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessRouter
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import javax.inject.Inject

class WithdrawSuccessInteractor @Inject constructor(
	private val router: IWithdrawSuccessRouter,
	private val storageManager: StorageManager,
	private val featureToggleInteractor: IFeatureToggleInteractor,
) : IWithdrawSuccessInteractor {

	private fun isAsyncFNSFeature(): Boolean {
		return featureToggleInteractor.checkFeatureEnabled(
			FeatureAsyncFns
		)
	}

	override fun goNext(hostController: NavHostController) {
		val user = storageManager.getUserData()
		val sum = user.getSum()
		routHistoryPayments(sum, user, hostController)
	}

	/**
	 * Each null amount counts as zero. For example, total 100, available 30 and deposit pending 20
	 * give 50. Nothing clamps the result, so it is negative when available plus pending exceeds
	 * the total.
	 */
	private fun UserData.getSum(): Double {
		val total = this.totalAmount ?: 0.0
		val available = this.availableAmount ?: 0.0
		val deposit = this.depositPendingAmount ?: 0.0
		return total - available - deposit
	}

	private fun routHistoryPayments(
		sum: Double,
		user: UserData,
		hostController: NavHostController,
	) {
		// Toggle on selects Requests and off selects History. The toggle is queried on every
		// goNext call rather than cached.
		val type =  if (isAsyncFNSFeature()) PaymentsStatus.Requests else PaymentsStatus.History
		router.routHistoryPaymentsBottomNav(
			sum = sum,
			user = user,
			hostController = hostController,
			type = type
		)
	}
}
