package com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.entity

import com.smartengines.common.Image
import com.smartengines.id.IdResult

/**
 * Модель данных распознавания паспорта и последнего кадра.
 *
 * @param idResult результат распознавания.
 * @param image Фото с камеры.
 * @param acceptedFieldCount количество полей, которые прошли по уровню достоверности.
 * */
data class RecognizedResultWithImage(
    val idResult: IdResult?,
    val image: Image,
    private var acceptedFieldCount: Int = 0,
)
