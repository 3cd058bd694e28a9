/*
 * Holds one RecognizedFieldInfo for each recognized passport field, plus page2 and page3, and
 * decides from them whether the scan counts as successful. isRecognizedSuccess is recomputed on
 * every read from the fields' isAccepted flags.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.entity

import com.seldevex.dap.mobile.feature.documentRecognition.model.RecognizedFieldInfo

data class PassportRecognizedData(
    val authority: RecognizedFieldInfo,
    val authorityCode: RecognizedFieldInfo,
    val birthdate: RecognizedFieldInfo,
    val birthplace: RecognizedFieldInfo,
    val fullMrz: RecognizedFieldInfo,
    val gender: RecognizedFieldInfo,
    val issueDate: RecognizedFieldInfo,
    val name: RecognizedFieldInfo,
    val number: RecognizedFieldInfo,
    val patronymic: RecognizedFieldInfo,
    val series: RecognizedFieldInfo,
    val surname: RecognizedFieldInfo,
    val page2: RecognizedFieldInfo,
    val page3: RecognizedFieldInfo,
) {

    /**
     * Возвращаем true, если распознано не меньше 50 % полей
     * */
    val isRecognizedSuccess: Boolean
        get() {
            // page2 and page3 are left out, so the share is taken over these 12 fields only.
            val fields = listOf(
                authority,
                authorityCode,
                birthdate,
                birthplace,
                fullMrz,
                gender,
                issueDate,
                name,
                number,
                patronymic,
                series,
                surname,
            )

            val accepted99PercentFields = fields.count { it.isAccepted }

            val result = (accepted99PercentFields.toDouble() / fields.size)

            // The threshold is inclusive: 6 accepted out of 12 gives 0.5 and passes, while 5 gives
            // about 0.42 and fails.
            return result >= 0.5
        }

    companion object
}
