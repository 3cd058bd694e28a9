package com.seldevex.dap.mobile.feature.payments.paymentsList.domain

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsInfoItem
import com.seldevex.dap.mobile.uikit.utils.getSum

/**
 * The payments banner: earned is the user's total amount, available is what can be withdrawn,
 * and paid is the part of the total that is no longer available. A missing amount counts as 0.
 */
fun MapToView.mapPaymentsInfoBanner(user: UserData): PaymentsInfoItem {
    val total = user.totalAmount ?: 0.0
    val available = user.availableAmount ?: 0.0
    return PaymentsInfoItem(
        totalEarned = ResourcesManager[R.string.walletScreen_sumDescription, total.getSum()],
        totalEarnedLabel = ResourcesManager[R.string.payments_info_total_earned],
        totalPaid = ResourcesManager[R.string.walletScreen_sumDescription, (total - available).coerceAtLeast(0.0).getSum()],
        totalPaidLabel = ResourcesManager[R.string.payments_info_total_paid],
        availableForWithdrawal = ResourcesManager[R.string.walletScreen_sumDescription, available.getSum()],
        availableForWithdrawalLabel = ResourcesManager[R.string.payments_info_available],
        button = ResourcesManager[R.string.payments_info_button]
    )
}
