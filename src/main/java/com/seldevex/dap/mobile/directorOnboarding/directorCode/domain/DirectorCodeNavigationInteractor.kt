/*
 * Forwards navigation requests to the router, passing the NavHostController through for the back,
 * next and registration moves. Support navigation is gated: it reads the stored user data and the
 * OAuth header, checks connectivity, and routes only when all three conditions hold.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeNavigationInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRouter
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DirectorCodeNavigationInteractor @Inject constructor(
    private val router: IDirectorCodeRouter,
    private val storageManager: StorageManager,
    private val authInteractor: IOAuthInteractor,
    private val connectionManager: ConnectionManager
) : IDirectorCodeNavigationInteractor {

    override fun navigateBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun navigateNext(hostController: NavHostController) {
        router.routNext(hostController)
    }

    override fun navigateRegistration(hostController: NavHostController) {
        router.routRegistration(hostController)
    }

    override fun navigateSupport() {
        val userData = storageManager.getUserData()
        val authHeader = authInteractor.getAuthHeader()
        // Requires a network connection, a non-blank auth header and a non-empty user uuid; if any
        // fails, for example an empty uuid, the method returns without routing and without any
        // signal to the caller.
        val canNavigate = connectionManager.hasNetworkConnection() && authHeader.isNotBlank() && userData.uuid.count() > 0
        if (canNavigate) {
            router.routSupport()
        }
    }

}
