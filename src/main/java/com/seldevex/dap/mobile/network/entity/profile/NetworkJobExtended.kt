/*
 * Carries one job record from the server, which Gson fills field by field from the JSON keys named
 * in each SerializedName annotation. It links the job to its executor, vacancy, vacancy settings
 * and QR code data, and holds work times, hours, payment sums, comments and status flags. Nested
 * objects are parsed into their own network types, and the enum fields are read into the domain
 * enums WorkStatus, SalaryType and ActivityType.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.network.entity.NetworkVacancyConfigParameter
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorData
import com.seldevex.dap.mobile.shared.domain.entity.ActivityType

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson then
 * keeps a default, such as WORK_PENDING or an empty string, when the key is absent from the JSON.
 * A key sent with an explicit null sets the field to null, which is why every type is nullable.
 * The keys "employeComments" and "employeeComments" are read into two separate fields. itemsDone,
 * paidForItems and paymentForItemsArbitrationText are var, so they can still change after parsing;
 * all other fields are read-only.
 */
data class NetworkJobExtended (
    @SerializedName("id")                   val id: Int = 0,
    @SerializedName("executor")             val executor: NetworkExecutor? = null,
    @SerializedName("vacancy")              val vacancy: NetworkJobVacancy? = null,
    @SerializedName("vacancyConfigParameter")
val vacancyConfigParameter: NetworkVacancyConfigParameter? = null,
    @SerializedName("executorWorkActivity")
val executorWorkActivity: WorkStatus? = WorkStatus.WORK_PENDING,
    @SerializedName("startTimeWork")        val startTimeWork: String? = null,
    @SerializedName("endTimeWork")          val endTimeWork: String? = null,
    @SerializedName("hoursWorked")          val hoursWorked: Int? = null,
    @SerializedName("confirmedHours")       val confirmedHours: Int? = null,
    @SerializedName("confirmedDapHours")    val confirmedDapHours: Int? = null,
    @SerializedName("calculateForExecutor") val calculateForExecutor: Double? = null,
    @SerializedName("calculateForDap")      val calculateForDap: Double? = null,
    @SerializedName("calculateForEmployee") val calculateForEmployee: Double? = null,

    @SerializedName("employeComments")      val employeComments: String? = "",

                                            @SerializedName("employeeComments")
    val employeeComments: String? = "",

    @SerializedName("executorComments")     val executorComments: String? = "",
    @SerializedName("dapComments")          val dapComments: String? = "",
    @SerializedName("roomName")             val roomName: String? = "",
    @SerializedName("amountMessages")       val amountMessages: Int? = 0,
    @SerializedName("salaryOfExecutor")     val salaryOfExecutor: Double? = 0.0,
    @SerializedName("companyDistance")      val companyDistance: String? = "",
    @SerializedName("offlineState")         val offlineState: String? = "",
    @SerializedName("isAway")               val isAway: Boolean? = false,
    @SerializedName("selected")             val selected: Boolean? = false,

    @SerializedName("salaryType")
val salaryType: SalaryType? = SalaryType.NORMAL,

    @SerializedName("needToConfirm")
val needToConfirm: Boolean? = false,

    @SerializedName("salaryIsCompensation")
val salaryIsCompensation: Boolean? = false,

    @SerializedName("cancelledByExecutor")
val cancelledByExecutor: Boolean? = false,

    @SerializedName("arbitrationState")
val arbitrationState: String? = null,

    @SerializedName("activityType")
    val activityType: ActivityType? = ActivityType.Regular,

    @SerializedName("itemsDone")            var itemsDone: Int? = null,

    @SerializedName("paidForItems")         var paidForItems: Double? = null,

    @SerializedName("paymentForItemsArbitrationText")
var paymentForItemsArbitrationText: String? = null,

    @SerializedName("qrCode")
val qrCode: NetworkQrCodeExecutorData? = null
)
