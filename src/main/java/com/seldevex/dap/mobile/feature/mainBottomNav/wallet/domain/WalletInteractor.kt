/*
 * Builds the wallet screen state from the executor profile. reloadProfile loads the profile, or
 * falls back to stored user data, and maps it into four wallet items. When the async toggle is on,
 * it also asks the repository for the latest transfer status to pick which transfer banner and
 * button to show. The storage manager decides whether a given transfer id and state pair should be
 * shown, and the interactor saves that pair as it builds the status view. The other methods read
 * stored user data or the cached profile for analytics parameters, the withdrawal delay sheet, the
 * first payout card and the available amount.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.TransferEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.WalletEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.stringProvider.WalletStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFNSWithdrawalSheet
import com.seldevex.dap.mobile.shared.domain.entity.ShowWithdrawalDelaySheet
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItemState
import javax.inject.Inject

class WalletInteractor @Inject constructor(
    private val repository: IWalletRepository,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: WalletStringProvider,
): IWalletInteractor {

    /**
     * Re-read from the toggle interactor on every access, so a toggle change takes effect on the
     * next getState call without recreating the interactor.
     */
    private val isAsyncFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)

    private val isFeatureFNSWithdrawal: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(
            FeatureFNSWithdrawalSheet
        )

    /**
     * Any result other than UserSuccess, including failures, falls back to the user data held in
     * storage, so the wallet still renders from the last stored profile.
     */
    override suspend fun reloadProfile(): WalletEntity {
        return when (val result = userSessionInteractor.loadExecutorProfile()) {
            is UserSuccess -> {
                getState(result.user)
            }
            else -> {
                getState(storageManager.getUserData())
            }
        }
    }

    override fun isNewUser(): Boolean {
        return storageManager.isNewUser()
    }

    /**
     * Analytics parameter map holding only the registration state tag under the RegState key.
     */
    override fun getOpenParams(): Map<String, String> {
        val regState = storageManager.getUserData().executorStatus
        return mapOf(ParameterType.RegState.tag to regState.tag)
    }

    override fun getExecutorParams(): Map<String, String> {
        // The numeric id is turned into a string because the parameter maps are String to String.
        val id = storageManager.getUserData().id.toString()

        return mapOf(ParameterType.ExecutorId.tag to id)
    }

    override fun getDelaySheet(): ShowWithdrawalDelaySheet? {
        val profile = storageManager.getExecutorProfileCache()

        // Both conditions are required: with the FNS toggle off, this returns null even when the
        // cached profile carries a sheet.
        return if (isFeatureFNSWithdrawal && profile != null) {
            profile.showWithdrawalDelaySheet
        } else {
            null
        }
    }

    override suspend fun reloadCard(): CardState {
        val id = storageManager.getUserData().id
        // The card request uses the stored user id, not the freshly loaded profile.
        return when (val result = repository.getCards(id)) {
            is CardsSuccess -> {
                // Only the first card is shown; an empty list and any non-success result both end
                // in CardEmpty.
                result.items.firstOrNull()?.let { card ->
                    CardState.CardItem(mapToView.mapWalletCard(card))
                } ?: run {
                    CardState.CardEmpty
                }
            }
            else -> {
                CardState.CardEmpty
            }
        }
    }

    private suspend fun getState(user: UserData): WalletEntity {
        val listItems = getWalletItems(user)
        // With the async toggle off, no transfer status is requested, and the button flag is true
        // only for a positive amount, e.g. null gives false and 12.5 gives true.
        return if (!isAsyncFeature) {
            WalletEntity.WalletList(listItems, (user.availableAmount ?: 0.00) > 0.00)
        } else {
            reloadTransferStatus(user, listItems)
        }
    }

    private fun getWalletItems(user: UserData): List<WalletItem> {
        // The order is fixed as Available, Waiting, Approval, History, and every item is mapped
        // from the same user snapshot.
        return listOf(
            mapToView.mapWalletItem(user, WalletItemState.Available),
            mapToView.mapWalletItem(user, WalletItemState.Waiting),
            mapToView.mapWalletItem(user, WalletItemState.Approval),
            mapToView.mapWalletItem(user, WalletItemState.History)
        )
    }

    private suspend fun reloadTransferStatus(
        user: UserData,
        listItems: List<WalletItem>
    ): WalletEntity {
        // The transfer text is chosen before the status request, e.g. null or 0.0 gives the tasks
        // item, while 500.0 gives transferItem(500.0). The same object is reused by every branch
        // that shows the transfer row.
        val amount = user.availableAmount ?: 0.0
        val transferItem = if (amount > 0.00) {
            stringProvider.transferItem(amount)
        } else {
            stringProvider.transferTasksItem()
        }
        // The session token is sent as the request id. Error and empty responses both fall back to
        // the plain transfer-all view.
        return when (val result = repository.getTransferStatus(getUuid())) {
            is TransferEntity.TransferError,
            TransferEntity.TransferEmpty -> {
                WalletEntity.WalletListTransferAll(
                    items = listItems,
                    showButton = amount > 0.00,
                    transfer = transferItem,
                )
            }
            is TransferEntity.TransferStatus -> {
                // A status whose id is zero or negative is treated as no transfer, so storage is
                // not consulted and nothing is saved.
                if (result.id > 0) {
                    getTransferStatus(listItems, amount, result.id, result.data, transferItem)
                } else {
                    WalletEntity.WalletListTransferAll(
                        items = listItems,
                        showButton = amount > 0.00,
                        transfer = transferItem,
                    )
                }
            }
        }
    }

    private fun getTransferStatus(
        listItems: List<WalletItem>,
        amount: Double,
         id: Long,
         state: TransferState,
         transferItem: TransferAllItem,
    ): WalletEntity {
        // When storage says the pair should be shown, the pair is saved before the state-specific
        // view is built. When it says not to show it, the plain transfer-all view is returned
        // whatever the state.
        val isShow = storageManager.needShowWalletTransferState(id, state)

        return if (isShow) {
            storageManager.saveShowWalletTransferState(id, state)
            when (state) {
                // Default gives the same result as the not-shown and no-transfer branches.
                TransferState.Default -> {
                    WalletEntity.WalletListTransferAll(
                        items = listItems,
                        showButton = (amount > 0.00),
                        transfer = transferItem,
                    )
                }
                // Pending, ErrorSmz, ErrorPartner and OtherFnsError build a status-only view that
                // hides the button whatever the amount. Success, Error, PartiallyDone and
                // ErrorCard keep the transfer row and show the button only when the amount is
                // positive.
                TransferState.Pending -> {
                    WalletEntity.WalletListTransferStatus(
                        items = listItems,
                        showButton = false,
                        status = stringProvider.transferPending(),
                    )
                }
                TransferState.Success -> {
                    WalletEntity.WalletListAllInfo(
                        items = listItems,
                        showButton = (amount > 0.00),
                        status = stringProvider.transferSuccess(),
                        transfer = transferItem,
                    )
                }
                // Error and PartiallyDone share one error text.
                TransferState.Error, TransferState.PartiallyDone -> {
                    WalletEntity.WalletListAllInfo(
                        items = listItems,
                        showButton = (amount > 0.00),
                        status = stringProvider.transferError(),
                        transfer = transferItem,
                    )
                }
                // ErrorSmz, ErrorPartner and OtherFnsError each get their own status text but the
                // same button-hidden layout as Pending.
                TransferState.ErrorSmz -> {
                    WalletEntity.WalletListTransferStatus(
                        items = listItems,
                        showButton = false,
                        status = stringProvider.transferErrorSmz(),
                    )
                }
                // A card error keeps the transfer row available, unlike the other status-only
                // errors.
                TransferState.ErrorCard -> {
                    WalletEntity.WalletListAllInfo(
                        items = listItems,
                        showButton = (amount > 0.00),
                        status = stringProvider.transferErrorCard(),
                        transfer = transferItem,
                    )
                }
                TransferState.ErrorPartner -> {
                    WalletEntity.WalletListTransferStatus(
                        items = listItems,
                        showButton = false,
                        status = stringProvider.transferErrorPartner(),
                    )
                }
                TransferState.OtherFnsError -> {
                    WalletEntity.WalletListTransferStatus(
                        items = listItems,
                        showButton = false,
                        status = stringProvider.transferCheckError(),
                    )
                }
            }
        } else {
            WalletEntity.WalletListTransferAll(
                items = listItems,
                showButton = (amount > 0.00),
                transfer = transferItem,
            )
        }
    }

    override fun getAvailableAmount(): Double {
        // Read from stored user data, not from a fresh profile load; a null amount reads as 0.0.
        return storageManager.getUserData().availableAmount ?: 0.00
    }

    // The session token doubles as the transfer status request id
    private fun getUuid(): String {
        return storageManager.getToken()
    }

}
