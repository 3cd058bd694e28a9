/*
 * Implements goBack by passing the host controller straight to the injected router's routBack,
 * with no logic of its own. The router alone decides how back navigation behaves.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionInteractor
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionRouter
import javax.inject.Inject

class CategoryDescriptionInteractor @Inject constructor(
    private val router: ICategoryDescriptionRouter
) : ICategoryDescriptionInteractor {
    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }
}
