/*
 * Contract for asking whether a toggle is on and replacing remote keys.
 */
package com.seldevex.dap.mobile.featureToggle

import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureToggle

interface IFeatureToggleInteractor {

    fun checkFeatureEnabled(type: FeatureToggle): Boolean

    fun updateRemoteFeatures(types: List<String>)
}
