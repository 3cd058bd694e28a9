package com.seldevex.dap.mobile.feature.passport.passportFace.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R

/**
 * Провайдер строк для диалоговых окон страницы "Фото с паспортом"
 */
class PassportFaceStringProvider @Inject constructor(
    private val context: Context
) {
    /**
     * Текст диалогового окна отмены
     */
    fun cancelTitle(): String =
        context.getString(R.string.fragment_passport_face_later_dialog_description)

    /**
     * Текст кнопки отмены
     */
    fun cancelButton(): String =
        context.getString(R.string.fragment_passport_face_cancel)

    /**
     * Текст кнопки подтверждения
     */
    fun okButton(): String = context.getString(R.string.fragment_passport_face_ok)
}
