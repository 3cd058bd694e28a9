/*
 * Sealed base for the outcomes a director code verification can return.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity

sealed class DirectorCodeVerifyState
