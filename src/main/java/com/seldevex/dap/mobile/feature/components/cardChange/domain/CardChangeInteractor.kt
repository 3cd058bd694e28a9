/*
 * Validates card-entry fields and adds a card through a two-step repository flow. checkCardState
 * maps raw number, expiry and owner text to an empty, error or success state, with a flag for each
 * field. The public addCard formats the expiry with the provider's card date pattern and sends it
 * with the stored wallet. It then passes the returned card to a private overload that stamps the
 * stored user id and owner onto it and saves it. Only after a successful save is the executor
 * profile reloaded, before success is returned.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.domain

import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeInteractor
import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeRepository
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDataState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.ui.util.isCardValid

import java.time.YearMonth
import java.time.format.DateTimeFormatter

import timber.log.Timber
import javax.inject.Inject

class CardChangeInteractor @Inject constructor(
    private val repository: ICardChangeRepository,
    private val stringProvider: CardViewStringProvider,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
) : ICardChangeInteractor {

    override suspend fun addCard(
        number: String,
        expiresOn: YearMonth,
        owner: String,
    ): CardAddState {
        // The pattern comes from the string provider, so the expiry text sent depends on that
        // resource; the private overload reads the same pattern.
        val formatter = DateTimeFormatter.ofPattern(stringProvider.dateCardFormat())
        val wallet = storageManager.getUserData().wallet

        val cardPaymentData = AddCardData(wallet, number, expiresOn.format(formatter), owner)
        val entity = repository.addCard(getUuid(), cardPaymentData)

        return when (entity) {
            is CardAddError -> CardAddErrorState(message = entity.message)
            is CardAddSuccess -> {
                // Adding takes two calls: the first registers the card for the wallet, and only on
                // success is the returned card saved by the second call.
                // A first-call error ends the flow with its message.
                addCard(entity.item, owner)
            }
        }
    }

    /**
     * The card object is the one returned by the first repository call.
     */
    private suspend fun addCard(card: CardData, owner: String): CardAddState {
        val userId = storageManager.getUserData().id
        val dateFormat = stringProvider.dateCardFormat()

        // Mutates that card in place rather than building a new one, so the caller-visible object
        // carries the stored user id and the given owner.
        card.apply {
            this.userId = userId
            this.owner = owner
        }

        // A CardItemAddError message is passed through unchanged to CardAddErrorState.
        return when (val entity = repository.addCard(card.fromCardData(dateFormat))) {
            is CardItemAddError -> CardAddErrorState(entity.message)
            CardItemAddSuccess -> {
                userSessionInteractor.loadExecutorProfile()
                CardAddSuccessState
            }
        }
    }

    override fun checkCardState(
        cardNumber: String,
        expiration: String,
        owner: String
    ): CardDataState {
        // Only the length is checked here; it is combined with the isCardValid extension below.
        val isCardValid = setOf(16, 18, 19).contains(cardNumber.length)
        // Expiration is expected as MMYY
        val dateValid = try {
            // Reads only the first four characters. "0527" gives month 5 and year 2027, "05/27"
            // fails to parse, and a month of 13 makes YearMonth.of throw; each failure ends as
            // null.
            val month = expiration.substring(0, 2).toInt()
            val year = expiration.substring(2, 4).toInt()
            val date = YearMonth.of(2000 + year, month)
            // The expiry must be strictly after the current month, so a card expiring this month
            // counts as invalid.
            if (date?.isAfter(YearMonth.now()) == true) date else null
        } catch (e: Exception) {
            // Parse failures, including short or empty input, are logged and turned into an
            // invalid date rather than thrown.
            Timber.e(e)
            null
        }
        val isNumberEmpty = cardNumber.isEmpty()
        val isExpirationEmpty = expiration.isEmpty()
        val isCardInvalid = !isCardValid || !cardNumber.isCardValid()
        val isDateInvalid = dateValid == null
        // Emptiness is checked first, so an empty field reports CardEmptyState even though it also
        // fails parsing. For example, number "" with expiry "0527" yields Date false and Number
        // true. The success branch is reached only when dateValid is non-null, so its fallback to
        // the current month is not used.
        return when {
            isNumberEmpty || isExpirationEmpty -> {
                val expError = isExpirationEmpty
                val nEropr = isNumberEmpty
                CardEmptyState(
                    mapOf(
                        CardViewErrorData.Date to expError,
                        CardViewErrorData.Number to nEropr
                    )
                )
            }
            isCardInvalid || isDateInvalid -> {
                val expError = isDateInvalid
                val nEropr = isCardInvalid
                CardErrorState(
                    mapOf(
                        CardViewErrorData.Date to expError,
                        CardViewErrorData.Number to nEropr
                    )
                )
            }
            else -> CardSuccessState(owner.trim(), dateValid ?: YearMonth.now(), cardNumber)
        }
    }

    /**
     * Returns the stored token, which is used as the first argument of the first repository call.
     */
    private fun getUuid() = storageManager.getToken()

    companion object
}
