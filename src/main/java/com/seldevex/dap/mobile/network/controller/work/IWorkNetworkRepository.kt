/*
 * Declares the Retrofit endpoints for handling work activities on the server: starting, ending,
 * cancelling, disputing, accepting and continuing them, confirming or adjusting hours, uploading
 * photos, rating, reading activity details, handling QR scans and looking up a city group for an
 * address. Retrofit generates the implementation at runtime. Each call fills URL placeholders from
 * its @Path arguments, adds the optional uuid header and serialises any @Body object with the
 * configured converter. All methods but the photo upload are suspend functions returning Response,
 * so HTTP error codes do not throw and callers must check the status themselves.
 */
package com.seldevex.dap.mobile.network.controller.work

import com.seldevex.dap.mobile.network.entity.NetworkAdjustJobData
import com.seldevex.dap.mobile.network.entity.NetworkCityGroup
import com.seldevex.dap.mobile.network.entity.NetworkComment
import com.seldevex.dap.mobile.network.entity.NetworkPhotoJobData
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

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths carry explicit version segments from v1 to v4, and some operations exist in two versions
 * as overloads that share one name.
 */
interface IWorkNetworkRepository {

    /**
     * The request is multipart. Each element of fileData is added as its own part under the name
     * it was built with, and dataMetaInfo is added as a text part. For example, workflowId 12 and
     * step 3 give api/activity/12/3. This method returns a Call that must be executed or enqueued.
     */
    @Multipart
    @POST("api/activity/{workflowId}/{step}")
    fun uploadPhoto(
        @Path("workflowId") workflowId: Int,
        @Path("step") step: Int,
        @Part fileData: ArrayList<MultipartBody.Part>,
        @Part("dataMetaInfo") dataMetaInfo: String
    ): Call<NetworkSimpleData>

    /**
     * A null uuid leaves the header out, because Retrofit omits headers whose value is null. The
     * same holds for every uuid default below.
     */
    @PUT("api/activity/start/{workActivityId}")
    suspend fun startWork(@Header("uuid") uuid: String? = null, @Path("workActivityId") id: Int): Response<NetworkSimpleData>

    /**
     * This overload uses the v2 path and adds the location as string latitude and longitude
     * headers plus a date body. It is chosen whenever lat, lng and date are supplied.
     */
    @PUT("api/v2/activity/start/{workActivityId}")
    suspend fun startWork(
        @Header("uuid") uuid: String? = null,
        @Header("latitude") lat: String,
        @Header("longitude") lng: String,
        @Path("workActivityId") id: Int,
        @Body date: NetworkWorkDate
    ): Response<NetworkSimpleData>

    @PUT("api/v2/activity/end/{workActivityId}")
    suspend fun endWork(@Header("uuid") uuid: String? = null, @Path("workActivityId") id: Int): Response<NetworkSimpleData>

    /**
     * Pairs with the shorter endWork above: that one uses the v2 end path, while this one uses v3
     * with location headers and a date body.
     */
    @PUT("api/v3/activity/end/{workActivityId}")
    suspend fun endWork(
        @Header("uuid") uuid: String? = null,
        @Header("latitude") lat: String,
        @Header("longitude") lng: String,
        @Path("workActivityId") id: Int,
        @Body date: NetworkWorkDate
    ): Response<NetworkSimpleData>

    @PUT("api/activity/cancel/{workActivityId}")
    suspend fun cancelWork(@Header("uuid") uuid: String? = null, @Path("workActivityId") id: Int): Response<NetworkSimpleData>

    @PUT("api/v2/activity/deny/{workActivityId}")
    suspend fun protestWork(
        @Header("uuid") uuid: String? = null,
        @Path("workActivityId") id: Int,
        @Body comment: NetworkComment
    ): Response<NetworkSimpleData>

    @PUT("api/v3/activity/employee/agree/{activityId}")
    suspend fun confirmHours(@Header("uuid") uuid: String? = null, @Path("activityId") id: Int): Response<NetworkSimpleData>

    @PUT("api/v3/activity/employee/adjust/{activityId}")
    suspend fun adjustHours(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") id: Int,
        @Body data: NetworkAdjustJobData
    ): Response<NetworkSimpleData>

    @PUT("api/v3/activity/accept/{workActivityId}")
    suspend fun acceptWork(@Header("uuid") uuid: String? = null, @Path("workActivityId") id: Int): Response<NetworkSimpleData>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL. Relative paths such as api/activity/cancel keep that base path.
     */
    @PUT("/api/activity/continue/{activityId}")
    suspend fun continueWork(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") id: Int,
        @Body work: NetworkContinueWork
    ): Response<NetworkSimpleData>

    @POST("api/executor/cancel-reason")
    suspend fun sendWorkCancelReason(
        @Header("uuid") uuid: String? = null,
        @Body body: NetworkCancelWorkReason
    ): Response<NetworkSimpleData>

    @GET("api/admin/activities/links/{workActivityId}")
    suspend fun getImages(@Header("uuid") uuid: String? = null, @Path("workActivityId") id: Int): Response<List<NetworkPhotoJobData>>

    @POST("api/rating/executor/")
    suspend fun rateWorker(
        @Header("uuid") uuid: String? = null,
        @Body jobRating: NetworkRatingRequest
    ): Response<NetworkSimpleData>

    @POST("api/rating/client/{dataId}")
    suspend fun rateCompany(
        @Header("uuid") uuid: String? = null,
        @Path("dataId") id: Int,
        @Body companyRating: NetworkRatingRequest
    ): Response<NetworkSimpleData>

    /**
     * Sends the same request as rateCompany but uses the v2 path and decodes the response as
     * NetworkRateClientData.
     */
    @POST("api/v2/rating/client/{dataId}")
    suspend fun rateCompanyV2(
        @Header("uuid") uuid: String? = null,
        @Path("dataId") id: Int,
        @Body companyRating: NetworkRatingRequest
    ): Response<NetworkRateClientData>

    @GET("api/rating/check/activity/{activityId}")
    suspend fun checkRating(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") id: Int
    ): Response<NetworkSimpleData>

    @GET("/api/v3/activity/{activityId}")
    suspend fun getActivityById(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") activityId: Int
    ): Response<NetworkWorkItem>

    /**
     * Requests the same v4 URL as getJobId below; the two differ only in the type the body is
     * decoded into.
     */
    @GET("/api/v4/activity/{activityId}")
    suspend fun getActivityByIdV2(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") activityId: Int
    ): Response<NetworkWorkItem>

    /**
     * Unlike the other calls, uuid is required here and has no null default.
     */
    @GET("/api/v3/activity/nearest")
    suspend fun getNearestActivityV2(@Header("uuid") uuid: String): Response<NetworkWorkItem>

    @GET("/api/v4/activity/{activityId}")
    suspend fun getJobId(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") activityId: Int
    ): Response<NetworkJobExtended>

    /**
     * The activity id is a Long here, while the other calls take an Int.
     */
    @POST("/api/activity/{activityId}/scan-qr-mark")
    suspend fun sendQRData(
        @Header("uuid") uuid: String? = null,
        @Path("activityId") id: Long,
        @Body request: NetworkQRCodeData
    ): Response<NetworkQRCodeScanData>

    @POST("api/v1/qr/info")
    suspend fun getQrCodeInfo(
        @Header("uuid") uuid: String? = null,
        @Body body: NetworkQrCodeExecutorData
    ): Response<NetworkQrCodeExecutorInfo>

    /**
     * The response body is read as a String. Start and stop send the same body type and differ
     * only in path.
     */
    @POST("/api/v1/qr/activity/start")
    suspend fun startTaskByQr(
        @Header("uuid") uuid: String? = null,
        @Body body: NetworkStartStopTaskByQrBody
    ): Response<String>

    @POST("/api/v1/qr/activity/stop")
    suspend fun stopTaskByQr(
        @Header("uuid") uuid: String? = null,
        @Body body: NetworkStartStopTaskByQrBody
    ): Response<String>

    @POST("api/v2/address/city/group/by/address")
    suspend fun getRegionBySuggestItem(
        @Header("uuid") uuid: String? = null,
        @Body body: NetworkAddressItem
    ): Response<NetworkCityGroup>
}
