/*
 * Passes navigation requests to IFavoriteRouter, with or without a NavHostController. Only
 * goToRegistration makes a choice: it reads the stored user data and picks a route from the saved
 * phone number.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class FavoriteNavigationInteractor @Inject constructor(
    private val storageManager: StorageManager,
    private val router: IFavoriteRouter,
    private val userSessionInteractor: IUserSessionInteractor
) : IFavoriteNavigationInteractor {

    override fun goToOffer(vacancyId: Int, hostController: NavHostController) {
        router.routOffer(vacancyId, hostController)
    }

    override fun goToCatalog(hostController: NavHostController) {
        router.routCatalog(hostController)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goToOffer(vacancyId: Int) {
        router.routOffer(vacancyId)
    }

    override fun goToRegistration() {
        val userData = storageManager.getUserData()
        // If a phone number is saved, the user goes to the offerta screen with that phone.
        // Otherwise the app routes to registration and then ends the session through the logout
        // call. Both steps run in that order.
        if (userData.phone.isNotEmpty()) {
            router.routOfferta(userData.phone)
        } else {
            router.routRegistration()
            userSessionInteractor.logout()
        }
    }
}
