/*
 * Connects the passport photo screen to local image storage and to navigation. saveImage reads the
 * Uri into a bitmap through the repository and stores it under the key. deleteImage passes both
 * arguments to the repository, and the navigation methods call the router. The class keeps no
 * state of its own.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.domain

import javax.inject.Inject

import android.net.Uri
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceInteractor
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceRouter

/**
 * Интерактор страницы "Фото с паспортом"
 */
class PassportFaceInteractor @Inject constructor(
    private val router: IPassportFaceRouter,
    private val imagesRepository: IImagesRepository
) : IPassportFaceInteractor {
    override suspend fun saveImage(uri: Uri, key: String) {
        val bitmap = imagesRepository.getBitmap(uri)
        // If the Uri yields no bitmap, nothing is stored and the caller gets no signal of it.
        if (bitmap != null) {
            imagesRepository.saveImageBitmapLocal(bitmap, key)
        }
    }

    override suspend fun deleteImage(uri: Uri, key: String) {
        imagesRepository.deleteImageLocal(uri, key)
    }

    override fun goToMain() {
        router.routMainBottomNav()
    }

    override fun goToSignature() {
        router.routSignature()
    }
}
