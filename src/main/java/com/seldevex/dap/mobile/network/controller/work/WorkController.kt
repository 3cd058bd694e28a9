/*
 * Worker job operations (accepting, starting, ending, cancelling and protesting work, hours,
 * ratings, QR task start and stop, photos, region lookup) are exposed as suspend functions. Each
 * one forwards its arguments unchanged to the injected IWorkInteractor and returns that call's
 * result as is. No method adds state, validation, mapping or error handling, so retries, threading
 * and failure behaviour all come from the interactor. Every call except uploadPhoto takes a uuid
 * as its first argument.
 */
package com.seldevex.dap.mobile.network.controller.work

import com.seldevex.dap.mobile.network.controller.work.entity.PhotosNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeInfoNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeScanNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.StartStopTaskByQrEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkEntity
import com.seldevex.dap.mobile.network.controller.workRegion.entity.CityGroupNetworkEntity
import com.seldevex.dap.mobile.network.entity.NetworkAdjustJobData
import com.seldevex.dap.mobile.network.entity.NetworkComment
import com.seldevex.dap.mobile.network.entity.NetworkRatingRequest
import com.seldevex.dap.mobile.network.entity.address.NetworkAddressItem
import com.seldevex.dap.mobile.network.entity.work.NetworkCancelWorkReason
import com.seldevex.dap.mobile.network.entity.work.NetworkContinueWork
import com.seldevex.dap.mobile.network.entity.work.NetworkQRCodeData

import java.time.ZonedDateTime
import java.util.ArrayList

import okhttp3.MultipartBody
import javax.inject.Inject

class WorkController @Inject constructor(
    private val interactor: IWorkInteractor,
) : IWorkController {

    override suspend fun acceptWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity =
        interactor.acceptWork(uuid, workActivityId)

    override suspend fun adjustHours(
        uuid: String,
        id: Int,
        data: NetworkAdjustJobData,
    ): SimpleWorkerNetworkEntity = interactor.adjustHours(uuid, id, data)

    override suspend fun cancelWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity =
        interactor.cancelWork(uuid, workActivityId)

    override suspend fun checkRating(uuid: String, id: Int): SimpleWorkerNetworkEntity =
        interactor.checkRating(uuid, id)
    override suspend fun confirmHours(uuid: String, id: Int): SimpleWorkerNetworkEntity =
        interactor.confirmHours(uuid, id)

    override suspend fun continueWork(
        uuid: String,
        workActivityId: Int,
        request: NetworkContinueWork,
    ): SimpleWorkerNetworkEntity =
        interactor.continueWork(uuid, workActivityId, request)


    /**
     * This overload reports the end time and position. Latitude and longitude stay strings and are
     * not parsed or range-checked here, so a malformed coordinate reaches the interactor
     * unchanged.
     */
    override suspend fun endWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String,
    ): SimpleWorkerNetworkEntity =
        interactor.endWork(uuid, workActivityId, dateTime, latitude, longitude)

    /**
     * This overload passes only the ids, and the interactor decides what stands in for the time
     * and position.
     */
    override suspend fun endWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity =
        interactor.endWork(uuid, workActivityId)

    override suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityNetworkEntity =
        interactor.getActivityById(uuid, activityId)

    /**
     * It takes the same parameters and returns the same type as getActivityById, and only the
     * interactor method called differs.
     */
    override suspend fun getActivityByIdV2(
        uuid: String,
        activityId: Int,
    ): WorkerActivityNetworkEntity = interactor.getActivityByIdV2(uuid, activityId)
    override suspend fun getImages(uuid: String, workActivityId: Int): PhotosNetworkEntity =
        interactor.getImages(uuid, workActivityId)
    override suspend fun getJobById(uuid: String, activityId: Int): WorkerJobNetworkEntity =
        interactor.getJobById(uuid, activityId)

    override suspend fun getNearestActivityV2(uuid: String): WorkerActivityNetworkEntity =
        interactor.getNearestActivityV2(uuid)

    /**
     * The sealed result must be matched on both branches: the error holds only a message, and the
     * success holds the executor info.
     */
    override suspend fun getQrCodeInfo(
        uuid: String,
        uuidQr: String,
        code: String,
    ): QRCodeInfoNetworkEntity = interactor.getQrCodeInfo(uuid, uuidQr, code)

    override suspend fun getRegionBySuggestItem(
        uuid: String,
        request: NetworkAddressItem,
    ): CityGroupNetworkEntity = interactor.getRegionBySuggestItem(uuid, request)

    override suspend fun protestWork(
        uuid: String,
        id: Int,
        comment: NetworkComment,
    ): SimpleWorkerNetworkEntity = interactor.protestWork(uuid, id, comment)

    override suspend fun rateCompany(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest,
    ): SimpleWorkerNetworkEntity = interactor.rateCompany(uuid, id, request)
    /**
     * It takes the same arguments as rateCompany but returns the sealed RateClientNetworkEntity,
     * so a failure can come back as a value with a message.
     */
    override suspend fun rateCompanyV2(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest,
    ): RateClientNetworkEntity = interactor.rateCompanyV2(uuid, id, request)

    override suspend fun rateWorker(
        uuid: String, request: NetworkRatingRequest,
    ): SimpleWorkerNetworkEntity = interactor.rateWorker(uuid, request)

    /**
     * The id here is a Long, while the other work ids are Int.
     */
    override suspend fun sendQRData(
        uuid: String,
        id: Long,
        request: NetworkQRCodeData,
    ): QRCodeScanNetworkEntity = interactor.sendQRData(uuid, id, request)

    override suspend fun sendWorkCancelReason(
        uuid: String, request: NetworkCancelWorkReason,
    ): SimpleWorkerNetworkEntity = interactor.sendWorkCancelReason(uuid, request)

    /**
     * dateTime is a plain string, unlike the ZonedDateTime taken by startWork and endWork, so this
     * layer imposes no format on it.
     */
    override suspend fun startTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        dateTime: String,
        directorId: Int,
    ): StartStopTaskByQrEntity = interactor.startTaskByQr(uuid, uuidQr, code, dateTime, directorId)

    /**
     * lunchMinutes may be null and is passed on as null rather than defaulted to zero. comment is
     * non-null, so callers must supply at least an empty string.
     */
    override suspend fun stopTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        startDateTime: String,
        dateTime: String,
        lunchMinutes: Int?,
        directorId: Int,
        comment: String,
    ): StartStopTaskByQrEntity = interactor.stopTaskByQr(uuid, uuidQr, code, startDateTime, dateTime, lunchMinutes, directorId, comment)

    override suspend fun startWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String,
    ): SimpleWorkerNetworkEntity =
        interactor.startWork(uuid, workActivityId, dateTime, latitude, longitude)
    override suspend fun startWork(uuid: String, workActivityId: Int): SimpleWorkerNetworkEntity =
        interactor.startWork(uuid, workActivityId)
    /**
     * Alone among these calls it takes no uuid. The same ArrayList of multipart parts is handed to
     * the interactor along with the dataMetaInfo string.
     */
    override suspend fun uploadPhoto(
        workflowId: Int,
        step: Int,
        fileData: ArrayList<MultipartBody.Part>,
        dataMetaInfo: String,
    ): SimpleWorkerNetworkEntity =
        interactor.uploadPhoto(workflowId, step, fileData, dataMetaInfo)
}
