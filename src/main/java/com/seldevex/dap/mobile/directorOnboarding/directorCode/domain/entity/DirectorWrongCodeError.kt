/*
 * Returned when verification fails with an HTTP NotFound error.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity

data object DirectorWrongCodeError : DirectorCodeVerifyState()
