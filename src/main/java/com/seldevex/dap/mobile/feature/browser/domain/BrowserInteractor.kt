/*
 * Gives the browser screen the link to load, the request headers, back navigation and LMS status
 * reporting. A permanent link gets the auth header and the stored user uuid added as query
 * parameters through BrowserLinkProvider. Every link from getLink then passes through the deeplink
 * interactor, and the resulting link is what the screen gets. Back navigation goes to the router,
 * and status calls to the LMS controller carry the stored uuid.
 */
package com.seldevex.dap.mobile.feature.browser.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.browser.IBrowserInteractor
import com.seldevex.dap.mobile.feature.browser.IBrowserRouter
import com.seldevex.dap.mobile.feature.browser.presentation.provider.BrowserLinkProvider
import com.seldevex.dap.mobile.network.controller.lms.ILMSController
import com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

internal class BrowserInteractor @Inject constructor(
    private val router: IBrowserRouter,
    private val storageManager: StorageManager,
    private val provider: BrowserLinkProvider,
    private val controller: ILMSController,
    private val deeplinkInteractor: IDeeplinkInteractor,
) : IBrowserInteractor {
    override fun getLink(link: String, isPermanent: Boolean): String {
        // Only permanent links are rewritten with token and uuid. Other links reach the deeplink
        // step unchanged.
        var link = when (isPermanent) {
            true -> {
                getPermanentVacanciesLink(link)
            }
            false -> {
                link
            }
        }

        return deeplinkInteractor.getAppLink(link).link
    }

    override fun getHeaders(authEnabled: Boolean): Map<String, String> {
        // With auth disabled the map is empty, so the request carries no extra headers.
        return when (authEnabled) {
            true -> {
                AuthInteractor.getAuthLinkHeader()
            }
            false -> {
                mapOf()
            }
        }
    }

    override fun goToBack() {
        router.routBack()
    }

    override fun goToBack(navController: NavHostController) {
        router.routBack(navController)
    }

    override suspend fun sendStatusLMS(categoryId: Int, statusCode: Int, message: String) {
        controller.sendStatusLMS(getUuid(), categoryId, statusCode, message)
    }

    fun getPermanentVacanciesLink(link: String): String {
        val uuid = storageManager.getUserData().uuid
        val token = AuthInteractor.getAuthHeader()
        return provider.getLink(link, token, uuid)
    }

    /**
     * Returns the stored user uuid, which sendStatusLMS passes in the uuid argument position.
     */
    private fun getUuid(): String {
        return storageManager.getUserData().uuid
    }
}
