package com.seldevex.dap.mobile.network.controller.work

import com.seldevex.dap.mobile.network.controller.work.entity.PhotosNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.PhotosNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.PhotosNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeInfoNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeScanNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.StartStopTaskByQrEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkSuccess
import com.seldevex.dap.mobile.network.controller.workRegion.entity.CityGroupNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkAdjustJobData
import com.seldevex.dap.mobile.network.entity.NetworkCityGroup
import com.seldevex.dap.mobile.network.entity.NetworkComment
import com.seldevex.dap.mobile.network.entity.NetworkQRCodeScanData
import com.seldevex.dap.mobile.network.entity.NetworkRatingRequest
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.address.NetworkAddressItem
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorData
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorInfo
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkStartStopTaskByQrBody
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended
import com.seldevex.dap.mobile.network.entity.work.NetworkCancelWorkReason
import com.seldevex.dap.mobile.network.entity.work.NetworkContinueWork
import com.seldevex.dap.mobile.network.entity.work.NetworkQRCodeData
import com.seldevex.dap.mobile.network.entity.work.NetworkRateClientData
import com.seldevex.dap.mobile.network.entity.work.NetworkWorkDate
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import java.time.ZonedDateTime

import okhttp3.MultipartBody

import retrofit2.Response
import javax.inject.Inject

class WorkInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IWorkNetworkRepository
) : IWorkInteractor {

    override suspend fun acceptWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.acceptWork(uuid.ifEmpty { null }, workActivityId) }
    }

    override suspend fun cancelWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.cancelWork(uuid.ifEmpty { null }, workActivityId) }
    }

    override suspend fun checkRating(uuid: String, id: Int): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.checkRating(uuid.ifEmpty { null }, id) }
    }

    override suspend fun confirmHours(uuid: String, id: Int): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.confirmHours(uuid.ifEmpty { null }, id) }
    }

    override suspend fun continueWork(
        uuid: String,
        workActivityId: Int,
        request: NetworkContinueWork
    ): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.continueWork(uuid.ifEmpty { null }, workActivityId, request) }
    }

    override suspend fun endWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.endWork(uuid.ifEmpty { null }, workActivityId) }
    }

    override suspend fun getActivityById(
        uuid: String,
        activityId: Int
    ): WorkerActivityNetworkEntity {
        return activityRequest { repository.getActivityById(uuid.ifEmpty { null }, activityId) }
    }

    override suspend fun getActivityByIdV2(
        uuid: String,
        activityId: Int
    ): WorkerActivityNetworkEntity {
        return activityRequest { repository.getActivityByIdV2(uuid.ifEmpty { null }, activityId) }
    }

    override suspend fun getImages(uuid: String, workActivityId: Int): PhotosNetworkEntity {
        return try {
            val response = repository.getImages(uuid.ifEmpty { null }, workActivityId)
            if (response.isSuccessful) {
                PhotosNetworkSuccess(response.body() ?: emptyList())
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                PhotosNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            PhotosNetworkError(error.type, error.errorMessage)
        }
    }

    override suspend fun getJobById(uuid: String, activityId: Int): WorkerJobNetworkEntity {
        return try {
            val response = repository.getJobId(uuid, activityId)
            if (response.isSuccessful) {
                WorkerJobNetworkSuccess(response.body() ?: NetworkJobExtended())
            } else {
                WorkerJobNetworkError
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            WorkerJobNetworkError
        }
    }

    override suspend fun getNearestActivityV2(uuid: String): WorkerActivityNetworkEntity {
        return activityRequest { repository.getNearestActivityV2(uuid) }
    }

    override suspend fun getQrCodeInfo(
        uuid: String,
        uuidQr: String,
        code: String
    ): QRCodeInfoNetworkEntity {
        return try {
            val requestData = NetworkQrCodeExecutorData(uuidQr, code)
            val response = repository.getQrCodeInfo(uuid.ifEmpty { null }, requestData)
            if (response.isSuccessful) {
                QRCodeInfoNetworkEntity.QRCodeScanNetworkSuccess(
                    response.body() ?: NetworkQrCodeExecutorInfo()
                )
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError(error.errorMessage)
        }
    }

    override suspend fun adjustHours(
        uuid: String,
        id: Int,
        data: NetworkAdjustJobData
    ): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.adjustHours(uuid.ifEmpty { null }, id, data) }
    }

    override suspend fun rateCompanyV2(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest
    ): RateClientNetworkEntity {
        return try {
            val response = repository.rateCompanyV2(uuid.ifEmpty { null }, id, request)
            if (response.isSuccessful) {
                RateClientNetworkSuccess(response.body() ?: NetworkRateClientData())
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                val error = errorFactory.getNetworkError(errorBody, response.code())
                RateClientNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            RateClientNetworkError(error.errorMessage)
        }
    }

    override suspend fun protestWork(
        uuid: String,
        id: Int,
        comment: NetworkComment
    ): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.protestWork(uuid.ifEmpty { null }, id, comment) }
    }

    override suspend fun rateCompany(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest
    ): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.rateCompany(uuid.ifEmpty { null }, id, request) }
    }

    override suspend fun rateWorker(
        uuid: String,
        request: NetworkRatingRequest
    ): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.rateWorker(uuid.ifEmpty { null }, request) }
    }

    override suspend fun sendQRData(
        uuid: String,
        id: Long,
        request: NetworkQRCodeData
    ): QRCodeScanNetworkEntity {
        return try {
            val response = repository.sendQRData(uuid.ifEmpty { null }, id, request)
            if (response.isSuccessful) {
                val body = response.body() ?: NetworkQRCodeScanData()
                if (body.isSuccess) {
                    QRCodeScanNetworkEntity.QRCodeScanNetworkSuccess(
                        body.title.orEmpty(),
                        body.message.orEmpty()
                    )
                } else {
                    QRCodeScanNetworkEntity.QRCodeScanNetworkMainError(
                        body.title.orEmpty(),
                        body.message.orEmpty()
                    )
                }
            } else {
                QRCodeScanNetworkEntity.QRCodeScanNetworkServerError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            QRCodeScanNetworkEntity.QRCodeScanNetworkServerError
        }
    }

    override suspend fun sendWorkCancelReason(
        uuid: String,
        request: NetworkCancelWorkReason
    ): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.sendWorkCancelReason(uuid.ifEmpty { null }, request) }
    }

    override suspend fun startTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        dateTime: String,
        directorId: Int
    ): StartStopTaskByQrEntity {
        return startStopTaskRequest {
            repository.startTaskByQr(
                uuid.ifEmpty { null },
                NetworkStartStopTaskByQrBody(uuidQr, code, dateTime = dateTime, directorId = directorId)
            )
        }
    }

    override suspend fun startWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity {
        return simpleRequest { repository.startWork(uuid.ifEmpty { null }, workActivityId) }
    }

    override suspend fun stopTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        startDateTime: String,
        dateTime: String,
        lunchMinutes: Int?,
        directorId: Int,
        comment: String
    ): StartStopTaskByQrEntity {
        return startStopTaskRequest {
            repository.stopTaskByQr(
                uuid.ifEmpty { null },
                NetworkStartStopTaskByQrBody(
                    uuidQr,
                    code,
                    startDateTime,
                    dateTime,
                    lunchMinutes,
                    directorId,
                    comment
                )
            )
        }
    }

    override suspend fun uploadPhoto(
        workflowId: Int,
        step: Int,
        fileData: ArrayList<MultipartBody.Part>,
        dataMetaInfo: String
    ): SimpleWorkerNetworkEntity {
        return simpleRequest {
            repository.uploadPhoto(
                workflowId,
                step,
                fileData,
                dataMetaInfo
            ).execute()
        }
    }

    override suspend fun getRegionBySuggestItem(
        uuid: String,
        request: NetworkAddressItem
    ): CityGroupNetworkEntity {
        return regionRequest { repository.getRegionBySuggestItem(uuid, request) }
    }

    override suspend fun endWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String
    ): SimpleWorkerNetworkEntity {
        return simpleRequest {
            repository.endWork(
                uuid.ifEmpty { null },
                latitude,
                longitude,
                workActivityId,
                NetworkWorkDate(dateTime)
            )
        }
    }

    override suspend fun startWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String
    ): SimpleWorkerNetworkEntity {
        return simpleRequest {
            repository.startWork(
                uuid.ifEmpty { null },
                latitude,
                longitude,
                workActivityId,
                NetworkWorkDate(dateTime)
            )
        }
    }


    private suspend inline fun activityRequest(
        crossinline block: suspend () -> Response<NetworkWorkItem>
    ): WorkerActivityNetworkEntity {
        return try {
            val response = block()
            if (response.isSuccessful) {
                WorkerActivityNetworkSuccess(response.body() ?: NetworkWorkItem())
            } else {
                val errorBody = response.errorBody()?.string().orEmpty()
                val error = errorFactory.getNetworkError(errorBody, response.code())
                WorkerActivityNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            WorkerActivityNetworkError(error.type, error.errorMessage)
        }
    }

    private suspend inline fun regionRequest(
        crossinline block: suspend () -> Response<NetworkCityGroup>
    ): CityGroupNetworkEntity {
        return try {
            val response = block()
            if (response.isSuccessful) {
                CityGroupNetworkEntity.CityGroupNetworkSuccess(response.body() ?: NetworkCityGroup())
            } else {
                val errorBody = response.errorBody()?.string().orEmpty()
                val error = errorFactory.getNetworkError(errorBody, response.code())
                CityGroupNetworkEntity.CityGroupNetworkError(error.errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            CityGroupNetworkEntity.CityGroupNetworkError(error.errorMessage)
        }
    }

    private suspend inline fun simpleRequest(
        crossinline block: suspend () -> Response<NetworkSimpleData>
    ): SimpleWorkerNetworkEntity {
        return try {
            val response = block()
            if (response.isSuccessful) {
                SimpleWorkerNetworkSuccess
            } else {
                val errorBody = response.errorBody()?.string().orEmpty()
                val error = errorFactory.getNetworkError(errorBody, response.code())
                SimpleWorkerNetworkError(error.type, error.errorMessage)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val error = errorFactory.getNetworkError(e)
            SimpleWorkerNetworkError(error.type, error.errorMessage)
        }
    }

    private suspend inline fun startStopTaskRequest(
        crossinline block: suspend () -> Response<String>
    ): StartStopTaskByQrEntity {
        return try {
            val response = block()
            if (response.isSuccessful) {
                StartStopTaskByQrEntity.StartStopTaskByQrEntitySuccess
            } else {
                val errorBody = response.errorBody()?.string().orEmpty()
                val error = errorFactory.getNetworkError(errorBody, response.code())
                StartStopTaskByQrEntity.StartStopTaskByQrEntityError(error.errorMessage)
            }
        } catch (e: Exception) {
            val error = errorFactory.getNetworkError(e)
            StartStopTaskByQrEntity.StartStopTaskByQrEntityError(error.errorMessage)
        }
    }
}
