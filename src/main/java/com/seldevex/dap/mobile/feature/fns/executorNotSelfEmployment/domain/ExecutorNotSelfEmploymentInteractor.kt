/*
 * Implements the self-employment interactor by forwarding each navigation call to the router.
 * Instructions get their tutorial link from the string provider, and support is mapped to the
 * bottom-navigation support route. Analytics parameters are built from the user data in storage.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentInteractor
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.IExecutorNotSelfEmploymentRouter
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider
import com.seldevex.dap.mobile.storage.domain.StorageManager

class ExecutorNotSelfEmploymentInteractor @Inject constructor(
    private val router: IExecutorNotSelfEmploymentRouter,
    private val storage: StorageManager,
    private val stringProvider: ExecutorNotSelfEmploymentStringProvider,
) : IExecutorNotSelfEmploymentInteractor {

    override fun routBack() {
        router.routBack()
    }

    override fun routInstructions() {
        router.routSelfEmploymentTutorial(
            link = stringProvider.getSelfEmploymentLink()
        )
    }

    override fun routMyTax() {
        router.routMyTax()
    }

    override fun routSupport() {
        router.routSupportBottomNav()
    }

    override fun getAnalyticsParameters(): Map<String, String> {
        // User data is read from storage on every call, not cached here.
        val id = storage.getUserData().id

        // Produces a single-entry map: for example, an id of 42 yields the executor-id tag mapped
        // to "42".
        return mapOf(ParameterType.ExecutorId.tag to id.toString())
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link = link)
    }
}
