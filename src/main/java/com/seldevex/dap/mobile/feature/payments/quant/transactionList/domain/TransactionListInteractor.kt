/*
 * Supplies the transaction list screen with its rows and with the user's first wallet card.
 * getTransactions reads the stored token, passes it to the repository, and turns the error or
 * success result into a screen state, converting each TransactionData into a WithdrawalItem.
 * reloadCard looks up cards by the stored user id, maps only the first one for display and falls
 * back to CardEmpty. isAsyncFeature only reports whether the FeatureAsyncFns toggle is on.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain

import com.seldevex.dap.mobile.core.domain.entity.models.payment.TransactionData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListRepository
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListError
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListErrorState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListSuccess
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem
import javax.inject.Inject

class TransactionListInteractor @Inject constructor(
    private val repository: ITransactionListRepository,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
    private val mapToView: MapToView
) : ITransactionListInteractor {

    override fun isAsyncFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)
    }

    override suspend fun getTransactions(): TransactionListState {
        // The when handles exactly the two result types, so an error message passes through
        // unchanged, and nothing here catches a failing repository call.
        return when (val entity = repository.getTransactions(getUuid())) {
            is TransactionListError -> TransactionListErrorState(entity.message)
            is TransactionListSuccess -> {
                // Items keep repository order, and an empty list still gives a success state with
                // no rows.
                TransactionListSuccessState(entity.items.map { mapItemView(it) })
            }
        }
    }

    override suspend fun reloadCard(): CardState {
        val cardEntity = repository.getCards(storageManager.getUserData().id)

        // Any result other than CardsSuccess shows as no card rather than as an error.
        if (cardEntity is CardsSuccess) {
            // Only the first card is mapped, so with cards [A, B] the screen shows A, and an empty
            // list gives CardEmpty.
            return cardEntity.items.firstOrNull()?.let { CardState.CardItem(mapToView.mapWalletCard(it)) } ?: CardState.CardEmpty
        }

        return CardState.CardEmpty
    }

    /**
     * The stored token is used as the uuid argument for the transaction request.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    /**
     * The last WithdrawalItem argument is always false for items built here.
     */
    private fun mapItemView(item: TransactionData): WithdrawalItem {
        return WithdrawalItem(
            item.id,
            item.date,
            item.amount,
            item.text,
            item.title,
            false
        )
    }
}
