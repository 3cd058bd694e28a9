/*
 * Implements the hint interactor contract, taking the hint repository, an images repository, a
 * multipart repository and the storage manager by constructor injection. The view model sees it
 * only as IPassPhotoHintInteractor, so anything added here must also be declared on that interface
 * to be reachable.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain

import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRepository
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class PassPhotoHintInteractor @Inject constructor(
    private val repository: IPassPhotoHintRepository,
    private val imagesRepository: IImagesRepository,
    private val multipartRepository: IMultipartRepository,
    private val storageManager: StorageManager
) : IPassPhotoHintInteractor {

    companion object
}
