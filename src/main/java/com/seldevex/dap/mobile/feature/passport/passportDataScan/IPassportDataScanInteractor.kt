package com.seldevex.dap.mobile.feature.passport.passportDataScan

import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.entity.PassportRecognizedData
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates.RecognizedDataState

/**
 * Contract for the passport scan screen: saving recognized fields, caching the last camera frame,
 * deleting passport photos and navigation. processData takes a nullable IdResult, so a missing
 * recognition result still yields a RecognizedDataState.
 */
interface IPassportDataScanInteractor {

    /**
     * Сохранение данных полученных после скана паспорта.
     * */
    suspend fun saveData(data: PassportRecognizedData)

    /**
     * Переход назад.
     * */
    fun routBack()

    /**
     * Удаляем данные фото паспорта.
     * */
    suspend fun deletePassportImages()

    /**
     * Распознавание и подготовка к сохранению данных распознавания.
     * */
    suspend fun processData(result: IdResult?): RecognizedDataState

    /**
     * Очищаем кэш для последнего отсканированного фото.
     * */
    suspend fun clearLastFrameCache()

    /**
     * Процесс когда не удалось распознать данные.
     * */
    suspend fun recognizedDataFailed()

    /**
     * Сохранение последнего отсканированного фото как Image.
     * */
    suspend fun saveLastFrame(lastFrame: Image)

    /**
     * Переход к описанию перед сканированием паспорта.
     * */
    fun routPassportRegistrationScanDescription()
}
