/*
 * Gathers a user's profile: contact and name fields, coordinates, role and status, the linked
 * ClientCompany, balance amounts and feature flags. Every field has a default, so a profile can be
 * built with no arguments. equals and hashCode cover every constructor field and reach nested
 * types through their own equals and hashCode. toString prints every field, and fullName is
 * derived once at construction and left out of equality.
 */
package com.seldevex.dap.mobile.shared.domain.entity

class ClientProfile(
        val id: Int = 0,

        val email: String = "",

        val address: String = "",

        val firstName: String = "",

        val lastName: String = "",

        val middleName: String = "",

        val latitude: Double = 0.0,

        val longitude: Double = 0.0,

        val phone: String = "",

        val position: String? = null,

        val avatar: String? = null,

        val emailActivated: Boolean = false,

        val daysOfDap: Int = 0,

        private var data: String? = null,

        private var userRoles: UserRole = UserRole.Client,

        private var externalId: String? = null,

        val uuid: String = "",

        val messagesUnreadCount:MessagesUnreadCount? = null,

        val userStatus: UserStatus = UserStatus.Undefined,

        val client: ClientCompany? = null,

        val directorBalance: DirectorBalance? = null,

        val projectsNeedConfirm: Int? = null,

        val factAmountEmployee: Long = 0L,
        val creditAmountEmployee: Long = 0L,
        val factReservedAmountEmployee: Long = 0L,

        val availableBalance: Long? = null,

        val availableAmount: Long? = null,

        val clientRole: ClientRole = ClientRole.Owner,

        val qrCodeFlowAvailable: Boolean? = null,
) {

    /**
     * The private vars data, userRoles and externalId cannot be read by callers, yet they still
     * count here. Two profiles that look identical from outside can therefore be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientProfile) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (address != other.address) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (middleName != other.middleName) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. For example, latitude 0.0 against -0.0 returns false here.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (phone != other.phone) return false
        if (position != other.position) return false
        if (avatar != other.avatar) return false
        if (emailActivated != other.emailActivated) return false
        if (daysOfDap != other.daysOfDap) return false
        if (data != other.data) return false
        if (userRoles != other.userRoles) return false
        if (externalId != other.externalId) return false
        if (uuid != other.uuid) return false
        if (messagesUnreadCount != other.messagesUnreadCount) return false
        if (userStatus != other.userStatus) return false
        if (client != other.client) return false
        if (directorBalance != other.directorBalance) return false
        if (projectsNeedConfirm != other.projectsNeedConfirm) return false
        if (factAmountEmployee != other.factAmountEmployee) return false
        if (creditAmountEmployee != other.creditAmountEmployee) return false
        if (factReservedAmountEmployee != other.factReservedAmountEmployee) return false
        // A null balance and a zero balance are unequal here, though both add 0 to the hash.
        if (availableBalance != other.availableBalance) return false
        if (availableAmount != other.availableAmount) return false
        if (clientRole != other.clientRole) return false
        if (qrCodeFlowAvailable != other.qrCodeFlowAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and a nullable field adds 0
        // when null. Int overflow wraps silently, so large or negative results are normal.
        var result = id
        result = 31 * result + email.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + middleName.hashCode()
        // Double.hashCode works on the bit pattern, matching the compareTo check in equals. Equal
        // NaNs hash alike, and 0.0 and -0.0 hash apart.
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + emailActivated.hashCode()
        // daysOfDap is an Int and is added directly as its own hash.
        result = 31 * result + daysOfDap
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + userRoles.hashCode()
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (messagesUnreadCount?.hashCode() ?: 0)
        result = 31 * result + userStatus.hashCode()
        result = 31 * result + (client?.hashCode() ?: 0)
        result = 31 * result + (directorBalance?.hashCode() ?: 0)
        result = 31 * result + (projectsNeedConfirm?.hashCode() ?: 0)
        result = 31 * result + factAmountEmployee.hashCode()
        result = 31 * result + creditAmountEmployee.hashCode()
        result = 31 * result + factReservedAmountEmployee.hashCode()
        result = 31 * result + (availableBalance?.hashCode() ?: 0)
        result = 31 * result + (availableAmount?.hashCode() ?: 0)
        result = 31 * result + clientRole.hashCode()
        result = 31 * result + (qrCodeFlowAvailable?.hashCode() ?: 0)
        return result
    }

    /**
     * The string lists every field, including data, userRoles and externalId, which have no public
     * getter.
     */
    override fun toString(): String {
        return "ClientProfile(id=$id, email=$email, address=$address, firstName=$firstName, lastName=$lastName, middleName=$middleName, latitude=$latitude, longitude=$longitude, phone=$phone, position=$position, avatar=$avatar, emailActivated=$emailActivated, daysOfDap=$daysOfDap, data=$data, userRoles=$userRoles, externalId=$externalId, uuid=$uuid, messagesUnreadCount=$messagesUnreadCount, userStatus=$userStatus, client=$client, directorBalance=$directorBalance, projectsNeedConfirm=$projectsNeedConfirm, factAmountEmployee=$factAmountEmployee, creditAmountEmployee=$creditAmountEmployee, factReservedAmountEmployee=$factReservedAmountEmployee, availableBalance=$availableBalance, availableAmount=$availableAmount, clientRole=$clientRole, qrCodeFlowAvailable=$qrCodeFlowAvailable)"
    }

    /**
     * Built once from the constructor values. A space joins firstName and lastName, and trim drops
     * it when either is empty. For example, "Ann" and "" give "Ann", and both empty give "".
     * middleName is not included.
     */
    val fullName: String = "$firstName $lastName".trim()
}
