/*
 * Implements routBack by popping the top destination off the given controller's back stack.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionRouter

class CategoryDescriptionRouter : ICategoryDescriptionRouter {
    override fun routBack(hostController: NavHostController) {
        // The Boolean that popBackStack returns is ignored.
        hostController.popBackStack()
    }
}
