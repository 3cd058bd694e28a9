/*
 * Exposes director-code actions to the presentation layer. Saving delegates to StorageManager, and
 * verification wraps the raw string in NetworkDirectorCodeData, passes it to the repository and
 * returns the resulting state unchanged.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.domain

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeInteractor
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeRepository
import com.seldevex.dap.mobile.directorOnboarding.directorCode.domain.entity.DirectorCodeVerifyState
import com.seldevex.dap.mobile.network.entity.NetworkDirectorCodeData
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DirectorCodeInteractor @Inject constructor(
    private val repository: IDirectorCodeRepository,
    private val storageManager: StorageManager
) : IDirectorCodeInteractor {

    /**
     * Stores the code exactly as given, with no check or prior verification here.
     */
    override fun saveCode(code: String) {
        storageManager.saveDirectorCode(code)
    }

    override suspend fun verifyCode(code: String): DirectorCodeVerifyState {
        return repository.verifyCode(NetworkDirectorCodeData(code))
    }

}
