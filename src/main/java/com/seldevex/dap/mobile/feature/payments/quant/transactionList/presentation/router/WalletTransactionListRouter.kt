/*
 * Builds route strings for the wallet withdrawal screens and hands them to activity.safeNavigate.
 * The exception is routTasks, which starts OffersCommonActivity with FiltersViewType.Main instead
 * of using the nav graph. Route segments come from string templates, so CardViewItemState.Card and
 * SheetType.WalletRequestAllTransactions contribute their toString text. The segment order in each
 * string has to match the pattern the destination declares.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListRouter
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class WalletTransactionListRouter (
    private val activity: BaseActivity
) : ITransactionListRouter {

    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when there is no screen to pop, so the user is sent to the main
        // bottom navigation route instead of staying put.
        if (!hostController.navigateUp()) {
            activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
        }
    }

    override fun routCard(hostController: NavHostController, transactions: String, sum: Float) {
        // For transactions "3, 7" and sum 150.0f this produces WalletWithdraw/3, 7/150.0.
        activity.safeNavigate(hostController, "WalletWithdraw/$transactions/$sum")
    }

    override fun routWalletCard(hostController: NavHostController, card: String, sum: Float) {
        activity.safeNavigate(hostController, "WalletWithdrawCard/${CardViewItemState.Card}/${SheetType.WalletRequestAllTransactions}/$card/$sum")
    }

    override fun routEmptyCard(hostController: NavHostController, sum: Float) {
        activity.safeNavigate(hostController, "WalletWithdrawEmpty/${CardViewItemState.Card}/${SheetType.WalletRequestAllTransactions}/$sum")
    }

    override fun routEmptyCard(hostController: NavHostController, transactions: String, sum: Float) {
        // Same layout as the no-card route, with the transaction string inserted before the sum.
        activity.safeNavigate(hostController, "WalletWithdrawTransactionsEmpty/${CardViewItemState.Card}/${SheetType.WalletRequestAllTransactions}/$transactions/$sum")
    }

    override fun routWalletCard(
        hostController: NavHostController,
        card: String,
        transactions: String,
        sum: Float
    ) {
        activity.safeNavigate(hostController, "WalletWithdrawTransactionsCard/${CardViewItemState.Card}/${SheetType.WalletRequestAllTransactions}/$card/$transactions/$sum")
    }

    override fun routTasks() {
        activity.startActivity(
            OffersCommonActivity.newIntent(
                activity,
                FiltersViewType.Main
            )
        )
    }
}
