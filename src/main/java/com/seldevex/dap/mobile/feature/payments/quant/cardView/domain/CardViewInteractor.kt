/*
 * Turns card-form input into repository requests for adding, checking and deleting cards and for
 * withdrawing to a card, and maps each repository result into a state object for the screen.
 * Adding takes two steps: a public addCard overload sends the number and gets back a CardData,
 * then the private addCard stamps the user id and owner on it and submits it again. addCardCheck
 * chains both steps and, on success, reloads the executor's first card. The name/number toggle is
 * checked before the autofill toggle in addCardCheck, the private addCard and checkCardState, so
 * the name/number path wins when both toggles are on. Every successful add, delete and withdraw
 * reloads the executor profile through the session interactor.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardItem
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.core.utils.UuidManager
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRepository
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardDeleteError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardDeleteSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddError
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState.CardItemAddSuccess
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDataState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCardAutofill
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCardInputNumberName
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.ui.util.isCardValid

import java.time.YearMonth
import java.time.format.DateTimeFormatter

import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps no mutable state of its own; user data and the token are read from storage on every call.
 */
class CardViewInteractor @Inject constructor(
    private val repository: ICardViewRepository,
    private val stringProvider: CardViewStringProvider,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
) : ICardViewInteractor {

    /**
     * Read from the toggle interactor on each call and never cached here.
     */
    override fun isAutofillFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureCardAutofill)
    }

    override fun isCardNameNumberFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureCardInputNumberName)
    }

    /**
     * Used when neither toggle is on. The expiry is formatted with the provider's date pattern,
     * the storage token is passed as uuid, and a success hands the returned card to the private
     * addCard with the same owner.
     */
    override suspend fun addCard(
        number: String,
        expiresOn: YearMonth,
        owner: String,
    ): CardAddState {

        val data = AddCardData(
            wallet = storageManager.getUserData().wallet,
            number = number,
            expiresAt = expiresOn.format(DateTimeFormatter.ofPattern(stringProvider.dateCardFormat())),
            owner = owner,
        )

        val result = repository.addCard(uuid = getUuid(), request = data)

        return when (result) {
            is CardAddError -> CardAddErrorState(message = result.message)

            is CardAddSuccess -> addCard(card = result.item, owner = owner)
        }
    }

    /**
     * Used in autofill mode. Only the number is sent; expiry and owner are empty strings. A null
     * owner is passed on, so the owner already on the returned card is left unchanged.
     */
    suspend fun addCard(number: String): CardAddState {

        val data = AddCardData(
            wallet = storageManager.getUserData().wallet,
            number = number,
            expiresAt = "",
            owner = "",
        )

        val result = repository.addCardV2(uuid = getUuid(), request = data)

        return when (result) {
            is CardAddError -> CardAddErrorState(message = result.message)

            is CardAddSuccess -> addCard(card = result.item, owner = null)
        }
    }

    /**
     * Used in name/number mode. The expiry is blank but the owner is sent, and the same owner is
     * written onto the returned card before the second submission.
     */
    suspend fun addCard(
        number: String,
        owner: String,
    ): CardAddState {

        val data = AddCardData(
            wallet = storageManager.getUserData().wallet,
            number = number,
            expiresAt = "",
            owner = owner,
        )

        val result = repository.addCardV2(uuid = getUuid(), request = data)

        return when (result) {
            is CardAddError -> CardAddErrorState(message = result.message)

            is CardAddSuccess -> addCard(card = result.item, owner = owner)
        }
    }

    /**
     * expiresOn is used only in the legacy branch and owner is ignored in the autofill branch.
     * Only a successful add leads to a card lookup; an error message is passed through unchanged.
     */
    override suspend fun addCardCheck(
        number: String,
        expiresOn: YearMonth,
        owner: String,
    ): CardAddCheckState {

        val result =
            when {
                isCardNameNumberFeature() -> addCard(number = number, owner = owner)

                isAutofillFeature() -> addCard(number = number)

                else -> addCard(number = number, expiresOn = expiresOn, owner = owner)
            }

        return when (result) {
            is CardAddErrorState -> CardAddCheckErrorState(message = result.message)

            // If the session has no executor, the lookup runs with executor id 0.
            CardAddSuccessState -> getCard(executorId = userSessionInteractor.getExecutor()?.id ?: 0)
        }
    }

    /**
     * Second step of an add. It changes the CardData it is given: userId is always overwritten,
     * and owner is overwritten only when non-null. The repository call is picked by the same
     * toggle order: V4 for name/number, V3 for autofill, otherwise the plain addCard.
     */
    private suspend fun addCard(
        card: CardData,
        owner: String?,
    ): CardAddState {

        val userId = storageManager.getUserData().id

        val format = stringProvider.dateCardFormat()

        card.userId = userId

        if (owner != null) card.owner = owner

        val data = card.fromCardData(pattern = format)

        val result =
            when {
                isCardNameNumberFeature() -> repository.addCardV4(request = data)

                isAutofillFeature() -> repository.addCardV3(request = data)

                else -> repository.addCard(request = data)
            }

        return when (result) {
            is CardItemAddError -> CardAddErrorState(message = result.message)

            CardItemAddSuccess -> {
                // The profile is reloaded only on success, before the success state is returned.
                userSessionInteractor.loadExecutorProfile()

                CardAddSuccessState
            }
        }
    }

    /**
     * A number is valid only if it is 16, 18 or 19 characters long and passes isCardValid. For
     * example, a 17-digit number counts as invalid whatever the checksum. In every mode the empty
     * checks come before the invalid checks, so an empty field is reported as empty and not as
     * invalid.
     */
    override fun checkCardState(
        cardNumber: String,
        expiration: String,
        owner: String,
    ): CardDataState {
        val length = cardNumber.length
        val validLength = setOf(16, 18, 19).contains(length)
        val emptyNumber = length == 0
        val invalidNumber = !(validLength && cardNumber.isCardValid())
        // A whitespace-only owner such as "  " counts as empty.
        val emptyOwner = owner.isBlank()

        return when {
            isCardNameNumberFeature() -> {
                // Both flags go into one map, so the screen can mark the name field and the number
                // field together.
                if (emptyOwner || emptyNumber) {
                    CardEmptyState(
                        errors =
                            mapOf(
                                CardViewErrorData.Name to emptyOwner,
                                CardViewErrorData.Number to emptyNumber,
                            )
                    )
                } else if (invalidNumber) {
                    CardErrorState(errors = mapOf(CardViewErrorData.Number to true))
                } else {
                    // This mode has no expiry input, so the current month is used as the
                    // expiration.
                    CardSuccessState(name = owner.trim(), expiration = YearMonth.now(), number = cardNumber)
                }
            }

            isAutofillFeature() -> {
                when {
                    // Autofill mode checks only the number; owner and expiration are ignored.
                    emptyNumber -> CardEmptyState(errors = mapOf(CardViewErrorData.Number to true))

                    invalidNumber -> CardErrorState(errors = mapOf(CardViewErrorData.Number to true))

                    else -> CardSuccessState(name = "", expiration = YearMonth.now(), number = cardNumber)
                }
            }

            else -> {
                // Expiration is entered as MMYY; only future months are accepted
                val expiresOn =
                    try {
                        // Example: "0527" gives month 5, year 2027, and is kept only if it falls
                        // after the current month. The current month itself is rejected because
                        // isAfter is strict. Input shorter than four characters, non-digits, or a
                        // month such as 13 throws, and the catch turns that into null. Characters
                        // after the fourth are ignored.
                        val month = expiration.take(2).toInt()
                        YearMonth.of(expiration.substring(2, 4).toInt() + 2000, month)
                            .takeIf { it.isAfter(YearMonth.now()) }
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }

                val invalidDate = expiresOn == null

                val emptyDate = expiration.isEmpty()

                // An empty date also makes invalidDate true, but this branch runs first, so only
                // the empty state is reported.
                if (emptyNumber || emptyDate) {
                    CardEmptyState(
                        errors =
                            mapOf(
                                CardViewErrorData.Date to emptyDate,
                                CardViewErrorData.Number to emptyNumber,
                            )
                    )
                } else if (invalidNumber || invalidDate) {
                    // Each field gets its own flag, so a bad date with a good number marks only
                    // the date.
                    CardErrorState(
                        errors =
                            mapOf(
                                CardViewErrorData.Date to invalidDate,
                                CardViewErrorData.Number to invalidNumber,
                            )
                    )
                } else CardSuccessState(name = owner.trim(), expiration = expiresOn, number = cardNumber)
            }
        }
    }

    /**
     * Maps accept to Yes and decline to No, under the DialogResult parameter tag for analytics.
     */
    override fun getDialogParams(accept: Boolean): Map<String, String> {
        val dialogResult = if (accept) DialogResult.Yes else DialogResult.No

        return mapOf(ParameterType.DialogResult.tag to dialogResult.tag)
    }

    /**
     * Builds a CardItem with the expiry formatted by the provider's pattern and the current user
     * id. In autofill mode only the card id is sent and this item goes unused.
     */
    override suspend fun deleteCard(card: CardViewItem): CardDeleteState {

        val format = stringProvider.dateCardFormat()

        val userId = storageManager.getUserData().id

        val data =
            CardItem(
                token = card.token,
                expiresOn = card.expiresOn.format(DateTimeFormatter.ofPattern(format)),
                number = card.number,
                owner = card.owner,
                typePay = card.paymentText,
                userId = userId,
            )

        val result =
            if (isAutofillFeature()) repository.deleteCardV3(cardId = card.id)
            else repository.deleteCard(cardId = card.id, request = data)

        return when (result) {
            is CardDeleteError -> CardDeleteErrorState(message = result.message)

            CardDeleteSuccess -> {
                userSessionInteractor.loadExecutorProfile()

                CardDeleteSuccessState
            }
        }
    }

    override suspend fun withdraw(
        transactions: List<Int>,
        cardId: String,
    ): WithdrawState {

        val userId = storageManager.getUserData().id

        // The payload gets a fresh random uuid, while the call's uuid argument is the storage
        // token.
        val data =
            WithdrawData(
                fromEntityId = userId,
                uuid = UuidManager.generateRandomUuid(),
                executorCardId = cardId,
                ids = transactions,
            )

        val result = repository.transferAsync(uuid = getUuid(), request = data)

        // Any result other than WithdrawError is treated as success. On error the repository's
        // message is dropped and replaced with the provider's generic server-error text.
        return when (result) {
            is WithdrawError -> WithdrawAsyncError(message = stringProvider.errorServer())

            else -> {
                userSessionInteractor.loadExecutorProfile(true)

                WithdrawAsyncSuccess
            }
        }
    }

    /**
     * Only the first card in the list is used. An empty list and CardsErrorLoad both give the
     * empty state, while CardsError passes its message through.
     */
    private suspend fun getCard(executorId: Int): CardAddCheckState {

        val data = repository.getCards(executorId = executorId)

        return when (data) {
            is CardsSuccess -> {
                val card = data.items.firstOrNull()

                if (card == null) {
                    CardAddCheckEmptyState
                } else {
                    // Example: "4111111111111111" gives "1111". A null number gives an empty
                    // string, and a number shorter than four characters is kept whole.
                    val last4Digit = card.openCardNumber.orEmpty().takeLast(4)

                    val currentString = stringProvider.cardNumber(last4Digit)

                    val format = stringProvider.dateCardFormat()

                    CardAddCheckSuccessState(
                        card = CardViewItem(card = card, pattern = format, numberText = currentString)
                    )
                }
            }

            is CardsError -> CardAddCheckErrorState(message = data.message)

            CardsErrorLoad -> CardAddCheckEmptyState
        }
    }

    /**
     * The stored token is what every repository call here receives as its uuid.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    companion object
}
