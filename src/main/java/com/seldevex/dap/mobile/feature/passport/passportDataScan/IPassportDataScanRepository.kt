package com.seldevex.dap.mobile.feature.passport.passportDataScan

import com.smartengines.common.Image
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData

/**
 * Persists passport data through storage and holds one last scanned frame. getLastFrame is
 * nullable, so callers must handle there being no frame.
 */
interface IPassportDataScanRepository {

    /**
     * Метод сохранения в менеджер.
     * */
    suspend fun savePassportData(data : PassportData)

    /**
     * Сохранение последнего отсканированного фото как Image.
     * */
    suspend fun saveLastFrame(lastFrame: Image)

    /**
     * Очищаем кэш для последнего отсканированного фото.
     * */
    suspend fun clearLastFrameCache()

    /**
     * Получаем последнее отсканированное фото.
     * */
    suspend fun getLastFrame(): Image?
}
