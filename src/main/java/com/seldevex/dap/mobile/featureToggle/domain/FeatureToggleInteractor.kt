/*
 * Decides whether a toggle is on by combining a static key set, a remote key set and the toggle's
 * minimum-version check. Remote keys arrive through updateRemoteFeatures or, while the remote set
 * is empty, from the stored configuration, which is loaded by blocking the caller on the injected
 * coroutine context.
 */
package com.seldevex.dap.mobile.featureToggle.domain

import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.data.RemoteFeatureConfiguration
import com.seldevex.dap.mobile.featureToggle.data.StaticFeatureConfiguration
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureToggle
import com.seldevex.dap.mobile.featureToggle.utils.featureEnabledByVersion
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

internal class FeatureToggleInteractor @Inject constructor(
    private val staticConfiguration: StaticFeatureConfiguration,
    private val remoteConfiguration: RemoteFeatureConfiguration,
    private val storageManager: StorageManager,
    private val coroutinesContext: CoroutineContext
) : IFeatureToggleInteractor {

    private fun resetFeatures() {
        runBlocking(coroutinesContext) {
            remoteConfiguration.updateFeatures(storageManager.getConfiguration()?.features.orEmpty().toSet())
        }
    }

    override fun checkFeatureEnabled(type: FeatureToggle): Boolean {
        // An empty set reloads on every check until storage yields keys; a null configuration or
        // feature list reloads as empty.
        if (remoteConfiguration.features.isEmpty()) {
            resetFeatures()
        }
        return (staticConfiguration.checkFeatureEnabled(type) ||
                remoteConfiguration.checkFeatureEnabled(type)) &&
                type.minVersion.featureEnabledByVersion()
    }

    override fun updateRemoteFeatures(types: List<String>) {
        // Duplicates collapse, and the remote set becomes exactly these keys.
        remoteConfiguration.updateFeatures(types.toSet())
    }
}
