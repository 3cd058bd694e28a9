package com.seldevex.dap.mobile.feature.launch.domain.entity

/**
 * Sealed base type for the result of checking the user at launch.
 */
sealed class CheckUserState
