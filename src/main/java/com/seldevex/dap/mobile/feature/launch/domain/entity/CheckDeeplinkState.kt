package com.seldevex.dap.mobile.feature.launch.domain.entity

/**
 * Sealed result of a deeplink check, with success, empty and error cases.
 */
sealed class CheckDeeplinkState
