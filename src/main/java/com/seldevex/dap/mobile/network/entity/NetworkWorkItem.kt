/*
 * Models one work item as Gson reads it from JSON: each property takes its value from the key
 * named in its SerializedName annotation, and that key can differ from the property name. The item
 * links a worker and a vacancy with timing, hour counts, comments, pay calculations, per-item pay
 * data and a QR code, all carried as plain data.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficient
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem
import java.time.ZonedDateTime

/**
 * Every constructor parameter has a default, so Kotlin also creates a no-argument constructor.
 * Gson can call it, and a key missing from the JSON then keeps its default: an empty string for
 * the comments and room name, 0 messages, the NORMAL salary type and false for needToConfirm. An
 * explicit JSON null still sets a nullable property to null. Properties declared with val can't be
 * reassigned from Kotlin, so changing them takes copy().
 */
data class NetworkWorkItem(
    @SerializedName("id") var id: Int = 0,


    @SerializedName("executor") var executor: NetworkUserData? = null,
    @SerializedName("vacancy") var vacancy: NetworkDetailedVacancyItem? = null,
    @SerializedName("executorWorkActivity") var workStatus: WorkStatus? = null,

    @SerializedName("startTimeWork") var startTimeWork: ZonedDateTime? = null,
    @SerializedName("endTimeWork") var endTimeWork: ZonedDateTime? = null,
    @SerializedName("cancelTimeWork") var cancelTimeWork: ZonedDateTime? = null,

    @SerializedName("hoursWorked") var hoursWorked: Int? = null,
    @SerializedName("confirmedHours") var confirmedHours: Int? = null,
    @SerializedName("confirmedDapHours") var confirmedDapHours: Int? = null,

    @SerializedName("executorComments") var executorComments: String? = "",
    @SerializedName("employeComments") var clientComment: String? = "",
    @SerializedName("dapComments") var dapComments: String? = "",
    @SerializedName("vacancyConfigParameter") var vacancyConfigParameter: NetworkVacancyConfigParameter? = null,
    @SerializedName("amountMessages") var amountMessages: Int? = 0,
    @SerializedName("roomName") var roomName: String? = "",

    @SerializedName("calculateForExecutor") var calculateForExecutor: Double? = null,
    @SerializedName("calculateForEmployee") var calculateForEmployee: Double? = null,
    @SerializedName("calculateForDap") var calculateForDap: Double? = null,

    @SerializedName("salaryType") var salaryType: SalaryType? = SalaryType.NORMAL,
    @SerializedName("needToConfirm") var needToConfirm: Boolean = false,

    @SerializedName("itemsDone") var itemsDone: Int? = null,
    @SerializedName("paidForItems") var paidForItems: Double? = null,
    @SerializedName("paymentForItemsArbitrationText") var paymentForItemsArbitrationText: String? = null,
    @SerializedName("itemCost") val itemCost: Double? = null,
    @SerializedName("itemsIncluded") val itemsIncluded: Int? = null,
    @SerializedName("taskInfoItemsText") val taskInfoItemsText: String? = null,
    @SerializedName("increasingCoefficients") val increasingCoefficients: List<NetworkOffersCoefficient>? = null,
    @SerializedName("unitCodeShort") val unitCodeShort: String? = null,

    @SerializedName("salaryCalculatorUrl") val salaryCalculatorUrl: String? = null,
    @SerializedName("qrCode") val qrCode: NetworkQrCodeExecutorData? = null,

    @SerializedName("salaryOfExecutor") val salaryOfExecutor: Double? = null
)
