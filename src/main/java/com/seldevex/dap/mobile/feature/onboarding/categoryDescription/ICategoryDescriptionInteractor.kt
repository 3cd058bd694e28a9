/*
 * Declares one back-navigation operation, which acts on the navigation host controller it is
 * given.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription

import androidx.navigation.NavHostController

interface ICategoryDescriptionInteractor {
    fun goBack(hostController: NavHostController)
}
