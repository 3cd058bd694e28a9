/*
 * Mirrors IWorkController call for call, with the same names, parameter lists and result entities,
 * and every method is suspend. A caller holding this interface reaches the same work operations:
 * activity and job lookup, the accept, start, end, continue and cancel steps, hour confirmation
 * and adjustment, photos, ratings, protests, region lookup and QR task start and stop.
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

interface IWorkInteractor {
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

    suspend fun sendWorkCancelReason(
        uuid: String,
        request: NetworkCancelWorkReason,
    ): SimpleWorkerNetworkEntity

    /**
     * The two-argument startWork and endWork take no time or location; the overloads below add
     * both.
     */
    suspend fun startWork(
        uuid: String,
        workActivityId: Int,
    ): SimpleWorkerNetworkEntity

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

    suspend fun endWork(
        uuid: String,
        workActivityId: Int,
        dateTime: ZonedDateTime,
        latitude: String,
        longitude: String,
    ): SimpleWorkerNetworkEntity

    /**
     * Continuing needs a NetworkContinueWork body in addition to the activity id.
     */
    suspend fun continueWork(
        uuid: String,
        workActivityId: Int,
        request: NetworkContinueWork,
    ): SimpleWorkerNetworkEntity

    /**
     * confirmHours and adjustHours take a bare id; adjustHours adds a NetworkAdjustJobData body.
     */
    suspend fun confirmHours(
        uuid: String,
        id: Int,
    ): SimpleWorkerNetworkEntity

    suspend fun uploadPhoto(
        workflowId: Int,
        step: Int,
        fileData: ArrayList<MultipartBody.Part>,
        dataMetaInfo: String,
    ): SimpleWorkerNetworkEntity

    /**
     * Returns PhotosNetworkEntity, the only method with that result type.
     */
    suspend fun getImages(
        uuid: String,
        workActivityId: Int,
    ): PhotosNetworkEntity

    suspend fun adjustHours(
        uuid: String,
        id: Int,
        data: NetworkAdjustJobData
    ): SimpleWorkerNetworkEntity

    suspend fun rateCompany(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest,
    ): SimpleWorkerNetworkEntity

    suspend fun rateCompanyV2(
        uuid: String,
        id: Int,
        request: NetworkRatingRequest
    ): RateClientNetworkEntity

    suspend fun rateWorker(
        uuid: String,
        request: NetworkRatingRequest
    ): SimpleWorkerNetworkEntity

    /**
     * checkRating returns the generic SimpleWorkerNetworkEntity, not a rating-specific type.
     */
    suspend fun checkRating(
        uuid: String,
        id: Int
    ): SimpleWorkerNetworkEntity

    /**
     * The protest text is passed as a NetworkComment object rather than the plain comment string
     * used by stopTaskByQr.
     */
    suspend fun protestWork(
        uuid: String,
        id: Int,
        comment: NetworkComment
    ): SimpleWorkerNetworkEntity

    suspend fun getActivityById(
        uuid: String,
        activityId: Int
    ): WorkerActivityNetworkEntity

    /**
     * Takes a full NetworkAddressItem rather than an id and returns a CityGroupNetworkEntity from
     * the workRegion entity package.
     */
    suspend fun getRegionBySuggestItem(
        uuid: String,
        request: NetworkAddressItem
    ): CityGroupNetworkEntity

    suspend fun getQrCodeInfo(
        uuid: String,
        uuidQr: String,
        code: String
    ): QRCodeInfoNetworkEntity

    /**
     * sendQRData is the one call addressed by a Long id.
     */
    suspend fun sendQRData(
        uuid: String,
        id: Long,
        request: NetworkQRCodeData
    ): QRCodeScanNetworkEntity

    /**
     * Takes only the uuid; no activity id is given.
     */
    suspend fun getNearestActivityV2(
        uuid: String
    ): WorkerActivityNetworkEntity

    /**
     * Returns WorkerJobNetworkEntity, unlike the activity lookups that return
     * WorkerActivityNetworkEntity for the same kind of activityId.
     */
    suspend fun getJobById(
        uuid: String,
        activityId: Int
    ): WorkerJobNetworkEntity

    /**
     * directorId is a required Int here and in stopTaskByQr, so both QR task calls need it.
     */
    suspend fun startTaskByQr(
        uuid: String,
        uuidQr: String,
        code: String,
        dateTime: String,
        directorId: Int
    ): StartStopTaskByQrEntity

    /**
     * comment is non-null, while lunchMinutes may be null.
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
