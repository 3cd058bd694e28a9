/*
 * Failed code verification, carrying the error text as message.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity

data class DirectorCodeError(val message: String) : DirectorCodeVerifyState()
