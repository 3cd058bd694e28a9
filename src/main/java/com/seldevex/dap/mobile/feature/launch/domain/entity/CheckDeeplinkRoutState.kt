package com.seldevex.dap.mobile.feature.launch.domain.entity

/**
 * Sealed result of ILaunchInteractor.checkAuth, covering success and several failure kinds.
 */
sealed class CheckDeeplinkRoutState
