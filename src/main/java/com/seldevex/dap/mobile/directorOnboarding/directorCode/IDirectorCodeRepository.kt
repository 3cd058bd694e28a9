/*
 * Data-layer contract that suspends while checking a code wrapped in NetworkDirectorCodeData,
 * returning the domain DirectorCodeVerifyState.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode

import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeVerifyState
import com.seldevex.dap.mobile.network.entity.NetworkDirectorCodeData

interface IDirectorCodeRepository {

    suspend fun verifyCode(code: NetworkDirectorCodeData): DirectorCodeVerifyState
}
