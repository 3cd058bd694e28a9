/*
 * Holds a user profile as it arrives in a network response, with each property tied to its JSON
 * key through Gson's SerializedName annotation. Nested objects such as the company, unread-message
 * data and director balance are decoded into their own network types. The domain enums UserStatus
 * and UserRole are read straight from the response.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany
import com.seldevex.dap.mobile.network.entity.NetworkDirectorBalanceInfo
import com.seldevex.dap.mobile.network.entity.NetworkMessageUnreadData

/**
 * Every constructor parameter has a default, so Kotlin also generates a parameterless constructor,
 * and Gson can build the object with it. A key missing from the response then keeps its default.
 * For example, a body without "latitude" gives 0.0, and one without "position" gives null.
 * Nullable fields therefore show that a key was absent, while non-null fields fall back to 0, an
 * empty string, false, UNDEFINED or EXECUTOR.
 */
data class NetworkClient(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("middleName") val middleName: String = "",
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("phone") val phone: String = "",
    @SerializedName("position") val position: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("emailActivated") val emailActivated: Boolean = false,
    @SerializedName("daysOfDap") val daysOfDap: Int = 0,
    @SerializedName("data") val data: String? = null,
    @SerializedName("userStatus") val userStatus: UserStatus = UserStatus.UNDEFINED,
    @SerializedName("userRoles") val userRoles: UserRole = UserRole.EXECUTOR,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("uuid") val uuid: String = "",
    @SerializedName("messagesUnreadCount") val messagesUnreadCount: NetworkMessageUnreadData? = null,
    @SerializedName("client") val client: NetworkClientCompany? = null,
    @SerializedName("factAmountEmployee") val factAmountEmployee: Long = 0L,
    @SerializedName("creditAmountEmployee") val creditAmountEmployee: Long = 0L,
    @SerializedName("factReservedAmountEmployee") val factReservedAmountEmployee: Long = 0L,
    @SerializedName("projectsNeedConfirm") val projectsNeedConfirm: Int? = null,
    @SerializedName("directorBalance") val directorBalance: NetworkDirectorBalanceInfo? = null,
    @SerializedName("clientRole") val clientRole: String? = null,
    @SerializedName("availableBalance") val availableBalance: Long? = null,
    @SerializedName("qrCodeFlowAvailable") val qrCodeFlowAvailable: Boolean? = null
)
