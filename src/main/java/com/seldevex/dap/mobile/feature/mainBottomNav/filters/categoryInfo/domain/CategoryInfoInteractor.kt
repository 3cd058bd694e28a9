/*
 * Implements the screen's interactor by passing goBack straight to the injected router. In the
 * router shown, that call finishes the hosting activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.domain

import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoRouter
import javax.inject.Inject

/**
 * The injector supplies every dependency through this constructor.
 */
class CategoryInfoInteractor @Inject constructor(
    private val router : ICategoryInfoRouter,
    private val categoriesInteractor : ICategoriesInteractor,
    private val mapToView : MapToView
) : ICategoryInfoInteractor {

    /**
     * Nothing is stored here, so each call only forwards to the router.
     */
    override fun goBack() {
        router.routBack()
    }
}
