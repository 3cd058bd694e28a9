package com.seldevex.dap.mobile.feature.launch.domain.entity

/**
 * Sealed result of ILaunchInteractor's configuration and force-update check.
 */
sealed class CheckConfigurationAndForceUpdateState
