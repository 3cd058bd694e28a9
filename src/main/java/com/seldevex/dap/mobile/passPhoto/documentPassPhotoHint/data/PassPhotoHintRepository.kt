/*
 * Supplies the concrete repository for the pass-photo hint flow, taking a coroutine context and a
 * profile controller by constructor injection; the class body declares no members of its own.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.data

import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRepository
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class PassPhotoHintRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val profileController: IProfileController
) : IPassPhotoHintRepository {

}
