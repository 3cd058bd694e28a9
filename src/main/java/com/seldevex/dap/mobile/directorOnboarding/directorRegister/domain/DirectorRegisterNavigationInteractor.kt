/*
 * Moves the user off the director registration screen through the router. On the way back it ends
 * the session when the code screen is not on the back stack.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DirectorRegisterNavigationInteractor @Inject constructor(
    private val router: IDirectorRegisterRouter,
    private val storageManager: StorageManager
) : IDirectorRegisterNavigationInteractor {

    override fun navigateBack(hostController: NavHostController) {
        // Without the code screen on the back stack, leaving this screen ends the session
        if (hostController.currentBackStack.value.find { it.destination.route == "DirectorCode" } == null)
            storageManager.logout()
        // Routing back happens whether or not logout ran. The back-stack check comes first, so it
        // sees the stack before routing changes it.
        router.routBack(hostController)

    }

    override fun navigateNext(hostController: NavHostController) =
        router.routNext(hostController)
}
