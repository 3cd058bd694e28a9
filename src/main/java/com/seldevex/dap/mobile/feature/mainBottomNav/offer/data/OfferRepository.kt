/*
 * Supplies the offer screen's repository by reusing the offer-card repository unchanged, so both
 * screens read data the same way.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRepository
import com.seldevex.dap.mobile.feature.marketplace.offerCard.data.OfferCardRepository
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * Every constructor argument is forwarded, in order, to OfferCardRepository. The class has no
 * body, so all of its behaviour comes from that parent, and the annotated constructor is what lets
 * the injector build it.
 */
class OfferRepository @Inject constructor(
    coroutinesContext: CoroutineContext,
    controller: IOffersController,
    controllerDetails: ITasksController,
    controllerVacancy: IVacancyController,
    controllerCategories: ICategoriesController,
    mapNetworkEntity: MapNetworkEntity,
) : OfferCardRepository(coroutinesContext, controller, controllerDetails, controllerVacancy, controllerCategories, mapNetworkEntity), IOfferRepository {
}
