/*
 * Declares the suspend network calls behind a worker's activity lifecycle: looking up activities
 * and jobs, accepting, cancelling, starting, ending and continuing work, confirming or adjusting
 * hours, photos, ratings, protests, region lookup and QR-code task start and stop. Each method is
 * suspend, so it can only be called from a coroutine or another suspend function. Each result is a
 * typed network entity that callers inspect. A uuid string leads every parameter list except
 * uploadPhoto's, which is keyed by workflowId and step.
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

interface IWorkController {
    /**
     * Same parameters and result type as getActivityById further down; at this interface the two
     * differ only in name.
     */
    suspend fun getActivityByIdV2(
        uuid: String,
        activityId: Int,
    ): WorkerActivityNetworkEntity

    suspend fun acceptWork(
        uuid: String,
        workActivityId: Int,
    ): SimpleWorkerNetworkEntity

    suspend fun cancelWork(
        uuid: String,
        workActivityId: Int,
    ): SimpleWorkerNetworkEntity

    /**
     * Unlike cancelWork, this takes no workActivityId parameter, only the uuid and a
     * NetworkCancelWorkReason request.
     */
    suspend fun sendWorkCancelReason(
        uuid: String,
        request: NetworkCancelWorkReason,
    ): SimpleWorkerNetworkEntity

    suspend fun startWork(
        uuid: String,
        workActivityId: Int,
    ): SimpleWorkerNetworkEntity

    /**
     * Overload of startWork that also takes a ZonedDateTime and a latitude and longitude given as
     * strings; the two-argument form carries neither time nor position.
     */
    suspend fun startWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String,
    ): SimpleWorkerNetworkEntity

    suspend fun endWork(
        uuid: String,
        workActivityId: Int,
    ): SimpleWorkerNetworkEntity

    /**
     * endWork overload with the same extra time and position arguments as the second startWork.
     */
    suspend fun endWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String,
    ): SimpleWorkerNetworkEntity

    suspend fun continueWork(
        uuid: String,
        workActivityId: Int,
        request: NetworkContinueWork,
    ): SimpleWorkerNetworkEntity

    suspend fun confirmHours(
        uuid: String,
        id: Int,
    ): SimpleWorkerNetworkEntity

    /**
     * The only method here with no uuid; files come as a list of multipart parts, and dataMetaInfo
     * is a separate plain string beside them.
     */
    suspend fun uploadPhoto(
        workflowId: Int,
        step: Int,
        fileData: ArrayList<MultipartBody.Part>,
        dataMetaInfo: String,
    ): SimpleWorkerNetworkEntity

    suspend fun getImages(
        uuid: String,
        workActivityId: Int,
    ): PhotosNetworkEntity

    suspend fun adjustHours(
        uuid: String,
        id: Int,
        data: NetworkAdjustJobData,
    ): SimpleWorkerNetworkEntity

    suspend fun rateCompany(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest,
    ): SimpleWorkerNetworkEntity

    /**
     * Takes the same arguments as rateCompany but returns RateClientNetworkEntity rather than
     * SimpleWorkerNetworkEntity.
     */
    suspend fun rateCompanyV2(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest
    ): RateClientNetworkEntity

    /**
     * Has no id parameter, unlike both rateCompany variants.
     */
    suspend fun rateWorker(
        uuid: String,
        request: NetworkRatingRequest,
    ): SimpleWorkerNetworkEntity

    suspend fun checkRating(
        uuid: String,
        id: Int
    ): SimpleWorkerNetworkEntity

    suspend fun protestWork(
        uuid: String,
        id: Int,
        comment: NetworkComment
    ): SimpleWorkerNetworkEntity

    suspend fun getActivityById(
        uuid: String,
        activityId: Int
    ): WorkerActivityNetworkEntity

    suspend fun getRegionBySuggestItem(
        uuid: String,
        request: NetworkAddressItem
    ): CityGroupNetworkEntity

    /**
     * The uuid, uuidQr and code triple here also opens the parameter lists of startTaskByQr and
     * stopTaskByQr.
     */
    suspend fun getQrCodeInfo(
        uuid: String,
        uuidQr: String,
        code: String,
    ): QRCodeInfoNetworkEntity

    /**
     * The id is a Long, while every other id in this interface is an Int.
     */
    suspend fun sendQRData(
        uuid: String,
        id: Long,
        request: NetworkQRCodeData
    ): QRCodeScanNetworkEntity

    suspend fun getNearestActivityV2(
        uuid: String
    ): WorkerActivityNetworkEntity

    suspend fun getJobById(
        uuid: String,
        activityId: Int
    ): WorkerJobNetworkEntity

    /**
     * Times are strings here, unlike the ZonedDateTime of startWork and endWork, so the caller
     * formats them.
     */
    suspend fun startTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        dateTime: String,
        directorId: Int
    ): StartStopTaskByQrEntity

    /**
     * Needs both the start and the stop time; lunchMinutes is the only nullable parameter in the
     * interface.
     */
    suspend fun stopTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        startDateTime: String,
        dateTime: String,
        lunchMinutes: Int?,
        directorId: Int,
        comment: String
    ): StartStopTaskByQrEntity
}
