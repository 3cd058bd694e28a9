/*
 * Returned when the login controller reports success verifying the director code.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity

data object DirectorCodeVerifySuccess : DirectorCodeVerifyState()
