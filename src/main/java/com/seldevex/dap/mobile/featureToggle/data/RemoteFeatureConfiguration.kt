/*
 * Holds remotely enabled feature keys in one process-wide, thread-safe copy-on-write set and
 * checks a toggle's key against it.
 */
package com.seldevex.dap.mobile.featureToggle.data

import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureToggle
import java.util.concurrent.CopyOnWriteArraySet

object RemoteFeatureConfiguration {
    private val storage = CopyOnWriteArraySet<String>()


    fun checkFeatureEnabled(featureToggle: FeatureToggle): Boolean {
        return storage.contains(featureToggle.key)
    }

    /**
     * Adds before retaining, so keys in both sets stay visible to concurrent readers.
     */
    fun updateFeatures(types: Set<String>) {
        storage.addAll(types)
        storage.retainAll(types)
    }

    val features: Set<String>
        get() = storage
}
