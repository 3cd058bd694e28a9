/*
 * Loads the environment list through the configuration controller and turns the network result
 * into domain entities. The controller call runs on the injected coroutine context. An error keeps
 * only its message, and a success has each network item copied field by field into an
 * EnvironmentItem, in the same order.
 */
package com.seldevex.dap.mobile.developerview.data

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsEntity
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsError
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsSuccess
import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewRepository
import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationController
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkError
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkEnvironmentItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class DeveloperViewRepository @Inject constructor(
    private val controller: IConfigurationController,
    private val coroutineContext: CoroutineContext
) : IDeveloperViewRepository {

    private fun List<NetworkEnvironmentItem>.mapItems() = map { item -> item.mapNetworkItem() }

    /**
     * withContext moves the controller call onto the injected context. The when has no else
     * branch, so it compiles only while these two result types cover every case the controller can
     * return.
     */
    override suspend fun getEnvironments(): EnvironmentsEntity = withContext(coroutineContext) {
        return@withContext when (val result = controller.getEnvironments()) {
            is EnvironmentsNetworkError -> EnvironmentsError(result.message)
            is EnvironmentsNetworkSuccess -> EnvironmentsSuccess(result.environments.mapItems())
        }
    }

    /**
     * Copies the five fields unchanged and adds no checks or defaults, so any blank or odd values
     * reach the domain as they are.
     */
    private fun NetworkEnvironmentItem.mapNetworkItem() = EnvironmentItem(
        name = name,
        dap = dap,
        sdr = sdr,
        payment = payment,
        docs = docs
    )

}
