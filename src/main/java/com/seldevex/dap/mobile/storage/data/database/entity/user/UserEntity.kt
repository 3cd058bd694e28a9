/*
 * Holds a user's profile as a flat, Serializable record of strings, numbers and flags, and
 * converts it to and from the domain UserData. Enum fields are kept as strings: role and status
 * use their value, and executor status uses its tag. The client company is split into separate
 * name, id, pre-screening and retail-outlet fields, which toUserData joins back into a
 * ClientCompany.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.user

import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import java.io.Serializable

/**
 * User info entity.
 */
data class UserEntity(
    var id: Int = 0,

    var firstName: String? = "",

    var lastName: String? = "",

    var middleName: String? = "",

    var client: String = "",

    var clientId: Int? = 0,

    var phone: String = "",

    var email: String = "",

    var address: String? = null,

    var role: String = UserRole.EXECUTOR.value,

    var status: String = UserStatus.UNDEFINED.value,

    var executorStatus: String = ExecutorStatus.NEW.tag,

    var emailActivated: Boolean = false,

    var preScreening: Boolean = false,

    var isRetailOutletEnabled: Boolean = false,

    var uuid: String = "",

    var codeInn: String = "",

    var totalAmount: Double? = null,

    var availableAmount: Double? = null,

    var agreementAmount: Double? = null,

    var depositPendingAmount: Double? = null,

    var qrCodeFlowAvailable: Boolean = false
) : Serializable {

    /**
     * Starts from the defaults and then overwrites each field from UserData. A null role or status
     * falls back to the UNDEFINED value. A missing clientCompany gives an empty client name,
     * clientId 0 and both company flags false. A null codeInn or qrCodeFlowAvailable becomes "" or
     * false.
     */
    constructor(user: UserData) : this(){
        this.id = user.id
        this.firstName = user.firstName
        this.lastName = user.lastName
        this.middleName = user.middleName
        this.phone = user.phone
        this.email = user.email
        this.status = user.status?.value ?: UserStatus.UNDEFINED.value
        this.role = user.role?.value ?: UserRole.UNDEFINED.value
        this.uuid = user.uuid

        this.client = user.clientCompany?.name ?: ""
        this.emailActivated = user.emailActivated
        this.preScreening = user.clientCompany?.preScreening ?: false
        this.clientId = user.clientCompany?.id ?: 0
        this.address = user.address
        // Stores the tag, which toUserData reads back through ExecutorStatus.getValue.
        this.executorStatus = user.executorStatus.tag
        this.codeInn = user.codeInn ?: ""
        this.totalAmount = user.totalAmount
        this.availableAmount = user.availableAmount
        this.agreementAmount = user.agreementAmount
        this.depositPendingAmount = user.depositPendingAmount
        this.isRetailOutletEnabled = user.clientCompany?.isRetailOutletEnabled ?: false
        this.qrCodeFlowAvailable = user.qrCodeFlowAvailable ?: false
    }

    /**
     * Builds a new UserData on each call. Null name parts become "", role and status come from
     * enum valueOf on the stored strings, and the amounts are copied as they are, nulls included.
     */
    fun toUserData(): UserData {
        val user = UserData()
        user.id = id
        user.firstName = firstName ?: ""
        user.uuid = uuid
        user.lastName = lastName ?: ""
        user.middleName = middleName ?: ""
        user.phone = phone
        user.email = email
        user.role = UserRole.valueOf(role)
        user.status = UserStatus.valueOf(status)
        // Rebuilds the company from the flattened fields. The third argument is always "" because
        // the entity keeps nothing for it, and a null clientId becomes 0.
        user.clientCompany = ClientCompany(client, clientId ?: 0, "", preScreening, isRetailOutletEnabled)
        user.emailActivated = emailActivated
        user.address = address
        user.executorStatus = ExecutorStatus.getValue(executorStatus)
        user.codeInn = codeInn
        user.totalAmount = totalAmount
        user.availableAmount = availableAmount
        user.agreementAmount = agreementAmount
        user.depositPendingAmount = depositPendingAmount
        user.qrCodeFlowAvailable = qrCodeFlowAvailable
        return user
    }

}
