package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

/**
 * Holds one route waiting to be opened; the catalog destination navigates to it and clears it.
 */
internal class RouteUseCase {

    private var route: String? = null

    fun get(): String? = route

    fun set(route: String?) {
        this.route = route
    }
}
