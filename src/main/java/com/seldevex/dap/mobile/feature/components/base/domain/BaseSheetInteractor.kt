/*
 * Provides the domain logic behind the base sheets: a feature-toggle check, deeplink resolution
 * and a reload of the user's card. The first two methods each forward to one injected dependency.
 * reloadCard reads the stored user id, fetches that user's cards from the wallet repository and
 * maps the first card for display. It keeps no state of its own between calls.
 */
package com.seldevex.dap.mobile.feature.components.base.domain

import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.AppLink
import com.seldevex.dap.mobile.feature.components.base.IBaseSheetInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.IWalletRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class BaseSheetInteractor @Inject constructor(
    private val repository: IWalletRepository,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val mapToView: MapToView,
    private val deeplinkInteractor: IDeeplinkInteractor
): IBaseSheetInteractor{

    override fun isAsyncFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)
    }

    override fun loadAppLink(link: String): AppLink {
        return deeplinkInteractor.getAppLink(link)
    }

    override suspend fun reloadCard(): CardState {
        // The user id is read from storage on each call, so cards are fetched for whichever user
        // is stored at that moment.
        val cardsEntity = repository.getCards(storageManager.getUserData().id)
        if (cardsEntity is CardsSuccess) {
            // Only the first card is used, and an empty list yields CardEmpty rather than a
            // CardItem.
            val card = cardsEntity.items.firstOrNull() ?: return CardState.CardEmpty
            return  CardState.CardItem(mapToView.mapChangeCard(card))
        }
        // Any repository result other than CardsSuccess also becomes CardEmpty, so callers see a
        // failed load the same way as having no card.
        return CardState.CardEmpty
    }

}
