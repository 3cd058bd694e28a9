/*
 * Injectable implementation of IDeeplinkOnboardingInteractor that keeps the feature toggle,
 * storage and push dependencies as private fields. It adds no methods, because the interface
 * declares none.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.domain

import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DeeplinkOnboardingInteractor @Inject constructor(
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
    private val pushManager: PushManager,
    ) : IDeeplinkOnboardingInteractor {}
