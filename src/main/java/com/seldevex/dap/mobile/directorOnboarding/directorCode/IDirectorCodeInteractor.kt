/*
 * Contract for the director code step: saveCode returns immediately, while verifyCode suspends and
 * returns a DirectorCodeVerifyState.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode

import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeVerifyState

interface IDirectorCodeInteractor {

    fun saveCode(code: String)

    suspend fun verifyCode(code: String): DirectorCodeVerifyState

}
