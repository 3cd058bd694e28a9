package com.seldevex.dap.mobile.feature.passport.passportFace

/**
 * Интерфейс роутера страницы "Фото с паспортом"
 */
interface IPassportFaceRouter {
    /**
     * Перейти на страницу подписи
     */
    fun routSignature()

    /**
     * Открыть нижнее меню
     */
    fun routMainBottomNav()
}
