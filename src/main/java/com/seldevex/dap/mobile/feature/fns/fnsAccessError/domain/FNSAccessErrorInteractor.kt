/*
 * Implements the FNS access error interactor. It passes navigation on to the injected router and
 * builds analytics parameters from the stored user data, and it keeps no state of its own.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorInteractor
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager

class FNSAccessErrorInteractor @Inject constructor(
    private val storage: StorageManager,
    private val router: IFNSAccessErrorRouter
) : IFNSAccessErrorInteractor {
    override fun routBack() {
        router.routBack()
    }

    override fun routBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    /**
     * Going to main maps to the router's bottom-navigation destination.
     */
    override fun routMain() {
        router.routMainBottomNav()
    }

    /**
     * Reads the user id from storage on each call and returns a one-entry map under the executor
     * id tag, with the id turned into text.
     */
    override fun getAnalyticsParameters(): Map<String, String> {
        val userId = storage.getUserData().id

        return mapOf(
            ParameterType.ExecutorId.tag to userId.toString()
        )
    }

}
