/*
 * Fetches the user's payout card and submits withdrawals, turning repository results into screen
 * states. Both public operations first read the user id from storage. getCards keeps only the
 * first card and adds a view item for it. withdraw builds one request with a fresh random uuid and
 * sends it through either the synchronous withdraw call or the async transfer call, chosen by a
 * feature toggle. Each success path reloads the executor profile with its balance before
 * returning.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain

import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.core.utils.UuidManager
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawRepository
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawLimitError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawLimitErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.stringProvider.WithdrawStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class WithdrawInteractor @Inject constructor(
    private val repository: IWithdrawRepository,
    private val storageManager: StorageManager,
    private val stringProvider: WithdrawStringProvider,
    private val featureToggle: IFeatureToggleInteractor,
    private val userSessionInteractor: IUserSessionInteractor
) : IWithdrawInteractor {
    /**
     * The toggle is read again on every call, so flipping it changes the path for the next
     * withdrawal without recreating this class.
     */
    override fun isAsyncFNSFeature() = featureToggle.checkFeatureEnabled(FeatureAsyncFns)
    override suspend fun getCards(): CardsState {
        val userId = storageManager.getUserData().id
        val data = repository.getCards(userId)
        // The when covers the two card result types with no else branch, so a new result subtype
        // must be handled here.
        return when (data) {
            is CardsError -> CardsErrorState(data.message)
            is CardsSuccess -> {
                val items = data.items
                // The early return leaves the whole function, so an empty list gives
                // CardsEmptyState rather than a success state with no card.
                if (items.isEmpty()) {
                    return CardsEmptyState
                }
                // Only the first card is shown and any further cards are dropped; order is
                // whatever the repository returns.
                val card = items.first()
                CardsSuccessState(
                    item = card,
                    itemView = card.mapCardView()
                )
            }
        }
    }

    override suspend fun withdraw(transactions: List<Int>, cardId: String): WithdrawState {
        val userId = storageManager.getUserData().id
        val withdrawData = WithdrawData(
            fromEntityId = userId,
            uuid = UuidManager.generateRandomUuid(),
            executorCardId = cardId,
            ids = transactions
        )

        // The same request goes down either path, so both paths carry the same uuid, card id and
        // transaction ids.
        return if (isAsyncFNSFeature()) {
            transfer(withdrawData)
        } else {
            withdraw(withdrawData)
        }
    }
    /**
     * A same-named private overload takes the built request, so the public withdraw and this one
     * differ only by parameter type.
     */
    private suspend fun withdraw(request: WithdrawData): WithdrawState = when (val state = repository.withdraw(request)) {
        is WithdrawError -> WithdrawErrorState(state.message)
        WithdrawSuccess -> {
            // On success the executor profile is reloaded with its balance, so later reads do not
            // serve the pre-withdrawal balance.
            userSessionInteractor.loadExecutorProfile(updateBalance = true)
            WithdrawSuccessState
        }
        is WithdrawLimitError -> WithdrawLimitErrorState(state.limit ?: 0)
    }

    /**
     * The stored token is passed as the first argument, and the server error string replaces any
     * message from the repository.
     */
    private suspend fun transfer(request: WithdrawData): WithdrawState = when (repository.transferAsync(getUuid(), request)) {
        is WithdrawError -> WithdrawAsyncError(stringProvider.errorServer())
        // Any non-error response means the transfer was accepted
        else -> {
            userSessionInteractor.loadExecutorProfile(updateBalance = true)
            WithdrawAsyncSuccess
        }
    }

    private fun CardData.mapCardView(): CardViewItem {
        return CardViewItem(
            card = this,
            pattern = stringProvider.dateCardFormat(),
            numberText = stringProvider.cardNumber(openCardNumber.orEmpty().takeLast(4))
        )
    }

    private fun getUuid() = storageManager.getToken()
}
