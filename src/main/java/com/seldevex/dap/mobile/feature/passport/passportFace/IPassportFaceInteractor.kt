package com.seldevex.dap.mobile.feature.passport.passportFace

import android.net.Uri

/**
 * Интерфейс Интерактора страницы "Фото с паспортом"
 */
interface IPassportFaceInteractor {
    /**
     * Перейти на нижнее меню
     */
    fun goToMain()

    /**
     * Перейти на страницу подписи
     */
    fun goToSignature()

    /**
     * Сохранить изображение
     */
    suspend fun saveImage(uri: Uri, key: String)

    /**
     * Удалить изображение
     */
    suspend fun deleteImage(uri: Uri, key: String)
}
