/*
 * Handles leaving the director registration success screen: navigateBack first calls
 * StorageManager.logout() and then asks the router to go back using the given NavHostController.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DirectorRegisterSuccessNavigationInteractor @Inject constructor(
    private val router: IDirectorRegisterSuccessRouter,
    private val storageManager: StorageManager
): IDirectorRegisterSuccessNavigationInteractor {

    override fun navigateBack(hostController: NavHostController) {
        // Logout runs before routBack, so stored data is already cleared when the back route is
        // taken.
        storageManager.logout()
        router.routBack(hostController)
    }

}
