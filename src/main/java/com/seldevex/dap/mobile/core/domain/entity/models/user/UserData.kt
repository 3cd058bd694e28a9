/*
 * UserData holds one user's profile as received from the server. Gson fills its fields from JSON
 * by the names in @SerializedName, and it is passed between Android components as a Parcelable.
 * Computed properties turn the raw name, role, position and rating fields into display text and
 * star values through ResourcesManager. Parcel support is split into a pair: writeToParcel writes
 * fields in a fixed sequence and setupParcel reads them back in that same sequence, so adding,
 * removing or reordering a field must change both. copy() makes an independent duplicate by
 * round-tripping the object through Gson JSON.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.domain.entity.enums.BlockedByTaxpayerNumber
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.LocationStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.core.domain.entity.enums.SelfEmployedUserType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientCompany
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.utils.ResourcesManager

import java.time.ZonedDateTime

import timber.log.Timber

/**
 * Silences lint's Parcelable check for a CREATOR field; the field is supplied by the companion
 * object below, which is named CREATOR.
 */
@SuppressLint("ParcelCreator")
open class UserData() : Parcelable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("paymentStatus")
    var paymentStatus: PaymentStatus? = null

    @SerializedName("firstName")
    var firstName: String? = ""

    @SerializedName("lastName")
    var lastName: String? = ""

    @SerializedName("middleName")
    var middleName: String? = ""

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("password")
    var password: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("email")
    var email: String = ""

    /**
     * The JSON key is "userRoles" but it fills a single role. The default EXECUTOR means a user
     * whose JSON lacks the key is shown the executor description and is not treated as a client by
     * isNewUser and isPassportedUser.
     */
    @SerializedName("userRoles")
    var role: UserRole? = UserRole.EXECUTOR

    @SerializedName("userStatus")
    var status: UserStatus? = UserStatus.UNDEFINED

    @SerializedName("isGPH")
    var isGPH: Boolean? = false

    @SerializedName("uuid")
    var uuid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("client")
    var clientCompany: ClientCompany? = null

    @SerializedName("position")
    var position: String? = ""

    @SerializedName("rating")
    var rating: Int? = null

    @SerializedName("amountOfWorkedDays")
    var workedDays: Int = 0

    @SerializedName("daysOfDap")
    var daysOfDap: Int = 0

    @SerializedName("blockedByTaxpayerNumber")
    var blockedByTaxpayerNumber: BlockedByTaxpayerNumber? = null

    @SerializedName("otherUnblockDate")
    var otherUnblockDate: ZonedDateTime? = null

    @SerializedName("selfEmployed")
    var selfEmployed: SelfEmployedUserType? = SelfEmployedUserType.UNDEFINED

    @SerializedName("goldTicket")
    var goldTicket: Boolean = false

    @SerializedName("codeInn")
    var codeInn: String? = null

    @SerializedName("codeOgrnip")
    var codeOgrnip: String? = null

    @SerializedName("codeSnils")
    var codeSnils: String? = null

    @SerializedName("executorType")
    var performerType: PerformerType? = null

    @SerializedName("codeNumber")
    var codeNumber: String? = null

    @SerializedName("cardNumber")
    var cardNumber: String? = null

    @SerializedName("check")
    var check: String? = null

    @SerializedName("urlCheck")
    var urlCheck: String? = null

    @SerializedName("signature")
    var signature: UserSignatureData? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("emailActivated")
    var emailActivated: Boolean = false

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("amount")
    var totalAmount: Double? = null

    @SerializedName("availAmount")
    var availableAmount: Double? = null

    @SerializedName("otherPhoneNumber")
    var otherPhoneNumber: String? = null

    @SerializedName("agrAmount")
    var agreementAmount: Double? = null

    @SerializedName("depositPendingAmount")
    var depositPendingAmount: Double? = null

    /**
     * This is non-null with default NEW, so on a freshly built object isNewUser() returns true
     * unless role is CLIENT.
     */
    @SerializedName("executorStatus")
    var executorStatus: ExecutorStatus = ExecutorStatus.NEW

    @SerializedName("qrCodeFlowAvailable")
    var qrCodeFlowAvailable: Boolean? = false

    @SerializedName("passportStatus")
    var passportStatus: PassportStatus? = null

    var wallet: String = ""

    var userLink: String = ""

    var isReferralDisabled: Boolean? = false

    /**
     * The getter ignores the backing field and rebuilds the text from firstName and lastName on
     * every read, with null names passed as empty strings, so assigning fullName does not change
     * what is read.
     */
    var fullName: String = ""
        get() = ResourcesManager.get(R.string.user_data_full_name_description, firstName ?: String(), lastName ?: String())
    var completeName: String = ""
        get() = ResourcesManager.get(R.string.user_data_complete_name_description, firstName ?: String(), lastName ?: String(), middleName ?: String())
    /**
     * Executors always get the same fixed string. Any other role, including null, gets position
     * and client company name formatted together, with a missing value shown as empty.
     */
    var description: String = ""
        get() = if(role == UserRole.EXECUTOR) ResourcesManager.get(R.string.user_data_executor)
        else ResourcesManager.get(R.string.user_data_position_company_name_description, position ?: String(), clientCompany?.name ?: String())
    /**
     * Builds initials from the first character of each non-blank name. A null or blank name
     * contributes an empty string, so a user with only a last name gets just that one letter
     * placed into the format.
     */
    val initials: String
        get() {
            // The type is Any because the value is either a Char (the first letter) or an empty
            // String, and both are passed as format arguments.
            val first: Any = firstName?.let { if (it.isNotBlank()) it.first() else String() } ?: String()
            val second: Any = lastName?.let { if (it.isNotBlank()) it.first() else String() } ?: String()
            return ResourcesManager.get(R.string.user_data_initials_description, first, second)
        }
    var locationUpdateStatus: LocationStatus? = null

    // Rating is on a 0..100 scale; rounded to half-star steps
    val ratingStarsCount: Double
        get() {
            // A null rating gives 0.0. Otherwise the rating is split into tens and units: each ten
            // is one half-star, and units of 5 or more round up by one more half-star.
            rating?.let {
                var result: Int = it / 10
                val remainder: Int = it % 10

                // The units of a non-negative rating are 0..9, so only 5..9 round up. For a
                // negative rating the remainder is zero or negative and never rounds up.
                if(remainder in 5..99) {
                    result += 1
                } else {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }

                // Worked example: rating 73 gives 7 tens and 3 units, so 7 * 0.5 = 3.5 stars.
                // Rating 76 rounds up to 8 * 0.5 = 4.0, and rating 100 gives 5.0.
                return result * 0.5
            }
            return 0.0
        }

    /**
     * Maps the rating linearly onto 0..5 without rounding: 73 / 20.0 = 3.65. Values at or below 0
     * clamp to 0.0, values at or above 100 clamp to 5.0, and null gives 0.0.
     */
    val shortRating: Double
        get() {
            rating?.let {
                return when {
                    it <= 0 -> 0.0
                    it >= 100 -> 5.0
                    else -> it / 20.0
                }
            }
            return 0.0
        }

    var updateTime: ZonedDateTime? = null

    /**
     * this() runs all field initializers first, then setupParcel overwrites the parceled fields.
     * Fields it does not read keep their defaults.
     */
    constructor(parcel: Parcel) : this() {
        setupParcel(parcel)
    }

    /**
     * The copy shares no mutable objects with the source. Its fields are only those Gson writes to
     * JSON and reads back, and the result is always a plain UserData even when called on a
     * subclass.
     */
    fun copy(): UserData {
        val stringData: String = Gson().toJson(this)
        return Gson().fromJson(stringData, UserData::class.java)
    }

    /**
     * Any role other than CLIENT counts here, including a null role. For example, role null with
     * status PREREGISTERED returns true.
     */
    fun isNewUser(): Boolean {
        val isNewUser: Boolean = executorStatus == ExecutorStatus.NEW ||
                executorStatus == ExecutorStatus.PREREGISTERED
        return role != UserRole.CLIENT && isNewUser == true
    }

    /**
     * This uses the same role rule as isNewUser, but for PENDING or ACTIVE statuses. The two
     * checks never both return true for one status.
     */
    fun isPassportedUser(): Boolean {
        val isPassportedUser: Boolean = executorStatus == ExecutorStatus.PENDING ||
                executorStatus == ExecutorStatus.ACTIVE
        return role != UserRole.CLIENT && isPassportedUser == true
    }

    // Reads fields in the same order writeToParcel writes them
    fun setupParcel(parcel: Parcel) {
        // A mismatch in type or position between this read sequence and writeToParcel shifts every
        // later read and corrupts the rest of the object.
        id = parcel.readInt()
        // Enum fields travel as strings. An empty string is read back as null, and any other
        // string is looked up with valueOf.
        paymentStatus = parcel.readString()?.let { if(it.isEmpty()) null else PaymentStatus.valueOf(it) }
        firstName = parcel.readString()
        lastName = parcel.readString()
        middleName = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        password = parcel.readString() ?: String()
        phone = parcel.readString() ?: String()
        email = parcel.readString() ?: String()
        role = parcel.readString()?.let { if(it.isEmpty()) null else UserRole.valueOf(it) }
        status = parcel.readString()?.let { if(it.isEmpty()) null else UserStatus.valueOf(it) }
        // The nullable isGPH travels as an int, so a null written out comes back as false.
        isGPH = parcel.readInt().let { it != 0 }
        uuid = parcel.readString() ?: String()
        token = parcel.readString() ?: String()
        // From API 33 the class-typed overload of readParcelable is used; older versions use the
        // class-loader-only form.
        clientCompany = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(ClientCompany::class.java.classLoader, ClientCompany::class.java)
        } else {
            parcel.readParcelable(ClientCompany::class.java.classLoader)
        }
        position = parcel.readString()
        // rating was written with writeValue, so it is read as a boxed value and cast. A null
        // rating was written as 0 and therefore comes back as 0, not null.
        rating = parcel.readValue(Int::class.java.classLoader) as? Int
        workedDays = parcel.readInt()
        daysOfDap = parcel.readInt()
        selfEmployed = parcel.readString()?.let { if(it.isEmpty()) null else SelfEmployedUserType.valueOf(it) }
        goldTicket = parcel.readInt().let { it != 0 }
        codeInn = parcel.readString()
        codeOgrnip = parcel.readString()
        codeSnils = parcel.readString()
        performerType = parcel.readString()?.let { if(it.isEmpty()) null else PerformerType.valueOf(it) }
        codeNumber = parcel.readString()
        cardNumber = parcel.readString()
        check = parcel.readString()
        urlCheck = parcel.readString()
        signature = parcel.readParcelable<UserSignatureData>(UserSignatureData::class.java.classLoader)
        address = parcel.readString()
        // emailActivated is the one boolean sent as a byte rather than an int, matching writeByte
        // in writeToParcel.
        emailActivated = parcel.readByte().let { it != 0.toByte() }
        avatar = parcel.readString()
        // These nullable amounts are written as 0.0 when null, so after a parcel round trip a
        // missing amount reads as 0.0.
        totalAmount = parcel.readDouble()
        availableAmount = parcel.readDouble()
        agreementAmount = parcel.readDouble()
        depositPendingAmount = parcel.readDouble()
        passportStatus = parcel.readString()?.let { if(it.isEmpty()) null else PassportStatus.valueOf(it) }
        // An empty or null string falls back to NEW. A non-empty value is resolved by
        // ExecutorStatus.getValue from the tag that writeToParcel writes.
        executorStatus = parcel.readString()?.let { if(it.isEmpty()) null else ExecutorStatus.getValue(it) } ?: ExecutorStatus.NEW
        wallet = parcel.readString() ?: String()
        userLink = parcel.readString() ?: String()
    }

    /**
     * The write order defines the parcel layout that setupParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(paymentStatus?.value ?: "")
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeString(email)
        // A null role or status is written as the UNDEFINED value rather than an empty string, so
        // it is not read back as null.
        parcel.writeString(role?.value ?: UserRole.UNDEFINED.value)
        parcel.writeString(status?.value ?: UserStatus.UNDEFINED.value)
        parcel.writeInt( if (isGPH == true) 1 else 0 )
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeParcelable(clientCompany, flags)
        parcel.writeString(position)
        // A null rating is written as 0.
        parcel.writeValue(rating ?: 0)
        parcel.writeInt(workedDays)
        parcel.writeInt(daysOfDap)
        parcel.writeString(selfEmployed?.value ?: SelfEmployedUserType.UNDEFINED.value)
        parcel.writeInt( if (goldTicket) 1 else 0 )
        parcel.writeString(codeInn)
        parcel.writeString(codeOgrnip)
        parcel.writeString(codeSnils)
        parcel.writeString(performerType?.value ?: "")
        parcel.writeString(codeNumber)
        parcel.writeString(cardNumber)
        parcel.writeString(check)
        parcel.writeString(urlCheck)
        parcel.writeParcelable(signature, flags)
        parcel.writeString(address)
        parcel.writeByte(if (emailActivated) 1 else 0)
        parcel.writeString(avatar)
        parcel.writeDouble(totalAmount ?: 0.0)
        parcel.writeDouble(availableAmount ?: 0.0)
        parcel.writeDouble(agreementAmount ?: 0.0)
        parcel.writeDouble(depositPendingAmount ?: 0.0)
        parcel.writeString(passportStatus?.value ?: "")
        // executorStatus is written by its tag, unlike the other enums, which are written by
        // value.
        parcel.writeString(executorStatus.tag)
        parcel.writeString(wallet)
        parcel.writeString(userLink)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion object named CREATOR as a static field of that name on UserData,
     * which is where Android looks for the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        /**
         * The array elements start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }

    var geocoding: GeocodingData? = null

    override fun toString(): String {
        return "UserData(id=$id, paymentStatus=$paymentStatus, firstName=$firstName, lastName=$lastName, " +
                "middleName=$middleName, latitude=$latitude, longitude=$longitude, " +
                "password='$password', phone='$phone', email='$email', role=$role, status=$status, " +
                "uuid='$uuid', clientCompany=$clientCompany, position=$position, " +
                "rating=$rating, workedDays=$workedDays, daysOfDap=$daysOfDap, " +
                "goldTicket=$goldTicket, codeInn=$codeInn, codeOgrnip=$codeOgrnip, " +
                "codeSnils=$codeSnils, performerType=$performerType, codeNumber=$codeNumber, " +
                "cardNumber=$cardNumber, check=$check, urlCheck=$urlCheck, " +
                "signature=$signature, address=$address, emailActivated=$emailActivated, " +
                "avatar=$avatar, totalAmount=$totalAmount, availableAmount=$availableAmount, " +
                "agrementAmount=$agreementAmount, depositPendingAmount=$depositPendingAmount, " +
                "updateTime=$updateTime, locationUpdateStatus=$locationUpdateStatus "+
                "isGPH=${isGPH})"
    }
}
